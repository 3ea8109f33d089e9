package app.reservation.data

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class CreditCardPayment(
    @Required val brandCode: CardBrand? = CardBrand.VISA,
    @Required val expiration: String = "10/10",
    @Required val last4digits: String = "1234",
) {
    /** The brand, under the cancel confirm screen's name. */
    val cardType: CardBrand? get() = brandCode

    /** The masked number in the brand's grouping (as the older cancel screen shows it). */
    val cardNumber: String
        get() = when (brandCode) {
            CardBrand.DINERS -> "XXXX-XXXXXX-$last4digits"
            CardBrand.AMEX_AMERICAN_EXPRESS -> "XXXX-XXXXXX-X$last4digits"
            else -> "XXXX-XXXX-XXXX-$last4digits"
        }
}
