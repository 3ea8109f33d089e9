package app.review.ui

import app.review.request.ReviewRequest
import jp.co.valvilio.travel.andro.review.providerreview.ui.ReportReviewUiState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Runs one of the review actions for [uiState], chosen by [kind]. */
internal class ReportReviewAction(
    private val viewModel: UserProfileViewModel,
    private val uiState: ReportReviewUiState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Toggles the anonymity of the review, replacing any running update.
                val isAnonymous = !uiState.isAnonymous
                val reviewId = uiState.reviewId
                // Cancelling the earlier job stops it during its wait, before it sends a request.
                viewModel.profileJob?.cancel()
                viewModel.profileJob = viewModel.viewModelScope.launch {
                    viewModel.submitReport(reviewId, isAnonymous)
                }
            }
            // Kind 1 sends an event. Any value other than 0 or 1 sends a request.
            1 -> viewModel.sendEvent(ReviewEvent(uiState.reviewId))
            else -> viewModel.sendRequest(ReviewRequest(uiState.reviewId))
        }
    }
}
