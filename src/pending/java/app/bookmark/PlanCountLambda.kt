/*
 * Loads bookmark plans through the view model's planCountRepository. A failure is returned
 * unchanged; otherwise the counts are published to the view model's flows and only the selected
 * plans are returned. The emits run in this order because maxSelectable reads selectedCount after
 * selectedCount has been updated.
 */
package app.bookmark

import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import kotlin.math.min

class PlanCountLambda(
    private val viewModel: BookmarkViewModel
) : suspend (Int, Int, BookmarkSearch) -> Any {

    override suspend fun invoke(selectionState: Int, selectionDelta: Int, bookmarkSearch: BookmarkSearch): Any {
        val result = viewModel.planCountRepository(selectionState, selectionDelta, bookmarkSearch)
        val bookmarkPlans = when (result) {
            is Success -> result.value as BookmarkPlans
            is Failure -> return result
        }

        val selectedPlans = bookmarkPlans.plans.filter { it.isSelected }
        // Counts the unselected plans; for example, 10 plans with 7 selected give 3, which is
        // subtracted from the base count below.
        val removedCount = bookmarkPlans.plans.size - selectedPlans.size

        viewModel.totalSelectable.emit(bookmarkPlans.totalCount)
        // Before the first load the count starts from the total, afterwards from the stored count.
        viewModel.selectedCount.emit(
            (if (viewModel.selectedCount.value == 0) bookmarkPlans.totalCount
            else viewModel.bookmarkCount.total.value) - removedCount
        )
        // Capped at 60. For example, with totalCount 100 on the first load and 3 unselected plans,
        // selectedCount becomes 97 and maxSelectable becomes 60.
        viewModel.maxSelectable.emit(min(60, viewModel.selectedCount.value))
        // Resets paging to the first page after every successful load.
        viewModel.pageNumber.emit(0)
        return Success(selectedPlans)
    }
}
