package app.review.edit

import app.review.models.ReviewerEditableProfile
import kotlinx.serialization.Serializable
import jp.co.valvilio.travel.andro.R

/**
 * Navigation args for the main edit-profile screen, carrying the
 * [ReviewerEditableProfile] to start from.
 */
@Serializable
data class EditProfileMainNavArgs(
    val initialValue: ReviewerEditableProfile,
) {
    /**
     * Not a constructor parameter, so callers building these args cannot pass another title.
     */
    val headerLabelRes: Int = R.string.edit_profile_title
}
