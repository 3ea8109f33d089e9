package Dd

import Ad.ReviewStayedMonthsEnum
import jp.co.valvilio.travel.andro.common.utils.ReviewSort
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class ReviewListRequestBody(
    val sortBy: ReviewSort,
    val offset: Int,
    val limit: Int,
    val requestFrom: ReviewListRequestFrom,
    val userId: String?,
    @Required val reviewId: String? = null,
    @Required val reservationId: String? = null,
    val providerId: String?,
    val keywords: Set<String>?,
    val topics: Set<String>?,
    val stayedMonths: Set<ReviewStayedMonthsEnum>?,
    val overallScores: Set<OverallScoreEnum>?,
    val purposes: Set<Purpose>?,
    val companions: Set<Companion>?,
    val additionalInformation: Set<AdditionalInformation>?,
    val ageRanges: Set<AgeRange>?,
    val genders: Set<Gender>?,
    @Required val hasMedia: Boolean? = null,
)
