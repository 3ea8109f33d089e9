/*
 * Adds a bookmark for the view model's provider and publishes the outcome on its bookmark event
 * stream, wrapped as single events.
 */
package app.provider

import app.result.ApiResults
import jp.co.valvilio.travel.andro.common.utils.toSingleEvent
import kotlinx.coroutines.CoroutineScope

class FetchEventEmitter(
    private val source: RoomViewModel,
    private val requestId: Int,
) {

    suspend operator fun invoke(
        scope: CoroutineScope,
    ) {
        val bookmarkEvents = source.bookmarkEvents
        // Idle goes out before the use case call, so each attempt emits two events: idle, then
        // added or failed.
        bookmarkEvents.emit(BookmarkActionIdle)
        when (val result = source.bookmarkUseCases.addBookmarkUseCase(source.providerId.toString(), requestId.toString())) {
            is ApiResults.Success -> bookmarkEvents.emit(BookmarkActionAdded(requestId.toSingleEvent()))
            is ApiResults.Failure -> bookmarkEvents.emit(Failed(result.error.toSingleEvent()))
        }
    }
}
