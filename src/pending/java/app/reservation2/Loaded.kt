/*
 * A cancel event with the booking info and cancel form data, both nullable.
 */
package app.reservation2

import app.reservation.data.BookingInfo

data class Loaded(
    val bookingInfo: BookingInfo?,
    val cancelFormatData: CancelFormatData?
) : CancelEvent()
