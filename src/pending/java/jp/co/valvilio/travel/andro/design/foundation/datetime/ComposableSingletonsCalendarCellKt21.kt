/*
 * Draws a disabled, unselected CalendarCell for Gregorian day 3 inside a TravelSurface at a 60 dp
 * square. rangeStatus and dayType are null, and both the border and holiday flags are false.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.common.utils.date.CalendarDate
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

internal object ComposableSingletonsCalendarCellKt21 {

    @Composable
    fun `lambda-28`() {
        TravelSurface {
            // This is `lambda-9` wrapped in a surface with the optional arguments made explicit;
            // it matches `lambda-18` argument for argument.
            CalendarCell(
                isSelected = false,
                onClick = {},
                state = CellState.Disabled(date = CalendarDate(day = 3, calendarType = CalendarType.GREGORIAN)),
                rangeStatus = null,
                dayType = null,
                hasSelectBorder = false,
                hasHolidayBackground = false,
                modifier = Modifier.size(size = 60.dp)
            )
        }
    }

}
