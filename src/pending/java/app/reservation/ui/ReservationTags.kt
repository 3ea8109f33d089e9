/*
 * Draws two tags for one itinerary inside a flow row. The first is a reservation-type tag from the
 * mapped service type, and the second is a booking-status tag chosen from the itinerary status.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.mapping.toBookingType
import app.reservation.data.Itinerary
import app.reservation.data.ItineraryStatus
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingStatus
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelBookingStatusTag
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelReservationTypeTag

internal class ReservationTags(
    private val booking: Itinerary,
) {
    @Composable
    operator fun invoke(scope: FlowRowScope) {
        TravelReservationTypeTag(
            type = booking.serviceType.toBookingType(),
            modifier = Modifier.testTag("reservationCardReservationTypeTag"),
        )
        // The when is an expression with no else, so it covers every ItineraryStatus value; adding
        // a value breaks compilation until a branch is added here.
        TravelBookingStatusTag(
            status = when (booking.status) {
                // The requested status depends on the service type's position in its enum
                ItineraryStatus.BOOKED -> when (booking.serviceType.ordinal) {
                    // Ordinals follow declaration order in the service type's enum, so reordering
                    // or inserting constants changes which types reach these branches. For
                    // example, a BOOKED itinerary whose service type has ordinal 5 gets
                    // JRDPRequested, and one with ordinal 12 gets Unknown.
                    5, 6 -> BookingStatus.Booked.JRDPRequested
                    12 -> BookingStatus.Unknown
                    else -> BookingStatus.Booked.Requested
                }
                ItineraryStatus.COMPLETED -> BookingStatus.Booked.Booked
                ItineraryStatus.CONFIRMED -> BookingStatus.Booked.Upcoming
                ItineraryStatus.EXPIRED -> BookingStatus.Used.Past
                ItineraryStatus.CANCELED -> BookingStatus.Canceled.Canceled
                ItineraryStatus.MODIFIED -> BookingStatus.Booked.Modified
                ItineraryStatus.NOSHOW -> BookingStatus.Canceled.NoShow
                ItineraryStatus.UNKNOWN -> BookingStatus.Unknown
            },
            modifier =
                Modifier.testTag("reservationCardBookingStatusTag"),
        )
    }
}
