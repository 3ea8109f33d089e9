/*
 * Checks which given plan ids of repo's hotel are bookmarked and emits one map from numeric plan
 * id to flag, or an empty map on failure.
 */
package app.provider

import app.bookmark.BookmarkQuery
import app.bookmark.Target
import app.result.ApiResults
import kotlinx.coroutines.flow.FlowCollector

class IdsToPricesLambda(
    val repo: ProviderDetailViewModel,
) : suspend (FlowCollector<Map<Int, Boolean>>, Set<String>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Map<Int, Boolean>>, planIds: Set<String>) {
        val targets = setOf(Target(repo.hotelNo.toString(), planIds))
        // Null or non-integer planIds are dropped, e.g. "12"→true and "x"→false yield {12=true}; a
        // repeated id keeps its last flag.
        val bookmarked = when (
            val result = repo.checkBookmarkUseCase.loadBookmarks(targets, BookmarkQuery.PROVIDER_PLAN)
        ) {
            is ApiResults.Success -> result.value
                .mapNotNull { status ->
                    status.planId?.toIntOrNull()?.let { it to status.bookmarked }
                }.toMap()
            is ApiResults.Failure -> emptyMap()
        }
        collector.emit(bookmarked)
    }
}
