package app.search.filter2

import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.BaseFilter.Filter.Standalone.Generic
import jp.co.valvilio.travel.andro.search.data.BaseFilter.Filter.Standalone.PriceRange

/**
 * A page's selected filters checked against the filters on offer (written from its caller, FilterFlowFactory, and
 * its compiled form): a selected price range stays, parsed, only on a dated page (one whose offer starts with a price
 * range) and only while set; any other filter stays only while still offered. When the fetch failed, allFilters is
 * the selection itself and the selection is kept as it was.
 */
class SearchFilterOrderUseCase {
    operator fun invoke(selectedFilters: List<BaseFilter.Filter>, allFilters: List<BaseFilter>): List<BaseFilter.Filter> {
        val offered = if (allFilters.any { it is BaseFilter.FilterGroup }) allFilters.flattenGroupedFilters() else allFilters
        val datedPage = allFilters.any { it is PriceRange }
        // Rebuilt from the offer when groups came back or nothing is selected: the price range, then the offered
        // filters that are selected, in the offer's order.
        val selection = if (offered !== allFilters || selectedFilters.isEmpty()) {
            val standalone = selectedFilters.expandFilters()
            selectedFilters.filterIsInstance<PriceRange>().take(1) + offered.filterIsInstance<Generic>().filter { it in standalone }
        } else {
            selectedFilters
        }
        return selection.mapNotNull { item ->
            if (item is PriceRange) item.takeIf { datedPage && it.isSelected() }?.parse() else item.takeIf { it in offered }
        }
    }
}
