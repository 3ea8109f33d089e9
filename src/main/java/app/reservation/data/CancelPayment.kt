package app.reservation.data

import kotlinx.serialization.Serializable

/**
 * How a cancelled booking is paid, written from its callers (CancelPaymentSerializer reads the
 * code; the cancel-charge texts switch on the four entries). Code 0 is the older list's default
 * for a booking without one.
 */
@Serializable(with = CancelPaymentSerializer::class)
enum class CancelPayment(val code: Int) {
    UNKNOWN(0),
    PAY_AT_HOTEL(1),
    PAY_IN_ADVANCE(2),
    PAY_BEFORE_PACKAGE(3),
}
