/*
 * Builds a 32 by 32 icon as a Compose ImageVector from six filled paths, all in the same opaque
 * dark gray. The paths are a small dot, an L-shaped wall, a floor bar, a short post with a
 * crossbar, and an upward arrow drawn as an outline. The vector is built on the first read of the
 * extension property and kept in a file-private variable that later reads return directly. Only
 * the arrow uses a second subpath as a hole. The other paths are single closed shapes. A private
 * preview shows the icon inside the app theme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

val Icons.Outlined.RoomUpgrade: ImageVector
    get() {
        // Once the cache holds a vector, the whole builder block below is bypassed.
        if (_roomUpgrade != null) {
            return _roomUpgrade!!
        }
        _roomUpgrade = Builder(
            name = "RoomUpgrade",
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
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Four cubic curves trace a circle of radius 1.5 around (16.5, 16.5352). They
                // start at its rightmost point (18.0, 16.5352) and pass through the bottom, left
                // and top before returning.
                moveTo(18.0f, 16.5352f)
                curveTo(18.0f, 17.3636f, 17.3284f, 18.0352f, 16.5f, 18.0352f)
                curveTo(15.6716f, 18.0352f, 15.0f, 17.3636f, 15.0f, 16.5352f)
                curveTo(15.0f, 15.7067f, 15.6716f, 15.0352f, 16.5f, 15.0352f)
                curveTo(17.3284f, 15.0352f, 18.0f, 15.7067f, 18.0f, 16.5352f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // A single outline forms an L. Its 2-unit vertical bar runs from x 3.9723 to
                // 5.9723 down to y 29.0861, and a rounded bend joins it to a 2-unit top bar
                // (2.9841 to 4.9841) that ends at x 18.005.
                moveTo(6.1681f, 5.3231f)
                curveTo(6.0214f, 5.5291f, 5.9672f, 5.8076f, 5.9719f, 5.9804f)
                lineTo(5.9723f, 5.9939f)
                verticalLineTo(29.0861f)
                horizontalLineTo(3.9723f)
                verticalLineTo(6.0194f)
                curveTo(3.9616f, 5.5182f, 4.0899f, 4.7934f, 4.5392f, 4.1627f)
                curveTo(5.0314f, 3.4718f, 5.8484f, 2.9841f, 6.9956f, 2.9841f)
                horizontalLineTo(18.005f)
                verticalLineTo(4.9841f)
                horizontalLineTo(6.9956f)
                // This curve ends exactly at the starting point, so close() adds no visible edge.
                curveTo(6.4804f, 4.9841f, 6.2765f, 5.1709f, 6.1681f, 5.3231f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The floor bar is 2 units high (28.0156 to 30.0156) and spans x 1.9956 to 28.0,
                // crossing under the foot of the L-shaped wall.
                moveTo(28.0f, 30.0156f)
                horizontalLineTo(1.9956f)
                verticalLineTo(28.0156f)
                horizontalLineTo(28.0f)
                verticalLineTo(30.0156f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The vertical post is 2 units wide and runs from y 20.5906 to 28.9999, so its
                // bottom overlaps the floor bar, which starts at y 28.0156.
                moveTo(20.0503f, 28.9999f)
                verticalLineTo(20.5906f)
                horizontalLineTo(22.0503f)
                verticalLineTo(28.9999f)
                lineTo(20.0503f, 28.9999f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The crossbar is 2 units high (16.4336 to 18.4336). Its x range, 20.1138 to
                // 26.7056, nearly matches the arrow shaft, and it sits about one unit below the
                // shaft's end at y 15.418.
                moveTo(20.1138f, 18.4336f)
                horizontalLineTo(26.7056f)
                verticalLineTo(16.4336f)
                horizontalLineTo(20.1138f)
                verticalLineTo(18.4336f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The outer arrow has a shaft from x 20.1145 to 26.7049 that ends at y 15.418. Its
                // shoulders lie at y 9.5608 and reach x 16.8193 and 30.0001. Its tip near (23.418,
                // 2.0) is rounded by two short curves.
                moveTo(30.0001f, 9.5608f)
                horizontalLineTo(26.7049f)
                verticalLineTo(15.418f)
                horizontalLineTo(20.1145f)
                verticalLineTo(9.5608f)
                horizontalLineTo(16.8193f)
                lineTo(22.8116f, 2.2661f)
                curveTo(22.9739f, 2.0882f, 23.1964f, 2.0f, 23.418f, 2.0f)
                curveTo(23.6404f, 2.0f, 23.8628f, 2.089f, 24.0259f, 2.2677f)
                lineTo(30.0001f, 9.5608f)
                close()
                // The inner arrow is inset into the outer one, with a shaft from 22.1145 to
                // 24.7049 that ends at y 13.418. Even-odd filling makes it a hole, so the arrow
                // reads as an outline 2 units thick: 20.1145 to 22.1145 on the side and 13.418 to
                // 15.418 at the bottom.
                moveTo(25.7764f, 7.5608f)
                lineTo(23.4168f, 4.6802f)
                lineTo(21.0505f, 7.5608f)
                horizontalLineTo(22.1145f)
                verticalLineTo(13.418f)
                horizontalLineTo(24.7049f)
                verticalLineTo(7.5608f)
                horizontalLineTo(25.7764f)
                close()
            }
        }.build()
        return _roomUpgrade!!
    }

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        // The preview reads the same cached property the app uses, so opening it also fills the
        // cache.
        Image(imageVector = Icons.Outlined.RoomUpgrade, contentDescription = null)
    }
}

/**
 * This stays null until the getter's first call, then holds the one built vector for the rest of
 * the process unless reassigned in this file.
 */
private var _roomUpgrade: ImageVector? = null
