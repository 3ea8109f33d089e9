/*
 * Converts a filter value change into two Compose state updates and a callback. A true b() sets
 * isYenStateCopy and clears symbolStateCopy; a false b() unsets the flag and sets an end-placed
 * yen symbol from yenSymbolAtEnd.
 */
package app.search.ui

import androidx.compose.runtime.MutableState
import jp.co.valvilio.travel.andro.currency.yenSymbolAtEnd
import jp.co.valvilio.travel.andro.design.foundation.component.NumericInputSymbolLocation

class SymbolToggleCallbackCopy(
    val onToggledCopy: (Boolean) -> Unit,
    val isYenStateCopy: MutableState<Boolean>,
    val symbolStateCopy: MutableState<NumericInputSymbolLocation?>,
) : (r0.t_2) -> Unit {
    override fun invoke(state: r0.t_2) {
        val filterValue = (state as r0.v_2)
        // The cast to r0.v_2 throws a ClassCastException for any other r0.t_2 subtype, so no state
        // changes in that case.
        if (filterValue.b()) {
            isYenStateCopy.value = true
            symbolStateCopy.value = null
        } else {
            isYenStateCopy.value = false
            symbolStateCopy.value = NumericInputSymbolLocation.End(
                symbol = yenSymbolAtEnd.symbol,
            )
        }
        // Runs only after both state values are written, and it passes the same b() result that
        // chose the branch.
        onToggledCopy(filterValue.b())
    }
}
