/*
 * Stores the outlined Share icon as two composable lambdas, and the second one renders the first
 * within a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

@Suppress("ClassName")
public object `ComposableSingletons$ShareKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
            TravelIcon(
                    icon = IconResource.ImageVector(Icons.Outlined.Share)
            )
        }

    /**
     * Calling `lambda-1` here, rather than repeating the TravelIcon call, means an edit to the
     * icon arguments reaches both lambdas.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
            TravelSurface() {
                `lambda-1`()
            }
        }
}
