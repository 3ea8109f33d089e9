/*
 * Removes one bookmark through the model's use case and reports the outcome on the model's
 * bookmark event flow.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.utils.toSingleEvent
import app.result.ApiResults.Failure
import app.result.ApiResults.Success

class FetchResultEmitter(val requestId: Int, val model: RoomDetailPlanViewModel) {
    suspend fun run() {
        // Idle is emitted first, so collectors see a reset before the removed or failed event.
        model.bookmarkEvents.emit(BookmarkActionIdle)
        // Both ids are passed as strings; the result becomes a removed event carrying the id or a
        // failed event carrying the error.
        val event = when (val result = model.removeBookmarkUseCase(model.providerId.toString(), requestId.toString())) {
            is Success -> {
                BookmarkActionRemoved(requestId.toSingleEvent())
            }

            is Failure -> {
                BookmarkActionRemoveFailed(result.error.toSingleEvent())
            }
        }
        model.bookmarkEvents.emit(event)
    }
}
