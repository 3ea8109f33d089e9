package app.reservation.ui

import android.content.Context
import app.reservation.data.DpBooking
import app.share.insertCalendarEvent

/** Opens the calendar app with the tour as an all-day event from its start to its end date. */
internal fun addToCalendar(context: Context, description: String, booking: DpBooking) {
    insertCalendarEvent(
        context = context,
        title = description,
        description = "",
        beginTime = booking.tourStartDate.toEpochMillis(),
        endTime = booking.tourEndDate.toEpochMillis(),
        allDay = true,
    )
}
