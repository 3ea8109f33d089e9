/*
 * Holds an optional cancelled-member category with its optional cancellation charge, serializable.
 */
package app.reservation.data

import jp.co.valvilio.travel.andro.currency.Money

import kotlinx.serialization.Serializable

@Serializable
data class CancelMembers(
    val cancelMemberCategory: String?,
    val cancelCharge: Money?//  キャンセル料金
)
