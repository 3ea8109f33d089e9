/*
 * Holds an optional title and message; either may be null independently.
 */
package app.reservation.ui

data class ItineraryMessage(
    val title: String?,
    val message: String?,
)
