package app.provider

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Item content for a lazy list that draws the simple-view toggle, tagged so tests can find it in
 * the provider list.
 */
class LazyItemToggleRenderer(private val onToggle: (Boolean) -> Unit, private val isSelected: Boolean) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed: let the composer skip this group
        if ((changed and 0x51) == 16 && composer.skipping) {
            // Returning right after skipToGroupEnd keeps the group balanced and reuses the toggle
            // already drawn.
            composer.skipToGroupEnd()
            return
        }
        // Trailing arguments are the Compose changed and default flags
        ProviderSimpleViewToggle(
            isSelected,
            onToggle,
            Modifier.testTag("providerListSimpleViewToggle"),
            composer,
            384,
            0,
        )
    }
}
