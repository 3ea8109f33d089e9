/*
 * Draws one unselected CalendarCell for Gregorian day 3 in the disabled state, with strike-through
 * turned on and a click handler that does nothing.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.common.utils.date.CalendarDate
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType
import m0.p_2

internal object ComposableSingletonsCalendarCellKt22 {
    @Composable
    fun invoke() {
        // The size modifier takes 60f here, while the selected cells in this package pass 52f.
        CalendarCell(
            selected = false,
            onClick = {},
            cellState =
                CellState.Disabled(CalendarDate(day = 3, calendarType = CalendarType.GREGORIAN)),
            modifier = d_2.o(p_2.d, 60f),
            striked = true,
        )
    }
}
