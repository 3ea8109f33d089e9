package app.search.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import java.math.BigDecimal

/** Handles a new lower price input when [mode] is 0, otherwise a new upper price input. */
class PriceRangeInputCallback(
    val priceRangeMinMax: Pair<Float, Float>,
    val resultSink: FilterViewModel,
    val priceRangeFocus: MutableState<PriceRangeFocus>,
    val minPriceState: State<Pair<BigDecimal?, String>>,
    val maxPriceState: State<Pair<BigDecimal?, String>>,
    val mode: Int,
): Function2<BigDecimal?, String, Unit> {
    override fun invoke(newPrice: BigDecimal?, newPriceString: String) {
        when (mode) {
            0 -> {
                // Input is handled only while the focus matches the lower field; the focus is then
                // set to lower explicitly.
                if (isFocusTarget(priceRangeFocus.value, PriceRangeFocus.LOWER)) {
                    priceRangeFocus.value = PriceRangeFocus.LOWER
                    // Only the first element of the result is kept, and it is passed to
                    // setMinPrice.
                    val (min, _) = adjustMinPrice(
                        newPrice,
                        newPriceString,
                        minPriceState.value,
                        maxPriceState.value,
                        priceRangeMinMax,
                    )
                    resultSink.setMinPrice(min)
                }
            }
            else -> {
                // The upper path mirrors the lower one; here the first element goes to
                // setMaxPrice.
                if (isFocusTarget(priceRangeFocus.value, PriceRangeFocus.HIGHER)) {
                    priceRangeFocus.value = PriceRangeFocus.HIGHER
                    val (max, _) = adjustMaxPrice(
                        newPrice,
                        newPriceString,
                        minPriceState.value,
                        maxPriceState.value,
                        priceRangeMinMax,
                    )
                    resultSink.setMaxPrice(max)
                }
            }
        }
    }
}
