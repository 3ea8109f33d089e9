package app.review.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Header row showing the cover and profile images. A missing image passes a null url.
 */
public class ProfileHeaderItem(val viewState: UserProfileViewState) : Function3<LazyItemScope, Composer, Int, Unit> {
    public override operator fun invoke(
        `$this$item`: LazyItemScope,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // Skips recomposition when the composer reports no changed inputs and allows skipping.
        if ((`$changed` and 0x51) == 16) {
            if (`$composer`.skipping) {
                `$composer`.skipToGroupEnd()
                return
            }
        }
        val modifier = Modifier.fillMaxWidth(1.0f)
        val coverImage = viewState.coverImage
        val profileImage = viewState.profileImage
        CoverAndProfileImage(
            coverImage?.url,
            profileImage?.url,
            modifier,
            `$composer`,
            384,
            0,
        )
    }
}
