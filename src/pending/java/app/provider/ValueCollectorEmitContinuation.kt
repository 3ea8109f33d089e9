/*
 * Resumption frame for a suspended ValueCollector.emit call: invokeSuspend records the result,
 * sets the sign bit of label, then re-enters emit with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.provider

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.provider.review.ProviderReviewOverall

class ValueCollectorEmitContinuation(
    private val flowOwner: ValueCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    
    var result: Any? = null
    var label: Int = 0
    /**
     * Nothing in this class writes collector or savedState; both start null.
     */
    var collector: ze.m_2<*>? = null
    var savedState: ProviderReviewOverall? = null
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        label = label or Int.MIN_VALUE
        return flowOwner.emit(null, this)
    }
}
