/*
 * Resumes a suspended ApiClient.getHotelReviewHighlights0 call. invokeSuspend saves the outcome
 * and sets the top bit of state, then calls that function again with zero and null arguments plus
 * this object, whose fields keep the saved session, key, offset and limit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package analytics2

import api.ApiClient
import provider.data.ProviderApiClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class OwnerCallContinuation(
    val owner: ApiClient,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var session: ProviderApiClient? = null
    var key: String? = null
    var offset: Long = 0L
    var limit: Long = 0L
    var result: Any? = null
    var state: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        state = state or Int.MIN_VALUE
        return owner.getHotelReviewHighlights0(0L, 0L, null, this)
    }
}
