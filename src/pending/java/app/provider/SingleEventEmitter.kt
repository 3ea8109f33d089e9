package app.provider

import app.result.ApiResults as ApiResult
import jp.co.valvilio.travel.andro.common.utils.toSingleEvent

class SingleEventEmitter(
    private val viewModel: PlanDetailViewModel,
    private val messageId: Int?
) {
    suspend operator fun invoke() {
        val providerId = viewModel.providerId.toString()
        // A null messageId becomes the text "null" here, because Kotlin's nullable toString
        // returns that string.
        val planId = messageId.toString()
        // Success emits the removed id, and Failure emits its error, each wrapped as a single
        // event.
        when (val result = viewModel.removeBookmarkUseCase(providerId, planId)) {
            is ApiResult.Success -> viewModel.searchTrigger.emit(BookmarkActionRemoved(messageId.toSingleEvent()))
            is ApiResult.Failure -> viewModel.searchTrigger.emit(
                BookmarkActionRemoveFailed(
                    result.error.toSingleEvent()
                )
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
