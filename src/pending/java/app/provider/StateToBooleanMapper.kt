/*
 * Maps each bookmark load result to exactly one Boolean emission on the collector.
 */
package app.provider

import app.bookmark.BookmarkStatus
import kotlinx.coroutines.flow.FlowCollector
import result.LoadFailure
import result.LoadResult
import result.LoadSuccess

/** Emits whether the first bookmark status is bookmarked; a failure counts as not bookmarked. */
class StateToBooleanMapper : suspend (FlowCollector<Boolean>, LoadResult<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>, result: LoadResult<*>) {
        val isBookmarked = when (result) {
            is LoadSuccess<*> -> {
                // The cast checks only that the value is a Set; each element is checked as
                // BookmarkStatus only when the first one is read.
                @Suppress("UNCHECKED_CAST")
                val statuses = result.value as Set<BookmarkStatus>
                // An empty set gives null here, so the comparison yields false.
                statuses.firstOrNull()?.bookmarked == true
            }
            is LoadFailure -> false
        }
        collector.emit(isBookmarked)
    }
}
