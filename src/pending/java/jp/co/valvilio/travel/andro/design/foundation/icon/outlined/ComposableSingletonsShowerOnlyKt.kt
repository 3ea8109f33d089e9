/*
 * Stores the outlined ShowerOnly icon as two composable lambdas, and the second one renders the
 * first inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

@Suppress("ClassName")
public object `ComposableSingletons$ShowerOnlyKt` {
    /**
     * Because it is held as an object property, this lambda is built once, and every caller,
     * including `lambda-2`, reuses the same instance.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
            TravelIcon(
                    icon = IconResource.ImageVector(Icons.Outlined.ShowerOnly)
            )
        }

    internal val `lambda-2`: @Composable () -> Unit = {
            TravelSurface() {
                `lambda-1`()
            }
        }
}
