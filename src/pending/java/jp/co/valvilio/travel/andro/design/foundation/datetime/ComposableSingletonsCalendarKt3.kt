/*
 * Draws the full Calendar with default arguments and a remembered callback that ignores month
 * changes.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.time.YearMonth

internal object ComposableSingletonsCalendarKt3 {
    val content: @Composable () -> Unit = {
        Calendar(onMonthChanged = remember<(YearMonth) -> Unit> { {} })
    }
}
