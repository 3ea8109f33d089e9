/*
 * Runs one of two suspend flows for a review and reports progress only through the view model's
 * review state. The report flow moves that state from LoadingState to ReportReviewSuccess or
 * ErrorDialogState. The sign-in flow sets LoginLoadingState and, on success, sets nothing further.
 * requestKey is the report key in one flow and the stored review id in the other.
 */
package app.provider

import androidx.appcompat.app.i_2
import app.result.ApiResults
import app.flow2.LoginSession
import app.profile.models.CancelledException
import app.profile.models.NeedsMediation
import app.review2.DismissDialog
import app.review2.ErrorDialogState
import app.review2.LoadingState
import app.review.LoginLoadingState
import app.review2.ReportReviewSuccess
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.CoroutineScope

/**
 * Reports a review, or, when skipRequest is set, stores the review id and signs in first.
 * A failed sign-in shows an error unless it was cancelled, then dismisses the dialog.
 */
class RequestResultLambda(

    private val skipRequest: Boolean,
    private val viewModel: ProviderDetailViewModel,
    private val requestKey: String,
    private val dialog: i_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!skipRequest) {
            // This is set before the suspending use case call, so the loading state covers the
            // whole request.
            viewModel.setReviewState(state = LoadingState)
            val result = viewModel.reportReviewUseCase.invoke(
                key = requestKey,
            )
            // Either outcome ends this flow with a final review state, and the failure's value is
            // not read here.
            when (result) {
                is ApiResults.Success -> {
                    viewModel.setReviewState(state = ReportReviewSuccess)
                }
                is ApiResults.Failure -> {
                    viewModel.setReviewState(state = ErrorDialogState)
                }
            }
        } else {
            // The id is kept on the view model before sign-in suspends, so it outlives this call.
            viewModel.setReviewId(id = requestKey)
            viewModel.setReviewState(state = LoginLoadingState)
            val loginResult = LoginSession.syncUser(viewModel.loginUseCase, NeedsMediation(dialog, false))
            when (loginResult) {
                is ApiResults.Success -> { /* ignore */ }
                is ApiResults.Failure -> {
                    val error = loginResult.value
                    // This condition guards only the error message; DismissDialog below is set for
                    // every failure, cancelled or not.
                    if (error !is CancelledException)
                        viewModel.setErrorOnce(error = TravelError.Other(error))
                    viewModel.setReviewState(state = DismissDialog)
                }
            }
        }
    }
}
