/*
 * A continuation for DataFlowEmitter.emit that keeps the resume result and a label. On resumption
 * it sets the label's sign bit and calls emit again with null and itself.
 */
package app.provider

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation2(
    val collector: DataFlowEmitter,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the continuation as resumed before re-entering emit
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
