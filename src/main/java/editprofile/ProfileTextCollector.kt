package editprofile

import androidx.compose.runtime.State
import app.review.edit.EditReviewerProfileResult
import app.review.edit.ProfileUpdateRetry
import com.ramcosta.composedestinations.result.ResultBackNavigator

class ProfileTextCollector(
    private val resultNavigator: ResultBackNavigator<EditReviewerProfileResult>,
    private val textState: State<UpdateProfileTextState>,
) {
    /**
     * Reads the current state and acts on it; Idle and Loading do nothing, so only Success or
     * Failure can leave the screen.
     */
    fun collect() = when (textState.value) {
        is UpdateProfileSuccess -> resultNavigator.navigateBack((textState.value as UpdateProfileSuccess).navResultArg)
        is UpdateProfileTextState.Failure -> {
            // Errors 13, 14 and 18 keep the screen open; every other error returns the retry result.
            when ((textState.value as UpdateProfileTextState.Failure).errorCode.ordinal) {
                // Matches by enum ordinal, so reordering the error code constants changes which
                // errors keep the screen open.
                13, 14, 18 -> Unit

                else -> {
                    resultNavigator.navigateBack(ProfileUpdateRetry)
                }
            }
        }

        is UpdateProfileTextState.Idle,
        is UpdateProfileTextState.Loading,
        -> {
        }
    }
}
