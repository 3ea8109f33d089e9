/*
 * Holds one coupon's code, name, discount settings, price limits, end date and flags as a
 * kotlinx.serialization data class. All Money fields are encoded as plain doubles through
 * MoneyAsDoubleSerializer, and endDate is encoded through LocalDateSerializer.
 */
package booking.steptwo.responses

import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so every key must be present when decoding. discountAmount,
 * discountPerPN, discountAmountCompare and endDate are non-null and reject null. The other Money
 * fields, discountRate and availableCount accept null.
 */
@Serializable
data class CouponDetailResponse(
    val code: String,
    val name: String,
    val discountType: DiscountType,
    val discountRate: Int?,
    @Serializable(with = MoneyAsDoubleSerializer::class)
    val discountAmount: Money,
    @Serializable(with = MoneyAsDoubleSerializer::class)
    val maxDiscountAmount: Money?,
    @Serializable(with = MoneyAsDoubleSerializer::class)
    val minPrice: Money?,
    @Serializable(with = MoneyAsDoubleSerializer::class)
    val priceLimitPerPNMin: Money?,
    @Serializable(with = MoneyAsDoubleSerializer::class)
    val priceLimitPerPNMax: Money?,
    @Serializable(with = MoneyAsDoubleSerializer::class)
    val maxDiscountPerPN: Money?,
    @Serializable(with = LocalDateSerializer::class)
    val endDate: LocalDate,
    @Serializable(with = MoneyAsDoubleSerializer::class)
    val discountPerPN: Money,
    @Serializable(with = MoneyAsDoubleSerializer::class)
    val discountAmountCompare: Money,
    val type: CouponType,
    val category: String,
    val availableCount: Int?,
    val isExclusiveFreeChild: Boolean,
    val isSelected: Boolean,
    val isCardOnly: Boolean,
    val isCombinable: Boolean,
    val isGotoCoupon: Boolean,
    val isNtcCoupon: Boolean,
    val isHokurikuCoupon: Boolean,
)
