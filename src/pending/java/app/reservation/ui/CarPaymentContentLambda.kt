/*
 * Keeps the arguments of a rental car card call so the same card can be invoked again with a fresh
 * composer. kind picks the card: 0 gives CarPayment, 1 gives EarnedPointCard and any other value
 * gives ReservationInfoCard. booking, modifier and flags pass through unchanged.
 */
package app.reservation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.reservation.data.RentalCarBooking

/**
 * Re-runs one of the rental car cards with the stored arguments on recomposition.
 */
class CarPaymentContentLambda(
    val booking: RentalCarBooking,
    val modifier: Modifier,
    val changed: Int,
    val flags: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, force: Int) {
        when (kind) {
            // Here changed or 1 sets the lowest bit, so a stored 4 becomes 5 before
            // updateChangedFlags sees it.
            0 -> RentalCarReservationCompanion.CarPayment(
                booking, modifier, composer, updateChangedFlags(changed or 1), flags,
            )
            1 -> RentalCarReservationCompanion.EarnedPointCard(
                booking, modifier, composer, updateChangedFlags(changed or 1), flags,
            )
            else -> RentalCarReservationCompanion.ReservationInfoCard(
                booking, modifier, composer, updateChangedFlags(changed or 1), flags,
            )
        }
    }
}
