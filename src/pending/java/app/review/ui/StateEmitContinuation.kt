/*
 * Preserves the suspended state of Collector.emit and, once resumed, re-enters emit with itself to
 * carry on.
 */
package app.review.ui

import app.flow.search.Collector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Collector.emit の継続。 */
internal class StateEmitContinuation(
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
        // Setting the sign bit shows emit that it is being resumed, so it continues from its saved
        // label instead of starting again.
        label = label or Integer.MIN_VALUE
        return collector.emit(null, this)
    }
}
