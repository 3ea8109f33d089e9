/*
 * Holds the suspended state of SearchFlowMapper.emit; each resume stores the result, sets the top
 * bit of label and calls emit again with this object.
 */
package app.provider

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of the suspending [SearchFlowMapper.emit].
 */
private class EmitContinuationY9 constructor(
    private val owner: SearchFlowMapper,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    private var result: Any? = null
    private var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
