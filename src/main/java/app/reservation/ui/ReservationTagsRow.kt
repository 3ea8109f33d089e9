/*
 * Draws a reservation's tags in a flow row: a fixed type tag, a small spacer and, when the booking
 * has one, a status tag.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.reservation.data.Booking3
import app.ui2.SizeValue
import app.ui2.HorizontalSpacer
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingType
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelBookingStatusTag
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelReservationTypeTag

/**
 * Declared on FlowRowScope, so it can only be called inside a FlowRow, where the tags wrap as
 * space runs out.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.ReservationTagsRow(reservation: Booking3) {
    // The type tag is always Domestic, whatever reservation is passed in.
    TravelReservationTypeTag(
        bookingType = BookingType.Domestic,
        modifier = Modifier.testTag("rsvDhReservationTypeTag")
    )
    HorizontalSpacer(SizeValue(TravelTheme.spacing.small3))
    // With a null bookingStatus nothing follows the spacer, so the row ends with trailing space.
    reservation.bookingStatus?.let { status ->
        TravelBookingStatusTag(
            modifier = Modifier.testTag("rsvStatusLabel"),
            bookingStatus = status
        )
    }
}
