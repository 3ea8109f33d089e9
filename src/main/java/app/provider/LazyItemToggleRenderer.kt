/*
 * Renders ProviderSimpleViewToggle as lazy list item content from a selection flag and toggle
 * callback fixed at construction.
 */
package app.provider

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

class LazyItemToggleRenderer(private val onToggle: (Boolean) -> Unit, private val isSelected: Boolean) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Positional order is selection flag, callback, then a test-tagged modifier.
        ProviderSimpleViewToggle(
            isSelected,
            onToggle,
            Modifier.testTag("providerListSimpleViewToggle"),
        )
    }
}
