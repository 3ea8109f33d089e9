/*
 * Serializable campaign entry that can nest further entries of the same type through its optional
 * child list.
 */
package jp.co.valvilio.travel.andro.promotion.data

import kotlinx.serialization.Serializable

/**
 * Only tag has a default value, so it alone can be left out when constructing an entry.
 */
@Serializable
data class CampaignPoint(
    val id: Long?,
    val name: String,
    val point: Int?,
    val pointUnit: String?,
    val pointRate: Double?,
    val pointRateUnit: String?,
    val tag: CampaignPointTag? = null,
    val link: String?,
    val childCampaigns: List<CampaignPoint>?,
)
