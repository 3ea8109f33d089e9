/*
 * Delegates to FilterFlowFactory to build the filter state flow for a page type.
 */
package app.search.filter2

import jp.co.valvilio.travel.andro.search.data.FilterPageType

internal class FilterStateFlowUseCase(
    private val selectedFiltersUseCase: FilterFlowFactory,
) {

    fun createFilterStateFlow(
        pageType: FilterPageType,
    ) = selectedFiltersUseCase.createFilterFlow(pageType)
}
