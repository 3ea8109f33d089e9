/*
 * Holds two shared composable lambdas that draw the outlined Dvd icon. lambda1 draws the bare
 * icon, and lambda2 draws the same icon by running lambda1 inside TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

object ComposableSingletonsDvdKt {
    /**
     * Passes Color.Unspecified as the tint instead of a concrete color.
     */
    internal val lambda1: @Composable () -> Unit =
        {
            TravelIcon(
                icon = IconResource.ImageVector(Icons.Outlined.Dvd),
                tint = Color.Unspecified,
            )
        }

    /**
     * lambda1 is read only when this lambda runs, which is after the object has set both fields.
     */
    internal val lambda2: @Composable () -> Unit =
        {
            TravelSurface(content = lambda1)
        }
}
