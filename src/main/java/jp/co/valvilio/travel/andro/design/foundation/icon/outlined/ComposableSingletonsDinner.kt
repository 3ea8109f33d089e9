/*
 * Keeps two composable lambdas for the outlined Dinner icon. The first draws it alone, and the
 * second places the first inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsDinner {
    /**
     * Gives Color.Unspecified as the tint explicitly, so TravelIcon's default tint argument is not
     * used here.
     */
    val lambda1: @Composable () -> Unit = {
        TravelIcon(icon = IconResource.ImageVector(Icons.Outlined.Dinner), tint = Color.Unspecified)
    }

    val lambda2: @Composable () -> Unit = {
        TravelSurface(content = lambda1)
    }
}
