/*
 * Adapts a plain composable to a ColumnScope slot by ignoring the scope and calling the content.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

class SheetContentLambda(
    private val content: @Composable () -> Unit,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        content()
    }
}
