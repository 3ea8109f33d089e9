/*
 * Continuation that stores the resumed result, sets the sign bit of label, and calls
 * collector.emit with itself so that emit can pick up where it suspended.
 */
package app.provider

import app.search.filter2.FlowTransformer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowEmitContinuation13(val collector: FlowTransformer, continuation: Continuation<Any?>) :
    ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = this.label or Integer.MIN_VALUE
        return collector.emit(null, this)
    }
}
