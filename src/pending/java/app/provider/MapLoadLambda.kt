package app.provider

import kotlinx.coroutines.CoroutineScope

class MapLoadLambda internal constructor(private val viewModel: HotelListViewModel<*, *>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Takes the current search results; falls back to an empty map when there are none
        val resultMap = FlowUtils.firstOrNull(
            MappedFlow(viewModel.searchResults, 4)
        )
        // The visited set always starts empty here; only the result map comes from the search
        // results.
        viewModel.setVisitedProvidersUseCase.setVisitedProviders(emptySet(), resultMap ?: emptyMap())
    }
}
