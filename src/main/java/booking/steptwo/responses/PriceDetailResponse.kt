/*
 * Describes one price line for a guest type, holding an actual price, a guest count and the line's
 * total, with money carried as doubles through MoneyAsDoubleSerializer.
 */
package booking.steptwo.responses

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The guest type, adult price and price rate may be null, while the actual price, guest count and
 * total must always hold values.
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.responses.PriceDetailResponse")
data class PriceDetailResponse(
  val guestType: GuestType2?,
  @Serializable(with = MoneyAsDoubleSerializer::class)
  val adultPrice: Money?,
  @Serializable(with = MoneyAsDoubleSerializer::class)
  val actualPrice: Money,
  val priceRate: Int?,
  val guestNum: Int,
  @Serializable(with = MoneyAsDoubleSerializer::class)
  val totalPrice: Money
)
