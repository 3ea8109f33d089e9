package profile.edit

import editprofile.ImageUploadState

/**
 * Action carrying a new upload state for the edit profile flow.
 */
internal data class ChangeScreenState(
    val newState: ImageUploadState,
) : EditProfileAction
