/*
 * Serializable coupon data. discountType falls back to JRItinerary.UNKNOWN and memberRank to null
 * when missing; every other property must be present.
 */
package provider.data

import java.time.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class YadoCouponResponse(
    val code: String,
    val detailUrl: String,
    val discountFactor: Double,
    val discountType: JRItinerary = JRItinerary.UNKNOWN,
    val endDate: LocalDateTime,
    val isAcquired: Boolean,
    val memberRank: MemberRank? = null,
    val name: String,
    val planName: String?,
    val providerId: Long
)
