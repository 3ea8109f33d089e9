/*
 * Keeps the suspended state of Collector.emit and, once resumed, re-enters emit with itself so it
 * can proceed.
 */
package app.review.ui

import app.flow.search.Collector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Collector.emit の継続。 */
internal class FlowEmitContinuation(
    @JvmField
    val collector: Collector,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells emit this is a resumption, so it continues from the stored label
        // rather than starting over.
        label = label or Integer.MIN_VALUE
        return collector.emit(null, this)
    }
}
