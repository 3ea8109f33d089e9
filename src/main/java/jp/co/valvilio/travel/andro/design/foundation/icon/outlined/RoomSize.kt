/*
 * Builds a 32-by-32 outlined vector icon on the first read of an Icons.Outlined extension
 * property, keeps it in a private cache and returns that instance afterwards. A preview shows it
 * inside the app theme. The drawing is one path with three nested subpaths under even-odd filling.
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Cache for the built vector; null until the first read of the property below.
 */
private var _roomSize: ImageVector? = null

val Icons.Outlined.RoomSize: ImageVector
    get() {
        if (_roomSize != null) {
            return _roomSize!!
        }
        // Default size and viewport are both 32, so path coordinates map to dp one to one.
        _roomSize = ImageVector.Builder(
            name = "RoomSize",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // Only the fill and the fill type are given, so the stroke arguments fall back to the
            // path builder's defaults. Since the stroke is null, they have no effect on the
            // drawing.
            path(fill = SolidColor(Color(0xFF333333)), pathFillType = PathFillType.EvenOdd) {
                // Diagonal double-arrow spanning x 8.7091 to 23.2921. It sits inside the square
                // hole drawn next, so it is inside three subpaths, an odd count, and is filled.
                moveTo(14.9451f, 21.2916f)
                horizontalLineTo(12.1231f)
                lineTo(21.2921f, 12.1226f)
                verticalLineTo(14.9446f)
                horizontalLineTo(23.2921f)
                verticalLineTo(8.7086f)
                horizontalLineTo(17.0551f)
                verticalLineTo(10.7086f)
                horizontalLineTo(19.8781f)
                lineTo(10.7091f, 19.8776f)
                verticalLineTo(17.0556f)
                horizontalLineTo(8.7091f)
                verticalLineTo(23.2916f)
                horizontalLineTo(14.9451f)
                verticalLineTo(21.2916f)
                close()
                // Square hole from 5.709 to 26.292 on both axes, cut from the outer square.
                moveTo(5.709f, 26.292f)
                horizontalLineTo(26.292f)
                verticalLineTo(5.709f)
                horizontalLineTo(5.709f)
                verticalLineTo(26.292f)
                close()
                // Outer square, 3.709 to 28.292 with radius-1 corners. Removing the hole leaves a
                // frame 2 units thick, since 5.709 minus 3.709 is 2.
                moveTo(27.292f, 3.709f)
                horizontalLineTo(4.709f)
                curveTo(4.156f, 3.709f, 3.709f, 4.156f, 3.709f, 4.709f)
                verticalLineTo(27.292f)
                curveTo(3.709f, 27.844f, 4.156f, 28.292f, 4.709f, 28.292f)
                horizontalLineTo(27.292f)
                curveTo(27.845f, 28.292f, 28.292f, 27.844f, 28.292f, 27.292f)
                verticalLineTo(4.709f)
                curveTo(28.292f, 4.156f, 27.845f, 3.709f, 27.292f, 3.709f)
                close()
            }
        }.build()
        return _roomSize!!
    }

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Row {
            Icon(
                imageVector = Icons.Outlined.RoomSize,
                contentDescription = null,
                modifier = Modifier.width(100.dp)
            )
        }
    }
}
