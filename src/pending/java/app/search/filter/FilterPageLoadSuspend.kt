package app.search.filter

import jp.co.valvilio.travel.andro.search.data.FilterPageType
import kotlinx.coroutines.flow.firstOrNull

public suspend fun SearchViewModel.pageFilterReconcile() {
        updatePriceRangeFilterUseCase(null, null, FilterPageType.TOP)
        // Reads the first emission only. An empty flow copies an empty selection to the dated
        // list.
        val selectedFilters = getSelectedFiltersUseCase(FilterPageType.HOTEL_LIST_UNDATED).firstOrNull() ?: emptyList()
        setSelectedFiltersUseCase(selectedFilters, FilterPageType.HOTEL_LIST_DATED)
    }
