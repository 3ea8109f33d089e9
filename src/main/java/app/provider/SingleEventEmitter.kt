/*
 * Removes a bookmark through the view model's use case, then emits one outcome event into the view
 * model's event flow. Invoking it suspends until both the fetch and the emit finish.
 */
package app.provider

import app.result.ApiResults as ApiResult
import jp.co.valvilio.travel.andro.common.utils.toSingleEvent

class SingleEventEmitter(
    private val viewModel: PlanDetailViewModel,
    private val messageId: Int?
) {
    suspend operator fun invoke() {
        val providerId = viewModel.providerId.toString()
        // A null messageId becomes the string "null" here, not an empty id.
        val planId = messageId.toString()
        // Success emits BookmarkRemoved, and Failure BookmarkFailed, each shown once by the screen.
        when (val result = viewModel.removeBookmarkUseCase.fetchBookmarkPlans(providerId, planId)) {
            is ApiResult.Success -> viewModel._events.emit(PlanDetailEvent.BookmarkRemoved)
            is ApiResult.Failure -> viewModel._events.emit(PlanDetailEvent.BookmarkFailed)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
