/*
 * Holds one composable lambda that shows TravelRoomTypeTag with a fixed Japanese label.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.runtime.Composable

internal object PlanRoomTagComposable1 {
    val lambda1: @Composable () -> Unit = {
        TravelRoomTypeTag("シングル")
    }
}
