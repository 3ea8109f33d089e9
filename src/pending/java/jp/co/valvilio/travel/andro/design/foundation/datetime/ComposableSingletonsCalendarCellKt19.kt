/*
 * Places an enabled, unselected CalendarCell for Gregorian day 3 inside a TravelSurface with every
 * styling input switched on: in range, SATURDAY, select border and holiday background. The cell is
 * sized to a 60 dp square.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.common.utils.date.CalendarDate
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

internal object ComposableSingletonsCalendarCellKt19 {

    @Composable
    fun `lambda-26`() {
        TravelSurface {
            // isSelected stays false, so this call combines the four styling inputs without
            // selection; compared with `lambda-8`, it adds the surface and sets hasSelectBorder
            // explicitly to true.
            CalendarCell(
                isSelected = false,
                onClick = {},
                state = CellState.Enabled(
                    date = CalendarDate(day = 3, calendarType = CalendarType.GREGORIAN),
                    holidayType = null
                ),
                rangeStatus = RangeStatus.InRange,
                dayType = DayType.SATURDAY,
                hasSelectBorder = true,
                hasHolidayBackground = true,
                modifier = Modifier.size(size = 60.dp)
            )
        }
    }

}
