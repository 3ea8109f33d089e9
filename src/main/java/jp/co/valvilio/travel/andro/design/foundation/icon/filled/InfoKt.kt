/*
 * Creates the Info icon lazily: the first read of Icons.Filled.Info builds it and stores it in the
 * private field, and later reads return that instance. A single NonZero path holds three subpaths:
 * a circle of radius 14 around (16, 16), a small round dot and a vertical bar. The dot and the bar
 * stay unfilled, which cuts them out of the circle.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

private var _info: ImageVector? = null

public val Icons.Filled.Info: ImageVector
    get() {
        if (_info != null) {
            return _info!!
        }
        _info =
            ImageVector.Builder(
                name = "Info",
                defaultWidth = 32.0.dp,
                defaultHeight = 32.0.dp,
                viewportWidth = 32.0f,
                viewportHeight = 32.0f,
            ).apply {
                // Under NonZero, holes depend on direction. The outer contour runs top, left,
                // bottom, right, while the dot and the bar both run the opposite way, so their
                // winding cancels to zero and they stay empty. Reversing either inner subpath
                // would fill it solid.
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The first eight curves sweep 270 degrees, from the top of the circle round
                    // the left and the bottom to (30, 16), about 33.75 degrees each. The last two
                    // curves close the remaining quarter in 45-degree steps.
                    moveTo(16.0f, 2.0f)
                    curveTo(13.2311f, 2.0f, 10.5243f, 2.8211f, 8.222f, 4.3594f)
                    curveTo(5.9197f, 5.8978f, 4.1253f, 8.0843f, 3.0657f, 10.6424f)
                    curveTo(2.0061f, 13.2006f, 1.7288f, 16.0155f, 2.269f, 18.7313f)
                    curveTo(2.8092f, 21.447f, 4.1426f, 23.9416f, 6.1005f, 25.8995f)
                    curveTo(8.0584f, 27.8574f, 10.553f, 29.1908f, 13.2687f, 29.731f)
                    curveTo(15.9845f, 30.2712f, 18.7994f, 29.9939f, 21.3576f, 28.9343f)
                    curveTo(23.9157f, 27.8747f, 26.1022f, 26.0803f, 27.6406f, 23.778f)
                    curveTo(29.1789f, 21.4757f, 30.0f, 18.7689f, 30.0f, 16.0f)
                    curveTo(30.0f, 12.287f, 28.525f, 8.726f, 25.8995f, 6.1005f)
                    curveTo(23.274f, 3.475f, 19.713f, 2.0f, 16.0f, 2.0f)
                    close()
                    // Dot: a near-circle about 3.2 units across (x 14.41..17.61, y 9..12.15),
                    // centred near (16, 10.57). It is traced bottom, left, top, right.
                    moveTo(16.0f, 12.15f)
                    curveTo(15.7877f, 12.1557f, 15.5766f, 12.1167f, 15.3802f, 12.0358f)
                    curveTo(15.1839f, 11.9548f, 15.0066f, 11.8336f, 14.86f, 11.68f)
                    curveTo(14.7147f, 11.5344f, 14.6f, 11.3612f, 14.5227f, 11.1705f)
                    curveTo(14.4454f, 10.9799f, 14.4071f, 10.7757f, 14.41f, 10.57f)
                    curveTo(14.4072f, 10.3614f, 14.4466f, 10.1543f, 14.5258f, 9.9613f)
                    curveTo(14.605f, 9.7682f, 14.7223f, 9.5932f, 14.8708f, 9.4466f)
                    curveTo(15.0193f, 9.2999f, 15.1958f, 9.1848f, 15.3899f, 9.1081f)
                    curveTo(15.5839f, 9.0314f, 15.7914f, 8.9946f, 16.0f, 9.0f)
                    curveTo(16.2143f, 8.9951f, 16.4274f, 9.0332f, 16.6267f, 9.1123f)
                    curveTo(16.826f, 9.1913f, 17.0073f, 9.3095f, 17.16f, 9.46f)
                    curveTo(17.3044f, 9.6062f, 17.4186f, 9.7796f, 17.4958f, 9.9701f)
                    curveTo(17.573f, 10.1606f, 17.6118f, 10.3645f, 17.61f, 10.57f)
                    curveTo(17.6129f, 10.7757f, 17.5746f, 10.9799f, 17.4973f, 11.1705f)
                    curveTo(17.4201f, 11.3612f, 17.3054f, 11.5344f, 17.16f, 11.68f)
                    curveTo(17.0092f, 11.8337f, 16.8284f, 11.9547f, 16.6289f, 12.0356f)
                    curveTo(16.4293f, 12.1164f, 16.2153f, 12.1554f, 16.0f, 12.15f)
                    close()
                    // Bar: a rectangle at x 14.65..17.31 and y 13.23..23. It starts at the
                    // bottom-left corner, goes up the left side and then across the top.
                    moveTo(14.65f, 23.0f)
                    verticalLineTo(13.23f)
                    horizontalLineTo(17.31f)
                    verticalLineTo(23.0f)
                    horizontalLineTo(14.65f)
                    close()
                }
            }.build()
        return _info!!
    }
