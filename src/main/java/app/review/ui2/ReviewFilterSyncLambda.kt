package app.review.ui2

import app.review.models.FilterChipItem
import app.review.models.Keyword
import kotlinx.coroutines.flow.update

class ReviewFilterSyncLambda(private val viewModel: ProviderReviewViewModel, private val newFilters: List<FilterChipItem>) {

    suspend fun invokeSuspend() {
        val allScreenFilters = viewModel.uiState.value.flatMap { it.filters }
        // Orders the selection as the screen lists it. A filter missing from the screen gets index
        // -1 and sorts first, and the stable sort keeps its relative order.
        val sortedFilters = newFilters.sortedBy { allScreenFilters.indexOf(it) }
        // Keyword filters already stored are kept; all other filters are replaced by the sorted selection.
        viewModel.reviewFilterRepository.mutableFilters.update { current ->
            val keywords = current.filterIsInstance<Keyword>()
            val others = sortedFilters.filterNot { it is Keyword }
            (others + keywords).distinct()
        }
    }
}
