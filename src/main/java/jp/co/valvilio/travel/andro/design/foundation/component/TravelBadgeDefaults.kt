package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * BadgeHeight reuses BadgeMinWidth, so the smallest badge is 16.dp by 16.dp.
 */
object TravelBadgeDefaults {

    /**
     * A default generic label text.
     */
    const val BADGE_GENERIC_LABEL: String = "•"

    /**
     * A default min width restriction.
     */
    val BadgeMinWidth = 16.dp

    /**
     * A default max width restriction
     */
    val BadgeMaxWidth = 34.dp

    /**
     * A default height setup.
     */
    val BadgeHeight = BadgeMinWidth

    /**
     * A default padding setup
     */
    val BadgePadding = Dp.Unspecified


    /**
     * Accent background when enabled, the theme's disabled color otherwise.
     */
    @Composable
    fun color(enabled: Boolean): Color {
        return if (enabled) TravelTheme.colors.accentPrimary else TravelTheme.colors.disabled
    }

    /**
     * Pass the same enabled flag given to color() so text and background come from matching pairs.
     */
    @Composable
    fun textColor(enabled: Boolean): Color {
        return if (enabled) TravelTheme.colors.onAccentPrimary else TravelTheme.colors.onDisabled
    }
}
