/*
 * Serializable summary holding a total point rate, its unit text and campaign points.
 */
package jp.co.valvilio.travel.andro.promotion.data

import kotlinx.serialization.Serializable

@Serializable
data class CampaignsSummary(
    val totalPointRate: Double,
    val totalPointRateUnit: String,
    val campaignPoints: List<CampaignPoint>,
)
