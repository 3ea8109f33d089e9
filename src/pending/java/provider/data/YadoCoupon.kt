/*
 * A serializable coupon record. The key "code" fills couponCode, memberRank defaults to null when
 * omitted, and planName accepts null but has no default.
 */
package provider.data

import java.time.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class YadoCoupon(
    @SerialName("code") val couponCode: String,
    val detailUrl: String,
    val discountFactor: Double,
    val discountType: JRItinerary,
    val endDate: LocalDateTime,
    val memberRank: MemberRank? = null,
    val name: String,
    val planName: String?,
    val providerId: Long,
)
