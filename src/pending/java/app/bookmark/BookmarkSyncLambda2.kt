/*
 * Runs one of six flow bodies chosen by branch, each forwarding everything from a derived flow
 * into the given collector. Branch 4 and the default branch build two-stage pipelines over
 * viewModel.bookmarkSearches. Each stage hands its values to a new instance through
 * transformLatest: branches 2 and 3 for branch 4, and branches 0 and 1 for the default. Because of
 * transformLatest, a new upstream value cancels the inner flow still running for the previous one.
 * Branches 0 and 2 follow plan and provider pagination, while branches 1 and 3 combine the
 * incoming value with the view model's ui events.
 */
package app.bookmark

import androidx.lifecycle.viewModelScope
import app.flow.search.ChooseFlow
import app.overlay.SearchActionLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/**
 * Shared body of the flow transformations used by [BookmarkViewModel]; [branch] selects which one runs.
 */
class BookmarkSyncLambda2(
    private val viewModel: BookmarkViewModel,
    private val branch: Int
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * value is the upstream element and is read only by branches 1 and 3, which cast it and throw
     * ClassCastException if it has another type.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (branch) {
            // Ignores value; the enclosing transformLatest cancels this emitAll and starts it
            // again whenever its upstream emits.
            0 -> collector.emitAll(
                viewModel.planPagination.second.transformLatest(
                    PaginationStateCollector(viewModel, null)
                )
            )

            // Each incoming PlanPage creates a new StateFlow from uiEvents in viewModelScope, with
            // BookmarkActionConstants as the start value.
            1 -> collector.emitAll(
                ChooseFlow(
                    value as PlanPage,
                    viewModel.uiEvents.stateIn(
                        viewModel.viewModelScope,
                        ze.N0_2.b,
                        BookmarkActionConstants
                    ),
                    SearchActionLambda(viewModel, null, 3)
                )
            )

            2 -> collector.emitAll(
                viewModel.providerPagination.second.transformLatest(
                    MapPaginationStateLambda(viewModel, null)
                )
            )

            // Same as branch 1 but for an OgpImage, and SearchActionLambda is built with 4 instead
            // of 3.
            3 -> collector.emitAll(
                ChooseFlow(
                    value as OgpImage,
                    viewModel.uiEvents.stateIn(
                        viewModel.viewModelScope,
                        ze.N0_2.b,
                        BookmarkActionConstants
                    ),
                    SearchActionLambda(viewModel, null, 4)
                )
            )

            4 -> {
                val bookmarkSearches = viewModel.bookmarkSearches
                // First stage: the searches pass through BookmarkResetLoader, and each result goes
                // to branch 2, which follows provider pagination.
                val resetFlow = ze.C_2(bookmarkSearches, BookmarkResetLoader(viewModel, null), 4)
                    .transformLatest(BookmarkSyncLambda2(viewModel, 2))
                // Second stage: the first stage's output passes through ResetAndLoadCollector and
                // then branch 3, which needs OgpImage values.
                collector.emitAll(
                    ze.C_2(resetFlow, ResetAndLoadCollector(viewModel, null), 4)
                        .transformLatest(BookmarkSyncLambda2(viewModel, 3))
                )
            }

            else -> {
                val bookmarkSearches = viewModel.bookmarkSearches
                // Mirrors branch 4 for plans: ReservationViewModelLambda and then branch 0,
                // followed by ClearLoadingFlagCollector and branch 1, which needs PlanPage values.
                val planFlow = ze.C_2(bookmarkSearches, ReservationViewModelLambda(viewModel, null), 4)
                    .transformLatest(BookmarkSyncLambda2(viewModel, 0))
                collector.emitAll(
                    ze.C_2(planFlow, ClearLoadingFlagCollector(viewModel, null), 4)
                        .transformLatest(BookmarkSyncLambda2(viewModel, 1))
                )
            }
        }
    }
}
