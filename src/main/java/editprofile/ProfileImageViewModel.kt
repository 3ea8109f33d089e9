/*
 * Keeps the profile-image editing state in five mutable flows and combines them into one uiState
 * that starts lazily in viewModelScope. dispatch routes UI actions: a picked image gets a
 * persistable read grant unless it comes from a file provider, is validated, is stored as the
 * current upload model and, when valid, is uploaded on the IO dispatcher. A finished upload, or a
 * delete, goes through updateProfile, which writes a loading state and then a success or failure
 * result into errorState. _screenFlow watches errorState and turns each successful result into new
 * screen data while raising the changed flag. Text, SNS and validation actions do nothing here.
 */
package editprofile

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import network.upload.MediaType
import app.media2.ErrorMedia
import app.media2.releasePersistableUris
import app.media2.validateImage
import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import app.review.edit.EditProfileMainNavArgs
import app.review.models.ReviewerEditableProfile
import dagger.assisted.AssistedFactory
import profile.edit.AddSnsLinksAction
import profile.edit.ChangeDataState
import profile.edit.ChangeScreenState
import profile.edit.DataState
import profile.edit.DeleteMedia
import profile.edit.DeleteSnsLinksAction
import profile.edit.EditProfileAction
import profile.edit.EditProfileScreenData
import profile.edit.EditProfileState
import profile.edit.Idle
import profile.edit.LoadingDialogDisplayed
import profile.edit.ReleaseMediaPermissionAction
import profile.edit.Success as SuccessAction
import profile.edit.UpdateFailed
import profile.edit.UpdateMedia
import profile.edit.UpdateProfileAction
import profile.edit.UpdateSnsLinksAction
import profile.edit.UpdateText
import profile.edit.ValidateBioAction
import profile.edit.ValidateSnsIdAction
import profile.edit.ValidateUserIdAction
import jp.co.valvilio.travel.andro.R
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
import timber.log.Timber
import upload.MediaUploadUseCase
import reviews.ReviewsRepository
import review.responses.ReviewProfileMedia

/**
 * Holds the image-upload part of profile editing and merges five state sources into one uiState
 * for the screen. EditProfileViewModel is the name its screen and result handlers call it by
 * (ProfileImageViewModel in the compiled forms).
 */
