/*
 * Favorite marker sizes taken from the theme: icon size is iconSize.medium2 and padding is
 * spacing.small2. The getters are @Composable because they read TravelTheme during composition.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

object TravelMapFavoriteMarkerDefault {
    val iconSize: Dp @Composable @JvmName("getIconSize") get() = TravelTheme.iconSize.medium2

    val padding: Dp @Composable @JvmName("getPadding") get() = TravelTheme.spacing.small2
}
