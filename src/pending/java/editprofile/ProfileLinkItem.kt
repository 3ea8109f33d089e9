/*
 * List item that shows a string-resource label with the profile's userId as its value, followed by
 * a divider. Its action is a ProfileNavigationAction built from onAction and the profile.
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

class ProfileLinkItem(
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
        val stringResource = R0.g_2.stringResource(2131886867, composer, 0)
        // userId is passed as it is, while the name and bio items fall back to an empty string
        // when their value is null.
        val value = TextItem(profile.userId)
        val action = ProfileNavigationAction(onAction, profile, 4)
        // Unlike the count item, no alignment value is passed here.
        EditProfileComponents.EditProfileContentItemAligned(stringResource, value, action, null, null, composer, 0, 24)
        O1_2.HorizontalDivider_9IZ8Weo(null, 0.0f, 0L, composer, 0, 7)
    }
}
