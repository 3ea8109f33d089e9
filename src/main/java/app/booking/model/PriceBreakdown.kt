/*
 * Serializable per-day prices together with their total as one Money amount.
 */
package app.booking.model

import jp.co.valvilio.travel.andro.currency.Money
import kotlinx.serialization.Serializable

@Serializable
data class PriceBreakdown(val dailyPrices: List<DailyPrice>, val totalPrice: Money)
