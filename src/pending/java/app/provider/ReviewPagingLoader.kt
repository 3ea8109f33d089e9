/*
 * Reads the page offset, sort order and filters once each from the view model's flows with
 * firstValue. It packs them into a single LoadMore action and emits it on resultFlow. The flag
 * showNewReviewsUI decides which filter-state type is built.
 */
package app.provider

import app.flow.firstValue
import jp.co.valvilio.travel.andro.common.utils.ProviderReviewSort
import jp.co.valvilio.travel.andro.common.utils.ReviewSort
import jp.co.valvilio.travel.andro.common.utils.pagination.PaginationAction

/**
 * Requests the next review page by emitting a [PaginationAction.LoadMore] built from
 * the current page offset, sort order and selected review filters.
 */
class ReviewPagingLoader(
    private val viewModel: ProviderDetailViewModel
) {
    suspend operator fun invoke() {
        // The offset is passed on as read; this class never advances it.
        val nextPage = viewModel.pageOffsetFlow.firstValue()
        // The page size is 20 on every request.
        val itemsPerPage = 20

        // The casts assume sortOrderFlow holds the sort type matching the flag; a mismatch throws
        // ClassCastException.
        val filterState: Any = if (viewModel.showNewReviewsUI) {
            // New filters are turned into a Set, so duplicate entries collapse into one.
            ReviewSortFilter(
                viewModel.sortOrderFlow.firstValue() as ReviewSort,
                viewModel.newReviewFilterRepository.filtersFlow.firstValue().toSet()
            )
        } else {
            ReviewSortFilterState(
                viewModel.sortOrderFlow.firstValue() as ProviderReviewSort,
                viewModel.oldReviewFilterRepository.selectedFiltersFlow.firstValue()
            )
        }

        viewModel.resultFlow.emit(
            PaginationAction.LoadMore(
                nextPage,
                itemsPerPage,
                filterState
            )
        )
    }
}
