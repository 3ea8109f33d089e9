package app.provider

import app.review.compose.Failed
import app.review.compose.NoneAction
import app.review.compose.Renderable
import app.review.compose.Success
import app.review.compose.WaitForListLoaded

/**
 * Reducer for the per-id toggle state map.
 *
 * On a [Success] action, flips the flag and adjusts the count of the action's id,
 * then resets the view model's action to [NoneAction].
 */
class FilterToggleReducer(
    private val viewModel: ProviderDetailViewModel
) {
    /**
     * Reduces an action into a new state.
     *
     * @param currentState Current toggle state map
     * @param action Action containing the id
     * @return New toggle state map
     */
    suspend operator fun invoke(
        currentState: Map<String, Pair<Int, Boolean>>,
        action: Renderable
    ): Map<String, Pair<Int, Boolean>> {
        // The map is copied, so the caller's currentState is never mutated.
        val newState = currentState.toMutableMap()

        when (action) {
            is Success -> {
                // Flip the flag and adjust the count together
                val currentPair = newState[action.id]
                // An id missing from the map leaves the state unchanged, but the action is still
                // reset.
                currentPair?.let {
                    // The count moves opposite to the old flag: (5, true) becomes (4, false), and
                    // (5, false) becomes (6, true). The pair is the screen's (count, liked).
                    val newCount = if (it.second) it.first - 1 else it.first + 1
                    newState[action.id] = Pair(newCount, !it.second)
                }
                // Reset the handled action
                viewModel.handleReviewAction(NoneAction)
            }
            is WaitForListLoaded,
            is Failed,
            is NoneAction -> { /* No state change required */ }
        }

        // The other action types return an unchanged copy.
        return newState
    }
}
