/*
 * Hosts the shared lambda_7 content from ComposableSingletonsCalendarCellKt inside a TravelSurface
 * and adds nothing of its own.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

internal object ComposableSingletonsCalendarCellKt29 {
    @Composable
    fun invoke() {
        TravelSurface(content = ComposableSingletonsCalendarCellKt.lambda_7)
    }
}
