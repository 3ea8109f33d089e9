/*
 * Renders one CalendarCell for day 3 of a Gregorian month. The cell is enabled and unselected, has
 * no holiday type, and is sized to a 60 dp square.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.common.utils.date.CalendarDate
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType

internal object ComposableSingletonsCalendarCellKt1 {

    @Composable
    fun `lambda-2`() {
        // Only isSelected, onClick, state and modifier are passed, so every other CalendarCell
        // parameter keeps its declared default value.
        CalendarCell(
            isSelected = false,
            onClick = {},
            state = CellState.Enabled(
                date = CalendarDate(day = 3, calendarType = CalendarType.GREGORIAN),
                holidayType = null
            ),
            modifier = Modifier.size(size = 60.dp)
        )
    }

}
