/*
 * Draws the plain day-3 cell stored in lambda15 inside a TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

internal object ComposableSingletonsCalendarCellKt8 {
    /**
     * lambda15 is looked up each time this runs, not when the holder is created.
     */
    val content: @Composable () -> Unit = {
        TravelSurface(content = ComposableSingletonsCalendarCellKt.lambda15)
    }
}
