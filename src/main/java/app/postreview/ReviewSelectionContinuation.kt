package app.postreview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

/**
 * Applies the selected score and records whether any category differs from it.
 */
class ReviewSelectionContinuation(
    index: Int,
    viewModel: ReviewPostViewModel
) {
    private val viewModel: ReviewPostViewModel
    private val index: Int

    init {
        this.viewModel = viewModel
        this.index = index
    }

    suspend fun CoroutineScope.invokeSuspend() {
        val f = this@ReviewSelectionContinuation.viewModel
        val index = this@ReviewSelectionContinuation.index

        // Stored before the scores change.
        f.selectedCount.value = index

        // All categories are overwritten only when no difference is recorded. The loop retries
        // until no concurrent update intervenes.
        if (!f.hasPendingUploads) {
            var oldValue: List<PostReviewCategoryRating>
            var result: List<PostReviewCategoryRating>

            do {
                oldValue = f.mediaItems.value
                result = oldValue.map { item ->
                    item.copy(score = index)
                }
            } while (
                !f.mediaItems.compareAndSet(
                    expect = oldValue,
                    update = result
                )
            )
        }

        val list = f.mediaItems.firstOrNull()

        // True if any category differs from index or is disabled; unchanged when no list is
        // emitted.
        f.hasPendingUploads = list?.any { it.score != index || !it.isEnabled }
            ?: f.hasPendingUploads
    }
}
