/*
 * Failure outcome of a review result, carrying the error; toString prints Failed(error=...).
 */
package app.review.compose

import jp.co.valvilio.travel.andro.common.error.TravelError

data class ReviewResultFailed(
    val error: TravelError,
) : ReviewResult {
    override fun toString(): String = "Failed(error=$error)"
}
