/*
 * Serializable payment choice: method decoded through PaymentMethodSerializer, plus card
 * installments.
 */
package app.reservation.data

import kotlinx.serialization.Serializable

@Serializable
data class TourPaymentDetails(
    @Serializable(with = PaymentMethodSerializer::class) val method: DpCardStatus?,
    val cardInstallments: String?
)
