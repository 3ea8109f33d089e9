package jp.co.valvilio.travel.andro.promotion.data

import kotlinx.serialization.Serializable

/**
 * 点数内訳
 * @param totalPoint 獲得ポイント
 * @param totalPointUnit ポイント単位
 * @param campaignPoints 獲得予約キャンペーンポイント
 */
@Serializable
data class PointBreakdown (
    val totalPoint: Int,
    val totalPointUnit: String,
    val campaignPoints: List<CampaignPoint>?,
)
