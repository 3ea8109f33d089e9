/*
 * Describes one shadow's offset, blur, spread, colour and alpha; every default is zero or
 * unspecified except alpha, which is 1.
 */
package jp.co.valvilio.travel.andro.design.foundation.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ShadowData(
    val offX: Dp = 0.dp,
    val offY: Dp = 0.dp,
    val blurRadius: Dp = 0.dp,
    val spread: Dp = 0.dp,
    val color: Color = Color.Unspecified,
    val alpha: Float = 1f,
)
