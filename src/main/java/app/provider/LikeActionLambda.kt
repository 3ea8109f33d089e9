/*
 * Sends a like or unlike for one review after a half-second pause and reports the outcome to the
 * owning view model through handleReviewAction. When needsLogin is false the like use case runs
 * and its result becomes Success or Failed. When it is true, the review id is stored on the owner,
 * login is attempted, and a successful login yields WaitForListLoaded; the like use case is not
 * called on that path. Cancellation resets the action to NoneAction, records an error and
 * rethrows.
 */
package app.provider

import androidx.appcompat.app.AppCompatActivity
import app.flow2.LoginSession
import app.profile.models.CancelledException
import app.profile.models.NeedsMediation
import app.result.ApiResults
import app.review.compose.Failed
import app.review.compose.NoneAction
import app.review.compose.Success
import app.review.compose.WaitForListLoaded
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

class LikeActionLambda(
    private val needsLogin: Boolean,
    private val owner: ProviderDetailViewModel,
    private val reviewId: String,
    private val activity: AppCompatActivity,
    private val liked: Boolean
) {
    public suspend fun invoke() {
        try {
            // A cancellation during this wait, or during either suspending call below, ends in the
            // catch block.
            delay(500L)
            if (!needsLogin) {
                when (val n =
                    owner.updateReviewLikeStatusUseCase(reviewId, liked)) {
                    is ApiResults.Success<*> -> owner.handleReviewAction(
                        Success(reviewId)
                    )

                    is ApiResults.Failure -> {
                        // The failure payload is expected to be a TravelError; any other type
                        // makes this cast throw, and nothing here catches that.
                        val exception = n.error as TravelError
                        // The error is recorded before Failed is dispatched, so both carry the
                        // same TravelError.
                        ProviderDetailViewModel.setErrorOnce(owner, exception)
                        owner.handleReviewAction(Failed(exception))
                    }
                }
            } else {
                // Login has to happen before the like can be sent
                owner.setReviewId(reviewId)
                when (val loginResult =
                    LoginSession.syncUser(owner.loginUseCase, NeedsMediation(activity, false))) {
                    is ApiResults.Success<*> -> {
                        // The review id was already saved with setReviewId before login, and it is
                        // also passed here.
                        owner.handleReviewAction(WaitForListLoaded(reviewId))
                    }

                    is ApiResults.Failure -> {
                        val e = loginResult.error as Throwable
                        // A login the user cancelled still reports Failed but records no error, so
                        // for example backing out of login shows no error message.
                        if (e !is CancelledException) {
                            ProviderDetailViewModel.setErrorOnce(owner, TravelError.Other(e))
                        }
                        owner.handleReviewAction(Failed(TravelError.Other(e)))
                    }
                }
            }
        } catch (e: CancellationException) {
            owner.handleReviewAction(NoneAction)
            ProviderDetailViewModel.setErrorOnce(
                owner,
                TravelError.Other(Exception("Like action cancelled"))
            )
            // Rethrowing lets cancellation reach the enclosing coroutine scope after the cleanup.
            throw e
        }
    }

}
