/*
 * Serves as the callback for EditReviewerProfileResult values and turns some of them into actions
 * on SnsLinkViewModel. A successful SNS result pushes its snsLinks through UpdateDataAction. A
 * retry result moves the screen to ScreenState.Error through UpdateScreenStateAction, which
 * ReviewContentLambda then shows as an error dialog.
 */
package editprofile

import profile.edit.ScreenState
import profile.edit.UpdateDataAction
import profile.edit.UpdateScreenStateAction
import app.review.edit.Bio
import app.review.edit.EditReviewerProfileResult
import app.review.edit.ForMyReview
import app.review.edit.Nickname
import app.review.edit.ProfileUpdateRetry
import app.review.edit.SNS as SnsResult
import app.review.edit.Success
import app.review.edit.UserIdResult as UserId

/**
 * Implementing the function type lets an instance be passed directly wherever a result callback is
 * expected.
 */
class ResultHandler(
    val viewModel: SnsLinkViewModel,
    val type: Int
) : (EditReviewerProfileResult) -> Unit {

    /**
     * Only SNS link results and retry results reach the view model. Bio, user id, nickname and
     * ForMyReview results are ignored.
     */
    override fun invoke(result: EditReviewerProfileResult) {
        // Both branches run the same dispatch, so every value of type, not only 0, leads to
        // identical calls.
        when (type) {
            0 -> {
                when (result) {
                    is ForMyReview -> {}
                    is Success -> {
                        // resultType is matched again by subtype, and only SnsResult carries the
                        // snsLinks used here.
                        when (result.resultType) {
                            is Bio, is UserId, is Nickname -> {}
                            is SnsResult -> {
                                viewModel.onAction(UpdateDataAction(result.resultType.snsLinks))
                            }
                        } }
                    is ProfileUpdateRetry -> {
                        viewModel.onAction(UpdateScreenStateAction(ScreenState.Error))
                    } } }
            else -> {
                when (result) {
                    is ForMyReview -> {}
                    is Success -> {
                        when (result.resultType) {
                            is Bio, is UserId, is Nickname -> {}
                            is SnsResult -> {
                                viewModel.onAction(UpdateDataAction(result.resultType.snsLinks))
                            }
                        } }
                    is ProfileUpdateRetry -> {
                        viewModel.onAction(UpdateScreenStateAction(ScreenState.Error))
                    } } } } } }
