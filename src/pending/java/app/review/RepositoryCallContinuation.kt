/*
 * Stores the repository, the request body, the resume value and the progress label between
 * suspensions, and re-enters fetchReviews each time it is resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.review

import app.dispatch4.MultiTaskHolder
import kotlin.coroutines.jvm.internal.ContinuationImpl
import Dd.ReviewListRequestBody

/**
 * Continuation state of [MultiTaskHolder.fetchReviews].
 */
class RepositoryCallContinuation(
    val owner: MultiTaskHolder,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var repository: MultiTaskHolder? = null
    var fetcher: ReviewListRequestBody? = null
    var result: Result<Any?>? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE

        // Every argument before the continuation is 0 or null. Only the trailing continuation
        // carries values, namely the saved result and the flagged label.
        return owner.fetchReviews(
            0,
            0,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            this
        )
    }
}
