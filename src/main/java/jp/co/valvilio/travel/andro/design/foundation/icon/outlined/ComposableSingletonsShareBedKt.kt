/*
 * Stores the outlined ShareBed icon as two composable lambdas: the first renders it through
 * TravelIcon with default settings, and the second places that first lambda inside a
 * TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

@Suppress("ClassName")
public object `ComposableSingletons$ShareBedKt` {
    /**
     * Because it is a property of an object, this lambda is created once, and every caller,
     * `lambda-2` included, shares the same instance.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
            TravelIcon(
                    icon = IconResource.ImageVector(Icons.Outlined.ShareBed)
            )
        }

    internal val `lambda-2`: @Composable () -> Unit = {
            TravelSurface() {
                `lambda-1`()
            }
        }
}
