/*
 * Holds the locals, resume value and progress label of a suspended
 * AccessTokenLoader.fetchAccessToken call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.review

import kotlin.coroutines.jvm.internal.ContinuationImpl

class AccessTokenFetchContinuation(
    val owner: AccessTokenLoader,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var fetcher: Any? = null
    var token: Any? = null
    var result: Any? = null
    var state: Result<Any?>? = null
    var label: Int = 0

    override fun invokeSuspend(state: Result<Any?>): Any? {
        this.state = state
        // Sets the sign bit of label, then passes this object back to fetchAccessToken with a null
        // first argument so the call continues.
        this.label = this.label or Int.MIN_VALUE
        return owner.fetchAccessToken(null, this)
    }
}
