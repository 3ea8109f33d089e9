/*
 * Holds the suspended state of PaginationStateMapper.emit, so that resuming calls emit again with
 * this object as its continuation.
 */
package app.provider

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Continuation of the suspending [PaginationStateMapper.emit].
 */
private class EmitContinuationC8 constructor(
    private val owner: PaginationStateMapper,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    private var result: Any? = null
    private var label: Int = 0
    private var collector: FlowCollector<*>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the top bit, so the lower bits of label stay unchanged.
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
