/*
 * Reports a review from the gallery or, when login is required, runs a login sync instead, moving
 * the view model's UI state to loading, success or the error dialog.
 */
package app.flows

import androidx.appcompat.app.AppCompatActivity
import app.profile.models.CancelledException
import app.profile.models.NeedsMediation
import app.result.ApiResults
import app.review2.ErrorDialogState
import app.review2.LoadingState
import app.review2.ReportReviewSuccess
import jp.co.valvilio.travel.andro.common.error.TravelError

internal suspend fun GalleryReportAction(
    viewModel: ReviewGalleryViewModel,
    requiresLogin: Boolean,
    activity: AppCompatActivity,
    reviewId: String,
) {
    // Without login the report is sent directly; with login only the login result is handled
    // here.
    when (requiresLogin) {
        (false) -> {
            viewModel.updateUiState(LoadingState)
            // Any Success, whatever its payload type, shows ReportReviewSuccess; any Failure shows
            // the error dialog.
            when (viewModel.reportReviewUseCase(reviewId, "")) {
                is ApiResults.Success<*> -> viewModel.updateUiState(ReportReviewSuccess)
                is ApiResults.Failure<*> -> viewModel.updateUiState(ErrorDialogState)
            }
        }

        (true) -> {
            val loginResult = viewModel.loginUseCase.syncUser(NeedsMediation(activity, false))

            // A successful login changes no state here, so the report is not sent in this call.
            when (loginResult) {
                is ApiResults.Success -> {
                }
                is ApiResults.Failure -> {
                    val error: Throwable = loginResult.error as Throwable
                    // A mediation request is handled elsewhere and is not reported as an error
                    if (!(error is CancelledException)) {
                        val other: TravelError.Other = TravelError.Other(error)
                        // An existing pending message is kept, so only the first waiting error is
                        // stored.
                        if (viewModel.pendingMessage.value == null) {
                            viewModel.pendingMessage.value = other
                        }
                    }
                    // Set on every failure, including a CancelledException.
                    viewModel.updateUiState(ErrorDialogState)
                }
            }
        }
    }
}
