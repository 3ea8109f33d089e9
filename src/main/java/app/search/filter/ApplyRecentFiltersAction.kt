/*
 * Applies a saved set of recent search filters to the dated hotel list page, then calls onApplied.
 * It keeps only the generic standalone chip filters whose parameter and value pair appears in the
 * recent set. It then appends a price range built from the stored minimum and maximum charge, and
 * passes the combined list to the view model's selected-filters use case.
 */
package app.search.filter

import app.provider.ChipFilterState
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.RecentSearchFilters
import jp.co.valvilio.travel.andro.search.data.toMutableSet

internal class ApplyRecentFiltersAction(
    private val filters: RecentSearchFilters,
    private val standaloneFilters: ChipFilterState,
    private val filterController: SearchViewModel,
    private val onApplied: () -> Unit,
) {
    operator fun invoke() {
        val advancedFilters = filters.toMutableSet()

        // An empty recent set carries over no chips, but the price range is still appended below.
        val standaloneFiltersToApply = if (advancedFilters.isEmpty()) {
            emptyList()
        } else {
            standaloneFilters.filter { filter ->
                when (filter) {
                    is BaseFilter.Filter.Standalone.Generic -> {
                        // The infix to binds tighter than in, so this tests whether the pair is in
                        // the set.
                        filter.searchParam to filter.searchValue in advancedFilters
                    }
                    is BaseFilter.Filter.Standalone.PriceRange -> {
                        false // the price range is added separately below
                    }
                }
            }
        }

        val priceRangeFilter = BaseFilter.Filter.Standalone.PriceRange(
            minPrice = filters.minCharge?.toFloat(),
            maxPrice = filters.maxCharge?.toFloat(),
        ).parse()
        filterController.setSelectedFiltersUseCase.setNewFilters(
            filters = standaloneFiltersToApply + priceRangeFilter,
            pageType = FilterPageType.HOTEL_LIST_DATED,
        )
        onApplied()
    }
}
