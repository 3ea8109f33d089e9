/*
 * Writes the current top page filters into the latest recent search entry, but only when the last
 * search is a dated area search. It waits for the first result of the current refresh request,
 * loads the filter map, and then updates the first entry. A local entry is updated through the
 * search repository; a remote entry is updated through the provider API with the user's access
 * token. Either update is followed by a refresh request, so collectors see the new filters. A
 * failed, null or empty result is only logged.
 */
package app.search

import app.search.filter2.FilterMapLoader
import logging.Logger3
import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import app.auth.session2.UserRepositoryRef
import jp.co.valvilio.travel.andro.search.data.RecentSearchType
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.isDated
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import jp.co.valvilio.travel.andro.search.data.toRecentSearchFilters
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import provider.data.ProviderApiClient

/**
 * Updates the latest recent search with the current top page filters.
 */
class UpdateRecentSearchFiltersUseCase(
    private val searchRepository: SearchRepository,
    private val getUserInfoUseCase: UserRepositoryRef,
    private val providerApiClient: ProviderApiClient,
    private val getRecentSearchesUseCase: GetRecentSearchesUseCase,
    private val getTopAndHotelFiltersUseCase: FilterMapLoader,
) {
    suspend fun execute() {
        val lastSearch = searchRepository.getLastSearch()

        // Undated searches and non-area search types leave everything untouched.
        if (lastSearch?.isDated() == true && lastSearch.type is SearchType.AreaSearch) {
            // flatMapLatest switches to each refresh request's resultFlow. first() suspends until
            // one result arrives from whichever request is active at that moment.
            val recentSearchResult = getRecentSearchesUseCase.refreshRequests.flatMapLatest {
                it.resultFlow
            }.first()

            // A null or failed result ends the call after a warning. The Success cast below
            // depends on this check.
            if (recentSearchResult is Failure || recentSearchResult == null) {
                Logger3.instance.warn("UpdateRecentSearchFiltersUseCase: Unable to fetch recent search")
                return
            }
            val filters = getTopAndHotelFiltersUseCase.loadFilterMap(isDated = true, false)
            // Only the first entry is updated. An empty list gives null and reaches the last
            // branch.
            when (val recentSearch =
                (recentSearchResult as Success).value.firstOrNull()) {
                is RecentSearchType.Local -> {
                    // Local entries are stored with isGuest set to true.
                    searchRepository.upsertRecentSearch(
                        isGuest = true,
                        filterRequest = filters,
                        searchEntityId = recentSearch.searchEntityId,
                    )
                    getRecentSearchesUseCase.emitRefresh()
                }
                is RecentSearchType.NonLocal -> {
                    val remoteRecentSearch = recentSearch.recentSearch
                    val userInfo = getUserInfoUseCase.userRepository.userInfo.first()
                    val token = userInfo?.accessToken
                    // Every stored field of the remote entry is sent back unchanged. Only the
                    // filters are replaced, converted into the recent-search filter form.
                    providerApiClient.updateRecentSearch(
                        pathId = remoteRecentSearch.pathId,
                        checkIn = remoteRecentSearch.checkInDate,
                        checkOut = remoteRecentSearch.checkOutDate,
                        roomNum = remoteRecentSearch.roomNum,
                        adultNum = remoteRecentSearch.adultNum,
                        upClassNum = remoteRecentSearch.upClassNum,
                        lowClassNum = remoteRecentSearch.lowClassNum,
                        withMB = remoteRecentSearch.infantWithMBNum,
                        withM = remoteRecentSearch.infantWithMNum,
                        withB = remoteRecentSearch.infantWithBNum,
                        withN = remoteRecentSearch.infantWithoutMBNum,
                        filters = filters.toRecentSearchFilters(),
                        token = token,
                    )
                    getRecentSearchesUseCase.emitRefresh()
                }
                null -> {
                    Logger3.instance.warn("UpdateRecentSearchFiltersUseCase: recent search was empty")
                }
            }
        }
    }
}
