/*
 * Turns the result of a date or guest picker into one DateSelected event for the hotel list, plus
 * a scroll back to the top. Branch 0 takes new dates and keeps the guests; any other branch takes
 * new guests and keeps the dates. The event is sent from the view model's scope and the scroll
 * runs in the caller's scope, as two separate coroutines with no set order between them.
 */
package app.provider

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.viewModelScope
import app.rpc.args.DateSelectionResultArgs
import app.rpc.args.GuestSelectionResultArgs
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchResultHandler(
    private val viewModel: HotelListViewModel,
    private val scope: CoroutineScope,
    private val guestsState: androidx.compose.runtime.State<*>,
    private val typeState: androidx.compose.runtime.State<*>,
    private val listScrollState: LazyListState,
    private val branch: Int,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (branch) {
            0 -> {
                // Branch 0 needs a DateSelectionResultArgs and a guestsState holding Guests. A
                // different type in either throws ClassCastException before anything is launched.
                val result = input as DateSelectionResultArgs
                val checkInDate = result.checkInDate
                val guests = guestsState.value as Guests
                val searchType = typeState.value
                // The search type must be a BookmarkSearch; any other type throws here.
                val state = (searchType as SearchType.BookmarkSearch)
                viewModel.viewModelScope.launch {
                    viewModel.onEvent(
                        jp.co.valvilio.travel.andro.provider.models.DateSelected(
                            checkIn = checkInDate,
                            checkOut = result.checkOutDate,
                            guests = guests,
                            type = state,
                        )
                    )
                }
                // Index 0 is the top of the list. The scroll is cancelled along with the given
                // scope, not the view model's scope.
                scope.launch {
                    listScrollState.scrollToItem(index = 0)
                }
            }
            else -> {
                val result = input as GuestSelectionResultArgs
                // Here guestsState is read as a Pair, with the check-in LocalDate first and the
                // check-out LocalDate second. The input must be a GuestSelectionResultArgs.
                val checkIn = (guestsState.value as Pair<*, *>).first as LocalDate
                val checkOut = (guestsState.value as Pair<*, *>).second as LocalDate
                val guests = result.guests
                val searchType = typeState.value
                val state = (searchType as SearchType.BookmarkSearch)
                viewModel.viewModelScope.launch {
                    viewModel.onEvent(
                        jp.co.valvilio.travel.andro.provider.models.DateSelected(
                            checkIn = checkIn,
                            checkOut = checkOut,
                            guests = guests,
                            type = state,
                        )
                    )
                }
                scope.launch {
                    listScrollState.scrollToItem(index = 0)
                }
            }
        }
    }
}
