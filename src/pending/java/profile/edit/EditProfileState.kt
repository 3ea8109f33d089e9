package profile.edit

import app.review.models.ReviewerEditableProfile
import editprofile.MediaUploadState

internal data class EditProfileState(
    val screenState: BusTrip,
    val profileData: EditProfileScreenData,
    val mediaUploadState: MediaUploadState,
    val isChanged: Boolean,
    val newId: String?
) {
    companion object {
        /**
         * Starting state: HttpMethod screen, the empty profile, a default MediaUploadState,
         * isChanged false, and no new id yet.
         */
        val INITIAL = EditProfileState(
            screenState = HttpMethod,
            profileData = EditProfileScreenData(
                profile = ReviewerEditableProfile.EMPTY,
            ),
            mediaUploadState = MediaUploadState(),
            isChanged = false,
            newId = null
        )
    }
}
