package editprofile

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.ServiceTask
import network.upload.MediaType
import app.media2.ErrorMedia
import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import app.review.models.ReviewerEditableProfile
import com.facebook.imagepipeline.nativecode.b_2
import com.google.android.gms.internal.measurement.D1_2
import profile.edit.AddSnsLinksAction
import profile.edit.ChangeDataStateAction
import profile.edit.ChangeScreenStateAction
import profile.edit.DeleteMediaAction
import profile.edit.DeleteSnsLinksAction
import editprofilestate.EditProfileAction
import profile.edit.EditProfileScreenData
import profile.edit.EditProfileState
import editprofilestate.Idle
import editprofilestate.ImageUploadState
import editprofilestate.LoadingDialogDisplayed
import editprofilestate.ReleaseMediaPermissionAction
import profile.edit.SuccessAction
import editprofilestate.UpdateFailed
import editprofilestate.UpdateFailedState
import profile.edit.UpdateMediaAction
import editprofilestate.UpdateProfileAction
import profile.edit.UpdateSnsLinksAction
import profile.edit.UpdateTextAction
import profile.edit.ValidateBioAction
import profile.edit.ValidateSnsIdAction
import profile.edit.ValidateUserIdAction
import jp.co.valvilio.travel.andro.common.mediaupload.ui.MediaUploadModel
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelProgressiveImageState
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Warning
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Warning
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLog
import reviews.ReviewsRepository
import review.responses.ReviewProfileMedia

/**
 * Holds the image-upload part of profile editing and merges five state sources into one uiState
 * for the screen.
 */
