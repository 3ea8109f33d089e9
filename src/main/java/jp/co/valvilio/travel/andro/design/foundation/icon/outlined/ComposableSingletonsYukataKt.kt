/*
 * Holds two reusable composable lambdas: lambda_1 draws the outlined Yukata icon through
 * TravelIcon with tint Color.Unspecified, and lambda_2 hands lambda_1 to TravelSurface as its
 * content.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

object ComposableSingletonsYukataKt {
    internal val lambda_1: @Composable () -> Unit = {
        TravelIcon(IconResource.ImageVector(Icons.Outlined.Yukata), tint = Color.Unspecified)
    }

    /**
     * lambda_1 has to be initialized first, which its earlier declaration in this object ensures.
     */
    internal val lambda_2: @Composable () -> Unit = {
        TravelSurface(content = ComposableSingletonsYukataKt.lambda_1)
    }
}
