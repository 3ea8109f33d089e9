/*
 * Suspend lambda that reads isVisibleState once and, only when it holds true, starts a
 * SnackbarTask on scope carrying snackbar, label, viewModel and cancelInfo. It has no suspension
 * point, so invokeSuspend runs straight through and returns Unit unless result holds a failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.reservation.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import app.reservation2.MyPageViewModel

class VisibilityLaunchEffect(
    val scope: we.E_2,
    val isVisibleState: androidx.compose.runtime.x1_2,
    val snackbar: X.L6_2,
    val label: String,
    val viewModel: MyPageViewModel,
    val cancelInfo: androidx.compose.runtime.l0_2,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Builds a fresh instance with the same captured values, bound to the new completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val viewModel = this.viewModel
        val cancelInfo = this.cancelInfo
        return VisibilityLaunchEffect(scope, isVisibleState, snackbar, label, viewModel, cancelInfo, completion as Continuation<Any?>)
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o, o1 as Continuation<*>) as VisibilityLaunchEffect).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        // The state value is cast to Boolean, so it must hold a non-null Boolean here.
        if (isVisibleState.getValue() as Boolean) {
            val viewModel = this.viewModel
            val snackbar = this.snackbar
            val label = this.label
            val cancelInfo = this.cancelInfo
            val task = SnackbarTask(snackbar, label, viewModel, cancelInfo, null)
            we.I_2.p(scope, null, null, task, 3)
        }
        return Unit
    }
}
