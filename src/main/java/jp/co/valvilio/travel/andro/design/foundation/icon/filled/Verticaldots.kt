/*
 * Builds three filled dots stacked in a vertical column on the first read of
 * Icons.Filled.Verticaldots, keeps the result in _verticaldots and returns it unchanged on later
 * reads. Each dot is its own path on a 32 by 32 viewport.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.foundation.background
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Stored vector; null until the getter first runs.
 */
private var _verticaldots: ImageVector? = null

@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(
            imageVector = Icons.Filled.Verticaldots,
            modifier = Modifier.background(Black),
            contentDescription = null
        )
    }
}

public val Icons.Filled.Verticaldots: ImageVector
    get() {
        if (_verticaldots != null) {
            return _verticaldots!!
        }
        _verticaldots = ImageVector.Builder(
            name = "Verticaldots",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF686868)),
                strokeLineMiter = 4.0f
            ) {
                // Bottom dot: a circle of radius 3 centred on (16,27), made of four cubic quarter
                // arcs whose control points sit 1.6569 from each end, which is 3 times the usual
                // 0.5523 factor for approximating a quarter circle with a cubic curve.
                moveTo(16.0f, 30.0f)
                curveTo(17.6569f, 30.0f, 19.0f, 28.6569f, 19.0f, 27.0f)
                curveTo(19.0f, 25.3431f, 17.6569f, 24.0f, 16.0f, 24.0f)
                curveTo(14.3431f, 24.0f, 13.0f, 25.3431f, 13.0f, 27.0f)
                curveTo(13.0f, 28.6569f, 14.3431f, 30.0f, 16.0f, 30.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF686868)),
                strokeLineMiter = 4.0f
            ) {
                // Middle dot centred on (16,16), the centre of the viewport.
                moveTo(16.0f, 19.0f)
                curveTo(17.6569f, 19.0f, 19.0f, 17.6569f, 19.0f, 16.0f)
                curveTo(19.0f, 14.3431f, 17.6569f, 13.0f, 16.0f, 13.0f)
                curveTo(14.3431f, 13.0f, 13.0f, 14.3431f, 13.0f, 16.0f)
                curveTo(13.0f, 17.6569f, 14.3431f, 19.0f, 16.0f, 19.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF686868)),
                strokeLineMiter = 4.0f
            ) {
                // Top dot centred on (16,5). The centres are 11 units apart, leaving a 5-unit gap
                // between neighbouring dots and a 2-unit margin at top and bottom.
                moveTo(16.0f, 8.0f)
                curveTo(17.6569f, 8.0f, 19.0f, 6.6568f, 19.0f, 5.0f)
                curveTo(19.0f, 3.3431f, 17.6569f, 2.0f, 16.0f, 2.0f)
                curveTo(14.3431f, 2.0f, 13.0f, 3.3431f, 13.0f, 5.0f)
                curveTo(13.0f, 6.6568f, 14.3431f, 8.0f, 16.0f, 8.0f)
                close()
            }
        }.build()
        return _verticaldots!!
    }
