/*
 * Builds the back-navigation callback that returns a result taken from the current state. An
 * EditProfileState sends ForMyReview with its new ID and change flag, while a SnsLinkListState
 * sends a Success wrapping the SNS list and whether it changed.
 */
package editprofile

import app.review.edit.EditReviewerProfileResult
import app.review.edit.ForMyReview
import app.review.edit.Success
import app.review.edit.SNS as SnsResult
import com.ramcosta.composedestinations.result.ResultBackNavigator
import androidx.compose.runtime.State
import profile.edit.EditProfileState
import profile.edit.SnsLinkListState

/**
 * @param stateDelegate SnsLinkListState or EditProfileState
 */
internal class ResultNavigateCallback(
    private val resultNavigator: ResultBackNavigator<EditReviewerProfileResult>,
    private val stateDelegate: State<*>,
) : () -> Unit {
    override fun invoke() {
        // The state is read when the callback runs, not when it is built, so the latest values are
        // returned.
        val stateValue = stateDelegate.value
        // A state of any other type matches no branch, so the callback then does not navigate
        // back.
        when (stateValue) {
            is EditProfileState -> {
                resultNavigator.navigateBack(
                    ForMyReview(
                        newId = stateValue.newId,
                        isChanged = stateValue.isChanged,
                    ),
                )
            }

            is SnsLinkListState -> {
                resultNavigator.navigateBack(
                    Success(
                        SnsResult(
                            snsLinks = stateValue.snsLinks,
                            isChanged = stateValue.isDataChanged,
                        ),
                    ),
                )
            }
        }
    }
}
