/*
 * Provides a composable lambda that shows the vertical dash divider, centred horizontally in a
 * column fixed at 100 dp tall.
 */
package app.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val VerticalDividerColumn: @Composable () -> Unit = {
    Column(
        modifier = Modifier.height(100.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalDashDivider()
    }
}
