/*
 * Continuation for FlowTransformer.emit: on resume it records the result, flags label, and
 * re-enters emit with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.provider

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.search.filter2.FlowTransformer

class EmitContinuation15(
    val flowTransformer: FlowTransformer,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit while keeping the lower label bits.
        label = label or Int.MIN_VALUE
        return flowTransformer.emit(null, this)
    }
}