class EditProfileViewModel(
    private val initialValue: ReviewerEditableProfile,
    private val updateUserProfileUseCase: ReviewsRepository,
    private val mediaUploadUseCase: MediaUploadUseCase,
    private val context: Context,
    private val applicationScope: CoroutineScope,
) : ViewModel() {

    /**
     * Set to Uploading when an upload starts and to Failed when it does not end in Success;
     * ChangeScreenState can also overwrite it.
     */
    private val _screenState = MutableStateFlow<ImageUploadState>(ImageUploadState.Idle)

    /**
     * updateProfile writes LoadingDialogDisplayed and then SuccessAction or UpdateFailed here,
     * ChangeDataState can overwrite it, and _screenFlow reacts only to SuccessAction.
     */
    private val errorState = MutableStateFlow<DataState>(Idle)

    /**
     * Exposed as isChanged; it turns true after a successful profile update and nothing in this
     * class sets it back.
     */
    private val _loadingMediaUris = MutableStateFlow(false)

    private val pendingActionFlow = MutableStateFlow<String?>(null)

    /**
     * The picked file's model and its category; UpdateMedia replaces it and a successful upload of
     * the same URI marks it Finished.
     */
    private val _stateFlow = MutableStateFlow(MediaUploadState())

    @OptIn(ExperimentalCoroutinesApi::class)
    private val _screenFlow = flow {
        emit(EditProfileScreenData(initialValue))
    }.transformLatest { screenData ->
        emit(screenData)
        // errorState is a StateFlow, so this collect never completes, and a value equal to the
        // current one is not delivered again.
        errorState.collect { state ->
            if (state is SuccessAction) {
                // The editor has changed the profile: the previous screen reloads it (and takes a new id).
                _loadingMediaUris.value = true
                // A null newId leaves the earlier pending id in place.
                state.newId?.let { pendingActionFlow.value = it }
                emit(EditProfileScreenData(state.updatedProfile))
            }
        }
    }

    /**
     * Any change in one of the five sources rebuilds EditProfileState; every source has a value at
     * once, because _screenFlow emits the initial profile before it starts collecting.
     */
    private val combinedFlow = combine(
        _screenState,
        _screenFlow,
        _stateFlow,
        _loadingMediaUris,
        pendingActionFlow,
    ) { uploadState, screenData, mediaUploadState, isLoading, pendingAction ->
        EditProfileState(
            screenState = uploadState,
            profileData = screenData,
            mediaUploadState = mediaUploadState,
            isChanged = isLoading,
            newId = pendingAction,
        )
    }

    /**
     * Starts the combination at the first subscriber and keeps it running until viewModelScope is
     * cleared; until then collectors see EditProfileState.INITIAL.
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
    internal fun dispatch(action: EditProfileAction) {
        when (action) {
            is UpdateProfileAction -> updateProfile(notify = action.flag)
            is UpdateMedia -> {
                viewModelScope.launch {
                    val uri = action.uri
                    val type = action.type
                    // A failed grant is only logged, and the URI is still used without a
                    // persistable grant.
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
                        Timber.e(e)
                        uri
                    }

                    // Checks the file as an image only; the result gives validity, the error kind
                    // and the file info.
                    val result = context.validateImage(
                        persistedUri,
                        listOf(
                            MediaType.IMAGE,
                        ),
                    )
                    val fileName = result.mediaInfo.fileName ?: "unknown"
                    val uploadState = if (result.isValid) {
                        TravelProgressiveImageState.Initial
                    } else {
                        // AspectRatioInvalid has its own message, while the size errors share the
                        // generic message, all with a filled warning icon. An invalid result with
                        // no error type falls back to the outlined icon and the generic message.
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

                            null -> null to null
                        }
                        if (messageRes != null && icon != null) {
                            TravelProgressiveImageState.Error(
                                icon = icon,
                                errorMessage = MessageConstructable.Resource.StringResource(messageRes),
                            )
                        } else {
                            TravelProgressiveImageState.Error(
                                icon = IconResource.ImageVector(Icons.Outlined.Warning),
                                errorMessage = MessageConstructable.Resource.StringResource(
                                    R.string.review_image_upload_error,
                                ),
                            )
                        }
                    }
                    val mediaUploadModel = MediaUploadModel(
                        fileUri = persistedUri,
                        fileName = fileName,
                        videoDuration = null,
                        state = uploadState,
                    )
                    // Replaces any earlier model, so an upload still running for a previous file
                    // no longer matches fileUri when it finishes and leaves this model alone.
                    _stateFlow.update { it.copy(mediaModel = mediaUploadModel, editType = type) }

                    // Only valid images are uploaded; invalid ones stay in state with their error
                    // state for the UI to show.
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

            is DeleteMedia -> {
                when (action.type) {
                    // Clears the chosen image by sending a ReviewProfileMedia with an empty id and
                    // url, and passes null for the other image.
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

            is UpdateText -> Unit
            is ValidateBioAction -> Unit
            is ValidateUserIdAction -> Unit
            is ValidateSnsIdAction -> Unit
            is UpdateSnsLinksAction -> Unit
            is AddSnsLinksAction -> Unit
            is DeleteSnsLinksAction -> Unit
            is ChangeDataState -> errorState.value = action.newState
            is ChangeScreenState -> _screenState.value = action.newState
            ReleaseMediaPermissionAction -> {
                // Runs in applicationScope rather than viewModelScope, so clearing the view model
                // does not cancel the release.
                applicationScope.launch {
                    context.releasePersistableUris()
                }
            }

        }
    }

    /**
     * Passes only the given fields: an upload or delete sends one image and leaves the rest null,
     * while UpdateProfileAction sends just the visibility flag.
     */
    private fun updateProfile(
        profileImage: ReviewProfileMedia? = null,
        coverImage: ReviewProfileMedia? = null,
        notify: Boolean? = null,
    ) {
        viewModelScope.launch {
            // Puts up the loading state before the repository call; emit on a MutableStateFlow
            // just sets the value.
            errorState.emit(LoadingDialogDisplayed)
            val response = updateUserProfileUseCase(
                profileAvatar = profileImage,
                coverImage = coverImage,
                isAgeAndGenderVisible = notify,
            )
            errorState.emit(
                when (response) {
                    is Success -> {
                        val profile = response.value
                        // Rebuilds the editable profile from the response in constructor order and
                        // passes no new id, so pendingActionFlow keeps its value.
                        SuccessAction(
                            ReviewerEditableProfile(
                                profile.profileAvatar,
                                profile.coverImage,
                                profile.nickname,
                                profile.userBio,
                                profile.snsLinks,
                                profile.isAgeAndGenderVisible,
                                profile.userId,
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
     * Reads the whole file into memory and sends it with the file name; the progress callback is
     * empty. A missing stream, a thrown exception and a non-Success response all make
     * runCatching's value fail the Success check and end as Failed.
     */
    private fun readAndUploadMedia(
        type: ImageCategory,
        uri: Uri,
        name: String,
    ) = viewModelScope.launch(Dispatchers.IO) {
        _screenState.value = ImageUploadState.Uploading
        val response = runCatching {
            context.contentResolver
                .openInputStream(uri)?.use { items ->
                    mediaUploadUseCase.requestData(name, items.readBytes()) { }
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
                            mediaResponse = response.value,
                        )
                    } else {
                        mediaModel
                    },
                )
            }
            // Uses the category captured when the upload started, and sends the returned id and
            // url as that image.
            when (type) {
                ImageCategory.PROFILE ->
                    updateProfile(
                        profileImage = ReviewProfileMedia(
                            id = response.value.id,
                            url = response.value.url,
                        ),
                    )

                ImageCategory.COVER ->
                    updateProfile(
                        coverImage = ReviewProfileMedia(
                            id = response.value.id,
                            url = response.value.url,
                        ),
                    )
            }
        } else {
            _screenState.value = ImageUploadState.Failed
        }
    }

    /** Builds the view model for the profile to edit (the screen's creationCallback). */
    @AssistedFactory
    interface Factory {
        fun create(navArgs: EditProfileMainNavArgs): EditProfileViewModel
    }
}
