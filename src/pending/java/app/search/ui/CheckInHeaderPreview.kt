/*
 * Preview that renders the selected-date header as the check-in header for today in the default
 * locale.
 */
package app.search.ui

import androidx.compose.runtime.Composable
import java.time.LocalDate
import java.util.Locale

@Composable
fun CheckInHeaderPreview() {
    SelectedDateHeader(
        "Check in",
        LocalDate.now(),
        Locale.getDefault()
    )
}
