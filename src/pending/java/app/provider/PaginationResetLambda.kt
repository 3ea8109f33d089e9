package app.provider

import provider.data.MapListState
import jp.co.valvilio.travel.andro.common.utils.pagination.PaginationAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Sends a reset-and-load pagination action built from the screen state's page and the search results.
 */
class PaginationResetLambda(
    private val viewModel: PagedListViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setContentState(state = IdleState)
        // The cast throws ClassCastException if the screen state is not MapListState when this
        // runs.
        val page = (viewModel.screenStateFlow.value as MapListState).page
        // first() suspends until searchResults emits, so the reset waits for a result.
        val results = viewModel.searchResults.first()
        viewModel.paginationActions.emit(
            value = PaginationAction.ResetAndLoad(page, results),
        )
    }
}
