/*
 * Holds one saved card's identifiers, token, string expiry year and month, holder name, brand and
 * primary flag.
 */
package app.booking.model

data class CreditCard(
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
