/*
 * Renders a disabled, unselected CalendarCell for Gregorian day 3 at a 60 dp square, leaving every
 * optional styling argument to CalendarCell's defaults.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.common.utils.date.CalendarDate
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType

internal object ComposableSingletonsCalendarCellKt20 {

    @Composable
    fun `lambda-9`() {
        // onClick is an empty lambda, so a tap runs no code here.
        CalendarCell(
            isSelected = false,
            onClick = {},
            state = CellState.Disabled(date = CalendarDate(day = 3, calendarType = CalendarType.GREGORIAN)),
            modifier = Modifier.size(size = 60.dp)
        )
    }

}
