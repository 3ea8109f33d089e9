/*
 * Reports a review inside a coroutine, starting from the first value of the view model's
 * eventFlow. With a user who does not require login, it shows a loading state, calls reportReview
 * and shows a success or error dialog by the result. Otherwise it stores reviewId as pending,
 * shows a second loading state and runs syncUser with a NeedsMediation built from the activity; a
 * failure dismisses the dialog and shows an error unless it was a CancelledException.
 */
package app.review.ui

import androidx.appcompat.app.i_2
import app.flow2.syncUser
import app.profile.models.CancelledException
import app.profile.models.NeedsMediation
import app.result.ApiResults
import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import app.review2.DismissDialog
import app.review2.ErrorDialogState
import app.review2.LoadingState
import app.review2.LoadingState2
import app.review2.ReportReviewSuccess
import app.session.requiresLogin
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

public class SubmitActionLambda(
    val viewModel: UserProfileViewModel,
    val reviewId: String,
    val activity: i_2,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val user = viewModel.eventFlow.first()
        // Without a user the login flow is started first
        val needsLogin = user?.let { requiresLogin(it) } ?: true
        if (!needsLogin) {
            viewModel.updateDialogState(LoadingState)
            when (viewModel.userRepository.reportReview(reviewId)) {
                is Success -> viewModel.updateDialogState(ReportReviewSuccess)
                is Failure -> viewModel.updateDialogState(ErrorDialogState)
            }
            // Returning here keeps a user who is already logged in out of the login path below.
            return
        }

        viewModel.setPendingReviewId(reviewId)
        viewModel.updateDialogState(LoadingState2)
        val mediation = NeedsMediation(activity, false)
        val result = syncUser(viewModel.profileClient, mediation)
        handleResult(result)
    }

    /**
     * A Success leaves the dialog state and the pending id as they are; only a Failure changes the
     * dialog here.
     */
    private fun handleResult(result: ApiResults<*, *>) {
        when (result) {
            is Success -> Unit

            is Failure -> {
                val exception = result.value as Throwable
                if (exception !is CancelledException) {
                    viewModel.showError(TravelError.Other(exception))
                }
                viewModel.updateDialogState(DismissDialog)
            }
        }
    }
}
