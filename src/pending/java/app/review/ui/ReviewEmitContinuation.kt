/*
 * Stores the suspended state of Collector.emit and, once resumed, calls emit again with itself so
 * it can continue.
 */
package app.review.ui

import app.flow.search.Collector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Collector.emit の継続。 */
internal class ReviewEmitContinuation(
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
        // Setting the sign bit signals a resumption, so emit picks up from its saved label instead
        // of starting fresh.
        label = label or Integer.MIN_VALUE
        return collector.emit(null, this)
    }
}
