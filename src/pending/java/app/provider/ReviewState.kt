/*
 * Guest reviews state holding review items, an optional overall rating and an optional error;
 * toString labels it Old.
 */
package app.provider

import app.provider.review.ProviderReviewOverall
import jp.co.valvilio.travel.andro.common.error.TravelError

data class ReviewState(
    val data: List<Any>,
    val rating: ProviderReviewOverall?,
    val error: TravelError?
) : GuestReviewsState {
    override fun toString(): String = "Old(data=$data, rating=$rating, error=$error)"
}
