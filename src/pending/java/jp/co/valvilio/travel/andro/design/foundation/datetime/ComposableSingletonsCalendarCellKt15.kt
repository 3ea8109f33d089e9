/*
 * Places an enabled, unselected CalendarCell for Gregorian day 3 inside a TravelSurface as a
 * range's right limit with the select border. It explicitly passes a null dayType and no holiday
 * background, and is sized to a 60 dp square.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.common.utils.date.CalendarDate
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

internal object ComposableSingletonsCalendarCellKt15 {

    @Composable
    fun `lambda-22`() {
        TravelSurface {
            // Compared with `lambda-6`, this cell is wrapped in TravelSurface, and dayType and
            // hasHolidayBackground are spelled out instead of left to their defaults.
            CalendarCell(
                isSelected = false,
                onClick = {},
                state = CellState.Enabled(
                    date = CalendarDate(day = 3, calendarType = CalendarType.GREGORIAN),
                    holidayType = null
                ),
                rangeStatus = RangeStatus.RightLimit,
                dayType = null,
                hasSelectBorder = true,
                hasHolidayBackground = false,
                modifier = Modifier.size(size = 60.dp)
            )
        }
    }

}
