package app.search.filter2

import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.MAX_CHARGE
import jp.co.valvilio.travel.andro.search.data.MIN_CHARGE
import jp.co.valvilio.travel.andro.search.data.PRICE_RANGE_MAX_PRICE_DEFAULT
import jp.co.valvilio.travel.andro.search.data.repository.SelectedFiltersRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** A search's filters as request parameters: each parameter with its values (what a saved search keeps). */
typealias FilterMap = Map<String, List<String>>

/**
 * The filters selected on a page as request parameters (written from its caller, FilterMapLoader): each
 * generic filter under its parameter, the price range as minCharge and maxCharge (an open upper end sends
 * none), as the results list sends them. Null while nothing was ever selected on the page.
 */
class FilterRequestUseCase(
    private val selectedFiltersRepository: SelectedFiltersRepository,
) {
    fun getFilterMap(pageType: FilterPageType): Flow<FilterMap?> =
        selectedFiltersRepository.selectedFilters.map { selected ->
            selected[pageType]?.let { filters ->
                val request = linkedMapOf<String, List<String>>()
                filters.forEach { filter ->
                    when (filter) {
                        is BaseFilter.Filter.Standalone.Generic ->
                            request[filter.searchParam] = request[filter.searchParam].orEmpty() + filter.searchValue
                        is BaseFilter.Filter.Standalone.PriceRange -> {
                            filter.minPrice?.let { request[MIN_CHARGE] = listOf(it.toInt().toString()) }
                            filter.maxPrice?.takeIf { it < PRICE_RANGE_MAX_PRICE_DEFAULT }
                                ?.let { request[MAX_CHARGE] = listOf(it.toInt().toString()) }
                        }
                        else -> Unit
                    }
                }
                request
            }
        }
}
