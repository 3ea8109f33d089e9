/*
 * Shows an enabled, unselected CalendarCell for Gregorian day 3 in the middle of a range inside a
 * TravelSurface. dayType is null, the select border and holiday background are both off, and the
 * cell is a 60 dp square.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.common.utils.date.CalendarDate
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

internal object ComposableSingletonsCalendarCellKt17 {

    @Composable
    fun `lambda-24`() {
        TravelSurface {
            // All optional arguments are explicit, so this output does not change if
            // CalendarCell's defaults change; it is the surface-wrapped counterpart of `lambda-7`.
            CalendarCell(
                isSelected = false,
                onClick = {},
                state = CellState.Enabled(
                    date = CalendarDate(day = 3, calendarType = CalendarType.GREGORIAN),
                    holidayType = null
                ),
                rangeStatus = RangeStatus.InRange,
                dayType = null,
                hasSelectBorder = false,
                hasHolidayBackground = false,
                modifier = Modifier.size(size = 60.dp)
            )
        }
    }

}
