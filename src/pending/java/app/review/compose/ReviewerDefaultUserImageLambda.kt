/*
 * Stores one set of ReviewerDefaultUserImage arguments, including the changed and defaults flag
 * words, as fields. It implements the (Composer, Int) function type, so an instance can be handed
 * over as a block that replays that call.
 */
package app.review.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** Recomposes [ReviewerDefaultUserImage] with the arguments of its last composition. */
class ReviewerDefaultUserImageLambda(
    val icon: ImageVector,
    val tint: Color,
    val backgroundColor: Color,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The force argument is ignored. Setting bit 0 of the stored changed flags forces the image to
     * recompose rather than skip, and defaults passes through unchanged.
     */
    override fun invoke(composer: Composer, force: Int) {
        ReviewerDefaultUserImage(
            icon,
            tint,
            backgroundColor,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            defaults,
        )
    }
}
