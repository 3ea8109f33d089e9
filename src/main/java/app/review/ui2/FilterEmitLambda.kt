/*
 * Emits a toggle event for one chip filter into the view model's review filter events.
 */
package app.review.ui2

import app.review.models.FilterChipItem

class FilterEmitLambda(private val viewModel: ProviderReviewViewModel, private val `item`: FilterChipItem) {

    suspend fun invokeSuspend() {
        viewModel.reviewFilters.emit(ChangeState(item))
    }
}
