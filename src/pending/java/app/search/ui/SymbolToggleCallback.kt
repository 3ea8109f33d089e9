/*
 * Updates two pieces of Compose state from a filter value and then reports that value to
 * onToggled. When b() is true, isYenState becomes true and the symbol is cleared; otherwise the
 * symbol is placed at the end.
 */
package app.search.ui

import androidx.compose.runtime.MutableState
import jp.co.valvilio.travel.andro.currency.yenSymbolAtEnd
import jp.co.valvilio.travel.andro.design.foundation.component.NumericInputSymbolLocation

class SymbolToggleCallback(
    val onToggled: (Boolean) -> Unit,
    val isYenState: MutableState<Boolean>,
    val symbolState: MutableState<NumericInputSymbolLocation?>
) : (r0.t_2) -> Unit {
    override fun invoke(filter: r0.t_2) {
        val value = filter as r0.v_2
        // Both state writes finish before onToggled runs, so the callback sees the updated state;
        // b() is read again for the callback.
        if (value.b()) {
            isYenState.value = true
            symbolState.value = null
        } else {
            isYenState.value = false
            symbolState.value = NumericInputSymbolLocation.End(symbol = yenSymbolAtEnd.symbol)
        }
        onToggled(value.b())
    }
}
