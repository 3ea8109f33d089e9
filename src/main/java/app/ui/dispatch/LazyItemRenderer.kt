/*
 * Renders one config list row by looking up the item at the given index and passing its key, value
 * and highlighted flag to the row composable.
 */
package app.ui.dispatch

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.remoteconfig.RemoteConfigItem

/**
 * LazyItemRenderer — content of one row of the remote config list.
 */
internal class LazyItemRenderer(
    private val items: List<RemoteConfigItem>,
    private val onSelect: (Any?) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // The qualified name reaches the same-package row composable, which the imported data
        // class of the same name would otherwise shadow.
        app.ui.dispatch.RemoteConfigItem(key = item.key, value = item.value, checked = item.highlighted, onCheckedChange = onSelect)
    }
}
