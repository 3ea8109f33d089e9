/*
 * After waiting 500 ms, this signs the user in if needed, checks that the requested like state
 * still matches the filtered reviews map, and then sends the like update. Each outcome is reported
 * on loadTrigger as Failed, NoneAction or Success(reviewKey). An error is saved to pendingMessage
 * only when no message is already pending, so the earliest one is kept. A CancellationException is
 * swallowed, so the call returns normally.
 */
package app.flows

import androidx.appcompat.app.i_2
import app.flow.FlowUtils
import app.result.ApiResults
import app.network.headers.FeatureFlags
import app.profile.models.CancelledException
import app.profile.models.NeedsMediation
import app.review.compose.Failed
import app.review.compose.NoneAction
import app.review.compose.Success
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

class ReviewRefreshLambda(
    private val viewModel: ReviewGalleryViewModel,
    private val activity: i_2?,
    private val reviewKey: String,
    private val reviewLiked: Boolean
) {

    suspend operator fun invoke() {
        try {
            delay(500L)

            val userInfo = FlowUtils.firstOrNull(viewModel.userInfoState)
            // Sign-in runs when there is no user info or when FeatureFlags reports that login is
            // required.
            if (userInfo == null || FeatureFlags.requiresLogin(userInfo)) {
                val loginResult = viewModel.loginUseCase.syncUser(NeedsMediation(activity, false))
                if (loginResult is ApiResults.Failure) {
                    val error = loginResult.error
                    // A CancelledException skips the message but still emits Failed and stops
                    // here.
                    if (error !is CancelledException) {
                        val wrapped = TravelError.Other(error)
                        if (viewModel.pendingMessage.value == null) {
                            viewModel.pendingMessage.value = wrapped
                        }
                    }
                    viewModel.loadTrigger.emit(Failed(TravelError.Other(error)))
                    return
                }
            }

            val currentFilter = FlowUtils.first(viewModel.filteredReviews) as Map<String, Pair<Boolean, Any?>>
            val desired = currentFilter[reviewKey]?.first
            // A missing key gives null, which never equals reviewLiked, so no request is sent and
            // NoneAction is emitted.
            if (desired != reviewLiked) {
                viewModel.loadTrigger.emit(NoneAction)
                return
            }

            when (val updateResult = viewModel.updateReviewLikeStatusUseCase.fetchAccessToken(reviewKey, reviewLiked)) {
                is ApiResults.Failure -> {
                    val error = updateResult.error
                    if (viewModel.pendingMessage.value == null) {
                        // This error is already a TravelError, so it is stored without being
                        // wrapped in Other.
                        viewModel.pendingMessage.value = error
                    }
                    viewModel.loadTrigger.emit(Failed(error))
                }
                is ApiResults.Success -> {
                    viewModel.loadTrigger.emit(Success(reviewKey))
                }
            }
        } catch (e: CancellationException) {
            // ignore cancellations
        }
    }
}
