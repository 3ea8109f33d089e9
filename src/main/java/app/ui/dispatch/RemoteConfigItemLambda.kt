/*
 * Draws the remote-config screen, then a divider, inside one lazy-list item.
 */
package app.ui.dispatch

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class RemoteConfigItemLambda {
    @Composable
    operator fun LazyItemScope.invoke() {
        RemoteConfigScreen()
        DeveloperOptionsHorizontalDivider()
    }
}
