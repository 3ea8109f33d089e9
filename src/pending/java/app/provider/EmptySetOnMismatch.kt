/*
 * Stores a set of visited providers through the view model. The set is kept only when the provider
 * map it was built against equals the current one; otherwise an empty set is stored and returned.
 * In both cases the use case gets the current map, and the returned set is exactly the set that
 * was stored.
 */
package app.provider

class EmptySetOnMismatch(
    private val viewModel: HotelListViewModel
) {
    suspend operator fun invoke(
        visitedDtoAndProviders: Pair<
            Set<VisitedProvider>,
            Map<Int, List<app.provider.data.Provider>>
        >,
        providerMap: Map<Int, List<app.provider.data.Provider>>
    ): Set<VisitedProvider> {
        return visitedDtoAndProviders.first.let {
            // Map equality compares entries, so a rebuilt map with the same keys and equal lists
            // still counts as a match.
            if (visitedDtoAndProviders.second == providerMap) {
                viewModel.setVisitedProvidersUseCase(
                    providers = it,
                    providerMap = providerMap
                )
                it
            } else {
                val result = emptySet<VisitedProvider>()
                viewModel.setVisitedProvidersUseCase(
                    providers = result,
                    providerMap = providerMap
                )
                result
            }
        }
    }
}
