/*
 * Builds a 32-by-32 outlined vector icon once, caches it in a private file-level variable and
 * exposes it as an extension property on Icons.Outlined. It also adds a themed preview. The whole
 * drawing is a single filled path made of eight subpaths. Because the path uses even-odd filling,
 * the way those subpaths nest inside one another decides which areas become holes. Later reads of
 * the property return the cached instance and skip the builder entirely.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Null until the getter first builds the vector; after that, it is returned on every read.
 */
private var _roomService: ImageVector? = null

val Icons.Outlined.RoomService: ImageVector
    get() {
        if (_roomService != null) {
            return _roomService!!
        }
        // The named arguments are written in a different order from the other icon files; the
        // values are still the same 32 dp size, and the viewport matches it, so one unit equals 1
        // dp.
        _roomService = ImageVector.Builder(
            viewportWidth = 32f, defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
            viewportHeight = 32f, name = "RoomService"
        ).apply {
            // One path holds every shape. Even-odd filling therefore applies across all subpaths:
            // a region inside an odd number of them is filled, and a region inside an even number
            // is empty.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Dome-shaped hole from x 13.3304 to 22.5404, sitting inside the next subpath's
                // dome, which makes the dome an outline.
                moveTo(17.9354f, 6.0965f)
                curveTo(20.1904f, 6.0965f, 22.0814f, 7.6885f, 22.5404f, 9.8085f)
                horizontalLineTo(13.3304f)
                curveTo(13.7894f, 7.6885f, 15.6804f, 6.0965f, 17.9354f, 6.0965f)
                close()
                // Outer dome plus a base bar from x 9.9144 to 25.9564 and y 9.8085 to 11.8085,
                // with a 2-unit-wide post up to y 2.4995.
                moveTo(25.9564f, 11.8085f)
                verticalLineTo(9.8085f)
                horizontalLineTo(24.5644f)
                curveTo(24.1284f, 6.9085f, 21.8354f, 4.6155f, 18.9354f, 4.1795f)
                verticalLineTo(2.4995f)
                horizontalLineTo(16.9354f)
                verticalLineTo(4.1795f)
                curveTo(14.0354f, 4.6155f, 11.7424f, 6.9085f, 11.3064f, 9.8085f)
                horizontalLineTo(9.9144f)
                verticalLineTo(11.8085f)
                horizontalLineTo(25.9564f)
                close()
                // Inner circle of radius 1 centered at (26.9364, 26.4998). It lies inside the
                // radius-3 circle drawn by the last subpath, so the result is a ring 2 units
                // thick.
                moveTo(26.9364f, 27.4998f)
                curveTo(26.3844f, 27.4998f, 25.9364f, 27.0508f, 25.9364f, 26.4998f)
                curveTo(25.9364f, 25.9488f, 26.3844f, 25.4998f, 26.9364f, 25.4998f)
                curveTo(27.4884f, 25.4998f, 27.9364f, 25.9488f, 27.9364f, 26.4998f)
                curveTo(27.9364f, 27.0508f, 27.4884f, 27.4998f, 26.9364f, 27.4998f)
                close()
                // Left counterpart of the circle above, centered at (6.9364, 26.4998), again
                // hollowing a radius-3 circle from the last subpath.
                moveTo(7.9364f, 26.4998f)
                curveTo(7.9364f, 27.0508f, 7.4884f, 27.4998f, 6.9364f, 27.4998f)
                curveTo(6.3844f, 27.4998f, 5.9364f, 27.0508f, 5.9364f, 26.4998f)
                curveTo(5.9364f, 25.9488f, 6.3844f, 25.4998f, 6.9364f, 25.4998f)
                curveTo(7.4884f, 25.4998f, 7.9364f, 25.9488f, 7.9364f, 26.4998f)
                close()
                // Rectangular hole, x 7.9364 to 25.9364 and y 15.3398 to 23.4998, cut from the
                // body outlined by the last subpath.
                moveTo(7.9364f, 23.4998f)
                horizontalLineTo(25.9364f)
                verticalLineTo(15.3398f)
                horizontalLineTo(7.9364f)
                verticalLineTo(23.4998f)
                close()
                // Body outline: it spans x 5.9364 to 27.9364 from y 13.3398 down, with a diagonal
                // handle up to (3.6434, 3.7928) and both outer circles. For example, the right
                // wall runs from 25.9364 to 27.9364, which is 2 units.
                moveTo(27.9364f, 23.6838f)
                verticalLineTo(14.3398f)
                curveTo(27.9364f, 13.7878f, 27.4894f, 13.3398f, 26.9364f, 13.3398f)
                horizontalLineTo(7.9364f)
                verticalLineTo(8.0858f)
                lineTo(3.6434f, 3.7928f)
                lineTo(2.2294f, 5.2068f)
                lineTo(5.9364f, 8.9138f)
                verticalLineTo(23.6838f)
                curveTo(4.7754f, 24.0978f, 3.9364f, 25.1978f, 3.9364f, 26.4998f)
                curveTo(3.9364f, 28.1538f, 5.2824f, 29.4998f, 6.9364f, 29.4998f)
                curveTo(8.5904f, 29.4998f, 9.9364f, 28.1538f, 9.9364f, 26.4998f)
                curveTo(9.9364f, 26.1468f, 9.8644f, 25.8138f, 9.7514f, 25.4998f)
                // Straight span between the two outer circles. Both ends start where each radius-3
                // circle meets this line at y 25.4998.
                horizontalLineTo(24.1214f)
                curveTo(24.0084f, 25.8138f, 23.9364f, 26.1468f, 23.9364f, 26.4998f)
                curveTo(23.9364f, 28.1538f, 25.2824f, 29.4998f, 26.9364f, 29.4998f)
                curveTo(28.5904f, 29.4998f, 29.9364f, 28.1538f, 29.9364f, 26.4998f)
                curveTo(29.9364f, 25.1978f, 29.0974f, 24.0978f, 27.9364f, 23.6838f)
                close()
            }
        }.build()
        // Safe to assert non-null here because the build just assigned the cache.
        return _roomService!!
    }

/**
 * Preview-only composable; it reads the property, so it also triggers the one-time build.
 */
@Composable
@Preview
private fun IconPreview() {
    TravelTheme {
        Row {
            Icon(
                modifier = Modifier.width(100.dp),
                imageVector = Icons.Outlined.RoomService,
                contentDescription = null
            )
        }
    }
}
