/*
 * Draws one unselected CalendarCell for Gregorian day 3 with strike-through on, pairing striked
 * with the enabled state rather than a disabled one.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.common.utils.date.CalendarDate
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType
import m0.p_2

internal object ComposableSingletonsCalendarCellKt28 {
    @Composable
    fun invoke() {
        // No dayType is passed, so CalendarCell falls back to its default for that parameter.
        CalendarCell(
            selected = false,
            onClick = {},
            cellState =
                CellState.Enabled(
                    date = CalendarDate(day = 3, calendarType = CalendarType.GREGORIAN),
                    null,
                ),
            modifier = d_2.o(p_2.d, 60f),
            striked = true,
        )
    }
}
