/*
 * Builds the tag row for a rental car booking inside a FlowRow. The booking type tag is always
 * emitted. A status tag follows only when a display title and a status code both exist. Being an
 * operator extension on FlowRowScope, it is callable only where that scope is the receiver.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingType
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelReservationTypeTag
import app.reservation.data.CarBooking

@OptIn(ExperimentalLayoutApi::class)
class ReservationTagRow(val tag: CarBooking) {
    @Composable
    operator fun FlowRowScope.invoke() {
        TravelReservationTypeTag(BookingType.RentalCar)
        val titleText = tag.bookingStatusForDisplay
        var tagState: BookingStatus? = null
        var status = tag.bookingStatusCd

        // An empty display title suppresses the status tag even when a status code is set.
        if (titleText.isNotEmpty()) {
            // Maps the booking status to the tag state shown next to the type tag
            if (status != null) {
                tagState = status.toBookingStatus(title = titleText)
            }

            tagState?.let { state ->
                RentalCarBookingTag(state, Modifier.testTag("rsvStatusLabel"))
            }
        }
    }
}
