/*
 * Holds one plan's prices, grant points and coupon list as a value type that kotlinx.serialization
 * reads and writes, with every Money property passed through MoneyAsDoubleSerializer.
 */
package jp.co.valvilio.travel.andro.promotion.data

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.Serializable

/**
 * Only selectedPriceType has a default, so input may omit it; the other properties, nullable ones
 * included, must be present under default kotlinx.serialization settings.
 */
@Serializable
data class PlanCoupon(
    val providerId: Long,
    val planId: Int?,
    val roomCode: String,
    @Serializable(with = MoneyAsDoubleSerializer::class) val originalPrice: Money,
    @Serializable(with = MoneyAsDoubleSerializer::class) val discountedPrice: Money,
    @Serializable(with = MoneyAsDoubleSerializer::class) val perPersonDiscountedPrice: Money,
    val grantPoint: Int,
    @Serializable(with = MoneyAsDoubleSerializer::class) val afterGrantPointPrice: Money?,
    val selectedPriceType: SelectedPriceType? = null,
    @Serializable(with = MoneyAsDoubleSerializer::class) val membershipDiscountedPrice: Money?,
    val coupons: List<Coupon>
)
