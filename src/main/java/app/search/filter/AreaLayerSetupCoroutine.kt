/*
 * Suspending step that clears the layers of the view model's area-list repository, then schedules
 * layers for the given area.
 */
package app.search.filter

import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository

internal class AreaLayerSetupCoroutine(
    private val viewModel: SearchViewModel,
    private val area: Area,
) {
    suspend operator fun invoke() {
        (viewModel.areaListUtil.repository as SearchRepository).apply {
            clearLayers()
            scheduleAddingLayers(area)
        }
    }
}
