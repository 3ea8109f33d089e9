/*
 * Draws the profile avatar row of the profile edit list, followed by a divider. It combines the
 * upload progress held in EditProfileState with the avatar URL of the given profile.
 */
package editprofile

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.HorizontalDivider
import app.review.models.ReviewerEditableProfile
import profile.edit.EditProfileState

internal class ProfileImageItem(
    private val profileState: ReviewerEditableProfile,
    private val editProfileStateDelegate: State<EditProfileState>,
    private val mediaState: MutableState<DisplayMedia?>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val type = ImageCategory.PROFILE

        // The upload state counts only when its editType is PROFILE; an upload of a cover image
        // yields null here.
        val profile = editProfileStateDelegate.value.mediaUploadState
            .takeIf { it.editType == type }
        val state = profile?.mediaModel?.state
        val url = profileState.profileAvatar?.url
        // Deleting only clears mediaState to null; the avatar URL still comes from profileState.
        EditProfileImageItemUpdate(
            type = type,
            state = state,
            url = url,
            onDelete = { mediaState.value = null },
        )
        HorizontalDivider()
    }
}
