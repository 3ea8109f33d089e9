/*
 * Stores the resume value and progress label of a suspended TaggedHolder.finishSetup call. On
 * resume it sets the sign bit of label and re-enters finishSetup with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.review

import app.data.TaggedHolder
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DelegateContinuation(
    val owner: TaggedHolder,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var delegate: TaggedHolder? = null
    var result: Result<Any?>? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.finishSetup(this)
    }
}
