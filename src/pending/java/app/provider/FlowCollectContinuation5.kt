/*
 * Continuation that re-enters FlowTransformer.emit after a suspension, keeping the resumed value
 * in result and passing itself back to emit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.provider

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.search.filter2.FlowTransformer

// Resumes FlowTransformer.emit; the sign bit of stateFlags marks a resumed call.
class FlowCollectContinuation5(
    val flow: FlowTransformer, continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var stateFlags: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR keeps the lower bits, so any state already stored in stateFlags survives.
        stateFlags = stateFlags or Int.MIN_VALUE
        return flow.emit(null, this)
    }
}
