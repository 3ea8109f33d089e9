/*
 * Restart callback that runs one of two date, room and guest panel composables again with the
 * argument values captured when it was created. The captured changedFlags and defaultMask are
 * passed on, so the rerun gets the same change and default information.
 */
package app.provider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.search.forwardSearchDateRoomGuestComponent
import java.time.LocalDate

class DateRoomGuestPanelContent(
    val adults: Int,
    val children: Int,
    val rooms: Int,
    val checkInDate: LocalDate,
    val checkOutDate: LocalDate,
    val onCalendarClick: () -> Unit,
    val onRoomsGuestsClick: () -> Unit,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultMask: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        // kind selects which panel composable this restart lambda re-invokes
        when (kind) {
            // Only this branch sets the lowest bit of the flags and passes them through
            // updateChangedFlags; for example, changedFlags 6 becomes 7. The Composer also goes
            // before the flags here but after them in the other branch, which forwards i as well.
            0 -> DateRoomGuestPanel(adults, children, rooms, checkInDate, checkOutDate, onCalendarClick, onRoomsGuestsClick, modifier, composer, updateChangedFlags(changedFlags or 1), defaultMask)
            else -> forwardSearchDateRoomGuestComponent(adults, children, rooms, checkInDate, checkOutDate, onCalendarClick, onRoomsGuestsClick, modifier, changedFlags, defaultMask, composer, i)
        }
    }
}
