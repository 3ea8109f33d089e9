/*
 * On resumption it stores the result, sets label's top bit and calls collector.emit again with
 * null and itself, returning what emit returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search.filter

import app.flow.search.Collector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EmitContinuation2(
    @JvmField val collector: Collector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The OR keeps the low bits, so a label of 1 becomes Int.MIN_VALUE + 1.
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
