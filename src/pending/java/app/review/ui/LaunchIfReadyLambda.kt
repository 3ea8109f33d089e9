/*
 * Launches the review action only when the screen is visible and neither the profile nor the
 * review list is loading. Otherwise, each check returns early.
 */
package app.review.ui

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchIfReadyLambda(
    private val viewModel: UserProfileViewModel,
    private val isVisibleState: State<Boolean>,
    private val formState: State<UserProfileViewState>,
    private val dialogState: State<UserReviewsViewState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!isVisibleState.value) return
        if (formState.value.isLoadingInitially) return
        if (dialogState.value.isLoading) return
        // Launching in viewModelScope instead of the given scope lets the work outlive this block
        // until the view model is cleared.
        viewModel.viewModelScope.launch(block = ReviewLaunchAction(viewModel))
    }
}
