/*
 * Writes new price bounds to the selected filters repository for the given page type and then for
 * each child type from getChildTypes(). Null bounds are passed on unchanged, and no
 * minimum-versus-maximum check is made.
 */
package app.search.filter2

import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.getChildTypes
import jp.co.valvilio.travel.andro.search.data.repository.SelectedFiltersRepository

internal class UpdatePriceRangeUseCase(
    private val selectedFiltersRepository: SelectedFiltersRepository,
) {

    fun updatePriceRange(minPrice: Float?, maxPrice: Float?, pageType: FilterPageType) {
        selectedFiltersRepository.updatePriceRangeFilter(minPrice, maxPrice, pageType)
        pageType.getChildTypes().forEach { child ->
            selectedFiltersRepository.updatePriceRangeFilter(minPrice, maxPrice, child)
        }
    }
}
