/*
 * Keeps two composable lambdas for the outlined Delete icon. The first draws it with an explicit
 * Color.Unspecified tint, and the second wraps the first in a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsDelete {
    /**
     * Sets the tint explicitly instead of taking TravelIcon's default, unlike the Currency and
     * DarkLightMode lambdas.
     */
    val lambda1: @Composable () -> Unit = {
        TravelIcon(
            icon = IconResource.ImageVector(Icons.Outlined.Delete),
            tint = Color.Unspecified
        )
    }

    /**
     * Reuses lambda1 as the surface content, so both lambdas always show the same icon and tint.
     */
    val lambda2: @Composable () -> Unit = {
        TravelSurface(content = lambda1)
    }
}
