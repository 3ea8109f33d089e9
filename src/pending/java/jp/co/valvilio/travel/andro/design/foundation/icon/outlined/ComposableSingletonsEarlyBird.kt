package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import t0.t_2

internal object ComposableSingletonsEarlyBird {
    /**
     * One shared instance of the EarlyBird icon content. It takes no parameters, and its tint is
     * always t_2.m.
     */
    val lambda1: @Composable () -> Unit = {
        TravelIcon(IconResource.ImageVector(Icons.Outlined.EarlyBird),
            tint = t_2.m
        )
    }

    /**
     * Wraps lambda1 in TravelSurface. The reference is resolved at call time, so val order is
     * irrelevant.
     */
    val lambda2: @Composable () -> Unit = {
        TravelSurface(content = ComposableSingletonsEarlyBird.lambda1)
    }
}
