package app.search.filter

import androidx.compose.runtime.State
import java.time.LocalDate
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.isAirportOrOnsenOrStationKeywordSearch
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository

/**
 * Receives the search type from the repository. For airport, onsen or station keyword
 * searches without a selected start date, the range defaults to [date] and the following day.
 * The received type is then passed on.
 */
internal class SearchTypeCheckLambda(
    private val viewModel: SearchViewModel,
    private val onDateRangeSelected: (Pair<LocalDate?, LocalDate?>) -> Unit,
    private val date: LocalDate,
    private val onSearchTypeReceived: (SearchType) -> Unit,
    private val selectedDates: State<Pair<LocalDate?, LocalDate?>>,
) {
    suspend operator fun invoke() {
        // The cast throws ClassCastException if the repository is not a SearchRepository.
        val receiveSearchType = (viewModel.areaListUtil.repository as SearchRepository).receiveSearchType()

        // Only the start date is checked. An existing user selection is never overwritten.
        if (receiveSearchType.isAirportOrOnsenOrStationKeywordSearch() &&
            selectedDates.value.first == null
        ) {
            // A one-night range: the given date to the following day.
            onDateRangeSelected(date to date.plusDays(1L))
        }

        // Runs in every case, after any default range has been set.
        onSearchTypeReceived(receiveSearchType)
    }
}
