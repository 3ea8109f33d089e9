package editprofile.contract

import editprofile.UpdateProfileRequest
import profile.edit.EditProfileAction

/**
 * Sends the edited value to the server (the profile-text screen's complete button, as the
 * compiled-form CapturedLambda case 9 builds it).
 */
data class SubmitAction(val request: UpdateProfileRequest) : EditProfileAction
