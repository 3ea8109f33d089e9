/*
 * Restarts review paging by emitting ResetAndLoad with 20 and Unit into the view model's paging
 * flow.
 */
package app.review.ui

import jp.co.valvilio.travel.andro.common.utils.pagination.PaginationAction

private class ResetLoadLambda(private val viewModel: UserProfileViewModel) {
    suspend operator fun invoke() {
        viewModel.reviewPagingFlow.emit(PaginationAction.ResetAndLoad(20, Unit))
    }
}
