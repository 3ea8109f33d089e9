/*
 * Clears the highlighted area in the search repository when run in a coroutine.
 */
package app.provider

import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import kotlinx.coroutines.CoroutineScope

internal class ClearHighlightLambda(private val viewModel: SearchViewModel<*>) :
    suspend (CoroutineScope) -> Unit {
    /**
     * areaListUtil.repository must be a SearchRepository, or the cast throws.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        (viewModel.areaListUtil.repository as SearchRepository).setHighlightedArea(null)
    }
}
