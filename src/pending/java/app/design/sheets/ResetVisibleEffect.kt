/*
 * Coroutine body for a two-argument suspend lambda that sets an int state to 0 when the related
 * Boolean state reads false.
 */
package app.design.sheets

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Resets [scrollState] to 0 while [visibleState] is false. */
class ResetVisibleEffect(
    val visibleState: MutableState<Boolean>,
    val scrollState: MutableIntState,
    cont: Continuation<Any?>?,
) : SuspendLambda(2, cont), Function2<Any?, Any?, Any?> {

    /**
     * Each run gets a fresh instance bound to the given completion, sharing the same two states.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return ResetVisibleEffect(visibleState, scrollState, completion as Continuation<Any?>)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as ResetVisibleEffect).invokeSuspend(Unit)
    }

    /**
     * Has no suspension point, so it finishes in one pass. visibleState is read when the body
     * runs, not when the effect was built.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (!visibleState.value) {
            scrollState.intValue = 0
        }
        return Unit
    }
}
