/*
 * Waits, reads the current profile once and takes one of two paths: with no profile or a guest
 * profile it stores the review id and syncs the user, dispatching WaitForListLoaded or Failed.
 * Otherwise it fetches an access token and dispatches Success or Failed. Any cancellation
 * dispatches NoneAction.
 */
package app.review.ui

import androidx.appcompat.app.i_2
import app.profile.models.CancelledException
import app.profile.models.NeedsMediation
import app.result.ApiResults
import app.review.compose.NoneAction
import app.review.compose.Failed
import app.review.compose.Success
import app.review.compose.WaitForListLoaded
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/** Reports a review, syncing the user first when there is no profile or a guest profile. */
internal suspend fun UserProfileViewModel.reportReview(
    reviewId: String,
    activity: i_2,
    isRetry: Boolean,
) {
    try {
        // A cancellation during this 500 ms wait is caught below and resets the action to
        // NoneAction.
        delay(500)
        // first() reads only the current profile and does not keep observing later changes.
        val profile = userInfoState.first()
        if (profile == null || profile.isGuestUser) {
            // Remember the selected review before syncing the user.
            setSelectedReviewId(reviewId)
            when (val result = loginUseCase.syncUser(NeedsMediation(activity, false))) {
                is ApiResults.Success -> {
                    dispatchAction(WaitForListLoaded(reviewId))
                }

                is ApiResults.Failure -> {
                    val error = result.value
                    // A cancelled sync shows no error but is still dispatched as Failed.
                    if (error !is CancelledException) {
                        showError(TravelError.Other(error))
                    }
                    dispatchAction(Failed(TravelError.Other(error)))
                }
            }
            // Returning here skips the token fetch, so a synced user never reaches the Success
            // dispatch in this call.
            return
        }

        val appResult = accessTokenLoader.fetchAccessToken(reviewId, isRetry)

        when (appResult) {
            is ApiResults.Success ->
                dispatchAction(Success(reviewId))
            is ApiResults.Failure ->
                appResult.value
                    .also { showError(it) }
                    .let { dispatchAction(Failed(it)) }
        }
    } catch (e: CancellationException) {
        // Back to the initial state on cancellation.
        dispatchAction(NoneAction)
    }
}
