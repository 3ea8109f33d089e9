/*
 * Wraps an enabled, unselected CalendarCell for Gregorian day 3 in a TravelSurface at a 60 dp
 * square. It passes null rangeStatus and dayType, and false for both the border and holiday
 * background.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.common.utils.date.CalendarDate
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

internal object ComposableSingletonsCalendarCellKt2 {

    @Composable
    fun `lambda-10`() {
        TravelSurface {
            // The same call appears in `lambda-4`; neither refers to the other, so each copy must
            // be edited separately to keep them alike.
            CalendarCell(
                isSelected = false,
                onClick = {},
                state = CellState.Enabled(
                    date = CalendarDate(day = 3, calendarType = CalendarType.GREGORIAN),
                    holidayType = null
                ),
                rangeStatus = null,
                dayType = null,
                hasSelectBorder = false,
                hasHolidayBackground = false,
                modifier = Modifier.size(size = 60.dp)
            )
        }
    }

}
