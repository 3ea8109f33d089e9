package app.reservation.data

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class CreditCardPayment(
    @Required val brandCode: CardBrand? = CardBrand.VISA,
    @Required val expiration: String = "10/10",
    @Required val last4digits: String = "1234",
)
