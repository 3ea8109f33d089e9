/*
 * List item that shows a string-resource label with the profile's userBio as its value, followed
 * by a divider. Its action is a ProfileNavigationAction built from onAction and the profile.
 */
package editprofile

import X.O1_2
import app.review.models.ReviewerEditableProfile
import app.review.ui.ProfileNavigationAction
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import player.PlayerController
import kotlin.jvm.functions.Function3

class ProfileSubtitleItem(
    val links: ReviewerEditableProfile,
    val onAction: PlayerController
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(thisItem: LazyItemScope, composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val profile = links
        val stringResource = R0.g_2.stringResource(2131886854, composer, 0)
        // A null bio shows as an empty string, so the row still renders, with a blank value.
        val value = TextItem(profile.userBio ?: "")
        // Each profile item passes its own number to ProfileNavigationAction; this one passes 2.
        var tmp = ProfileNavigationAction(onAction, profile, 2)
        EditProfileComponents.EditProfileContentItemAligned(stringResource, value, tmp, null, null, composer, 0, 24)
        O1_2.HorizontalDivider_9IZ8Weo(null, 0.0f, 0L, composer, 0, 7)
    }
}
