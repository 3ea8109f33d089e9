/*
 * Renders an enabled, unselected CalendarCell for Gregorian day 3 as the right limit of a range,
 * with the select border on, in a 60 dp square.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.common.utils.date.CalendarDate
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType

internal object ComposableSingletonsCalendarCellKt14 {

    @Composable
    fun `lambda-6`() {
        // This mirrors `lambda-5` except that rangeStatus is RightLimit instead of LeftLimit;
        // dayType and hasHolidayBackground are left to their defaults.
        CalendarCell(
            isSelected = false,
            onClick = {},
            state = CellState.Enabled(
                date = CalendarDate(day = 3, calendarType = CalendarType.GREGORIAN),
                holidayType = null
            ),
            rangeStatus = RangeStatus.RightLimit,
            hasSelectBorder = true,
            modifier = Modifier.size(size = 60.dp)
        )
    }

}
