/*
 * Holds the loaded post review state: the unposted reviews and an optional error. It is serialized
 * with the error as a polymorphic type.
 */
package app.setting.review

import app.review.UnpostedReview
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Changing this serial name changes the encoded type name, so data encoded under the old name
 * would stop decoding.
 */
@SerialName("jp.co.valvilio.travel.andro.setting.ui.PostReviewState.Loaded")
@Serializable
class PostReviewLoaded(
    val unpostedReviews: UnpostedReview,
    @Polymorphic
    val error: TravelError? = null
) : PostReviewState {
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is PostReviewLoaded -> false
        unpostedReviews != other.unpostedReviews -> false
        error != other.error -> false
        else -> true
    }

    /**
     * Uses the same two fields as equals, so equal instances hash alike; a null error adds 0.
     */
    override fun hashCode() = unpostedReviews.hashCode().times(31).plus(error?.hashCode() ?: 0)

    override fun toString() = "Loaded(unpostedReviews=$unpostedReviews, error=$error)"
}
