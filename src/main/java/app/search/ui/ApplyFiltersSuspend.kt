/*
 * Hands the given filters, tagged with the owner's filter page type, to the owner's
 * selected-filters use case.
 */
package app.search.ui

import jp.co.valvilio.travel.andro.search.data.BaseFilter

suspend fun applyFilters(owner: FilterViewModel, filters: List<BaseFilter.Filter>) {
    val setSelectedFiltersUseCase = owner.setSelectedFiltersUseCase
    setSelectedFiltersUseCase.setNewFilters(filters, owner.filterPageType)
}
