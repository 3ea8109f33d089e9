/*
 * Renders an enabled, unselected CalendarCell for Gregorian day 3 inside a range, marked SATURDAY
 * and with the holiday background on, at a 60 dp square.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.common.utils.date.CalendarDate
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType

internal object ComposableSingletonsCalendarCellKt18 {

    @Composable
    fun `lambda-8`() {
        // hasSelectBorder is the only optional flag not passed, so it takes CalendarCell's
        // default; `lambda-26` uses the same setup inside a TravelSurface with the border forced
        // on.
        CalendarCell(
            isSelected = false,
            onClick = {},
            state = CellState.Enabled(
                date = CalendarDate(day = 3, calendarType = CalendarType.GREGORIAN),
                holidayType = null
            ),
            rangeStatus = RangeStatus.InRange,
            dayType = DayType.SATURDAY,
            hasHolidayBackground = true,
            modifier = Modifier.size(size = 60.dp)
        )
    }

}