internal class ProfileImageViewModel(
    private val initialValue: ReviewerEditableProfile,
    private val updateUserProfileUseCase: ReviewsRepository,
    private val mediaUploadUseCase: ServiceTask,
    private val context: Context,
    private val applicationScope: CoroutineScope,
) : ViewModel() {

    private val _screenState = MutableStateFlow<ImageUploadState>(ImageUploadState.Idle)

    private val errorState = MutableStateFlow<UpdateFailedState>(Idle)

    private val _loadingMediaUris = MutableStateFlow(false)

    private val pendingActionFlow = MutableStateFlow<Any?>(null)

    private val _stateFlow = MutableStateFlow(MediaUploadState())

    @OptIn(ExperimentalCoroutinesApi::class)
    private val _screenFlow = flow {
        emit(EditProfileScreenData(initialValue))
    }.transformLatest { screenData ->
        emit(screenData)
        // This collect never completes, so after the first emission the flow keeps re-emitting the
        // profile from each SuccessAction seen in errorState.
        errorState.collect { state ->
            if (state is SuccessAction) {
                emit(EditProfileScreenData(state.profile))
            }
        }
    }

    /**
     * combine emits only after every source has emitted once; all five do so immediately, so no
     * source holds back the first state.
     */
    private val combinedFlow = combine(
        _screenState,
        _screenFlow,
        _stateFlow,
        _loadingMediaUris,
        pendingActionFlow,
    ) { uploadState, screenData, mediaUploadState, isLoading, pendingAction ->
        EditProfileState(
            uploadState = uploadState,
            screenData = screenData,
            mediaUploadState = mediaUploadState,
            isLoading = isLoading,
            pendingAction = pendingAction,
        )
    }

    /**
     * Lazily starts the upstream on the first subscriber and keeps it running until viewModelScope
     * ends; EditProfileState.INITIAL is shown until then.
     */
    internal val uiState: StateFlow<EditProfileState> = combinedFlow.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        EditProfileState.INITIAL,
    )

    /**
     * Handles an action sent from the UI.
     *
     * @param action The action to handle.
     */
    internal fun onAction(action: EditProfileAction) {
        when (action) {
            is UpdateProfileAction -> updateProfile(notify = action.flag)
            is UpdateMediaAction -> {
                viewModelScope.launch {
                    val uri = action.uri
                    val type = action.type
                    // Only URIs outside any fileprovider authority get a persistable read grant. A
                    // null authority also takes this path.
                    val persistedUri = try {
                        // Check if it's a content URI that needs persistent permission
                        // fileprovider URIs don't support persistent permissions
                        if (uri.authority != "${context.packageName}.fileprovider" &&
                            uri.authority?.contains("fileprovider") != true
                        ) {
                            context.contentResolver.takePersistableUriPermission(
                                uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION,
                            )
                        }
                        uri
                    } catch (e: Throwable) {
                        AppLog.error(e)
                        return@launch
                    }

                    val result = D1_2.E(
                        b_2.k(context, persistedUri),
                        listOf(
                            MediaType.IMAGE,
                        ),
                    )
                    // Falls back to "unknown" when the media info carries no name.
                    val fileName = result.mediaInfo.name ?: "unknown"
                    val uploadState = if (result.isValid) {
                        TravelProgressiveImageState.Initial
                    } else {
                        val (messageRes, icon) = when (result.errorType) {
                            ErrorMedia.AspectRatioInvalid ->
                                R.string.review_image_upload_aspect_ratio_error to IconResource.ImageVector(
                                    Icons.Filled.Warning,
                                )

                            ErrorMedia.IntrinsicSizeInvalid ->
                                R.string.review_image_upload_error to IconResource.ImageVector(
                                    Icons.Filled.Warning,
                                )

                            ErrorMedia.FileSizeExceeded ->
                                R.string.review_image_upload_error to IconResource.ImageVector(
                                    Icons.Filled.Warning,
                                )

                            // An invalid result with no error type gets the generic message with
                            // the outlined icon below.
                            null -> null to null
                        }
                        if (messageRes != null && icon != null) {
                            TravelProgressiveImageState.Error(
                                icon = icon,
                                title = MessageConstructable.Resource.StringResource(messageRes),
                            )
                        } else {
                            TravelProgressiveImageState.Error(
                                icon = IconResource.ImageVector(Icons.Outlined.Warning),
                                title = MessageConstructable.Resource.StringResource(
                                    R.string.review_image_upload_error,
                                ),
                            )
                        }
                    }
                    val mediaUploadModel = MediaUploadModel(
                        fileUri = persistedUri,
                        name = fileName,
                        response = null,
                        state = uploadState,
                    )
                    // The model is stored before any upload, so the picked image or its validation
                    // error shows at once.
                    _stateFlow.update { it.copy(mediaModel = mediaUploadModel, type = type) }

                    // Only images that passed validation are uploaded.
                    if (uploadState !is TravelProgressiveImageState.Error) {
                        viewModelScope.launch {
                            readAndUploadMedia(
                                type = type,
                                uri = persistedUri,
                                name = fileName,
                            )
                        }
                    }
                }
            }

            is DeleteMediaAction -> {
                // Deleting sends an empty media entry for the chosen category and null for the
                // other.
                when (action.type) {
                    ImageCategory.PROFILE -> updateProfile(
                        profileImage = ReviewProfileMedia("", ""),
                        coverImage = null,
                    )

                    ImageCategory.COVER -> updateProfile(
                        profileImage = null,
                        coverImage = ReviewProfileMedia("", ""),
                    )
                }
            }

            is UpdateTextAction -> Unit
            is ValidateBioAction -> Unit
            is ValidateUserIdAction -> Unit
            is ValidateSnsIdAction -> Unit
            is UpdateSnsLinksAction -> Unit
            is AddSnsLinksAction -> Unit
            is DeleteSnsLinksAction -> Unit
            is ChangeDataStateAction -> errorState.value = action.newState
            is ChangeScreenStateAction -> _screenState.value = action.newState
            ReleaseMediaPermissionAction -> {
                // Runs on applicationScope so the release still happens after this ViewModel is
                // cleared.
                applicationScope.launch {
                    context.releasePersistableUris()
                }
            }

        }
    }

    /**
     * Reports progress through errorState: LoadingDialogDisplayed first, then SuccessAction or
     * UpdateFailed. A SuccessAction also makes _screenFlow re-emit the returned profile.
     */
    private fun updateProfile(
        profileImage: ReviewProfileMedia? = null,
        coverImage: ReviewProfileMedia? = null,
        notify: Boolean? = null,
    ) {
        viewModelScope.launch {
            errorState.emit(LoadingDialogDisplayed)
            val response = updateUserProfileUseCase.updateUserProfileAPI(
                profileImage = profileImage,
                coverImage = coverImage,
                notify = notify,
            )
            errorState.emit(
                when (response) {
                    is Success -> {
                        val profile = response.data
                        // Arguments are positional and must follow the constructor order of
                        // ReviewerEditableProfile.
                        SuccessAction(
                            ReviewerEditableProfile(
                                profile.profileImage,
                                profile.coverImage,
                                profile.bio,
                                profile.userId,
                                profile.snsLinks,
                                profile.isNotificationEnabled,
                                profile.id,
                            ),
                            null,
                        )
                    }

                    is Failure -> UpdateFailed
                },
            )
        }
    }

    /**
     * Runs on Dispatchers.IO because it reads the whole file into memory before sending it.
     */
    private fun readAndUploadMedia(
        type: ImageCategory,
        uri: Uri,
        name: String,
    ) = viewModelScope.launch(Dispatchers.IO) {
        _screenState.value = ImageUploadState.Uploading
        // Any thrown error, including a missing stream, becomes null here and ends in the Failed
        // state.
        val response = runCatching {
            context.contentResolver
                .openInputStream(uri)?.use { items ->
                    mediaUploadUseCase.sendRequest(name, items.readBytes()) { }
                } ?: throw Throwable("Error getting the file stream")
        }.getOrNull()
        if (response is Success) {
            _stateFlow.update {
                val mediaModel = it.mediaModel
                it.copy(
                    // Only the model that still refers to the uploaded file is updated
                    mediaModel = if (mediaModel != null && mediaModel.fileUri == uri) {
                        mediaModel.copy(
                            state = TravelProgressiveImageState.Finished,
                            response = response.data,
                        )
                    } else {
                        mediaModel
                    },
                )
            }
            // The uploaded id and url are saved only for the category that was picked; the other
            // image is passed as null.
            when (type) {
                ImageCategory.PROFILE ->
                    updateProfile(
                        profileImage = ReviewProfileMedia(
                            imageId = response.data.id,
                            path = response.data.url,
                        ),
                    )

                ImageCategory.COVER ->
                    updateProfile(
                        coverImage = ReviewProfileMedia(
                            imageId = response.data.id,
                            path = response.data.url,
                        ),
                    )
            }
        } else {
            // Reached for any non-Success response or for an error while reading or sending.
            _screenState.value = ImageUploadState.Failed
        }
    }
}
