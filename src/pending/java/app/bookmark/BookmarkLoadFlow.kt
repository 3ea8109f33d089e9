/*
 * Performs one bookmark status load and passes it to the collector: it reads the device id, then
 * the optional access token, calls the API client with the ids and initial query, and emits
 * exactly one result.
 */
package app.bookmark

import app.data.BookmarkDependencies
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

internal class BookmarkLoadFlow(
    private val deps: BookmarkDependencies,
    private val bookmarkIds: Set<String>,
    private val initialQuery: BookmarkQuery,
) {
    suspend operator fun invoke(collector: FlowCollector<BookmarkListResult>) {
        val apiClient = deps.apiClient
        val deviceId = deps.deviceIdUseCase.repository.deviceId.first()
        val accessToken = deps.userInfoUseCase.repository.userInfo.firstOrNull()?.accessToken
        val loadedBookmarks = apiClient.checkBookmarkStatuses(bookmarkIds, initialQuery, deviceId, accessToken)
        collector.emit(loadedBookmarks)
    }
}
