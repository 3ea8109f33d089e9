/*
 * Stacks three full-width weekday header rows so the three ways of choosing day names can be
 * compared.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

internal object ComposableSingletonsCalendarKt1 {
    val content: @Composable () -> Unit = {
        Column {
            // The names come from the device's default locale, so this row changes with the system
            // language.
            WeekDayRow(
                dayOfWeekDisplay = DayOfWeekDisplay.LocaleSource(Locale.getDefault()),
                modifier = Modifier.fillMaxWidth())
            // This row starts from Monday and uses the short java.time text style.
            WeekDayRow(
                dayOfWeekDisplay = DayOfWeekDisplay.Custom(DayOfWeek.MONDAY, textStyle = TextStyle.SHORT),
                modifier = Modifier.fillMaxWidth())
            // This row always uses Japanese names, whatever the device locale is.
            WeekDayRow(
                dayOfWeekDisplay = DayOfWeekDisplay.LocaleSource(Locale.JAPANESE),
                modifier = Modifier.fillMaxWidth())
        }
    }
}
