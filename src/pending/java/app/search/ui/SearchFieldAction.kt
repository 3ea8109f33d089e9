/*
 * Kind 0 sends the stored Guests, wrapped as GuestSelectionResultArgs, to the callback. Any other
 * kind sends a y_2 value and sets the state to "".
 */
package app.search.ui

import androidx.compose.runtime.MutableState
import app.rpc.args.GuestSelectionResultArgs
import b1.y_2
import jp.co.valvilio.travel.andro.search.data.Guests

class SearchFieldAction(
    private val kind: Int,
    private val state: MutableState<Any?>,
    private val callback: (Any) -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Casting the value to Guests throws if it holds anything else.
            0 -> callback(GuestSelectionResultArgs(state.value as Guests))
            else -> {
                // Resets the text field and clears the stored keywords
                callback(y_2(null, 7, 0L))
                state.value = ""
            }
        }
    }
}
