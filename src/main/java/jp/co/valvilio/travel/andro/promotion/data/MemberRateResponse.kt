/*
 * Deserializes a member-rate response from its "data" and "status" keys; the data list can be
 * null, so readers must handle that case.
 */
package jp.co.valvilio.travel.andro.promotion.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MemberRateResponse(
    @SerialName("data")
    val memberRateData: List<MemberRateData>?,
    @SerialName("status")
    val memberRateStatus: MemberRateStatus
)
