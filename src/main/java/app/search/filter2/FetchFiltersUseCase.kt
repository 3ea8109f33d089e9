/*
 * Loads the filter definitions for a page as a cold Flow of GetFilterState. On each collection,
 * the flow reads one access token, asks the filter repository for that page's filters, and then
 * maps the API result. A failure becomes GetFilterState.Error. A success is reshaped by page type
 * before it is wrapped in GetFilterState.Success.
 */
package app.search.filter2

import app.result.ApiResults.Failure as ApiFailure
import app.result.ApiResults.Success as ApiSuccess
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.GetFilterState
import jp.co.valvilio.travel.andro.search.data.repository.FilterRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.auth.session2.UserRepositoryRef

internal class FetchFiltersUseCase(
    private val filterRepository: FilterRepository,
    private val getUserInfoUseCase: UserRepositoryRef,
) {

    fun fetchFilters(
        pageType: FilterPageType,
    ): Flow<GetFilterState> = flow {
        // first() suspends until the token flow emits and takes only that value, so a later token
        // change does not trigger a new fetch.
        val token = getUserInfoUseCase.userRepository.accessToken.first()
        emit(filterRepository.getFilters(pageType, token))
    }.map { response ->
        when (response) {
            is ApiSuccess<*> -> {
                val filterGroups = (response as ApiSuccess<List<BaseFilter>>).value
                when (pageType) {
                    // The top page offers the price range and the generic filters of the first group only
                    FilterPageType.TOP -> {
                        // If no group of type FilterGroup.WithFilters is returned, first() throws
                        // NoSuchElementException, which ends the flow with that exception.
                        val filterGroup = filterGroups
                            .filterIsInstance(BaseFilter.FilterGroup.WithFilters::class.java)
                            .first()
                        // Only Standalone.Generic members are kept, and a default PriceRange is
                        // placed before them inside the copied group.
                        val genericFilters = filterGroup.filters
                            .filterIsInstance(BaseFilter.Filter.Standalone.Generic::class.java)
                        GetFilterState.Success(
                            listOf(
                                filterGroup.copy(
                                    filters = listOf(BaseFilter.Filter.Standalone.PriceRange()) + genericFilters,
                                ),
                            ),
                        )
                    }

                    // For dated pages, a default PriceRange is put first, ahead of every fetched
                    // group.
                    FilterPageType.HOTEL_LIST_DATED,
                    FilterPageType.ROOM_PLAN_LIST_DATED,
                    FilterPageType.ROOM_DETAIL_DATED,
                    FilterPageType.PLAN_DETAIL_DATED,
                    FilterPageType.BOOKMARK_SEARCH_HOTEL_LIST_DATED,
                    -> GetFilterState.Success(
                        listOf<BaseFilter>(BaseFilter.Filter.Standalone.PriceRange()) + filterGroups,
                    )

                    // For undated pages, no PriceRange is added, and the fetched groups pass
                    // through as they are.
                    FilterPageType.HOTEL_LIST_UNDATED,
                    FilterPageType.ROOM_PLAN_LIST_UNDATED,
                    FilterPageType.ROOM_DETAIL_UNDATED,
                    FilterPageType.PLAN_DETAIL_UNDATED,
                    FilterPageType.BOOKMARK_SEARCH_HOTEL_LIST_UNDATED,
                    -> GetFilterState.Success(filterGroups)
                }
            }

            is ApiFailure<*> -> GetFilterState.Error((response as ApiFailure<TravelError>).error)
        }
    }
}
