/*
 * Routes one untyped result to a SearchViewModel action chosen by kind. Kind 0 parses a price
 * range into min and max for the TOP filter page. Kind 1 sets the search type. Any other kind
 * takes the value as a reservation id and handles it in a coroutine.
 */
package app.search.filter

import androidx.lifecycle.viewModelScope
import app.rpc.args.PriceRangeFilterResultArgs
import jp.co.valvilio.travel.andro.home.ui.HomeService
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import kotlinx.coroutines.launch

internal class ResultCallback(
    val owner: SearchViewModel,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if the caller pairs kind 0 with any other
                // value type, so kind and value type must match.
                val result = value as PriceRangeFilterResultArgs
                val range = result.priceRange.parse()
                val minPrice = range.minPrice
                val maxPrice = range.maxPrice
                owner.updatePriceRangeFilterUseCase.updatePriceRange(minPrice, maxPrice, FilterPageType.TOP)
            }
            1 -> {
                owner.setSearchType(value as HomeService)
            }
            else -> {
                val reservationId = value as String
                // The work runs in viewModelScope, so invoke returns at once and the work is
                // cancelled when the view model is cleared.
                owner.viewModelScope.launch {
                    disablePostReview(owner, reservationId)
                }
            }
        }
    }
}
