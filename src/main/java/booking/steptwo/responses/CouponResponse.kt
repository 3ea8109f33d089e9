/*
 * Models a serialized coupon with a price and an optional, nested list of details.
 */
package booking.steptwo.responses

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.Serializable

/**
 * Price is (de)serialized through MoneyAsDoubleSerializer; details is nullable as a whole, and its
 * entries are grouped as a list of lists.
 */
@Serializable
data class CouponResponse(
    @Serializable(MoneyAsDoubleSerializer::class)
    val price: Money,
    val details: List<List<CouponDetailResponse>>?
)
