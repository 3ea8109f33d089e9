/*
 * Serializable room price made of per-day price entries and a total, with the total encoded
 * through MoneyAsDoubleSerializer instead of Money's own serializer.
 */
package booking.steptwo.responses

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer

@kotlinx.serialization.Serializable
@kotlinx.serialization.SerialName("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.responses.RoomPriceResponse")
data class RoomPriceResponse internal constructor(
    val dayPrices: List<DayPriceResponse>,
    @kotlinx.serialization.Serializable(with = MoneyAsDoubleSerializer::class)
    val totalPrice: Money
)
