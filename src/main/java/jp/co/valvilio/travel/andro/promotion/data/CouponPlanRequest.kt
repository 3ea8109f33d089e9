/*
 * One plan entry in CouponRequest's plans list, serialized by kotlinx.serialization, with the
 * discounted total written as a plain double by MoneyAsDoubleSerializer.
 */
package jp.co.valvilio.travel.andro.promotion.data

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import jp.co.valvilio.travel.andro.search.data.PaymentType
import kotlinx.serialization.Serializable

/**
 * Only paymentType has a default, so callers may omit it; every other nullable field must still be
 * passed, even as null.
 */
@Serializable
class CouponPlanRequest(
    val planId: Long?,
    val planName: String?,
    val roomCode: String,
    val price: Double,
    val grantPoint: Int,
    val grantPointRate: Int,
    val paymentType: PaymentType? = null,
    val discountId: Int?,
    val childWithoutFreeNum: Int?,
    @Serializable(with = MoneyAsDoubleSerializer::class)
    val discountedTotalCharge: Money?,
    val isMemberEnrolled: Boolean?,
)
