package app.provider

import kotlinx.coroutines.flow.FlowCollector
import app.bookmark.BookmarkQuery
import app.bookmark.BookmarkStatus
import app.bookmark.Target

/**
 * Maps bookmark status data into a usable map for downstream processing.
 *
 * This function:
 * - Queries bookmark status for the current hotel
 * - Transforms a successful result into a map of planId → bookmarked flag
 * - Filters out entries whose plan ID is missing or not a number
 * - Uses an empty map on failure
 * - Emits the mapped result into the provided [collector]
 */
private suspend fun PlanBookmarkMapper(
    parent: ProviderDetailViewModel,
    collector: FlowCollector<Map<Int, Boolean>>,
    planIds: Set<String>,
) {
    // A single target holds the current hotel, with hotelNo as a string, and all requested plan
    // IDs.
    val target =
        setOf(
            Target(
                hotelId = parent.hotelNo.toString(),
                planIds = planIds,
            ),
        )
    val bookmarkStatuses =
        parent.checkBookmarkUseCase.loadBookmarks(
            target,
            BookmarkQuery.PROVIDER_PLAN,
        )

    // A failure becomes an empty map rather than an error, so one map is always emitted.
    val mapped =
        when (bookmarkStatuses) {
            is Success<Set<BookmarkStatus>> ->
                bookmarkStatuses.value
                    .mapNotNull { status ->
                        val id = status.planId?.toIntOrNull()
                        if (status.planId != null && id != null) {
                            // If two statuses share a numeric ID, toMap keeps the last one. For
                            // example, "7" then "07" both map to 7.
                            id to status.bookmarked
                        } else {
                            null
                        }
                    }.toMap()

            is Failure -> mapOf()
        }
    // Emits exactly once per call.
    collector.emit(mapped)
}
