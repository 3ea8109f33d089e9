/*
 * Suspend lambda written as an explicit state machine. invoke builds a fresh copy bound to the
 * given continuation and runs invokeSuspend, which calls sheetState.b once and then completes with
 * Unit. The step field records progress: 0 before the call and 1 after it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.reservation.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class AwaitSheetStateTask(
    val sheetState: X.s5_2,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var step: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AwaitSheetStateTask(sheetState, completion as Continuation<Any?>)
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o, o1 as Continuation<*>) as AwaitSheetStateTask).invokeSuspend(Result.success(Unit))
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
            this.step = 1
            // b receives this task as its continuation; a COROUTINE_SUSPENDED result is passed up
            // to the caller, and the later resume re-enters with step 1.
            if (sheetState.b(this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
