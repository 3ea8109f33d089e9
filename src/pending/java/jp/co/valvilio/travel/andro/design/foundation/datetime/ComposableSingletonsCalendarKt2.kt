/*
 * Draws the three weekday rows from lambda1 inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

internal object ComposableSingletonsCalendarKt2 {
    val content: @Composable () -> Unit = {
        TravelSurface(content = ComposableSingletonsCalendarKt.lambda1)
    }
}
