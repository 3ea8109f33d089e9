/*
 * Holds a payment option, read and written through PaymentMethodSerializer3, plus installment
 * text.
 */
package app.reservation.data

import kotlinx.serialization.Serializable

@Serializable
data class PaymentDetails(
    @Serializable(with = PaymentMethodSerializer3::class) val method: PaymentOption?,
    val cardInstallments: String?
)
