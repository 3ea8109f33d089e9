/*
 * Resumption continuation for a suspended FlowTransformer.emit call, built the same way as the
 * DataFlowEmitter one.
 */
package app.provider

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.search.filter2.FlowTransformer

class ResultEmitContinuation(
    val flow: FlowTransformer,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    /**
     * Keeps the incoming result, marks label with its top bit, and then calls emit again with a
     * null value and itself.
     */
    override fun invokeSuspend(p0: Result<Any?>): Any? {
        result = p0
        label = label or Int.Companion.MIN_VALUE
        return flow.emit(null, this)
    }
}
