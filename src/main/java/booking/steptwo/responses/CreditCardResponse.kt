/*
 * Serializable record of a stored card: its identifiers, token, expiry and holder are all strings,
 * plus an isPrimary flag.
 */
package booking.steptwo.responses

import kotlinx.serialization.Serializable

@Serializable
data class CreditCardResponse(
    val id: String,
    val issuerIdentificationNumber: String,
    val lastFourDigits: String,
    val token: String,
    val expireYear: String,
    val expireMonth: String,
    val holderName: String,
    val brand: String,
    val isPrimary: Boolean
)
