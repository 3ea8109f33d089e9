/*
 * Keeps two composable lambdas for the outlined Currency icon. The first draws the icon with
 * TravelIcon's default tint, and the second shows that same icon inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

internal object ComposableSingletonsCurrency {
    val lambda1: @Composable () -> Unit = {
        TravelIcon(icon = IconResource.ImageVector(Icons.Outlined.Currency))
    }

    /**
     * Reads lambda1 each time it runs, so any change to lambda1 also changes what this surface
     * shows.
     */
    val lambda2: @Composable () -> Unit = {
        TravelSurface(content = lambda1)
    }
}
