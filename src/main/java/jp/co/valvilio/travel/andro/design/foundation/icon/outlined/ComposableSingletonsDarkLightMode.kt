/*
 * Keeps two composable lambdas for the outlined DarkLightMode icon. The first draws the icon with
 * TravelIcon's default tint, and the second places that same icon inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

internal object ComposableSingletonsDarkLightMode {
    val lambda1: @Composable () -> Unit = {
        TravelIcon(icon = IconResource.ImageVector(Icons.Outlined.DarkLightMode))
    }

    /**
     * Calls lambda1 instead of building its own icon, so edits to lambda1 carry over to this
     * surface.
     */
    val lambda2: @Composable () -> Unit = {
        TravelSurface(content = lambda1)
    }
}
