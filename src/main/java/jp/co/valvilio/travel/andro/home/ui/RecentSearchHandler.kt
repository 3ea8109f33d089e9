package jp.co.valvilio.travel.andro.home.ui

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.search.filter.PairDispatchAction
import app.search.filter.SearchViewModel
import java.time.LocalDate
import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType
import kotlinx.coroutines.launch

/**
 * The home's role of the merged app.review.compose.RecentSearchHandler (its mode 1; mode 0 is a review list's item):
 * [NavigationStateEffect] restores the panel from the newest recent search (place, guests, dates, and unless
 * [flagState] is set, its filters for the dated list, then [onFinished]), or with none resets it and runs the
 * dispatcher and [onFinished]. Called with whether the user started it.
 */
internal class RecentSearchHandler(
    private val sendArea: (SearchType?) -> Unit,
    private val delegate: (Pair<LocalDate?, LocalDate?>) -> Unit,
    private val sendGuests: (Guests) -> Unit,
    private val lambdaDispatcher: () -> Unit,
    private val onFinished: () -> Unit,
    private val viewModel: SearchViewModel,
    private val recentType: State<RecentSearchStates>,
    private val chipState: State<List<*>?>,
    private val flagState: State<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(initiatedByUser: Boolean) {
        // Any other state (still loading) leaves every callback uninvoked.
        val marker = recentType.value as? RecentSearchStates.Finished ?: return
        val recentSearch = marker.searches.getOrNull(0)?.recentSearch
        if (recentSearch != null) {
            sendArea(SearchType.AreaSearch(Area(recentSearch.pathId, recentSearch.areaName, null)))
            sendGuests(
                Guests(
                    recentSearch.roomNum, recentSearch.adultNum, recentSearch.upClassNum, recentSearch.lowClassNum,
                    recentSearch.infantWithMBNum, recentSearch.infantWithMNum, recentSearch.infantWithBNum,
                    recentSearch.infantWithoutMBNum,
                ),
            )
            delegate(recentSearch.checkInDate to recentSearch.checkOutDate)
            // With the flag set nothing is saved and onFinished is not called.
            if (!flagState.value) {
                viewModel.saveRecentSearch(chipState.value!!.filterIsInstance<BaseFilter.Filter>(), recentSearch.filter, onFinished)
            }
        } else {
            sendArea(null)
            sendGuests(Guests())
            delegate(LocalDate.now() to LocalDate.now().plusDays(1L))
            lambdaDispatcher()
            onFinished()
        }
    }
}

/**
 * The panel's dates (the merged DelegateFunctionRef's kind 19 over the home's view model): a stay starting before
 * today becomes today to tomorrow, then the range goes to the panel through the code's PairDispatchAction.
 */
internal class SearchDateCallback(private val viewModel: SearchViewModel) : (Pair<LocalDate?, LocalDate?>) -> Unit {
    override fun invoke(dates: Pair<LocalDate?, LocalDate?>) {
        val today = LocalDate.now(viewModel.clock)
        val range = if (dates.first?.isBefore(today) == true) today to today.plusDays(1) else dates
        viewModel.viewModelScope.launch { PairDispatchAction(viewModel, range)() }
    }
}
