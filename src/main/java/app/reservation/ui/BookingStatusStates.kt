package app.reservation.ui

import app.reservation.data.BookingStatusCd

/**
 * A rental-car booking's status as its tag (RentalCarBookingTag) draws it; the title is the label.
 */
sealed class BookingStatus(private val label: String) : Titled {
    override fun getTitle(): String = label
}

class BookedState(title: String = "") : BookingStatus(title)

class CanceledState(title: String = "") : BookingStatus(title)

class NoShowState(title: String = "") : BookingStatus(title)

/**
 * The tag state for a status code, labelled with the booking's display status; a used booking has
 * no status tag.
 */
fun BookingStatusCd.toBookingStatus(title: String): BookingStatus? = when (this) {
    BookingStatusCd.BOOKED -> BookedState(title)
    BookingStatusCd.CANCEL, BookingStatusCd.CANCEL_CAR_ENTERPRISE -> CanceledState(title)
    BookingStatusCd.NO_SHOW -> NoShowState(title)
    BookingStatusCd.USED -> null
}
