/*
 * Serializable record that ties a provider, an optional plan and a room code to point rates and
 * point amounts.
 */
package jp.co.valvilio.travel.andro.promotion.data

import kotlinx.serialization.Serializable

@Serializable
data class CampaignInfo(
    val providerId: Long,
    val planId: Int?,
    val roomCode: String,
    val basePointRate: Double,
    val upPointRate: Double,
    val pointAmount: Int,
    val bonusPointAmount: Int
)
