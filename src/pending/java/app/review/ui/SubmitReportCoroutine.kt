/*
 * Updates a review's anonymity after a 300 ms wait. The result goes to _reviewAnonymityState as a
 * success with the new flag, or as a failure carrying the error that was shown.
 */
package app.review.ui

import app.result.ApiResults
import app.review.compose.ReviewResultFailed
import app.review.compose.ReviewResultSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/** Updates the anonymity of a review, but only for a logged-in user. */
internal suspend fun UserProfileViewModel.submitReport(reviewId: String, isAnonymous: Boolean) {
    try {
        delay(300)
        val profile = userInfoState.first()
        // With no profile or a user who is not logged in, the call returns and the state is left
        // unchanged.
        if (profile?.isLoggedIn != true) return
        when (val result = updateReviewAnonymityStatusUseCase.fetchTokenAndProfile(reviewId, isAnonymous)) {
            is ApiResults.Success -> {
                _reviewAnonymityState.value = ReviewResultSuccess(reviewId, isAnonymous)
            }
            is ApiResults.Failure -> {
                val error = result.value
                // The error is shown first, then stored in the failure state.
                showError(error)
                _reviewAnonymityState.value = ReviewResultFailed(error)
            }
        }
    } catch (e: CancellationException) {
        // Cancellation ends the update without a state change.
    }
}
