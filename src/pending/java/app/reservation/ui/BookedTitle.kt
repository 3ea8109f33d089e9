/*
 * A BookingStatus2 that holds a title and prints as Booked(title=...).
 */
package app.reservation.ui

data class BookedTitle(override val title: String) : BookingStatus2 {
    override fun toString(): String = "Booked(title=$title)"
}
