/*
 * Wraps a continuation so results pass straight through while a different context is reported, and
 * links into the coroutine stack-frame chain.
 */
package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/** Continuation that forwards results to [continuation] but reports its own [context]. */
class StackFrameContinuation(
    val continuation: Continuation<Any?>,
    override val context: CoroutineContext
) : Continuation<Any?>, CoroutineStackFrame {
    override val callerFrame: CoroutineStackFrame?
        get() = continuation as? CoroutineStackFrame

    /**
     * Null gives this frame no trace entry, so traces show only the caller frames.
     */
    override fun getStackTraceElement(): StackTraceElement? = null

    override fun resumeWith(result: Result<Any?>) {
        continuation.resumeWith(result)
    }
}
