package app.reservation.data

import kotlinx.serialization.Serializable

/**
 * Both fields are nullable, and cardInstallments is kept as unparsed text.
 */
@Serializable
data class PaymentDetails(
    val method: PaymentOption?,
    val cardInstallments: String?
)
