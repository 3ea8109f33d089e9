package review.responses

import app.review.models.AgeGroup
import app.review.models.AmenityOption
import app.review.models.CancellationOption
import app.review.models.Gender2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The review for user profile.
 *
 * @property userId The user id.
 * @property profileAvatar The profile avatar.
 * @property coverImage The user cover image.
 * @property userBio The user bio.
 * @property nickname The nickname profile.
 * @property gender The user's gender.
 * @property likeCount The like count for the user.
 * @property viewCount The view count for the user.
 * @property reviewCount The review count for the user.
 * @property isAgeAndGenderVisible Set whether age and gender visible.
 * @property isEditable Set whether profile editable.
 * @property ageRange The age range value for the user.
 * @property snsLinks The sns links list.
 * @property travelPurpose The travel purpose value for the user.
 * @property travelCompanion The travel companion value for the user.
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.review.common.data.responses.ReviewUserProfile")
data class ReviewUserProfile(
    val userId: String = "",
    val profileAvatar: ReviewProfileMedia?,
    val coverImage: ReviewProfileMedia?,
    val userBio: String?,
    val nickname: String?,
    val gender: Gender2?,
    val likeCount: Long?,
    val viewCount: Long?,
    val reviewCount: Long,
    val isAgeAndGenderVisible: Boolean,
    val isEditable: Boolean,
    val ageRange: AgeGroup?,
    val snsLinks: List<ReviewProfileSns>?,
    val travelPurpose: AmenityOption?,
    val travelCompanion: CancellationOption?
)
