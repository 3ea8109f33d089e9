package editprofile

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.session2.UserRepositoryRef
import app.profile.models.UserInfo
import app.result.ApiResults
import app.review.edit.EditProfileMainNavArgs
import app.review.edit.Bio
import app.review.edit.SNS
import app.review.edit.Success
import app.review.edit.UserIdResult
import app.review.models.ReviewerEditableProfile
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelProgressiveImageState
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Warning
import jp.co.valvilio.travel.andro.network.common.models.toAuthHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import review.responses.ReviewProfileMedia
import reviews.ReviewsRepository
import upload.UploadRepository

/**
 * The reviewer profile editor's view model: uploads a picked or captured icon/cover image, saves it
 * on the profile and tells the previous screen (through isProfileUpdated) that the profile changed.
 * Not in the tree; written from EditProfileScreen, its only caller. The text, nickname and SNS
 * editors save their own changes, so their results only mark the profile as updated.
 */
@HiltViewModel(assistedFactory = EditProfileViewModel.Factory::class)
class EditProfileViewModel @AssistedInject constructor(
    @Assisted private val navArgs: EditProfileMainNavArgs,
    private val updateProfileUseCase: ReviewsRepository,
    private val uploadRepository: UploadRepository,
    private val userRepository: UserRepositoryRef,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    data class UiState(
        val isProfileUpdated: Boolean = false,
        val iconImageState: TravelProgressiveImageState? = null,
        val iconImageUrl: String? = null,
        val coverImageState: TravelProgressiveImageState? = null,
        val coverImageUrl: String? = null,
        val cameraImageUri: Uri? = null,
        val newUserId: String? = null,
        /** The profile the rows show: the one opened, with each editor's saved change. */
        val profile: ReviewerEditableProfile,
    )

    private val _uiState = MutableStateFlow(
        UiState(
            iconImageUrl = navArgs.initialValue.profileAvatar?.url,
            coverImageUrl = navArgs.initialValue.coverImage?.url,
            profile = navArgs.initialValue,
        )
    )
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    fun onIconImageSelected(uri: Uri?) {
        // A closed picker gives null: nothing to upload
        if (uri != null) uploadImage(EditProfileImageType.ICON, uri)
    }

    fun onCoverImageSelected(uri: Uri?) {
        if (uri != null) uploadImage(EditProfileImageType.COVER, uri)
    }

    fun onImageCaptured(type: EditProfileImageType, uri: Uri) = uploadImage(type, uri)

    fun onEditTextResult(result: Success) {
        // A changed user id goes back to My review page with the result
        when (val type = result.resultType) {
            is UserIdResult -> _uiState.update { it.copy(newUserId = type.newUserId, profile = it.profile.copy(userId = type.newUserId)) }
            is Bio -> _uiState.update { it.copy(profile = it.profile.copy(userBio = type.newBio)) }
            else -> Unit
        }
        markUpdated()
    }

    fun onNicknameResult(nickname: String) {
        _uiState.update { it.copy(profile = it.profile.copy(nickname = nickname)) }
        markUpdated()
    }

    fun onSnsLinkResult(result: Success) {
        val sns = result.resultType as? SNS
        // Leaving the list without a change keeps the profile as it is
        if (sns?.isChanged != false) markUpdated()
        if (sns?.isChanged == true) _uiState.update { it.copy(profile = it.profile.copy(snsLinks = sns.snsLinks)) }
    }

    /** The age-and-gender row's toggle (ChangeAgeAndGenderVisibility in the compiled row): saved on the profile, shown once saved. */
    fun onAgeAndGenderVisibilityChanged(visible: Boolean) = viewModelScope.launch {
        val saved = updateProfileUseCase(isAgeAndGenderVisible = visible)
        if (saved is ApiResults.Success) {
            _uiState.update { it.copy(profile = it.profile.copy(isAgeAndGenderVisible = saved.value.isAgeAndGenderVisible)) }
            markUpdated()
        }
    }

    /** Prepares the file the camera writes a captured cover to (once; it is overwritten each time). */
    fun onResume() {
        if (_uiState.value.cameraImageUri != null) return
        val uri = runCatching {
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(context.cacheDir, "profile_camera.jpg"))
        }.getOrNull()
        _uiState.update { it.copy(cameraImageUri = uri) }
    }

    private fun markUpdated() = _uiState.update { it.copy(isProfileUpdated = true) }

    private fun setImage(type: EditProfileImageType, state: TravelProgressiveImageState, url: String? = null) = _uiState.update {
        when (type) {
            EditProfileImageType.ICON -> it.copy(iconImageState = state, iconImageUrl = url ?: it.iconImageUrl)
            EditProfileImageType.COVER -> it.copy(coverImageState = state, coverImageUrl = url ?: it.coverImageUrl)
        }
    }

    private fun uploadImage(type: EditProfileImageType, uri: Uri) = viewModelScope.launch {
        setImage(type, TravelProgressiveImageState.Loading(0))
        // A file that can't be read ends like a failed upload
        val bytes = withContext(Dispatchers.IO) {
            runCatching { context.contentResolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull()
        }
        val token = (userRepository.userRepository.userInfo.first() as UserInfo?)?.accessToken
        val uploaded = bytes?.let {
            uploadRepository.upload(uri.lastPathSegment ?: "image.jpg", it, { sent, total ->
                setImage(type, TravelProgressiveImageState.Loading(if (total > 0) sent * 100 / total else 0))
            }, token.toAuthHeader())
        }
        if (uploaded !is ApiResults.Success) return@launch setImage(type, uploadError())
        val media = ReviewProfileMedia(uploaded.value.id, uploaded.value.url)
        // Only the picked image is saved; the other one is left as it is (null)
        val saved = when (type) {
            EditProfileImageType.ICON -> updateProfileUseCase(profileAvatar = media)
            EditProfileImageType.COVER -> updateProfileUseCase(coverImage = media)
        }
        if (saved is ApiResults.Success) {
            val profile = saved.value
            val url = if (type == EditProfileImageType.ICON) profile.profileAvatar?.url else profile.coverImage?.url
            setImage(type, TravelProgressiveImageState.Finished, url ?: media.url)
            markUpdated()
        } else {
            setImage(type, uploadError())
        }
    }

    private fun uploadError() = TravelProgressiveImageState.Error(
        IconResource.ImageVector(Icons.Outlined.Warning),
        MessageConstructable.Resource.StringResource(R.string.review_image_upload_error),
    )

    /** Builds the view model for the profile to edit (the screen's creationCallback). */
    @AssistedFactory
    interface Factory {
        fun create(navArgs: EditProfileMainNavArgs): EditProfileViewModel
    }
}
