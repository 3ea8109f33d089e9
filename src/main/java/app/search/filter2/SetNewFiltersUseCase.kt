/*
 * Stores a whole selection of filters for a page type and for each of its child types, after
 * checking the first price range in the list.
 */
package app.search.filter2

import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.getChildTypes
import jp.co.valvilio.travel.andro.search.data.repository.SelectedFiltersRepository

/**
 * These bounds stand in for a missing minimum or maximum, and only for the comparison.
 */
private const val MIN_PRICE = 0f
private const val MAX_PRICE = 200_000f

internal class SetNewFiltersUseCase(private val selectedFiltersRepository: SelectedFiltersRepository) {

    fun setNewFilters(filters: List<BaseFilter.Filter>, pageType: FilterPageType) {
        var filterToSet = filters
        val eventFlowPriceRange =
            filters.filterIsInstance(BaseFilter.Filter.Standalone.PriceRange::class.java)
                .firstOrNull()

        // A minimum above the maximum raises the maximum to the minimum
        eventFlowPriceRange?.let { eventFlowRange ->
            val eventFlowMinPrice = eventFlowRange.minPrice ?: MIN_PRICE
            val eventFlowMaxPrice = eventFlowRange.maxPrice ?: MAX_PRICE

            // Example: a minimum of 50,000 with no maximum is kept, since 50,000 is not above
            // 200,000. A minimum of 250,000 with no maximum sets the maximum to 250,000.
            if (eventFlowMinPrice > eventFlowMaxPrice) {
                // The corrected copy is moved to the end of the list.
                filterToSet = filters.toMutableList()
                    .minus(eventFlowRange)
                    .plus(
                        eventFlowRange.copy(
                            maxPrice = eventFlowRange.minPrice,
                        ),
                    )
            }
        }

        selectedFiltersRepository.setNewFilters(filterToSet, pageType)
        // Here getChildTypes is called with true, while the other update use cases call it with no
        // argument.
        pageType.getChildTypes(true).forEach { child ->
            selectedFiltersRepository.setNewFilters(filterToSet, child)
        }
    }
}
