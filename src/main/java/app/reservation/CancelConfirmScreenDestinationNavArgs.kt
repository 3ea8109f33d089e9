/*
 * Carries the reservation id and single-room flag for the cancel confirmation destination.
 */
package app.reservation

data class CancelConfirmScreenDestinationNavArgs(
    val reservationId: String,
    val isCancelSingleRoom: Boolean
)
