/*
 * Records a generic standalone filter in the filter state under the TOP page type, then returns a
 * callback that does nothing.
 */
package app.search.filter

import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.FilterPageType

internal suspend fun SearchViewModel.StandaloneFilterHandler(filter: BaseFilter.Filter.Standalone.Generic): () -> Unit {
    updateFilterStateUseCase.updateFilterState(filter, FilterPageType.TOP)
    return { Unit }
}
