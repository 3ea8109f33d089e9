package editprofile

import profile.edit.EditProfileScreenData
import profile.edit.EditProfileState
import editprofile.contract.ScreenState

/**
 * Arguments map by position onto EditProfileState, so their order must match its constructor.
 */
class EditProfileStateCombiner {
    /**
     * Combine the latest values of the UI flows into a single [EditProfileState] emission.
     */
    suspend operator fun invoke(
        profile: ScreenState,
        profileOptions: EditProfileScreenData?,
        mediaUpload: MediaUploadState,
        isValid: Boolean,
        nickname: String,
    ) = EditProfileState(
        profile,
        profileOptions,
        mediaUpload,
        isValid,
        nickname
    )
}
