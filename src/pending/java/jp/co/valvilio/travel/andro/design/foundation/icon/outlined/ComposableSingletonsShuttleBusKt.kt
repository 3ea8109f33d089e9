/*
 * Stores the outlined ShuttleBus icon as two composable lambdas, and the second one draws the
 * first within a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

@Suppress("ClassName")
public object `ComposableSingletons$ShuttleBusKt` {
    /**
     * Color.Unspecified, the Compose marker for no color, is passed as the tint instead of the
     * tint TravelIcon would use by default.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
            TravelIcon(
                    icon = IconResource.ImageVector(Icons.Outlined.ShuttleBus),
                    colorTint = Color.Unspecified
            )
        }

    /**
     * Reusing `lambda-1` keeps a single definition of the icon and its tint for both the bare and
     * the surfaced form.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
            TravelSurface() {
                `lambda-1`()
            }
        }
}
