/*
 * Reads the first user info and search filters state. Only when both exist does it launch a
 * SearchSettingsUseCase.Request carrying the token, the search and the recent-search charge range.
 */
package app.provider

import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.toRecentSearchFilters
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.search.SearchSettingsUseCase

/** Stores the current search filters into recent-search history. */
class SaveRecentSearchAction(
    private val viewModel: HotelListViewModel,
    private val keepGuests: Boolean
) {
    /**
     * Overwritten on every run with the latest access token, or null.
     */
    private var userKey: String? = null

    suspend fun run() {
        val userInfo = viewModel.getUserInfoUseCase.repository.userInfoFlow.firstOrNull()
        userKey = userInfo?.accessToken
        val filtersState = viewModel.searchFiltersFlow.firstOrNull()
        if (userKey == null || filtersState == null) {
            return
        }
        val filters = filtersState.filters.toRecentSearchFilters()
        val search = if (keepGuests) {
            filtersState.search
        } else {
            // With keepGuests false, the search is copied with a default Guests() in place of the
            // current guests.
            filtersState.search.copy(guests = Guests())
        }
        viewModel.sendSearchAnalyticsUseCase.applicationScope.launch(
            block = SearchSettingsUseCase.Request(
                userKey!!,
                search,
                filters.minCharge,
                filters.maxCharge
            )
        )
    }
}
