/*
 * Fixed Dp thickness constants. DefaultWithText aliases Default, so both are 1.dp and change
 * together.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Thickness {
    val Default: Dp = 1.dp
    val DefaultWithText: Dp = Default
    val Section: Dp = 8.dp
    val Card: Dp = 0.5.dp
}
