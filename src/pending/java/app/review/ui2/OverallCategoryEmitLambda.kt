/*
 * Wraps one filter condition in a ChangeStateEvent and emits it on the view model's filterState
 * flow.
 */
package app.review.ui2

import app.search.flow.AnyCondition

class OverallCategoryEmitLambda(private val viewModel: ReviewFilterViewModel, private val payload: AnyCondition) {

    suspend fun invokeSuspend() {
        viewModel.filterState.emit(ChangeStateEvent(payload))
    }
}
