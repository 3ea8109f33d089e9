/*
 * Renders the network-helper developer panel and a trailing divider as the body of one lazy-list
 * item.
 */
package app.ui.dispatch

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.preview.devops.NetworkHelperDevOps

class NetworkHelperItemLambda {
    @Composable
    operator fun LazyItemScope.invoke() {
        NetworkHelperDevOps()
        DeveloperOptionsHorizontalDivider()
    }
}
