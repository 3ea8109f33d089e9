/*
 * Renders an enabled, unselected CalendarCell for Gregorian day 3 inside a date range but at
 * neither limit, sized to a 60 dp square.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.common.utils.date.CalendarDate
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType

internal object ComposableSingletonsCalendarCellKt16 {

    @Composable
    fun `lambda-7`() {
        // No border, day type or holiday background argument is given, so those come from
        // CalendarCell's defaults; only rangeStatus sets this call apart from `lambda-2`.
        CalendarCell(
            isSelected = false,
            onClick = {},
            state = CellState.Enabled(
                date = CalendarDate(day = 3, calendarType = CalendarType.GREGORIAN),
                holidayType = null
            ),
            rangeStatus = RangeStatus.InRange,
            modifier = Modifier.size(size = 60.dp)
        )
    }

}
