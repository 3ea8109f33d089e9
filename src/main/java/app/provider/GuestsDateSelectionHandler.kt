/*
 * Forwards a date or guest picker result to the provider detail view model and then scrolls the
 * room plan list back to its first item. branch picks which of the two results this instance
 * handles, and sharedState supplies the other half of the search.
 */
package app.provider

import androidx.compose.foundation.lazy.LazyListState
import app.rpc.args.DateSelectionResultArgs
import app.rpc.args.GuestSelectionResultArgs
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * branch 0 handles date results; any other value handles guest results. sharedState must hold
 * Guests for branch 0 and a Pair of dates otherwise.
 */
class GuestsDateSelectionHandler internal constructor(
    private val viewModel: ProviderDetailViewModel,
    private val scope: CoroutineScope,
    private val sharedState: androidx.compose.runtime.State<*>,
    private val roomPlanScrollState: LazyListState,
    private val branch: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (branch) {
            0 -> {
                // The result must be a DateSelectionResultArgs, or the cast throws
                // ClassCastException.
                val dateResult = result as DateSelectionResultArgs
                viewModel.applySearchDates(
                    dates = Pair(dateResult.checkInDate, dateResult.checkOutDate),
                    guests = sharedState.value as Guests
                )
                // scrollToItem suspends, so it runs in a coroutine in the given scope and the
                // invoke call returns right away.
                scope.launch { roomPlanScrollState.scrollToItem(0) }
            }
            else -> {
                // Here the result is cast to GuestSelectionResultArgs, and the stay dates come
                // from sharedState.
                val guestResult = result as GuestSelectionResultArgs

                viewModel.applySearchDates(
                    dates = sharedState.value as Pair<*, *>,
                    guests = guestResult.guests
                )

                scope.launch { roomPlanScrollState.scrollToItem(0) }
            }
        }
    }
}
