package review.responses

import app.review.models.AdditionalInfo
import app.review.models.AgeGroup
import app.review.models.AvailableMonth
import app.review.models.Gender
import app.review.models.Purpose
import app.review.models.Rating
import app.review.models.ReviewCompanion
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
