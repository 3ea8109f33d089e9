/*
 * Returns a coroutine block that asks the bookmark repository to add the hotel number, with the
 * request id or null. It then emits PlanIdSuccess or Failed as a one-shot event through the view
 * model's event flow.
 */
package app.provider

import app.result.ApiResults
import jp.co.valvilio.travel.andro.common.utils.toSingleEvent
import kotlinx.coroutines.CoroutineScope

fun submitEnrollment(
    viewModel: ProviderDetailViewModel,
    requestId: Int?,
): suspend CoroutineScope.() -> Unit = {
    val result = viewModel.addBookmarkUseCase.repository.addBookmark(
        "${viewModel.hotelNo}",
        requestId?.toString(),
    )

    val event = when (result) {
        is ApiResults.Success -> PlanIdSuccess(requestId.toSingleEvent())
        is ApiResults.Failure -> Failed(result.error.toSingleEvent())
    }
    viewModel._eventFlow.emit(event)
}
