/*
 * Uploads each locally unsynced bookmark through the repository and reports progress through the
 * collector. For 3 bookmarks it emits SyncingStatus(0,3), (1,3), (2,3), (3,3) and then
 * SyncCompleted.
 */
package app.bookmark

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

import app.profile.models.UserInfo
import app.network.headers.FeatureFlags
import logging.Logger
import app.result.ApiResults.Failure
import app.result.ApiResults.Success

/**
 * Uploads every bookmark that is not synced yet and reports the progress to the collector.
 */
class BookmarkSyncLambda(val repository: BookmarkRepository4) {

    /**
     * If the feature flag is off or isGc is null (including when userInfo is null), it emits only
     * SyncStatus and uploads nothing.
     */
    suspend operator fun invoke(collector: FlowCollector<Any>, userInfo: UserInfo?) {
        if (!FeatureFlags.isEnabledFor(userInfo) || userInfo?.isGc == null) {
            collector.emit(SyncStatus)
            return
        }
        val bookmarks = repository.database.bookmarkEntityQueries.selectAllUnsynced().executeAsList()
        collector.emit(SyncingStatus(0, bookmarks.size))
        bookmarks.forEachIndexed { index, bookmark ->
            try {
                // Progress is emitted before each upload, and because this emit is inside the try,
                // a non-cancellation failure here marks that row with 0 and 1.
                collector.emit(SyncingStatus(index + 1, bookmarks.size))
                val result = repository.addBookmark(bookmark.hotelNo.toString(), null)
                // A result that is neither Success nor Failure leaves the row unchanged.
                if (result is Success) {
                    repository.database.bookmarkEntityQueries.update(bookmark.hotelNo, 1L, 0L)
                }
                if (result is Failure) {
                    repository.database.bookmarkEntityQueries.update(bookmark.hotelNo, 0L, 1L)
                }
            } catch (e: Throwable) {
                // Rethrowing cancellation stops the loop when the coroutine is cancelled. Any
                // other throwable only affects this one bookmark.
                if (e is CancellationException) throw e
                Logger.d("Failed Sync Favorites : $bookmark")
                Logger.d("Failed Sync Favorites : $e")
                repository.database.bookmarkEntityQueries.update(bookmark.hotelNo, 0L, 1L)
            }
        }
        collector.emit(SyncCompleted)
    }
}
