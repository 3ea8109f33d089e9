package editprofile

import androidx.compose.runtime.x1_2
import app.review.edit.ProfileUpdateRetry

class ProfileTextCollector(
    private val resultNavigator: ResultNavigator,
    private val textState: x1_2<UpdateProfileTextState>,
) {
    /**
     * Reads the current state and acts on it; Idle and Default do nothing, so only Success or
     * Failure can leave the screen.
     */
    fun collect() = when (textState.value) {
        is UpdateProfileSuccess -> resultNavigator.navigateBackWithResult((textState.value as UpdateProfileSuccess).navResultArg)
        is UpdateProfileTextState.Failure -> {
            // Errors 13, 14 and 18 keep the screen open; every other error returns the retry result.
            when ((textState.value as UpdateProfileTextState.Failure).errorCode.ordinal) {
                // Matches by enum ordinal, so reordering the error code constants changes which
                // errors keep the screen open.
                13, 14, 18 -> Unit

                else -> {
                    resultNavigator.navigateBackWithResult(ProfileUpdateRetry)
                }
            }
        }

        is UpdateProfileTextState.Idle,
        is UpdateProfileTextState.Default,
        -> {
        }
    }
}
