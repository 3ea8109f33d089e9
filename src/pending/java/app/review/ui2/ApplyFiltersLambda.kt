/*
 * Passes a set of filter conditions to the view model's filter store through setFilters.
 */
package app.review.ui2

import app.search.flow.AnyCondition

class ApplyFiltersLambda(private val viewModel: ReviewFilterViewModel, private val filterSet: Set<AnyCondition>) {

    suspend fun invokeSuspend() {
        viewModel.filterRepository.filterStore.setFilters(filterSet)
    }
}
