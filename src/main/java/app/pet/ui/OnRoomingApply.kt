package app.pet.ui

import app.booking.model.GuestNumDetail

/**
 * The applied guests of each room, in room order.
 */
data class OnRoomingApply(
    val guestDetails: List<GuestNumDetail>
) : BookingNavEvent
