/*
 * Runs a search submission in a fixed order: load filters, store the search, then, only if storing
 * succeeded, optionally post an area search to the provider API and refresh recent searches.
 * Analytics follow either way. The user info flow is read with first(), so each read takes its
 * value at that moment.
 */
package app.search

import app.search.filter2.FilterMapLoader
import logging.Logger3
import app.network.headers.FeatureFlags
import app.network.headers.isEnabledFor
import app.auth.session2.UserRepositoryRef
import java.time.LocalDate
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import jp.co.valvilio.travel.andro.search.data.toRecentSearchFilters
import kotlinx.coroutines.flow.first
import provider.data.ProviderApiClient

/**
 * Executes the search: saves it with the current filters, repeats an AreaSearch through the
 * provider API when enabled for the user, runs [GetRecentSearchesUseCase] and sends analytics.
 */
internal class SearchExecutor(
    private val searchRepository: SearchRepository,
    private val getUserInfoUseCase: UserRepositoryRef,
    private val providerApiClient: ProviderApiClient,
    private val getRecentSearchesUseCase: GetRecentSearchesUseCase,
    private val getTopAndHotelFiltersUseCase: FilterMapLoader,
    private val sendSearchAnalyticsUseCase: SearchAnalyticsSender
) {
    suspend fun executeSearch(
        searchType: SearchType,
        checkInDate: LocalDate?,
        checkOutDate: LocalDate?,
        guests: Guests
    ): Boolean {
        // The first flag is true only when a check-in date is given. The resulting filter map
        // feeds both the stored search and the recent-search filters sent below.
        val filterMap = getTopAndHotelFiltersUseCase.loadFilterMap(checkInDate != null, false)
        val currentSearchFilter = filterMap.toRecentSearchFilters()
        // An empty provider set is stored alongside the filter map before the search is saved.
        searchRepository.setVisitedProviders(emptySet(), filterMap)
        val result = searchRepository.saveSearch(searchType, checkInDate, checkOutDate, guests, filterMap)

        if (result) {
            val userInfo = getUserInfoUseCase.userRepository.userInfo.first()

            // The post needs an area search, a check-in date and the feature flag for this user. A
            // null userInfo still reaches the flag check and gives a null access token.
            if (searchType is SearchType.AreaSearch && checkInDate != null && FeatureFlags.isEnabledFor(userInfo)) {
                val response = providerApiClient.postRecentSearch(
                    searchType.area.pathId,
                    checkInDate,
                    checkOutDate,
                    guests.nRooms,
                    guests.nAdults,
                    guests.nHighElementaryStudent,
                    guests.nLowElementaryStudent,
                    guests.nKidsMealFuton,
                    guests.nKidsMealOnly,
                    guests.nKidsFutonOnly,
                    guests.nKidsNone,
                    currentSearchFilter,
                    userInfo?.accessToken,
                )
                Logger3.instance.debug("RecentSearchResponse ReSearch: $response")
            }
            getRecentSearchesUseCase.emitRefresh()
        }

        // Read again here because the earlier value exists only inside the success branch.
        val userInfo = getUserInfoUseCase.userRepository.userInfo.first()
        // Without a user or user key, no analytics are sent. Price bounds come from the filter
        // map, so a null minCharge logs no minimum.
        userInfo?.userKey?.let { userKey ->
            sendSearchAnalyticsUseCase.sendAnalytics(
                userKey = userKey,
                minPrice = currentSearchFilter.minCharge,
                maxPrice = currentSearchFilter.maxCharge,
                type = searchType,
                checkinDate = checkInDate,
                checkoutDate = checkOutDate,
                guests = guests
            )
        }

        return result
    }
}
