package app.reservation.ui

import jp.co.valvilio.travel.andro.currency.Money

/**
 * キャンセルポリシーのデータクラス
 */
data class CancelPolicyData(
    val cancelCharge: Money?,
    val cancelChargeText: String?,
    val percent: Int?,
    val isGuestCategory: Boolean?,
)
