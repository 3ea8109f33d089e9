/*
 * Serializable navigation argument for posting a new review, carrying a preselected overall score
 * plus provider and reservation IDs; decoding requires all three.
 */
package navargs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.common.navigation.navArgs.PostReviewNavArgs.PostNewReview")
data class PostNewReviewArgs(
        val initialOverallScore: Int,
        val providerId: String,
        val reservationId: String
) : MediaSource {
    override fun toString() =
            "PostNewReview(initialOverallScore=$initialOverallScore, providerId=$providerId, reservationId=$reservationId)"
}
