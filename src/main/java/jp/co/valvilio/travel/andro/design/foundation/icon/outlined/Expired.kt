/*
 * Exposes an outlined expired icon on Icons.Outlined as a 32 by 32 ImageVector. The vector is
 * built on the first read, stored in _expired and returned from there on later reads. It is one
 * even-odd path: a ring around (16,16) with a horizontal bar across its centre.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
private fun IconPreview() {
    TravelTheme {}
}

val Icons.Outlined.Expired: ImageVector
    get() {
        // The !! is needed because Kotlin cannot smart-cast a mutable top-level property after the
        // null check.
        if (_expired != null) {
            return _expired!!
        }
        _expired = ImageVector.Builder(
            name = "Expired",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Inner circle, radius 12. Each quarter's control points sit about 0.552 of the
                // radius from its ends, so 16 - 6.6274 = 9.3726.
                moveTo(4f, 16f)
                curveTo(4f, 9.3726f, 9.3726f, 4f, 16f, 4f)
                curveTo(22.6274f, 4f, 28f, 9.3726f, 28f, 16f)
                curveTo(28f, 22.6274f, 22.6274f, 28f, 16f, 28f)
                curveTo(9.3726f, 28f, 4f, 22.6274f, 4f, 16f)
                close()
                // Outer circle, radius 14. Under EvenOdd the space between the circles lies in one
                // contour and is filled, while the space inside both lies in two and stays empty,
                // giving a 2-unit ring.
                moveTo(16f, 2f)
                curveTo(8.268f, 2f, 2f, 8.268f, 2f, 16f)
                curveTo(2f, 23.732f, 8.268f, 30f, 16f, 30f)
                curveTo(23.732f, 30f, 30f, 23.732f, 30f, 16f)
                curveTo(30f, 8.268f, 23.732f, 2f, 16f, 2f)
                close()
                // The 12 by 3 bar lies inside both circles and its own contour, three in all, so
                // it is filled within the empty centre.
                moveTo(22f, 14.5f)
                verticalLineTo(17.5f)
                horizontalLineTo(10f)
                verticalLineTo(14.5f)
                horizontalLineTo(22f)
                close()
            }
        }.build()
        return _expired!!
    }

/**
 * Null until the getter's first read, then holds the single built vector.
 */
@Suppress("ObjectPropertyName")
private var _expired: ImageVector? = null
