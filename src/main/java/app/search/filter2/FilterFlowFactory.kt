/*
 * Builds a flow of one page's filters. Each time the selected filters for that page type change,
 * it loads the page's full filter list with the current access token. It then orders that list
 * against the selection through the order use case and emits the result. An emission equal to the
 * previous one is dropped.
 */
package app.search.filter2

import app.auth.session2.UserRepositoryRef
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.repository.FilterRepository
import jp.co.valvilio.travel.andro.search.data.repository.SelectedFiltersRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class FilterFlowFactory(
    val selectedFiltersRepository: SelectedFiltersRepository,
    private val filterRepository: FilterRepository,
    private val sortSelectedFiltersUseCase: SearchFilterOrderUseCase,
    private val getUserInfoUseCase: UserRepositoryRef,
) {
    /** The page's selected filters, as its callers read them (SearchViewModel.pageFilterReconcile). */
    operator fun invoke(type: FilterPageType) = createFilterFlow(type)

    fun createFilterFlow(type: FilterPageType): Flow<List<BaseFilter.Filter>> {
        // A page type with no entry in the selection map counts as having nothing selected.
        val selectedFilters = selectedFiltersRepository.selectedFilters.map { it[type].orEmpty() }
        return (
            flow {
                // collect handles each selection to completion before it takes the next one, so a
                // slow fetch delays later selections instead of being cancelled. Each first()
                // takes a single value, both of the token and of the filter flow, per selection.
                selectedFilters.collect { selected ->
                    val filters =
                        filterRepository.filters(
                            pageType = type,
                            selectedFilters = selected,
                            accessToken = getUserInfoUseCase.userRepository.accessToken.first(),
                        ).first()
                    // Sorting depends on both the selection and the loaded list, so a new
                    // selection that yields the same ordered list is filtered out by
                    // distinctUntilChanged.
                    emit(
                        sortSelectedFiltersUseCase(
                            selectedFilters = selected,
                            allFilters = filters,
                        ),
                    )
                }
            }
        ).distinctUntilChanged()
    }
}
