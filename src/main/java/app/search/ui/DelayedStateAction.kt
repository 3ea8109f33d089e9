/*
 * Builds a result from the values held in two Compose mutable states and passes it to onResult,
 * choosing the behaviour by variant on each call. Variant 0 reports a check-in and check-out date
 * pair. Variant 1 stores a reordered price range back into the second state and reports it as a
 * filter. Any other variant clears the first state and reports the second as a string.
 */
package app.search.ui

import androidx.compose.runtime.MutableState
import java.math.BigDecimal
import java.time.LocalDate
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import app.rpc.args.DateSelectionResultArgs
import app.rpc.args.PriceRangeFilterResultArgs

/**
 * Action that reads two states and reports a result; the behaviour is selected by [variant].
 */
class DelayedStateAction(
    val onResult: (Any?) -> Unit,
    val first: MutableState<Any?>,
    val second: MutableState<Any?>,
    val variant: Int
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (variant) {
            0 -> {
                if (first.value as LocalDate? != null) {
                    val checkIn = first.value as LocalDate?
                    val checkOut = second.value as LocalDate? ?: (first.value as LocalDate).plusDays(1L)
                    onResult(DateSelectionResultArgs(checkIn, checkOut))
                } else {
                    // Without a check-in both dates are reported as null, even if the second state
                    // holds a date.
                    onResult(DateSelectionResultArgs(null, null))
                }
            }
            1 -> {
                // The second pair is overwritten with orderPriceRange's result before either bound
                // is read, so the upper bound below comes from that stored value, while the first
                // state is left untouched.
                second.value = orderPriceRange(
                    first.value as Pair<BigDecimal?, String>,
                    second.value as Pair<BigDecimal?, String>
                )
                val lower: BigDecimal? = (first.value as Pair<BigDecimal?, String>).first
                val upper: BigDecimal? = (second.value as Pair<BigDecimal?, String>).first
                // Null bounds stay null through the safe toFloat calls, so an open-ended side
                // reaches the filter as null.
                val range = BaseFilter.Filter.Standalone.PriceRange(
                    lower?.toFloat(),
                    upper?.toFloat()
                )
                onResult(PriceRangeFilterResultArgs(range.parse()))
            }
            else -> {
                // The flag is reset to false before the callback runs, so code reached from
                // onResult already sees it cleared.
                first.value = false
                onResult(second.value as String?)
            }
        }
    }
}
