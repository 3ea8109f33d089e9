package app.search.ui

import app.provider.SearchPageVisitLogger
import app.provider.SearchViewModel

/**
 * Runs once as the re-search panel opens (written from its caller): a panel opened for a deep
 * link's area starts from that area, and a panel opened from the map asks for a new search of the
 * current values. trigger tells whether the caller's search had dates; the panel keeps the search's
 * own dates either way. The panel's page visit is the code's SearchPageVisitLogger over the same two flags.
 */
suspend fun SearchLaunchEffect(viewModel: SearchViewModel, reload: Boolean, trigger: Boolean) {
    SearchPageVisitLogger(isMap = reload, isDated = trigger).log()
    if (viewModel.deeplinkPathId.isNotEmpty()) {
        viewModel.updateSearchType(viewModel.deeplinkAreaFlow.value.type)
    }
    if (reload) {
        viewModel.reloadSearch()
    }
}
