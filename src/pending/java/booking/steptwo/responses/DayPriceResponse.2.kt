package booking.steptwo.responses

import java.time.LocalDate
import jp.co.valvilio.travel.andro.currency.Money
import kotlinx.serialization.Serializable

/**
 * One day of a stay: its date, total price and per-item breakdown.
 */
@Serializable
data class DayPriceResponse(
    val date: LocalDate,
    val total: Money,
    val priceDetails: List<PriceDetailResponse>,
)
