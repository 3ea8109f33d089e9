/*
 * Suspend block that ignores its CoroutineScope and calls the view model's
 * updateRecentSearchFiltersUseCase.
 */
package app.provider

import kotlinx.coroutines.CoroutineScope

class HistorySuspendAction(
    private val viewModel: HotelListViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateRecentSearchFiltersUseCase()
    }
}
