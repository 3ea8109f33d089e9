package app.provider

import androidx.compose.runtime.MutableState
import app.rpc.args.DateSelectionResultArgs
import app.rpc.args.GuestSelectionResultArgs
import jp.co.valvilio.travel.andro.search.data.Guests

/**
 * Callback for selection results (dates or guests).
 * Reads the other current selection from [stateDelegate] and
 * passes dates and guests to viewModel.onDatesAndGuestsChanged.
 *
 * @param viewModel The PlanDetailViewModel.
 * @param stateDelegate The state holding the other selection (guests for a date result, dates for a guest result).
 * @param kind 0 = the result is a date selection, otherwise a guest selection.
 */
class SearchSelectionCallback(
    val viewModel: PlanDetailViewModel,
    val stateDelegate: MutableState<*>,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                // The cast throws if kind and argument type disagree; a null or non-Guests state
                // value also throws.
                val args = p1 as DateSelectionResultArgs
                val guests = stateDelegate.value as Guests
                val dates = Pair(args.checkInDate, args.checkOutDate)
                viewModel.onDatesAndGuestsChanged(dates, guests)
            }
            else -> {
                val args = p1 as GuestSelectionResultArgs
                // Only the Pair type is checked here, not its elements; a null state value throws.
                val dates = stateDelegate.value as Pair<*, *>
                val guests = args.guests
                viewModel.onDatesAndGuestsChanged(dates, guests)
            }
        }
    }
}
