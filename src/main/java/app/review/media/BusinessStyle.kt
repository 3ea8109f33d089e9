/*
 * Supplies the reviewer icon data for the business case: a blue light and dark color pair and the
 * business user icon, both replaceable through constructor defaults.
 */
package app.review.media

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.UserBusiness
import jp.co.valvilio.travel.andro.design.foundation.theme.rTBlue100
import jp.co.valvilio.travel.andro.design.foundation.theme.rTBlue900

internal data class BusinessStyle(
    override val backgroundColor: Pair<Color, Color> = rTBlue100 to rTBlue900,
    override val iconResource: ImageVector = Icons.Filled.UserBusiness,
) : ReviewerIconData {
    /**
     * Overridden so the printed form starts with "Business" rather than the data class name.
     */
    override fun toString(): String =
        "Business(backgroundColor=$backgroundColor, iconResource=$iconResource)"
}
