/*
 * A title-only BookingStatus, where two instances are equal exactly when their titles match.
 */
package app.reservation.ui

data class NoShow(
    override val title: String
) : BookingStatus
