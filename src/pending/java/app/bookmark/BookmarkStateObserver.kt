/*
 * Builds a suspend lambda that ignores the Loading and Error states. On Success it resets the view
 * model's selection and state, except on the provider tab with keepProviderState true.
 */
package app.bookmark

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal fun bookmarkStateObserver(
    viewModel: BookmarkViewModel,
    uiState: State<BookmarkUiState>,
    selectedTab: State<BookmarkTab>,
    keepProviderState: State<Boolean>
): suspend CoroutineScope.() -> Unit = {
    when (uiState.value) {
        BookmarkUiState.Loading, is BookmarkUiState.Error -> Unit
        BookmarkUiState.Success -> {
            // The same keep condition as in bookmarkScreenEffect, negated.
            if (selectedTab.value != BookmarkTab.PROVIDER || !keepProviderState.value) {
                viewModel.resetSelection()
                viewModel.resetState()
            }
        }
    }
}
