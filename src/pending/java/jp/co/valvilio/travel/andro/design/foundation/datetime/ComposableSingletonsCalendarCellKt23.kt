/*
 * Draws one unselected, enabled CalendarCell for Gregorian day 3, tagged with DayType.SATURDAY and
 * given an empty click handler.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.common.utils.date.CalendarDate
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType
import m0.p_2

internal object ComposableSingletonsCalendarCellKt23 {
    @Composable
    fun invoke() {
        // The second Enabled argument is passed by position as null, and striked is not passed, so
        // CalendarCell's default for it applies.
        CalendarCell(
            selected = false,
            onClick = {},
            cellState =
                CellState.Enabled(
                    date = CalendarDate(day = 3, calendarType = CalendarType.GREGORIAN),
                    null,
                ),
            modifier = d_2.o(p_2.d, 60f),
            dayType = DayType.SATURDAY,
        )
    }
}
