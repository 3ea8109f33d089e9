/*
 * Supplies the reviewer icon data for the leisure case: a green light and dark color pair and the
 * plain user icon, both replaceable through constructor defaults.
 */
package app.review.media

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.User
import jp.co.valvilio.travel.andro.design.foundation.theme.rTGreen100
import jp.co.valvilio.travel.andro.design.foundation.theme.rTGreen900

internal data class LeisureStyle(
    override val backgroundColor: Pair<Color, Color> = rTGreen100 to rTGreen900,
    override val iconResource: ImageVector = Icons.Filled.User,
) : ReviewerIconData {
    /**
     * Overridden so the printed form starts with "Leisure" rather than the data class name.
     */
    override fun toString(): String =
        "Leisure(backgroundColor=$backgroundColor, iconResource=$iconResource)"
}
