/*
 * Booking nav event wrapping any OnPetChangeListener, e.g. GoToReservationContent, as navigator.
 */
package app.pet.ui

data class OnNavigate(
    val navigator: OnPetChangeListener
) : BookingNavEvent
