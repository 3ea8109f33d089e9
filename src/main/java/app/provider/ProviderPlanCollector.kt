/*
 * Looks up the bookmark flags for one provider's plans and emits them as a map from numeric plan
 * id to bookmarked flag.
 */
package app.provider

import app.bookmark.BookmarkQuery
import app.bookmark.Target
import app.result.ApiResults
import kotlinx.coroutines.flow.FlowCollector

class ProviderPlanCollector(
    private val repository: RoomViewModel,
) {
    /**
     * Emits exactly one map per call. On success, entries whose planId is null or not an integer
     * are dropped: statuses "12"→true and "x"→false yield {12=true}. Any failure emits an empty
     * map.
     */
    suspend fun collect(
        collector: FlowCollector<Map<Int, Boolean>>,
        providerIds: Set<String>,
    ) {
        val bookmarkRepo = repository.checkBookmarkUseCase

        val targets = setOf(
            Target(
                providerId = repository.providerId.toString(),
                planIds = providerIds,
            )
        )

        when (val result = bookmarkRepo.loadBookmarks(
            providerIds = targets,
            query = BookmarkQuery.PROVIDER_PLAN,
        )) {
            is ApiResults.Success -> {
                result.value
                    .mapNotNull { status ->
                        status.planId?.toIntOrNull()?.let { id -> id to status.bookmarked }
                    }
                    .toMap()
            }

            is ApiResults.Failure -> emptyMap()
        }.let {
            collector.emit(it)
        }
    }
}
