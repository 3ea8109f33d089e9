/*
 * Draws one selected, enabled CalendarCell for Gregorian day 3 with strike-through on, an
 * availability count of 7 with two yen price strings, and the AvailabilityDefaults size discount.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import D.A0_2
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.common.utils.date.CalendarDate
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType
import m0.p_2

internal object ComposableSingletonsCalendarCellKt5 {
    @Composable
    fun invoke() {
        // The prices ¥9,100 and ¥10,100 are fixed text handed straight to AvailabilityData, and
        // sizeDiscount is read from AvailabilityDefaults rather than written as a literal.
        CalendarCell(
            selected = true,
            cellState =
                CellState.Enabled(
                    date = CalendarDate(day = 3, calendarType = CalendarType.GREGORIAN),
                    null,
                ),
            modifier = a_2.g(d_2.s(p_2.d, 52f), A0_2.Min),
            availability = AvailabilityData(7, "¥9,100", "¥10,100"),
            sizeDiscount = AvailabilityDefaults.sizeDiscount,
            onClick = {},
            striked = true,
        )
    }
}
