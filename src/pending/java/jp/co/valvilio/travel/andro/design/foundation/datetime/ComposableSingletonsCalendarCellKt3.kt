/*
 * Draws one selected, enabled CalendarCell for Gregorian day 3 with strike-through on, plus an
 * AvailabilityData built from a zero count and two empty text fields.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import D.A0_2
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.common.utils.date.CalendarDate
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType
import m0.p_2

internal object ComposableSingletonsCalendarCellKt3 {
    @Composable
    fun invoke() {
        // The modifier first passes 52f to d_2.s and then passes A0_2.Min to a_2.g, unlike the
        // single 60f call used by the unselected cells here.
        CalendarCell(
            selected = true,
            onClick = {},
            cellState =
                CellState.Enabled(
                    date = CalendarDate(day = 3, calendarType = CalendarType.GREGORIAN),
                    null,
                ),
            modifier = a_2.g(d_2.s(p_2.d, 52f), A0_2.Min),
            availability = AvailabilityData(0, "", ""),
            striked = true,
        )
    }
}
