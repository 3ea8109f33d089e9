/*
 * List item that shows a string-resource label with a toggle, followed by a divider. Its action is
 * a LambdaDispatcher holding the view model and the profile.
 */
package editprofile

import X.O1_2
import app.review.models.ReviewerEditableProfile
import app.ui.dispatch.LambdaDispatcher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.functions.Function3

class ProfileToggleItem(
    val links: ReviewerEditableProfile,
    val onToggle: EditProfileViewModel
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
        val stringResource = R0.g_2.stringResource(2131886852, composer, 0)
        // ToggleItem receives the negation of isAgeAndGenderVisible, so a true flag passes false
        // and a false flag passes true.
        val value = ToggleItem(!profile.isAgeAndGenderVisible)
        // Unlike the other profile items, this row's action goes to the view model rather than to
        // a PlayerController.
        var tmp = LambdaDispatcher(23, onToggle, profile)
        EditProfileComponents.EditProfileContentItemAligned(stringResource, value, tmp, null, null, composer, 0, 24)
        O1_2.HorizontalDivider_9IZ8Weo(null, 0.0f, 0L, composer, 0, 7)
    }
}
