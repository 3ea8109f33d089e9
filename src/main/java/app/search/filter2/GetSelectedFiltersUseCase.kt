package app.search.filter2

import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.repository.SelectedFiltersRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The filters selected on the plan detail page: the dated page's with dates, else the undated page's.
 */
class GetSelectedFiltersUseCase(
    private val selectedFiltersRepository: SelectedFiltersRepository,
) {
    operator fun invoke(hasDates: Boolean): Flow<List<BaseFilter.Filter>> {
        val type = if (hasDates) FilterPageType.PLAN_DETAIL_DATED else FilterPageType.PLAN_DETAIL_UNDATED
        return selectedFiltersRepository.selectedFilters.map { it[type].orEmpty() }
    }
}
