/*
 * Renders the same themed right chevron as BannerChevronIcon, with the theme's small2 spacing
 * added before it.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
private fun BannerChevronIconPadded() {
    TravelIcon(
        modifier = Modifier.padding(start = TravelTheme.spacing.small2),
        icon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
        size = TravelTheme.iconSize.small3,
        tint = TravelTheme.colors.onCanvasPrimary
    )
}
