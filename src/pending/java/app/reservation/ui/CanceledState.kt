/*
 * A booking status that carries only a title, so data-class equality compares titles.
 */
package app.reservation.ui

data class Canceled(
    override val title: String
) : BookingStatus
