/*
 * Draws a Calendar from testDate with an initial end date seven days later, disabledFrom set 15
 * days before testDate, ten months shown, and a month-change callback that ignores the new month.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.common.utils.date.CalendarField

@JvmField
val ComposableSingletonsCalendarKt7: @Composable () -> Unit = {
    Calendar(
        initialDate = testDate,
        initialEndDate = testDate.plus(7, CalendarField.DAY),
        onMonthChanged = { newMonth -> },
        disabledFrom = testDate.plus(-15, CalendarField.DAY),
        numberOfMonthsToDisplay = 10,
    )
}
