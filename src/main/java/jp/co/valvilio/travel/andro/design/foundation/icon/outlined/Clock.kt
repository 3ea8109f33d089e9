/*
 * Builds a 32 by 32 outlined clock icon as a single even-odd filled path on first read, keeps it
 * in a file-private cache, and returns that same instance on every later read. The getter checks
 * the cache first and only reaches ImageVector.Builder while the cache is still null. A private
 * composable shows the icon inside TravelTheme for preview.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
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

/**
 * Cache for the Clock getter; it stays null until the first read builds the vector.
 */
private var _clock: ImageVector? = null

public val Icons.Outlined.Clock: ImageVector
    get() {
        if (_clock != null) {
            return _clock!!
        }
        _clock = ImageVector.Builder(
            name = "Clock",
            defaultWidth = 32f.dp,
            defaultHeight = 32f.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        )
            .apply {
                // EvenOdd makes the inner circle cut a hole in the outer one, leaving a 2-unit
                // ring. The hands sit inside both circles, so they are crossed three times and
                // stay filled; for example (16,10) is filled while (10,16) is empty.
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Hands subpath: a 2-unit wide bar from y=7 down to the center, joined to a
                    // 2-unit bar slanting to about (23,19).
                    moveTo(17f, 7f)
                    horizontalLineTo(15f)
                    verticalLineTo(16.659f)
                    lineTo(22.606f, 19.919f)
                    lineTo(23.394f, 18.081f)
                    lineTo(17f, 15.341f)
                    verticalLineTo(7f)
                    close()
                    // Outer circle of radius 14 centered at (16,16), drawn as four cubic arcs.
                    moveTo(16f, 2f)
                    curveTo(8.268f, 2f, 2f, 8.268f, 2f, 16f)
                    curveTo(2f, 23.732f, 8.268f, 30f, 16f, 30f)
                    curveTo(23.732f, 30f, 30f, 23.732f, 30f, 16f)
                    curveTo(30f, 12.287f, 28.525f, 8.726f, 25.8995f, 6.1005f)
                    curveTo(23.274f, 3.475f, 19.713f, 2f, 16f, 2f)
                    close()
                    // Inner circle of radius 12; it is traced in the opposite direction.
                    moveTo(16f, 28f)
                    curveTo(9.3726f, 28f, 4f, 22.6274f, 4f, 16f)
                    curveTo(4f, 9.3726f, 9.3726f, 4f, 16f, 4f)
                    curveTo(22.6274f, 4f, 28f, 9.3726f, 28f, 16f)
                    curveTo(27.9925f, 22.6243f, 22.6243f, 27.9925f, 16f, 28f)
                    close()
                }
            }
            .build()

        // Non-null here because it was assigned just above.
        return _clock!!
    }

@Composable
private fun IconPreview() {
    TravelTheme {
        Image(imageVector = Icons.Outlined.Clock, contentDescription = null)
    }
}
