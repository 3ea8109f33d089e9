/*
 * Holds the itinerary car and optional carrier passed to DPItineraryCarInfoScreenDestination.
 */
package app.reservation

import app.reservation.data.Carrier
import jp.co.valvilio.travel.andro.reservation.data.ItineraryCar

data class DPItineraryCarInfoScreenDestinationNavArgs(
    val itineraryCar: ItineraryCar,
    val agentType: Carrier?
)
