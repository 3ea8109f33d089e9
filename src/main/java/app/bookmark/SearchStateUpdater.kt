/*
 * Callback that writes a selection screen's result into the matching state flow of the bookmark
 * search view model, chosen by the mode given at construction.
 */
package app.bookmark

import app.rpc.args.DateSelectionResultArgs
import app.rpc.args.GuestSelectionResultArgs
import kotlinx.coroutines.flow.update

internal class SearchStateUpdater(
    private val state: BookmarkSearchViewModel,
    // 0 handles a date selection result, any other value a guest selection result
    private val valueChoiceScreen: Int,
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        when (valueChoiceScreen) {
            0 -> {
                // A result of the other type throws ClassCastException here.
                val (checkIn, checkOut) = result as DateSelectionResultArgs
                state.dateRangeState.update { checkIn to checkOut }
            }

            else -> {
                val guests = (result as GuestSelectionResultArgs).guests
                state.guestsState.update { guests }
            }
        }
    }
}
