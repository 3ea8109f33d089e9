/*
 * A callable that reads the current price-range filter and returns one bound, chosen by mode, both
 * as a BigDecimal and as formatted text.
 */
package app.search.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import java.math.BigDecimal
import java.text.NumberFormat

// Mode 0 yields the maximum price, any other mode the minimum price.
internal class PriceFilterLabel(
    private val priceFilter: State<BaseFilter.Filter.Standalone.PriceRange>,
    private val numberFormat: MutableState<NumberFormat>,
    private val mode: Int
) : () -> Pair<BigDecimal?, String> {
    /**
     * Reads both states on every call, so the result follows later changes to the filter or the
     * format. A null bound gives null paired with an empty string.
     */
    override fun invoke(): Pair<BigDecimal?, String> = when (mode) {
        // The bound is converted to BigDecimal through its toString form.
        0 -> priceFilter.value.maxPrice?.let { BigDecimal(it.toString()) } to
            (priceFilter.value.maxPrice?.let { numberFormat.value.format(it) } ?: "")
        else -> priceFilter.value.minPrice?.let { BigDecimal(it.toString()) } to
            (priceFilter.value.minPrice?.let { numberFormat.value.format(it) } ?: "")
    }
}
