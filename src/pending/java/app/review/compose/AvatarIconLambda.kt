/*
 * Holds the arguments of one avatar icon call so that the composable can be re-run with the same
 * inputs when Compose restarts its group; invoke forwards every stored value unchanged.
 */
package app.review.compose

import app.review.media.ReviewerIconData
import review.responses.ReviewProfileMedia
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

class AvatarIconLambda(
    val imageSource: ReviewProfileMedia?,
    val iconData: ReviewerIconData?,
    val onClick: (() -> Unit)?,
    val modifier: Modifier,
    val borderWidth: Float,
    val cornerRadius: Float,
    val changedBits: Int,
    val defaultBits: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The lowest changed bit is set on each restart, and defaultBits is passed through exactly as
     * it was captured.
     */
    override fun invoke(c: Composer, p1: Int) =
        ReviewerComponentskt.ReviewerAvatarIcon_AGcomas(
            imageSource, iconData, onClick, modifier, borderWidth, cornerRadius, c, updateChangedFlags(changedBits or 1), defaultBits,
        )
}
