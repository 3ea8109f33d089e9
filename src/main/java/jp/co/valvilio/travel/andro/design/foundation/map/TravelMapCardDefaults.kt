/*
 * Fixed image size constants: 150dp tall and 100dp wide.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object TravelMapCardDefaults {
    val ImageHeight: Dp = 150.dp

    val ImageWidth: Dp = 100.dp
}
