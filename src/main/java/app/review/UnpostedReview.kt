/*
 * Holds the reviews not yet posted as two separate lists, one for the list and one for the modal,
 * with each element serialized by its own serializer.
 */
package app.review

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import review.responses.UserReview
import review.responses.UserReviewSerializer

/**
 * The serial name replaces the class name in serialized output.
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.review.common.domain.UnpostedReview")
data class UnpostedReview(
    val unpostedReviewList: List<
        @Serializable(with = UserReviewSerializer::class)
        UserReview,
        >,
    val unpostedReviewModal: List<
        @Serializable(with = UserReviewSerializer::class)
        UserReview,
        >,
)
