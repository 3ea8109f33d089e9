package app.provider

import app.search.filter.MappedFlow2
import com.google.android.gms.maps.model.CameraPosition
import kotlinx.coroutines.flow.firstOrNull

/**
 * Adds timeMillis to the stored visited set (no change if already present), selects that marker,
 * then persists the set. If a flow completes without emitting, an empty set or map is used
 * instead.
 */
class VisitedProviderUpdater(
    private val viewModel: HotelListViewModel,
    private val cameraPosition: CameraPosition,
    private val timeMillis: Long
) {
    suspend operator fun invoke() {
        // Get current set of visited providers
        val currentVisitedProviders = viewModel.getVisitedProvidersUseCase.repository.getVisitedProviders()
            .firstOrNull()?.first ?: emptySet()

        // Create updated set with new provider
        val updatedVisitedProviders = currentVisitedProviders + timeMillis

        // Get current search results map
        val searchResults = MappedFlow2(viewModel.searchResults, 11).firstOrNull() ?: emptyMap()

        // Update selected marker
        viewModel.selectMarker(
            MarkerSelected(
                cameraPosition = cameraPosition,
                markerId = timeMillis
            )
        )

        // Persist updated visited providers
        viewModel.setVisitedProvidersUseCase(
            updatedProviderHashCodes = updatedVisitedProviders,
            searchResult = searchResults
        )
    }
}
