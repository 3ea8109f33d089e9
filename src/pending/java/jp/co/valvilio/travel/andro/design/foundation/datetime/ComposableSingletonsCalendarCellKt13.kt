/*
 * Shows an enabled, unselected CalendarCell for Gregorian day 3 inside a TravelSurface with
 * dayType set to SATURDAY. It has no range, select border or holiday background and is sized to a
 * 60 dp square.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.common.utils.date.CalendarDate
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

internal object ComposableSingletonsCalendarCellKt13 {

    @Composable
    fun `lambda-20`() {
        TravelSurface {
            CalendarCell(
                isSelected = false,
                onClick = {},
                state = CellState.Enabled(
                    date = CalendarDate(day = 3, calendarType = CalendarType.GREGORIAN),
                    holidayType = null
                ),
                rangeStatus = null,
                dayType = DayType.SATURDAY,
                hasSelectBorder = false,
                hasHolidayBackground = false,
                modifier = Modifier.size(size = 60.dp)
            )
        }
    }

}
