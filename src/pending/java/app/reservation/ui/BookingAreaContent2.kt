/*
 * Chooses which booking area to compose based on variant. Values 0 and 2 draw the notes area, 1
 * draws the hotel room area, and any other value draws the booking summary.
 */
package app.reservation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.cancelcharge.CancelSelectScreens
import app.reservation.data.Booking3

class BookingAreaContent2(
    val booking: Booking3,
    val modifier: Modifier,
    val flags: Int,
    val extraFlags: Int,
    val variant: Int
) {
    @Composable
    fun Content() {
        when (variant) {
            // The three area branches set the low bit of flags before calling updateChangedFlags.
            // The fallback branch passes flags through unchanged.
            0 -> BookmarkSelectionLambda.NotesArea(booking, modifier, updateChangedFlags(flags or 1), extraFlags)
            1 -> BookmarkSelectionLambda.RoomHotelArea(booking, modifier, updateChangedFlags(flags or 1), extraFlags)
            2 -> BookmarkSelectionLambda.NotesArea(booking, modifier, updateChangedFlags(flags or 1), extraFlags)
            else -> CancelSelectScreens.recomposeBookingSummary(booking, modifier, flags, extraFlags)
        }
    }
}
