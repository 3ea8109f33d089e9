package app.reservation.data

import kotlinx.serialization.Serializable

/**
 * Payment state of a booking, written from its caller (PaymentTypeSerializer reads it by its
 * string code; an unlisted code reads as null). The codes are the texts the older detail screen
 * compares against.
 */
@Serializable(with = PaymentTypeSerializer::class)
enum class PaymentStatus(val code: String) {
    PAID("決済済み"),
    UNPAID("未決済"),
}
