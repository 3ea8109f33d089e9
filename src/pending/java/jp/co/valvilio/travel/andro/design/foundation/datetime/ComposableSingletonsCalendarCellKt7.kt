/*
 * Draws one calendar cell for day 3 of a Gregorian date in the Enabled state, with a no-op click
 * handler and a fixed 60dp square size.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.common.utils.date.CalendarDate
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType

internal object ComposableSingletonsCalendarCellKt7 {
    /**
     * The no-op handler is remembered so the same instance is passed on every recomposition.
     */
    val content: @Composable () -> Unit = {
        CalendarCell(
            false,
            remember<() -> Unit> { {} },
            CellState.Enabled(
                CalendarDate(
                    dayOfMonth = 3,
                    calendarType = CalendarType.GREGORIAN),
                null),
            Modifier.size(60.dp),
            anchorDown = true)
    }
}
