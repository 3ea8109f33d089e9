package editprofile

import app.review.media.ErrorCode

/**
 * State of the profile-text editor, written from EditProfileTextScreen, ProfileFieldContent and
 * UpdateProfileLambda: Idle with the current validation message, Loading while the update is
 * sent, UpdateProfileSuccess with the result to send back, or Failure with the server's code.
 */
sealed interface UpdateProfileTextState {
    data class Idle(val messageResId: Int?) : UpdateProfileTextState

    data object Loading : UpdateProfileTextState

    data class Failure(val errorCode: ErrorCode) : UpdateProfileTextState
}
