/*
 * Renders an enabled, unselected CalendarCell for Gregorian day 3, marked as the left limit of a
 * range and drawn with the select border, at a 60 dp square.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.common.utils.date.CalendarDate
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType

internal object ComposableSingletonsCalendarCellKt11 {

    @Composable
    fun `lambda-5`() {
        // dayType and hasHolidayBackground are not passed, so they keep CalendarCell's defaults;
        // only rangeStatus and hasSelectBorder differ from `lambda-2`.
        CalendarCell(
            isSelected = false,
            onClick = {},
            state = CellState.Enabled(
                date = CalendarDate(day = 3, calendarType = CalendarType.GREGORIAN),
                holidayType = null
            ),
            rangeStatus = RangeStatus.LeftLimit,
            hasSelectBorder = true,
            modifier = Modifier.size(size = 60.dp)
        )
    }

}
