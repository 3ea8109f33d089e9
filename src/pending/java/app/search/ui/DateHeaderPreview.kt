/*
 * Shows SelectedDatesHeader for a one-day range starting today, using the Japanese locale.
 */
package app.search.ui

import androidx.compose.runtime.Composable
import java.time.LocalDate
import java.util.Locale

@Composable
fun DateHeaderPreview() {
    SelectedDatesHeader(
        dateRange = LocalDate.now() to LocalDate.now().plusDays(1),
        calendarLocale = Locale.JAPANESE,
    )
}
