/*
 * Composes a title slot followed by a content slot inside a column scope, always in that order.
 */
package app.provider

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class TravelCardSlots(
    private val titleSlot: @Composable () -> Unit,
    private val contentSlot: @Composable () -> Unit,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        titleSlot()
        contentSlot()
    }
}
