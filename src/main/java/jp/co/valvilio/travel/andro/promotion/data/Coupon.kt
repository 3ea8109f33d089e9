/*
 * Models one coupon decoded with kotlinx.serialization, reading the end date and discount amount
 * through custom serializers, and lets a list of coupons report its earliest end date.
 */
package jp.co.valvilio.travel.andro.promotion.data

import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateTimeSerializer
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.Serializable

@Serializable
data class Coupon(
    val code: String,
    @Serializable(with = LocalDateTimeSerializer::class)
    val endDate: LocalDateTime,
    val name: String,
    val isSoldOut: Boolean,
    @Serializable(with = MoneyAsDoubleSerializer::class)
    val discountAmount: Money,
    val type: CouponType = CouponType.COMMON,
    val memberRank: CouponMemberRank? = null
)

fun List<Coupon>.recentExpirationDate(): LocalDateTime? {
    /**
     * The ascending sort puts the soonest end date first, and an empty list gives null.
     */
    return this.map { it.endDate }.sorted().firstOrNull()
}
