package review.responses

import app.review.models.AgeGroup
import app.review.models.Gender2
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

// Every property is required when decoding, even though it has a default.
@Serializable
data class ReviewSimpleUserProfile @OptIn(ExperimentalSerializationApi::class) constructor(
    @Required
    @EncodeDefault(mode = EncodeDefault.Mode.ALWAYS)
    val userId: String = "",
    /** User's profile avatar */
    @Required
    @EncodeDefault(mode = EncodeDefault.Mode.ALWAYS)
    val profileAvatar: ReviewProfileMedia? = null,
    /** User's cover image */
    @Required
    @EncodeDefault(mode = EncodeDefault.Mode.ALWAYS)
    val coverImage: ReviewProfileMedia? = null,
    /** User's description content */
    @Required
    @EncodeDefault(mode = EncodeDefault.Mode.ALWAYS)
    val userBio: String? = null,
    /** User's nickname */
    @Required
    @EncodeDefault(mode = EncodeDefault.Mode.ALWAYS)
    val nickname: String? = "\uFE0F",
    /** User's gender */
    @Required
    @EncodeDefault(mode = EncodeDefault.Mode.ALWAYS)
    val gender: Gender2? = null,
    @Required
    val isAgeAndGenderVisible: Boolean = true,
    /** User's age group */
    @Required
    @EncodeDefault(mode = EncodeDefault.Mode.ALWAYS)
    val ageRange: AgeGroup? = null,
    /** List of External linkage media */
    @Required
    @EncodeDefault(mode = EncodeDefault.Mode.ALWAYS)
    val snsLinks: List<ReviewProfileSns>? = null,
)
