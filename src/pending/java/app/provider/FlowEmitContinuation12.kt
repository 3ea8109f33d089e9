/*
 * Continuation that wraps a collect continuation. Each resume stores the result, sets the label's
 * top bit and calls the filter collector's emit with null and itself.
 */
package app.provider

import app.search.flow2.FilterCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowEmitContinuation12(
    private val flow: FilterCollector,
    collectContinuation: Continuation<Any?>?
) : ContinuationImpl(collectContinuation) {
    private var result: Any? = null
    private var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        return flow.emit(null, this)
    }
}
