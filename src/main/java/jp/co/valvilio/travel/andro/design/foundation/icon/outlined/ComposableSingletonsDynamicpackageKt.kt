/*
 * Holds two shared composable lambdas that draw the outlined DynamicPackage icon. lambda1 draws
 * the bare icon, and lambda2 draws the same icon by running lambda1 inside TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

object ComposableSingletonsDynamicpackageKt {
    /**
     * No tint argument is passed here, so TravelIcon's default tint applies. The sibling icon
     * files pass Color.Unspecified instead.
     */
    internal val lambda1: @Composable () -> Unit = {
        TravelIcon(
            icon = IconResource.ImageVector(Icons.Outlined.DynamicPackage)
        )
    }


    internal val lambda2: @Composable () -> Unit = {
        TravelSurface(content = lambda1)
    }
}
