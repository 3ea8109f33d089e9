package review.responses

// The option types stand under several names in the tree (the FilterSection classes of app.review.models
// share these names); the response's values are the fullest option enums, the review filter's own.
import accommodation.status.model.AgeBracket as AgeGroup
import accommodation.status.model.Gender
import app.provider.review.type.ProviderReviewProperty as ReviewCompanion
import app.review.models.AmenityOption as Purpose
import app.review.models.AvailableMonth
import app.review.models.MealOption as AdditionalInfo
import app.review.models.ReviewRating as Rating
import app.review.models.Topic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every list defaults to empty, so a missing key decodes to an empty list instead of failing.
 * additionalInfo and months are read from keys whose names differ from the properties.
 */
@Serializable
data class ReviewFilterResponse(
    @SerialName("topics")
    val topics: List<Topic> = emptyList(),
    @SerialName("ageRanges")
    val ageRanges: List<AgeGroup> = emptyList(),
    @SerialName("genders")
    val genders: List<Gender> = emptyList(),
    @SerialName("purposes")
    val purposes: List<Purpose> = emptyList(),
    @SerialName("companions")
    val companions: List<ReviewCompanion> = emptyList(),
    @SerialName("additionInformation")
    val additionalInfo: List<AdditionalInfo> = emptyList(),
    @SerialName("availableByMonths")
    val months: List<AvailableMonth> = emptyList(),
    @SerialName("ratings")
    val ratings: List<Rating> = emptyList()
)
