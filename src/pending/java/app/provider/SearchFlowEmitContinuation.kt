/*
 * Saves SearchFlowMapper's emit progress across a suspension and calls emit again when resumed.
 * state carries the suspension label and result the value or error from resumption, and emit reads
 * both through this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.provider

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SearchFlowEmitContinuation(
    @JvmField val collector: SearchFlowMapper,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    /**
     * Suspension label; invokeSuspend adds the sign bit to it.
     */
    @JvmField
    var state: Int = 0

    @JvmField
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // sign bit tells emit that it is being resumed rather than called anew
        this.state = this.state or Int.MIN_VALUE
        // A null value goes in and this object goes in as the continuation, so emit resumes using
        // the saved fields.
        @Suppress("UNCHECKED_CAST")
        return (collector::emit as Function2<Any?, Continuation<Any?>, Any?>).invoke(null, this)
    }
}
