/*
 * Carries one day's price: its date, a total and the detail lines behind it, with Money values
 * read and written as plain doubles through MoneyAsDoubleSerializer.
 */
package booking.steptwo.responses

import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The total is kept as received, and nothing here checks it against the sum of the detail lines.
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.responses.DayPriceResponse")
data class DayPriceResponse(
  @Serializable(with = LocalDateSerializer::class)
  val date: LocalDate,
  @Serializable(with = MoneyAsDoubleSerializer::class)
  val total: Money,
  val priceDetails: List<PriceDetailResponse>
)
