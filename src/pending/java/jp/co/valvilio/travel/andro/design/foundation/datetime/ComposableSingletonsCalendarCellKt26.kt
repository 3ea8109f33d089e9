/*
 * Draws one unselected, enabled CalendarCell for Gregorian day 3, tagged with DayType.SUNDAY and
 * given a click handler that ignores taps.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.common.utils.date.CalendarDate
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType
import m0.p_2

internal object ComposableSingletonsCalendarCellKt26 {
    @Composable
    fun invoke() {
        // Named arguments may come in any order here, but the null passed to Enabled has no name
        // and must stay in the second position.
        CalendarCell(
            selected = false,
            dayType = DayType.SUNDAY,
            onClick = {},
            cellState =
                CellState.Enabled(
                    date = CalendarDate(day = 3, calendarType = CalendarType.GREGORIAN),
                    null,
                ),
            modifier = d_2.o(p_2.d, 60f),
        )
    }
}
