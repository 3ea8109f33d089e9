/*
 * Serializable record of one member-rate offer, pairing its Discount and member status with hotel,
 * plan, room and membership identifiers.
 */
package jp.co.valvilio.travel.andro.promotion.data

import kotlinx.serialization.Serializable

@Serializable
data class MemberRateData(
    val discount: Discount,
    val firstUse: Boolean,
    val hotelNo: Int,
    val memberStatus: MemberStatus,
    val membershipId: Int,
    val planId: Int,
    val roomId: String,
)
