/*
 * Holds the source, key, resume value and label. On resume it sets the sign bit of label and calls
 * resolveAsync again with a null first argument and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.review

import app.data.MultiRoleHolder
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state of [MultiRoleHolder.resolveAsync].
 */
class SourceContinuation(
    val owner: MultiRoleHolder,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var source: MultiRoleHolder? = null
    var key: String? = null
    var result: Result<Any?>? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.resolveAsync(null, this)
    }
}
