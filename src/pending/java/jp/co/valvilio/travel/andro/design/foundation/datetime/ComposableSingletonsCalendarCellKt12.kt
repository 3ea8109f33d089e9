/*
 * Wraps an enabled, unselected CalendarCell for Gregorian day 3 in a TravelSurface at a fixed 60
 * dp square. Every optional parameter is passed explicitly as null or false, so no default
 * applies.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.common.utils.date.CalendarDate
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

internal object ComposableSingletonsCalendarCellKt12 {

    @Composable
    fun `lambda-4`() {
        TravelSurface {
            // These arguments match the call in `lambda-10` exactly and only the function name
            // differs, so a change meant for both must be made in each.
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
