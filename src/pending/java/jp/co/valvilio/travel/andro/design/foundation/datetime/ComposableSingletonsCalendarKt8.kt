/*
 * Draws the lambda7 calendar, which has an end date, inside a TravelSurface, reading the shared
 * lambda when it composes.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

@JvmField
val ComposableSingletonsCalendarKt8: @Composable () -> Unit = {
    TravelSurface(content = ComposableSingletonsCalendarKt.lambda7)
}
