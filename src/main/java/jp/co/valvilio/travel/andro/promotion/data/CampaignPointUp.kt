/*
 * Serializable pair of campaign summaries; the potential summary may be null.
 */
package jp.co.valvilio.travel.andro.promotion.data

import kotlinx.serialization.Serializable

@Serializable
data class CampaignPointUp(
    val vestedCampaigns: CampaignsSummary,
    val potentialCampaigns: CampaignsSummary?,
)
