/*
 * Suspend lambda run as an explicit state machine. It clears refreshState, calls X.L6_2.d with
 * state and label, and once that call completes, directly or on resume, starts MyPageViewModelTask
 * for viewModel through we.I_2.p. step is 0 before the call and 1 while waiting on it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.reservation.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import app.reservation2.MyPageViewModel
import app.reservation2.MyPageViewModelTask

class ResetAndRefreshTask(
    val state: X.L6_2,
    val label: String,
    val viewModel: MyPageViewModel,
    val refreshState: androidx.compose.runtime.l0_2,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var step: Int = 0

    /**
     * Each invocation gets a fresh instance bound to the new completion, so step starts at 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val viewModel = this.viewModel
        val refreshState = this.refreshState
        return ResetAndRefreshTask(state, label, viewModel, refreshState, completion as Continuation<Any?>)
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o, o1 as Continuation<*>) as ResetAndRefreshTask).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val step = this.step
        if (step != 0) {
            if (step != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            // refreshState is set to false before the suspension point, so it is already cleared
            // while d is pending.
            refreshState.setValue(false)
            this.step = 1
            if (X.L6_2.d(state, label, null, null, this, 14) === suspended) {
                return suspended
            }
        }
        val viewModel = this.viewModel
        // Reached on the direct path and on resume with step 1, and only after d finished without
        // failure.
        we.I_2.p(androidx.lifecycle.W_2.i(viewModel), null, null, MyPageViewModelTask(viewModel, null), 3)
        return Unit
    }
}
