/*
 * Resumption frame for a suspended FlowTransformer.emit call: invokeSuspend stores the result,
 * then re-enters emit with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.provider

import app.search.filter2.FlowTransformer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowTransformerEmitContinuation(private val flowCollector: 
    FlowTransformer
, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label before re-entering emit with this same frame.
        label = label or Int.MIN_VALUE
        return flowCollector.emit(null as Unit?, this as Continuation<Unit?>)
    }
}
