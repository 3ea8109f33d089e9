/*
 * Runs one search submission: loads the filter map, saves the search, may post it to the provider
 * server, asks recent-search readers to refresh, then sends analytics. The filters are converted
 * once, and that result feeds both the server post and the analytics charge range. The server post
 * needs a successful save, an area search, a start date and the feature flag on for the current
 * user. Analytics need a user key.
 */
package app.search

import app.auth.session2.UserRepositoryRef
import logging.Logger3
import app.search.filter2.FilterMapLoader
import app.network.headers.FeatureFlags
import app.network.headers.isEnabledFor
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import jp.co.valvilio.travel.andro.search.data.toRecentSearchFilters
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import provider.data.ProviderApiClient

internal class SearchUseCase(
    private val searchRepository: SearchRepository,
    private val getUserInfoUseCase: UserRepositoryRef,
    private val providerApiClient: ProviderApiClient,
    private val getRecentSearchesUseCase: GetRecentSearchesUseCase,
    private val getTopAndHotelFiltersUseCase: FilterMapLoader,
    private val sendSearchAnalyticsUseCase: SearchAnalyticsSender
) {
    suspend operator fun invoke (
        searchType: SearchType,
        startDate: LocalDate?,
        endDate: LocalDate?,
        guests: Guests
    ) {
        // Only the start date decides this; endDate may be null independently.
        val isDateSelected = startDate != null
        val filters = (getTopAndHotelFiltersUseCase.loadFilterMap(
            isDateSelected,
            true
        ))
        val recentSearchFilters = filters.toRecentSearchFilters()
        searchRepository.setVisitedProviders(emptySet(), filters)
        val saveSearch = searchRepository.saveSearch(
            searchType,
            startDate,
            endDate,
            guests,
            filters
        )
        // Takes the first value of the user info flow; it may be null, which the flag check and
        // the token below receive as is.
        val userInfo = getUserInfoUseCase.userRepository.userInfo.first()
        if (saveSearch && searchType is SearchType.AreaSearch && startDate != null &&
            FeatureFlags.isEnabledFor(userInfo)
        ) {
            // endDate can still be null here and the access token is null without user info; the
            // response is only logged, never checked.
            val response = providerApiClient.postRecentSearch(
                searchType.area.pathId,
                startDate,
                endDate,
                guests.nRooms,
                guests.nAdults,
                guests.nHighElementaryStudent,
                guests.nLowElementaryStudent,
                guests.nKidsMealFuton,
                guests.nKidsMealOnly,
                guests.nKidsFutonOnly,
                guests.nKidsNone,
                recentSearchFilters,
                (userInfo?.accessToken)
            )
            Logger3.instance.debug("RecentSearchResponse NewSearch: $response")
        }
        if (saveSearch) {
            // Only after a successful save, so readers of GetRecentSearchesUseCase reload the
            // local recent searches.
            getRecentSearchesUseCase.emitRefresh()
        }
        // Read again after the save and post, so analytics use the user key current at this point;
        // with no user info or no key nothing is sent.
        val latestUserInfo = getUserInfoUseCase.userRepository.userInfo.first()
        val userId = latestUserInfo?.userKey
        userId?.let {
            sendSearchAnalyticsUseCase.sendAnalytics(
                userId,
                recentSearchFilters.minCharge,
                recentSearchFilters.maxCharge,
                searchType,
                startDate,
                endDate,
                guests
            )
        }
    }
}
