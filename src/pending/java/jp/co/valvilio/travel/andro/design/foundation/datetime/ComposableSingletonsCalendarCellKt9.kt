/*
 * Draws a day-3 Gregorian cell like the 60dp one, but with true as the first argument and an
 * availability timeline.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.common.utils.date.CalendarDate
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType

internal object ComposableSingletonsCalendarCellKt9 {
    /**
     * The width is fixed at 52dp, and height follows the content's minimum intrinsic height, so
     * the extra timeline row sets how tall the cell is. The timeline carries an availability of 7
     * and the price text shown, with its third value null.
     */
    val content: @Composable () -> Unit = {
        CalendarCell(
            true,
            remember<() -> Unit> { {} },
            CellState.Enabled(
                CalendarDate(
                    dayOfMonth = 3,
                    calendarType = CalendarType.GREGORIAN),
                null),
            Modifier.width(52.dp).height(IntrinsicSize.Min),
            anchorDown = true,
            timeline = AvailabilityData(
                timelineAvailability = 7,
                timelinePriceText = "¥9,100",
                null))
    }
}
