package profile.edit

import app.review.models.ReviewerEditableProfile
import editprofile.ImageUploadState
import editprofile.MediaUploadState

internal data class EditProfileState(
    val screenState: ImageUploadState,
    val profileData: EditProfileScreenData,
    val mediaUploadState: MediaUploadState,
    val isChanged: Boolean,
    val newId: String?
) {
    companion object {
        /**
         * Starting state: no upload, the empty profile, a default MediaUploadState,
         * isChanged false, and no new id yet.
         */
        val INITIAL = EditProfileState(
            screenState = ImageUploadState.Idle,
            profileData = EditProfileScreenData(
                profile = ReviewerEditableProfile.EMPTY,
            ),
            mediaUploadState = MediaUploadState(),
            isChanged = false,
            newId = null
        )
    }
}
