/*
 * Passes the search type to reSearchUtil's delegate, then calls its dispatcher with no arguments;
 * the scope is unused.
 */
package app.provider

import jp.co.valvilio.travel.andro.search.data.SearchType
import kotlinx.coroutines.CoroutineScope

class SearchTypeLoader(
    val owner: SearchViewModel,
    val searchType: SearchType
) {
    suspend fun invoke(scope: CoroutineScope) {
        val reSearchMapUseCase = owner.reSearchUtil
        reSearchMapUseCase.searchDelegate.invoke(searchType)
        reSearchMapUseCase.dispatcher.invoke()
    }
}
