/*
 * Reservation-content navigation target; the args are carried unchanged as a value.
 */
package app.pet.ui

import booking.steptwo.data.AccommodationContentNavArgs

data class GoToReservationContent(val navArgs: AccommodationContentNavArgs) : OnPetChangeListener
