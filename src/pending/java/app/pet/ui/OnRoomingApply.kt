package app.pet.ui

/**
 * Star-projected list, so element types are not checked here.
 */
data class OnRoomingApply(
    val guestDetails: List<*>
) : BookingNavEvent
