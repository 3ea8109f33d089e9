/*
 * Emits a RefreshEvent on the view model's filterState event flow.
 */
package app.review.ui2

class ReviewEmitLambda(private val viewModel: ReviewFilterViewModel) {

    suspend fun invokeSuspend() {
        viewModel.filterState.emit(RefreshEvent)
    }
}
