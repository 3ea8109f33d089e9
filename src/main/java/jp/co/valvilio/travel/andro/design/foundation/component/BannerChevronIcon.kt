/*
 * Renders a right-pointing outlined chevron as a TravelIcon, sized with the theme's small3 icon
 * size and tinted onCanvasPrimary, with no modifier so no extra spacing surrounds it.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
private fun BannerChevronIcon() {
    TravelIcon(
        icon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
        size = TravelTheme.iconSize.small3,
        tint = TravelTheme.colors.onCanvasPrimary
    )
}
