// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.provider

import collector.ValueCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * A continuation that re-enters ValueCollector.emit after a suspension.
 */
class FlowEmitContinuation7(
    val flow: ValueCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the resumed result, sets the top bit of labelBits, and calls emit again with null
        // and this continuation.
        this.result = result
        this.labelBits = labelBits or Int.MIN_VALUE
        return flow.emit(null, this)
    }
}
