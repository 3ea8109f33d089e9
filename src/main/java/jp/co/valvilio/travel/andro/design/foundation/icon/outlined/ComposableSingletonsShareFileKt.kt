/*
 * Stores the ShareFile icon as two composable lambdas, and the second one draws the first inside a
 * TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource

@Suppress("ClassName")
public object `ComposableSingletons$ShareFileKt` {
    /**
     * ShareFile has no import, so it resolves from this package rather than through
     * Icons.Outlined. Color.Unspecified, the Compose marker for no color, is passed instead of
     * leaving the tint at its default.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
            TravelIcon(
                    icon = IconResource.ImageVector(ShareFile),
                    tint = Color.Unspecified
            )
        }

    internal val `lambda-2`: @Composable () -> Unit = {
            TravelSurface() {
                `lambda-1`()
            }
        }
}
