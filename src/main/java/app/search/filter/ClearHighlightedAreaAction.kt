/*
 * Clears the highlighted area by casting the view model's area-list repository to SearchRepository
 * and setting its highlighted area to null.
 */
package app.search.filter

import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import kotlinx.coroutines.CoroutineScope

internal class ClearHighlightedAreaAction(val viewModel: SearchViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        (viewModel.areaListUtil.repository as SearchRepository).setHighlightedArea(null)
    }
}
