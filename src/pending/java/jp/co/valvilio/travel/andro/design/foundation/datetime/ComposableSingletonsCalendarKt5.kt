/*
 * Draws a Calendar that starts at testDate, with disabledFrom set 15 days earlier through
 * plus(-15, DAY), ten months shown, a banner string, and a month callback that does nothing.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.common.utils.date.CalendarField

@JvmField
val ComposableSingletonsCalendarKt5: @Composable () -> Unit = {
    Calendar(
        initialDate = testDate,
        disabledFrom = testDate.plus(-15, CalendarField.DAY),
        onMonthChanged = { newMonth -> },
        numberOfMonthsToDisplay = 10,
        memberBanner = "Member Discount Text"
    )
}
