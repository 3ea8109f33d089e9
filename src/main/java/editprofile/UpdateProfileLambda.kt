/*
 * Performs one profile update for the view model. It sets the state to Loading, then calls either
 * the repository or the list loader, chosen by the request type. When the call returns, it
 * replaces the state with UpdateProfileSuccess wrapping the returned value, or with Failure
 * holding the error code.
 */
package editprofile

import app.review.edit.Bio
import app.review.edit.SNS
import app.review.edit.UserIdResult
import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import kotlinx.coroutines.flow.update

/**
 * Handles profile‑related actions when the user submits a new value.
 */
internal class UpdateProfileLambda(
    private val viewModel: EditProfileTextViewModel,
    private val request: UpdateProfileRequest
) {
    suspend operator fun invoke() {
        with(viewModel) {
            // Loading is set before the suspending call, so the screen shows no error message and
            // the collector sees the state change while the request is in flight.
            state.update { UpdateProfileTextState.Loading }
            // The when covers the three request kinds. Bio and user ID go through
            // updateProfileUseCase with a named argument. A null bio in the response becomes an
            // empty string. The SNS result wraps the returned list with true.
            val newState = when (request) {
                is BioChanged ->
                    when (val response = updateProfileUseCase(bio = request.newValue)) {
                        is Success -> UpdateProfileSuccess(
                            app.review.edit.Success(Bio(response.value.userBio ?: ""))
                        )

                        is Failure -> UpdateProfileTextState.Failure(response.error.code)
                    }

                is UserIdChanged ->
                    when (val response = updateProfileUseCase(userId = request.newValue)) {
                        is Success -> UpdateProfileSuccess(
                            app.review.edit.Success(UserIdResult(response.value.userId))
                        )

                        is Failure -> UpdateProfileTextState.Failure(response.error.code)
                    }

                is SnsLinksChanged ->
                    when (val response = updateUserSNSLinksUseCase(request.newLinks)) {
                        is Success -> UpdateProfileSuccess(
                            app.review.edit.Success(SNS(response.value, true))
                        )

                        is Failure -> UpdateProfileTextState.Failure(response.error.code)
                    }
            }
            // The result state replaces Loading only after the call has returned; the screen's
            // effect keyed on uiState then handles it once.
            state.update { newState }
        }
    }
}
