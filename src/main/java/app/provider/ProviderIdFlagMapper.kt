/*
 * Looks up bookmark status for a list of provider id strings and emits a map from numeric provider
 * id to its bookmarked flag. An empty input list or a failed lookup emits an empty map.
 */
package app.provider

import app.bookmark.BookmarkQuery
import app.bookmark.BookmarkStatus
import app.bookmark.Target
import app.result.ApiResults
import kotlinx.coroutines.flow.FlowCollector

public class ProviderIdFlagMapper(

    private val repository: HotelListViewModel,

) {

    public suspend operator fun invoke(collector: FlowCollector<Map<Long, Boolean>>, ids: List<String>) {
        val providerIds = ids

        val flags = if (providerIds.isEmpty()) {
            emptyMap()
        } else {
            // Duplicate ids collapse in the set, so each provider is queried once.
            val targets = providerIds.map { providerId ->
                Target(providerId, null)
            }.toSet()
            val response = repository.checkBookmarkUseCase.loadBookmarks(
                targets,
                BookmarkQuery.PROVIDER,
            )
            // Statuses whose providerId does not parse as a Long are dropped, e.g. "12" becomes
            // 12L while "abc" is skipped.
            when (response) {
                is ApiResults.Success<Set<BookmarkStatus>> -> response.value
                    .mapNotNull { it.providerId.toLongOrNull()?.to(it.bookmarked) }
                    .toMap()
                is ApiResults.Failure -> emptyMap()
            }
        }
        collector.emit(flags)
    }

}
