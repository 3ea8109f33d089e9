/*
 * Stores the ShinkansenHotel icon as two composable lambdas, and the second one draws the first
 * inside a TravelSurface with its default settings.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource

@Suppress("ClassName")
public object `ComposableSingletons$ShinkansenHotelKt` {
    /**
     * ShinkansenHotel has no import, so it comes from this package rather than from
     * Icons.Outlined.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
            TravelIcon(
                    icon = IconResource.ImageVector(ShinkansenHotel)
            )
        }

    internal val `lambda-2`: @Composable () -> Unit = {
            TravelSurface() {
                `lambda-1`()
            }
        }
}
