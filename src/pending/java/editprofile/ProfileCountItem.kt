/*
 * List item that shows a string-resource label and the number of the profile's SNS links, with a
 * divider beneath it. Its action passes onAction and the profile to a ProfileNavigationAction.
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

class ProfileCountItem(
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
        val stringResource = R0.g_2.stringResource(2131886866, composer, 0)
        // An empty or missing list shows no count
        val size = profile.snsLinks?.size ?: 0
        // Example: three links show "3". A null list or zero links shows an empty string rather
        // than "0".
        val count = if (size == 0) "" else size.toString()
        var tmp = TextItem(count)
        // Each profile item passes its own number to ProfileNavigationAction; this one passes 3,
        // while the name, bio and link items pass 1, 2 and 4.
        var tmp2 = ProfileNavigationAction(onAction, profile, 3)
        EditProfileComponents.EditProfileContentItemAligned(stringResource, tmp, tmp2, null,
            D.o_2.b, composer, 24576, 8)
        O1_2.HorizontalDivider_9IZ8Weo(null, 0.0f, 0L, composer, 0, 7)
    }
}
