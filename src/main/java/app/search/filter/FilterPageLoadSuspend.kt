/*
 * Clears the top page's price range, then copies the undated hotel list's selected filters onto
 * the dated hotel list.
 */
package app.search.filter

import jp.co.valvilio.travel.andro.search.data.FilterPageType
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun SearchViewModel.pageFilterReconcile() {
        updatePriceRangeFilterUseCase.updatePriceRange(null, null, FilterPageType.TOP)
        // Only the first emission is read; a flow that ends without emitting gives an empty list.
        val selectedFilters = getSelectedFiltersUseCase(FilterPageType.HOTEL_LIST_UNDATED).firstOrNull() ?: emptyList()
        setSelectedFiltersUseCase.setNewFilters(selectedFilters, FilterPageType.HOTEL_LIST_DATED)
    }
