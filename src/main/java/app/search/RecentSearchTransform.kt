package app.search

import jp.co.valvilio.travel.andro.search.data.RecentSearchType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/** On each refresh request, the recent searches read again from the search database (written from its caller, SearchViewModel). */
class RecentSearchTransform(
    continuation: Continuation<*>?,
    private val useCase: GetRecentSearchesUseCase,
    kind: Int,
) : suspend (FlowCollector<List<RecentSearchType>>, Unit) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<RecentSearchType>>, request: Unit) {
        collector.emit(withContext(Dispatchers.IO) { useCase.localRecentSearches() })
    }
}
