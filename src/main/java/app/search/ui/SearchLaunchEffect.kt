package app.search.ui

import app.provider.SearchViewModel

/**
 * Runs once as the re-search panel opens (written from its caller): a panel opened for a deep
 * link's area starts from that area, and a panel opened from the map asks for a new search of the
 * current values. trigger tells whether the caller's search had dates; the panel keeps the search's
 * own dates either way.
 */
suspend fun SearchLaunchEffect(viewModel: SearchViewModel, reload: Boolean, trigger: Boolean) {
    if (viewModel.deeplinkPathId.isNotEmpty()) {
        viewModel.updateSearchType(viewModel.deeplinkAreaFlow.value.type)
    }
    if (reload) {
        viewModel.reloadSearch()
    }
}
