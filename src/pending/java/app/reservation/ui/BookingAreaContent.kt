/*
 * Holds the arguments for one booking area, and when Content is composed it uses kind to pick
 * which composable to show.
 */
package app.reservation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.cancelcharge.CancelSelectScreens
import app.reservation.data.HotelBooking

internal class BookingAreaContent(
    private val booking: HotelBooking,
    private val modifier: Modifier,
    private val callback: (String) -> Unit,
    private val changed: Int,
    private val changed2: Int,
    private val kind: Int,
) {
    /**
     * This constructor takes callback before modifier and always sets kind to 2, so objects built
     * this way show RoomInfoArea.
     */
    constructor(booking: HotelBooking, callback: (String) -> Unit, modifier: Modifier, changed: Int, changed2: Int) : this(booking, modifier, callback, changed, changed2, 2)

    @Composable
    fun Content() {
        when (kind) {
            0 -> EarnedPointInfoArea(booking, modifier, callback)
            // Only this branch uses changed, changed2 and the current composer.
            1 -> CancelSelectScreens.recomposeCancelSelectScreen(booking, callback, modifier, currentComposer, changed, changed2)
            else -> CancelSelectScreens.RoomInfoArea(booking, callback, modifier)
        }
    }
}
