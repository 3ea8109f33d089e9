/*
 * Provides the TravelRadius composition local. Its default factory runs only when no TravelRadius
 * is provided above the reader, and it builds rounded shapes, six of them with NaN dp corners
 * rather than usable radii.
 */
package jp.co.valvilio.travel.andro.design.foundation.theme

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * [androidx.compose.ui.unit.Dp]
 * [androidx.compose.ui.graphics.Shape]がまとめられています.
 */
val LocalRadius = staticCompositionLocalOf<TravelRadius> {
    TravelRadius(
        RoundedCornerShape(Float.NaN.dp),
        RoundedCornerShape(Float.NaN.dp),
        RoundedCornerShape(Float.NaN.dp),
        RoundedCornerShape(Float.NaN.dp),
        RoundedCornerShape(Float.NaN.dp),
        RoundedCornerShape(Float.NaN.dp),
        RoundedCornerShape(CornerSize(Int.MIN_VALUE))
    )
}
