/*
 * Builds a suspend lambda that does nothing unless isActive is true. On the provider tab with
 * keepProviderState set, it only disables via onEnabledChange(false).
 */
package app.bookmark

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal fun bookmarkScreenEffect(
    onEnabledChange: (Boolean) -> Unit,
    viewModel: BookmarkViewModel,
    isActive: State<Boolean>,
    selectedTab: State<BookmarkTab>,
    keepProviderState: State<Boolean>
): suspend CoroutineScope.() -> Unit = {
    if (isActive.value) {
        if (selectedTab.value == BookmarkTab.PROVIDER && keepProviderState.value) {
            onEnabledChange(false)
        } else {
            // Any other case enables, leaves edit mode, then clears the selection and state.
            onEnabledChange(true)
            viewModel.setEditMode(false)
            viewModel.resetSelection()
            viewModel.resetState()
        }
    }
}
