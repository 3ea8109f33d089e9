/*
 * Sets three states to show the rental car's rent or return office map, chosen by kind.
 */
package app.reservation.ui

import app.reservation.data.RentalCarBooking
import kotlin.Unit

class ResetStatesAction(
    val rentalCarBooking: RentalCarBooking,
    val officeMapState: androidx.compose.runtime.l0_2,
    val showUpMapState: androidx.compose.runtime.l0_2,
    val showMapState: androidx.compose.runtime.l0_2,
    val kind: Int,
) : Function0<Unit> {
    override operator fun invoke() {
        // Kind 0 shows the rent office map with showUpMapState true; any other kind shows the
        // return office map with it false. A null map becomes an empty string, and showMapState is
        // set true in both cases.
        when (kind) {
            0 -> {
                officeMapState.setValue(rentalCarBooking.rentOfficeMap ?: "")
                showUpMapState.setValue(true)
                showMapState.setValue(true)
            }
            else -> {
                officeMapState.setValue(rentalCarBooking.returnOfficeMap ?: "")
                showUpMapState.setValue(false)
                showMapState.setValue(true)
            }
        }
    }
}
