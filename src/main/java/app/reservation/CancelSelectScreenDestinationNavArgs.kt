/*
 * Holds the reservation id that CancelSelectScreenDestination carries between screens.
 */
package app.reservation

data class CancelSelectScreenDestinationNavArgs(
    val reservationId: String
)
