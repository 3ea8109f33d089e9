/*
 * Suspends until the given HomeUiState has been emitted through the view model's searchType.
 */
package app.search.filter

internal class StateCollectCoroutine(
    private val viewModel: SearchViewModel,
    private val state: HomeUiState,
) {
    suspend operator fun invoke() {
        viewModel.searchType.emit(state)
    }
}
