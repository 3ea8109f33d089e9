/*
 * Carries one plan offered with a coupon as serializable data: price, granted points and point
 * rate, optional discount details and an optional payment type.
 */
package jp.co.valvilio.travel.andro.promotion.data

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import jp.co.valvilio.travel.andro.search.data.PaymentType
import kotlinx.serialization.Serializable

/**
 * Both Money fields go through MoneyAsDoubleSerializer. paymentType is the only field with a
 * default, so it becomes null when it is missing from decoded input.
 */
@Serializable
data class CouponOfferPlan(
    val planId: Int?,
    val planName: String?,
    val roomCode: String,
    @Serializable(MoneyAsDoubleSerializer::class)
    val price: Money,
    val grantPoint: Int,
    val grantPointRate: Int,
    val childWithoutFreeNum: Int?,
    @Serializable(MoneyAsDoubleSerializer::class)
    val discountedTotalCharge: Money?,
    val isMemberEnrolled: Boolean?,
    val discountId: Int?,
    val paymentType: PaymentType? = null,
)
