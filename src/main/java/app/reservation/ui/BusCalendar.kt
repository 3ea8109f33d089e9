package app.reservation.ui

import android.content.Context
import app.reservation.data.Booking
import app.share.ShareContentGenerator
import app.share.insertCalendarEvent
import java.time.LocalDateTime

/** Epoch milliseconds of this local date-time in the device's time zone (the rental car's toEpochMillis). */
internal fun LocalDateTime.toMs(): Long = toEpochMillis()

/**
 * The bus detail's add-to-calendar action: opens the calendar app with the trip from the first leg's departure to its
 * arrival (now when a time is missing), at the first leg's departure place, described by the booking's share text.
 */
internal fun addToCalendarAction(context: Context, title: String, booking: Booking): () -> Unit = {
    val leg = booking.passengers.firstOrNull()
    insertCalendarEvent(
        context = context,
        title = title,
        location = leg?.departurePlace?.placeName ?: "",
        description = ShareContentGenerator(context).buildHotelBookingText(booking),
        beginTime = (leg?.departureDate ?: LocalDateTime.now()).toMs(),
        endTime = (leg?.arrivalDate ?: LocalDateTime.now()).toMs(),
    )
}
