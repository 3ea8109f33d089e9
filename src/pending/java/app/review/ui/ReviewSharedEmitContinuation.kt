/*
 * Captures the suspended state of SearchFlowCollector.emit and, on resumption, calls emit again
 * with itself so it can continue.
 */
package app.review.ui

import app.flow.SearchFlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** SearchFlowCollector.emit の継続。 */
internal class ReviewSharedEmitContinuation(
    @JvmField
    val collector: SearchFlowCollector,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks this call as a resumption, so emit continues from the saved label
        // rather than restarting.
        label = label or Integer.MIN_VALUE
        return collector.emit(null, this)
    }
}
