/*
 * Previews UserStatsSection twice in a column: first with large formatted counts, then with
 * dashes.
 */
package app.review.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

@Composable
fun UserStatsPreview() {
    Column {
        UserStatsSection("10,000", "5,000,000,000", "200,000")
        UserStatsSection("-", "-", "-")
    }
}
