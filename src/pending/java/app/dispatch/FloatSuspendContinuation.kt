/*
 * Stores each resumed result and re-enters owner.process with placeholder arguments and itself as
 * the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import kotlin.coroutines.jvm.internal.ContinuationImpl

class FloatSuspendContinuation(
    @JvmField val owner: SuspendFloatRunner,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    @JvmField
    var onResult: Function1<*, *>? = null
    @JvmField
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of labelBits before re-entering and leaves the lower bits intact.
        labelBits = labelBits or Int.MIN_VALUE
        return owner.process(null, 0.0f, null, this)
    }
}
