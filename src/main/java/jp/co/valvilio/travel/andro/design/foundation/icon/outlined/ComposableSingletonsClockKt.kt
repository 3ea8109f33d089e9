package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color

/**
 * Icons.Outlined
 * <br/>
 * Clock
 * <br/>
 */
object ComposableSingletonsClockKt {

    /**
     * Held in a val so every read yields the same lambda instance, which lambda_2 below passes as
     * content; the tint comes from Color.Unspecified.
     */
    internal val lambda_1: @Composable () -> Unit = {
        TravelIcon(icon = IconResource.ImageVector(Icons.Outlined.Clock), tint = Color.Unspecified)
    }

    // Surface wrapping the icon content above
    internal val lambda_2: @Composable () -> Unit = {
        TravelSurface(content = lambda_1)
    }

}
