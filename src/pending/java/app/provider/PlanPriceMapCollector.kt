/*
 * Looks up which of the hotel's plans are bookmarked and emits the result once, as a map from plan
 * number to bookmarked flag.
 */
package app.provider

import app.bookmark.BookmarkQuery
import app.bookmark.Target
import kotlinx.coroutines.flow.FlowCollector
import app.result.ApiResults

class PlanPriceMapCollector(val owner: ProviderDetailViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Map<Int, Boolean>>, keys: Set<String>) {
        // Entries whose planId is null or not an integer are dropped, so "12" becomes key 12 and
        // "A1" is skipped; a failure emits an empty map.
        collector.emit(
            when (val result = owner.checkBookmarkUseCase.loadBookmarks(
                setOf(Target(owner.hotelNo.toString(), keys)),
                BookmarkQuery.PROVIDER_PLAN
            )) {
                is ApiResults.Success -> result.data.mapNotNull {
                    (it.planId?.toIntOrNull()?.to(it.bookmarked))
                }.toMap()
                is ApiResults.Failure -> {
                    result.throwable
                    emptyMap()
                }
            }
        )
    }
}
