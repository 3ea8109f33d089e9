/*
 * Column-scoped composable content whose invoke emits nothing, so any slot given it stays empty.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object EmptyContent : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(cardScope: ColumnScope) {
    }
}
