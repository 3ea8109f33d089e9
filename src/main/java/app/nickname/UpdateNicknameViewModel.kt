/*
 * Holds the nickname screen's state: the reviewer profile, the nickname derived from it, and the
 * status of an update. The profile is loaded once, as soon as the view model is built.
 * updateNickname and clearError each launch a coroutine in viewModelScope that changes
 * updateStatus. UpdateNicknameLambda also reads nickname, so the current name is sent along with
 * the new one.
 */
package app.nickname

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.ApiResults as ApiResult
import review.responses.ErrorResponse as ReviewError
import review.responses.ReviewUserProfile as ReviewerProfile
import app.reviews.ReviewsLoader
import app.reviews.UserProfileLoader
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.compose.runtime.derivedStateOf
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class UpdateNicknameViewModel @Inject constructor(
    val updateNicknameUseCase: ReviewsLoader,
    getReviewerProfileUseCase: UserProfileLoader,
) : ViewModel() {
    /**
     * Eager sharing starts loading at construction; the value stays null until the loader returns.
     */
    val reviewerProfile: StateFlow<ApiResult<ReviewerProfile, ReviewError>?> =
        flow(ProfileFlowLambda(getReviewerProfileUseCase)).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )

    /**
     * transformLatest cancels a mapping still running when a newer profile result arrives; the
     * nickname is "" before loading, after a failure, or when the profile has none.
     */
    val nickname: StateFlow<String> = reviewerProfile.transformLatest(NicknameResultMapper()).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = "",
    )

    /**
     * Starts in EditingState; only the two launched lambdas change it.
     */
    val updateStatus = MutableStateFlow<UpdateNicknameState>(EditingState)

    /** Sends the new nickname (the header's action; the field's text at click time). */
    fun updateNickname(nickname: String) {
        viewModelScope.launch(block = UpdateNicknameLambda(this, nickname))
    }

    /** Puts a failed update back into the editing state (the screen calls it when the text changes). */
    fun clearError() {
        viewModelScope.launch(block = ObserveResultLambda(this, derivedStateOf { updateStatus.value }))
    }
}
