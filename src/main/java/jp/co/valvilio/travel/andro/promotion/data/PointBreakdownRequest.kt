/*
 * Holds the inputs for a point breakdown as a kotlinx.serialization payload: provider, stay dates,
 * room and guest counts, base point rate, prices, member prefecture and payment type. Dates and
 * Money values go through the named custom serializers.
 */
package jp.co.valvilio.travel.andro.promotion.data

import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import jp.co.valvilio.travel.andro.search.data.PaymentType
import kotlinx.serialization.Serializable
import java.time.LocalDate

/**
 * Nullable properties have no defaults, so decoding still requires their keys, and encoding with
 * default settings writes them as explicit nulls.
 */
@Serializable
data class PointBreakdownRequest(
    val providerId: Long,
    @Serializable(with = LocalDateSerializer::class)
    val checkinDate: LocalDate,
    @Serializable(with = LocalDateSerializer::class)
    val checkoutDate: LocalDate,
    val roomNum: Int,
    val adultNum: Int,
    val childNum: Int?,
    val basePointRate: Int,
    @Serializable(with = MoneyAsDoubleSerializer::class)
    val totalPrice: Money,
    val memberPrefectureCode: Int,
    @Serializable(with = MoneyAsDoubleSerializer::class)
    val membershipDiscountedTotalCharge: Money?,
    @Serializable(with = MoneyAsDoubleSerializer::class)
    val discountedAmount: Money?,
    val paymentType: PaymentType?,
)
