package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import J0.j
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import m0.p_2
import v.c0_2

object ComposableSingletonsJalKt {
    /**
     * Unlike the other icons in this package, this draws jal as an image rather than through
     * TravelIcon, so no tint is applied.
     */
    internal val lambda_1: @Composable (() -> Unit) = {
        c0_2.Image(
            jal,
            null,
            d_2.s(p_2.d, 59),
            contentScale = j.d
        )
    }
    internal val lambda_2: @Composable (() -> Unit) = {
        TravelSurface {
            lambda_1()
        }
    }
}
