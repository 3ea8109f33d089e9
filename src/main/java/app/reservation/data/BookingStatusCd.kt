package app.reservation.data

import kotlinx.serialization.Serializable

/**
 * Status code of a rental-car booking (CarBooking.bookingStatusCd), by name. Only
 * CANCEL_CAR_ENTERPRISE (cancelled by the car company) is named in the tree; the others are chosen.
 */
@Serializable
enum class BookingStatusCd {
    BOOKED,
    USED,
    CANCEL,
    CANCEL_CAR_ENTERPRISE,
    NO_SHOW,
}
