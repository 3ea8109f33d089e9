/*
 * Summarizes a provider's reviews as a nullable score, a review count, optional per-category
 * scores, star-rating counts and a map from CustomMonths to string lists, all encoded through
 * generated serializers.
 */
package app.provider.review

import jp.co.valvilio.travel.andro.common.datetime.enums.CustomMonths
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.provider.data.network.ProviderReviewOverall")
data class ProviderReviewOverall(
    val score: Double?,
    val total: Int,
    val itemScore: ProviderReviewOverallItemScore?,
    val starRateAmount: ProviderReviewOverallRateAmount,
    val availableByMonth: Map<CustomMonths, List<String>>
)
