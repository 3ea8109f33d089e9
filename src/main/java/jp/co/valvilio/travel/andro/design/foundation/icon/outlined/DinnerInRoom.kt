/*
 * Builds a 32 by 32 vector icon lazily and caches it in a file-private field behind an
 * Icons.Outlined extension property. The first read fills two separate paths in opaque black
 * (0xFF000000), stores the built ImageVector and returns it; later reads return the stored
 * instance. The first path depends on EvenOdd filling: its inner subpath becomes a hole. A private
 * preview composable shows the icon inside TravelTheme.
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
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

val Icons.Outlined.DinnerInRoom: ImageVector
    get() {
        // The getter returns early once the field is set. The only assignment in this file stores
        // a built, non-null image, so the closing non-null assertion reads that value.
        if (_dinnerInRoom != null) {
            return _dinnerInRoom!!
        }
        // With the viewport equal to the 32 dp default size, one path unit maps to one dp unless
        // the icon is drawn at another size.
        _dinnerInRoom = Builder(
            name = "DinnerInRoom",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f,
        ).apply {
            // Stroke is null, so only the fill draws. EvenOdd matters here: a point enclosed by
            // both subpaths of this path is crossed twice and left unpainted.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outer subpath is a domed outline with a knob on top: a rounded bar from x
                // 12.93 to 19.07, a 2.38-wide stem, a dome from x 6.0155 to 25.9846, and a
                // 2.43-tall platform from y 20.0667 to 22.5 that reaches out to x 4.25 and 27.75.
                moveTo(6.0155f, 20.0667f)
                curveTo(6.1776f, 14.8657f, 9.9403f, 10.5672f, 14.8100f, 9.9537f)
                verticalLineTo(8.4333f)
                horizontalLineTo(14.1200f)
                curveTo(13.4228f, 8.4333f, 12.9300f, 7.8454f, 12.9300f, 7.2167f)
                curveTo(12.9300f, 6.5880f, 13.4228f, 6.0000f, 14.1200f, 6.0000f)
                horizontalLineTo(17.8800f)
                curveTo(18.5772f, 6.0000f, 19.0700f, 6.5880f, 19.0700f, 7.2167f)
                curveTo(19.0700f, 7.8454f, 18.5772f, 8.4333f, 17.8800f, 8.4333f)
                horizontalLineTo(17.1900f)
                verticalLineTo(9.9537f)
                curveTo(22.0596f, 10.5672f, 25.8224f, 14.8657f, 25.9846f, 20.0667f)
                horizontalLineTo(26.5600f)
                curveTo(27.2572f, 20.0667f, 27.7500f, 20.6546f, 27.7500f, 21.2833f)
                curveTo(27.7500f, 21.9120f, 27.2572f, 22.5000f, 26.5600f, 22.5000f)
                horizontalLineTo(5.4400f)
                curveTo(4.7428f, 22.5000f, 4.2500f, 21.9120f, 4.2500f, 21.2833f)
                curveTo(4.2500f, 20.6546f, 4.7428f, 20.0667f, 5.4400f, 20.0667f)
                horizontalLineTo(6.0155f)
                close()
                // This subpath lies wholly inside the dome, so EvenOdd turns it into a hole and
                // the dome is drawn as a wall. For example, its top is at y 12.3 under the outer
                // top at about 9.95, and its left foot at x 8.3969 sits 2.38 inside the outer foot
                // at 6.0155.
                moveTo(8.3969f, 20.0667f)
                curveTo(8.5698f, 15.7136f, 11.9519f, 12.3000f, 16.0000f, 12.3000f)
                curveTo(20.0481f, 12.3000f, 23.4302f, 15.7136f, 23.6031f, 20.0667f)
                horizontalLineTo(8.3969f)
                close()
            }
            // This second path is filled on its own, so its fill rule never interacts with the
            // hole above.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // A 28 by 2 bar from x 2 to 30 with radius-1 ends; the 0.5523 offsets are the
                // cubic quarter-circle control distance for radius 1. It sits 2.25 below the
                // platform.
                moveTo(2.0f, 25.75f)
                curveTo(2.0f, 25.1977f, 2.4477f, 24.75f, 3.0f, 24.75f)
                lineTo(29.0f, 24.75f)
                curveTo(29.5523f, 24.75f, 30.0f, 25.1977f, 30.0f, 25.75f)
                curveTo(30.0f, 26.3023f, 29.5523f, 26.75f, 29.0f, 26.75f)
                lineTo(3.0f, 26.75f)
                curveTo(2.4477f, 26.75f, 2.0f, 26.3023f, 2.0f, 25.75f)
                close()
            }
        }.build()
        return _dinnerInRoom!!
    }

// Built on first access and cached.
private var _dinnerInRoom: ImageVector? = null

/**
 * This function is private and shown only in the IDE preview. A null contentDescription keeps
 * accessibility services from announcing the image.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(imageVector = Icons.Outlined.DinnerInRoom, contentDescription = null)
    }
}
