/*
 * Keeps two stored composable lambdas for the outlined Clear icon: lambda_1 draws the icon with
 * TravelIcon, and lambda_2 hands that same lambda_1 instance to a TravelSurface as its content.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Icons.Outlined
 * <br/>
 * Clear
 * <br/>
 */
object ComposableSingletonsClearKt {

    /**
     * No tint is passed here, so whatever default tint TravelIcon declares applies instead of
     * Color.Unspecified.
     */
    internal val lambda_1: @Composable () -> Unit = {
        TravelIcon(icon = IconResource.ImageVector(Icons.Outlined.Clear))
    }

    // Surface wrapping the icon content above
    internal val lambda_2: @Composable () -> Unit = {
        TravelSurface(content = lambda_1)
    }

}
