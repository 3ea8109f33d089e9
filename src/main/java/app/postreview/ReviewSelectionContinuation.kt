/*
 * Runs as a suspending step on the view model's shared flows. It first stores the chosen index as
 * the selected count. Unless the categories are already marked as differing, it then sets every
 * category rating's score to that index. Finally it reads the ratings once and recomputes the
 * differ flag from them.
 */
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
        viewModel.selectedCount.value = index

        if (!viewModel.categoriesDiffer) {
            var oldValue: List<PostReviewCategoryRating>
            var result: List<PostReviewCategoryRating>

            // Retries until no other writer changed the list between the read and the write, so a
            // concurrent update is never overwritten.
            do {
                oldValue = viewModel.categoryRatings.value
                result = oldValue.map { item ->
                    item.copy(score = index)
                }
            } while (
                !viewModel.categoryRatings.compareAndSet(
                    expect = oldValue,
                    update = result
                )
            )
        }

        val list = viewModel.categoryRatings.firstOrNull()

        // Example: with index 4, ratings [4 enabled, 4 enabled] give false, while [4 enabled, 4
        // disabled] give true; a null list keeps the previous flag.
        viewModel.categoriesDiffer = list?.any { it.score != index || !it.isEnabled }
            ?: viewModel.categoriesDiffer
    }
}
