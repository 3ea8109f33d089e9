/*
 * Holds an optional title with departure and arrival itinerary air data.
 */
package app.reservation2

import app.reservation.data.ItineraryAirs

data class ItineraryAirsRoute(
    val title: String?,
    val depItineraryAirs: ItineraryAirs?,
    val arvItineraryAirs: ItineraryAirs?
)
