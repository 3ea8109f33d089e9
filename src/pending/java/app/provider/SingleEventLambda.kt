/*
 * Adds a bookmark for eventId and reports on owner's navigationChannel, success wrapping eventId
 * in ProviderIdSuccess and failure wrapping the error in FailedState, both as single events.
 */
package app.provider

import app.result.ApiResults
import jp.co.valvilio.travel.andro.common.utils.toSingleEvent
import kotlinx.coroutines.CoroutineScope

/**
 * ブックマーク追加処理
 *
 * 1. [ProviderRefresh] を通知
 * 1. ブックマークを追加する
 * 1. 追加結果を通知
 */
class SingleEventLambda(
    val owner: HotelListViewModel,
    val eventId: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(collector: CoroutineScope) {
        // Refresh goes out before the repository call, so observers receive it even when adding
        // the bookmark fails.
        owner.navigationChannel.emit(ProviderRefresh)
        val result = owner.addBookmarkUseCase.bookmarkRepository.addBookmark(
            eventId.toString(),
            null,
        )
        val next: Any = when (result) {
            is ApiResults.Success -> {
                ProviderIdSuccess(eventId.toSingleEvent())
            }
            is ApiResults.Failure -> {
                FailedState(result.error.toSingleEvent())
            }
        }
        owner.navigationChannel.emit(next)
    }
}
