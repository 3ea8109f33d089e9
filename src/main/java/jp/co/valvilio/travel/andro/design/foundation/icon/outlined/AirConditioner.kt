/*
 * Defines Icons.Outlined.AirConditioner as a 32 by 32 vector, built on first read and cached in a
 * file-private variable. A single EvenOdd path holds six subpaths, and how many of them cover a
 * point decides whether it is filled. That rule produces a housing wall, an outlined slot in its
 * lower part, and three wavy strokes below. A preview renders it inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Null until the first read. The getter assigns the built vector here, and later reads return it
 * without rebuilding.
 */
private var _airConditioner: ImageVector? = null

public val Icons.Outlined.AirConditioner: ImageVector
    get() {
        return _airConditioner ?: ImageVector.Builder(
            name = "AirConditioner",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // With EvenOdd, a point covered by an odd number of subpaths is filled and an even
            // number leaves it empty. Tracing direction does not count, so the waves below may run
            // either way round.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Covers the housing interior (x 4 to 28, y 4.6868 to 15.4998) except a notch from
                // x 6.3125 to 25.6865, up to y 11.2988. Together with the outer rectangle, this
                // interior becomes a hole that leaves a wall 2 units thick. The notch is covered
                // only by the outer rectangle, so it stays filled.
                moveTo(25.6865f, 15.4998f)
                horizontalLineTo(27.9995f)
                verticalLineTo(4.6868f)
                horizontalLineTo(3.9995f)
                verticalLineTo(15.4998f)
                horizontalLineTo(6.3125f)
                verticalLineTo(12.2988f)
                curveTo(6.3125f, 11.7468f, 6.7595f, 11.2988f, 7.3125f, 11.2988f)
                horizontalLineTo(24.6865f)
                curveTo(25.2395f, 11.2988f, 25.6865f, 11.7468f, 25.6865f, 12.2988f)
                verticalLineTo(15.4998f)
                close()
                // Cuts a hole inside the notch. (16, 14.5) lies in the outer rectangle and in this
                // subpath, a count of 2, so it is empty. (16, 12.5) lies only in the outer one, so
                // it is filled. The notch therefore shows as a bar outline 2 thick whose lower
                // side merges into the housing's bottom wall.
                moveTo(23.6875f, 15.4998f)
                horizontalLineTo(8.3125f)
                verticalLineTo(13.2988f)
                horizontalLineTo(23.6875f)
                verticalLineTo(15.4998f)
                close()
                // The outer housing is a rectangle from x 2 to 30 and y 2.6868 to 17.4998, with
                // corners of radius 1.
                moveTo(2.9995f, 2.6868f)
                horizontalLineTo(28.9995f)
                curveTo(29.5525f, 2.6868f, 29.9995f, 3.1348f, 29.9995f, 3.6868f)
                verticalLineTo(16.4998f)
                curveTo(29.9995f, 17.0518f, 29.5525f, 17.4998f, 28.9995f, 17.4998f)
                horizontalLineTo(2.9995f)
                curveTo(2.4465f, 17.4998f, 1.9995f, 17.0518f, 1.9995f, 16.4998f)
                verticalLineTo(3.6868f)
                curveTo(1.9995f, 3.1348f, 2.4465f, 2.6868f, 2.9995f, 2.6868f)
                close()
                // This is the middle wave, an S-shaped band from y 19.2833 to 29.2073 whose ends
                // are flat segments 2.319 long. It touches no other subpath, so it is covered once
                // and filled.
                moveTo(16.5445f, 20.6973f)
                curveTo(15.7615f, 21.4803f, 15.7615f, 22.7553f, 16.5445f, 23.5383f)
                curveTo(18.1075f, 25.1013f, 18.1075f, 27.6443f, 16.5445f, 29.2073f)
                horizontalLineTo(14.2255f)
                curveTo(14.4205f, 28.6923f, 14.7165f, 28.2073f, 15.1305f, 27.7933f)
                curveTo(15.9135f, 27.0103f, 15.9135f, 25.7353f, 15.1305f, 24.9523f)
                curveTo(13.5675f, 23.3903f, 13.5675f, 20.8473f, 15.1305f, 19.2833f)
                horizontalLineTo(17.4495f)
                curveTo(17.2555f, 19.7983f, 16.9585f, 20.2833f, 16.5445f, 20.6973f)
                close()
                // The same wave shape shifted 5 units left. It starts at a different point and is
                // traced in the opposite direction, which EvenOdd ignores, so it fills the same
                // way.
                moveTo(11.5445f, 23.5383f)
                curveTo(10.7615f, 22.7553f, 10.7615f, 21.4803f, 11.5445f, 20.6973f)
                curveTo(11.9585f, 20.2833f, 12.2555f, 19.7983f, 12.4495f, 19.2833f)
                horizontalLineTo(10.1305f)
                curveTo(8.5675f, 20.8473f, 8.5675f, 23.3903f, 10.1305f, 24.9523f)
                curveTo(10.9135f, 25.7353f, 10.9135f, 27.0103f, 10.1305f, 27.7933f)
                curveTo(9.7165f, 28.2073f, 9.4205f, 28.6923f, 9.2255f, 29.2073f)
                horizontalLineTo(11.5445f)
                curveTo(13.1075f, 27.6443f, 13.1075f, 25.1013f, 11.5445f, 23.5383f)
                close()
                // The same wave shape shifted 5 units right, traced in the same order as the
                // middle wave.
                moveTo(21.5445f, 20.6973f)
                curveTo(20.7615f, 21.4803f, 20.7615f, 22.7553f, 21.5445f, 23.5383f)
                curveTo(23.1075f, 25.1013f, 23.1075f, 27.6443f, 21.5445f, 29.2073f)
                horizontalLineTo(19.2255f)
                curveTo(19.4205f, 28.6923f, 19.7165f, 28.2073f, 20.1305f, 27.7933f)
                curveTo(20.9135f, 27.0103f, 20.9135f, 25.7353f, 20.1305f, 24.9523f)
                curveTo(18.5675f, 23.3903f, 18.5675f, 20.8473f, 20.1305f, 19.2833f)
                horizontalLineTo(22.4495f)
                curveTo(22.2555f, 19.7983f, 21.9585f, 20.2833f, 21.5445f, 20.6973f)
                close()
            }
        }.build().also { _airConditioner = it }
    }

/**
 * Preview only. The icon is rendered inside TravelTheme with a null content description.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(Icons.Outlined.AirConditioner, contentDescription = null)
    }
}
