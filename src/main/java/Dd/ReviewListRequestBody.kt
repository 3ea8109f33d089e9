/*
 * Holds one review list request as a serializable value: a sort order, an offset and limit for
 * paging, the request's origin, optional ids and nullable filter sets.
 */
package Dd

import app.review.models.AgeGroup
import app.review.models.AmenityOption
import app.review.models.CancellationOption
import app.review.models.Gender2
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
    val stayedMonths: Set<String>?,
    val overallScores: Set<String>?,
    val purposes: Set<AmenityOption>?,
    val companions: Set<CancellationOption>?,
    val additionalInformation: Set<String>?,
    val ageRanges: Set<AgeGroup>?,
    val genders: Set<Gender2>?,
    @Required val hasMedia: Boolean? = null,
)
