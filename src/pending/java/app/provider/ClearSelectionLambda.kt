/*
 * Empties the selected review filters, choosing the repository by the view model's
 * showNewReviewsUI flag; the coroutine scope argument is not used.
 */
package app.provider

import kotlinx.coroutines.CoroutineScope

/**
 * Clears the selected review filters of whichever review UI is active.
 */
class ClearSelectionLambda(
    private val viewModel: ProviderDetailViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.showNewReviewsUI) {
            val current = viewModel.newReviewFilterRepository.stateFlow
            // compareAndSet fails if another writer changed the value after it was read, so the
            // loop retries until the swap to an empty list succeeds.
            do {
                val oldValue = current.value
                val newValue = emptyList<Nothing>()
            } while (!current.compareAndSet(oldValue, newValue))
        } else {
            viewModel.oldReviewFilterRepository.selection.value = emptySet()
        }
    }
}
