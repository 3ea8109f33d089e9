/*
 * Holds one meal option's name, Money price and optional code as a serializable value under a
 * fixed serial name.
 */
package booking.steptwo.responses

import jp.co.valvilio.travel.andro.currency.Money
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.responses.MealOptionItemResponse")
data class MealOptionItemResponse(
    val name: String,
    val price: Money,
    val code: String?
)
