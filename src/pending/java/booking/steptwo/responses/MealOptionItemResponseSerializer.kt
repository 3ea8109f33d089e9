/*
 * Describes one meal option as its name, price and an optional code.
 */
package booking.steptwo.responses

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.Serializable

/**
 * The price is encoded and decoded through MoneyAsDoubleSerializer rather than as a plain Money
 * object.
 */
@Serializable
internal data class MealOptionItemResponse(
    val name: String,
    @Serializable(with = MoneyAsDoubleSerializer::class) val price: Money,
    val code: String?
)
