package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

object ComposableSingletonsPlatinumKt {
    /**
     * Draws the platinum vector with its tint fixed to Color.Unspecified. The lambda takes no arguments, so
     * callers cannot change the tint.
     */
    internal val lambda_1: @Composable (() -> Unit) = {
        TravelIcon(icon = IconResource.ImageVector(Icons.Colored.Platinum), tint = Color.Unspecified)
    }
    /**
     * Only this lambda adds the TravelSurface around lambda_1.
     */
    internal val lambda_2: @Composable (() -> Unit) = {
        TravelSurface {
            lambda_1()
        }
    }
}
