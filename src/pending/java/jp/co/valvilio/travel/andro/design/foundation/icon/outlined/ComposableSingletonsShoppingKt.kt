/*
 * Stores the outlined Shopping icon as two composable lambdas, and the second one places the first
 * inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * The backticked name contains a dollar sign, which the ClassName lint check would otherwise
 * report.
 */
@Suppress("ClassName")
public object `ComposableSingletons$ShoppingKt` {
    /**
     * Passes Color.Unspecified, the Compose marker for no color, as the tint instead of leaving
     * the tint argument at its default.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
            TravelIcon(
                    icon = IconResource.ImageVector(Icons.Outlined.Shopping),
                    colorTint = Color.Unspecified
            )
        }

    internal val `lambda-2`: @Composable () -> Unit = {
            TravelSurface() {
                `lambda-1`()
            }
        }
}
