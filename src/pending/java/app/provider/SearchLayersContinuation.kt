package app.provider

import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository

// Clears the current map layers and schedules adding the layers of the given area.
internal suspend fun SearchLayersContinuation(
    viewModel: SearchViewModel,
    area: Area
) {
    // The cast throws ClassCastException when the repository is not a SearchRepository.
    val repo = viewModel.areaListUtil.repository as SearchRepository
    // Clearing runs before the new area's layers are scheduled.
    repo.clearLayers()
    repo.scheduleAddingLayers(area)
}
