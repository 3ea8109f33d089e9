/*
 * Continuation used to resume a suspended DataFlowEmitter.emit call.
 */
package app.provider

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PlanEmitContinuation(
    val flow: DataFlowEmitter,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        result = p0
        // Sets the sign bit and keeps the lower bits, so for example 0 becomes Int.MIN_VALUE
        // before emit is re-entered with this continuation.
        label = label or Int.Companion.MIN_VALUE
        return flow.emit(null, this)
    }
}
