/*
 * Renders the device-info developer panel, then a horizontal divider, as the body of one lazy-list
 * item.
 */
package app.ui.dispatch

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.preview.devops.DeviceInfoDevOps

class DeviceInfoItemLambda {
    @Composable
    operator fun LazyItemScope.invoke() {
        DeviceInfoDevOps()
        DeveloperOptionsHorizontalDivider()
    }
}
