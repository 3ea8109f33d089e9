/*
 * Draws one selected, enabled CalendarCell for Gregorian day 3 with strike-through on and no
 * availability argument, so CalendarCell's default for it applies.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import D.A0_2
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.common.utils.date.CalendarDate
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType
import m0.p_2

internal object ComposableSingletonsCalendarCellKt30 {
    @Composable
    fun invoke() {
        // Apart from leaving out availability, these arguments match
        // ComposableSingletonsCalendarCellKt3, including the 52f size and the A0_2.Min chain.
        CalendarCell(
            selected = true,
            onClick = {},
            cellState =
                CellState.Enabled(
                    date = CalendarDate(day = 3, calendarType = CalendarType.GREGORIAN),
                    null,
                ),
            modifier = a_2.g(d_2.s(p_2.d, 52f), A0_2.Min),
            striked = true,
        )
    }
}
