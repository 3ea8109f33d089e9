/*
 * Deletes recent searches of the given type, then refreshes the recent-search list on success or
 * stores the failure's error.
 */
package app.search.filter

import app.result.ApiResults
import jp.co.valvilio.travel.andro.search.data.RecentSearchType

internal suspend fun reloadRecentSearch(viewModel: SearchViewModel, recentSearchType: RecentSearchType) {
    when (val result = viewModel.deleteRecentSearchUseCase.deleteRecentSearch(recentSearchType)) {
        is ApiResults.Success -> {
            result.value

            viewModel.getRecentSearchUseCase.emitRefresh()
        }

        is ApiResults.Failure -> {
            // An error that is already held is kept and not replaced by this one.
            if (viewModel.nullableStateFlow.value == null) {
                viewModel.nullableStateFlow.value = result.error
            }
        }
    }
}
