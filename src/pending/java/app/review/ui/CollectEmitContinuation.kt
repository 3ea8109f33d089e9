/*
 * Holds the suspended state of Collector.emit and, once resumed, calls emit again with itself so
 * it can carry on.
 */
package app.review.ui

import app.flow.search.Collector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Collector.emit の継続。 */
internal class CollectEmitContinuation(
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
        // Setting the sign bit marks a resumption, so emit continues from its saved label instead
        // of restarting.
        label = label or Integer.MIN_VALUE
        return collector.emit(null, this)
    }
}
