/*
 * Draws the outlined Home icon the way a selected bottom tab bar item would, with its width, icon
 * size and tint all read from TravelBottomTabBarItemDefaults.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Home

object ComposableSingletonsBadgeKt20 {

    @Composable
    operator fun invoke() {
        // The tint is the label color asked for with selected = true, so the icon matches a
        // selected tab's label.
        TravelIcon(
            icon = IconResource.ImageVector(Icons.Outlined.Home),
            modifier = Modifier.width(TravelBottomTabBarItemDefaults.ItemWidth),
            size = TravelBottomTabBarItemDefaults.iconSize,
            tint = TravelBottomTabBarItemDefaults.labelColor(selected = true)
        )

    }
}
