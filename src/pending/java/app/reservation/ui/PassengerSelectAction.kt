/*
 * A click action that makes passengerItem the current passenger and opens the departure map
 * screen. Every variant value performs the same two writes.
 */
package app.reservation.ui

import androidx.compose.runtime.MutableState
import app.reservation.data.Passenger

/**
 * Implements () -> Unit, so an instance can be passed wherever a plain click callback is expected.
 */
class PassengerSelectAction(
    val passengerItem: Passenger,
    val currentPassenger: MutableState<Passenger>,
    val showDepartureMapScreen: MutableState<Boolean>,
    val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                currentPassenger.value = passengerItem
                showDepartureMapScreen.value = true
            }
            else -> {
                currentPassenger.value = passengerItem
                showDepartureMapScreen.value = true
            }
        }
    }
}
