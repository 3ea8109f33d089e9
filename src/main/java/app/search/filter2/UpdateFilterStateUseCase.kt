/*
 * Applies one generic filter's state change in the selected filters repository. It writes first
 * for the given page type and then for each type that getChildTypes() returns with its default
 * argument.
 */
package app.search.filter2

import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.getChildTypes
import jp.co.valvilio.travel.andro.search.data.repository.SelectedFiltersRepository

internal class UpdateFilterStateUseCase(
    private val selectedFiltersRepository: SelectedFiltersRepository,
) {

    fun updateFilterState(baseFilter: BaseFilter.Filter.Standalone.Generic, pageType: FilterPageType) {
        selectedFiltersRepository.updateFilterState(baseFilter, pageType)
        pageType.getChildTypes().forEach { child ->
            selectedFiltersRepository.updateFilterState(baseFilter, child)
        }
    }
}
