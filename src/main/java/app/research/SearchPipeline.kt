package app.research

import java.time.LocalDate
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import kotlinx.coroutines.flow.StateFlow

/**
 * The re-search view model's handle on the search repository (its reSearchUtil), written from its
 * callers (SearchFactoryLambda fills one from the repository's members): the panel's own place,
 * dates and guests, and whether it shows the last saved search instead.
 */
class SearchPipeline(private val repository: SearchRepository) {
    val customSearchType: StateFlow<SearchType?> = repository.customSearchType
    val customDates: StateFlow<Pair<LocalDate?, LocalDate?>> = repository.customDates
    val customGuests: StateFlow<Guests?> = repository.customGuests
    val keepUsingLastSearch: StateFlow<Boolean> = repository.keepUsingLastSearch
    val searchTypeDisplay: StateFlow<Boolean> = repository.searchTypeDisplay

    /** Switches the panel between the last saved search (true) and its own values (false). */
    val searchFlow: StateFlow<Boolean> = keepUsingLastSearch

    /** Whether the place is shown on the panel. */
    val layerFlow: StateFlow<Boolean> = searchTypeDisplay

    suspend fun updateType(newType: SearchType?) = repository.updateType(newType)

    suspend fun updateDates(newCheckInDate: LocalDate?, newCheckOutDate: LocalDate?) = repository.updateDates(newCheckInDate, newCheckOutDate)

    suspend fun updateGuests(newGuests: Guests?) = repository.updateGuests(newGuests)

    suspend fun stopUsingLastSearch() = repository.stopUsingLastSearch()

    suspend fun startUsingLastSearch() = repository.startUsingLastSearch()

    suspend fun showSearchType() = repository.showSearchType()

    suspend fun clearSearchType() = repository.clearSearchType()
}
