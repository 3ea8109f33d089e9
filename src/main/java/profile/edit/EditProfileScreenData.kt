/*
 * Screen data holding an editable reviewer profile and an optional load error that defaults to
 * null.
 */
package profile.edit

import app.review.error.UserLoadError
import app.review.models.ReviewerEditableProfile

internal data class EditProfileScreenData(
    val profile: ReviewerEditableProfile,
    val error: UserLoadError? = null,
)
