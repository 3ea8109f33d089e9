package app.search

import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import java.time.LocalDate
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import jp.co.valvilio.travel.andro.search.data.Search
import jp.co.valvilio.travel.andro.search.data.toSimpleSearch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository

class SearchSettingsUseCase(
    private val searchRepository: SearchRepository,
) {
    /** The keyword search view model deletes its history rows through this. */
    val repository: SearchRepository get() = searchRepository

    /**
     * Both arguments go to the repository unchanged.
     */
    suspend fun setVisitedProviders(detailSearchProviderIds: Set<Long>, providerSortOrderModifications: Map<String, List<String>>) {
        searchRepository.setVisitedProviders(detailSearchProviderIds, providerSortOrderModifications)
    }

    /**
     * Bookmark navigation saves the sort order through its own repository call instead of the
     * regular one.
     */
    suspend fun setSortOrder(basis: SortOrderBasis, isBookmarkNavigation: Boolean) {
        if (isBookmarkNavigation) {
            searchRepository.setNewSortOrderFromBookmark(basis)
        } else {
            searchRepository.setNewSortOrder(basis)
        }
    }

    suspend fun setProviderDetailSearch(detailSearchProviderSelection: ProviderDetailSearch) {
        searchRepository.setProviderDetailSearch(detailSearchProviderSelection)
    }

    /**
     * Sets the accommodation detail's search from a check-in to check-out pair (either may be null)
     * and the guests.
     */
    suspend operator fun invoke(dates: Pair<*, *>, guests: Guests) {
        searchRepository.setProviderDetailSearch(
            ProviderDetailSearch(dates.first as? LocalDate, dates.second as? LocalDate, guests)
        )
    }

    /**
     * The re-search panel's search: the last saved search (hotel keyword searches aside) while
     * keepUsingLastSearch, else the place, dates and guests chosen on the panel.
     */
    fun switchFlow(keepUsingLastSearch: Boolean): Flow<Search> =
        if (keepUsingLastSearch) {
            searchRepository.getLastSearchExceptHotelKeywordSearchFlow()
        } else {
            combine(searchRepository.customSearchType.filterNotNull(), searchRepository.customDates, searchRepository.customGuests) { type, dates, guests ->
                type.toSimpleSearch(dates.first, dates.second, guests ?: Guests())
            }
        }
}
