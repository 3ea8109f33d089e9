/*
 * Supplies the dimensions, text style, ripple configuration and label color for a single bottom
 * tab bar item. Everything except ItemWidth is read from TravelTheme, so those values must be read
 * inside composition.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

object TravelBottomTabBarItemDefaults {
    /**
     * Matches TravelBottomTabBarDefaults.TabMinWidth at 72 dp, but the two are separate constants,
     * so changing one does not change the other.
     */
    val ItemWidth = 72.dp

    val iconSize: Dp
        @Composable
        get() = TravelTheme.iconSize.large2

    val topPadding: Dp
        @Composable
        get() = TravelTheme.spacing.medium1

    val bottomPadding: Dp
        @Composable
        get() = TravelTheme.spacing.medium2

    val iconTextPadding: Dp
        @Composable
        get() = TravelTheme.spacing.small3

    val iconSidePadding: Dp
        @Composable
        get() = TravelTheme.spacing.small2

    /**
     * copy keeps every labelSmall attribute and overrides only the weight, setting it to SemiBold.
     */
    val textStyle: TextStyle
        @Composable
        get() = TravelTheme.typography.labelSmall.copy(fontWeight = FontWeight.SemiBold)

    /**
     * The opt-in is needed because RippleConfiguration is experimental Material3 API.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    val ripple: RippleConfiguration
        @Composable
        get() = TravelTheme.ripple.none

    val badgePadding: Dp
        @Composable
        get() = TravelTheme.spacing.small3

    /**
     * A selected item uses primary, and any unselected item uses onCanvasPrimary.
     */
    @Composable
    fun labelColor(selected: Boolean): Color = if (selected) TravelTheme.colors.primary else TravelTheme.colors.onCanvasPrimary
}
