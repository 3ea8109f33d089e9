/*
 * Draws the cover image row of the profile edit list, followed by a divider. It combines the
 * upload progress held in EditProfileState with the cover URL of the given profile.
 */
package editprofile

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.HorizontalDivider
import app.review.models.ReviewerEditableProfile
import profile.edit.EditProfileState

internal class CoverImageItem(
    private val state: ReviewerEditableProfile,
    private val editProfileStateDelegate: State<EditProfileState>,
    private val coverState: MutableState<DisplayMedia?>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val type = ImageCategory.COVER

        // The upload state counts only when its editType is COVER; an upload for another image
        // category yields null, so no media state is shown.
        val cover = editProfileStateDelegate.value.mediaUploadState
            .takeIf { it.editType == type }
        val coverMediaState = cover?.mediaModel?.state
        val coverImageUrl = state.coverImage?.url
        // Deleting only clears coverState to null; the URL passed here still comes from the
        // profile.
        EditProfileImageItemUpdate(
            type = type,
            state = coverMediaState,
            url = coverImageUrl,
            onDelete = { coverState.value = null },
        )
        HorizontalDivider()
    }
}
