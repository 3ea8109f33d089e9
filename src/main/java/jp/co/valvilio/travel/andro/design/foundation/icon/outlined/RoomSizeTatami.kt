/*
 * Builds a 32 by 32 icon of a square divided into panels as a Compose ImageVector. The result is
 * cached in a file-private variable, so the path geometry is assembled only on the first read of
 * the extension property, and later reads return the stored object. One even-odd path draws a
 * rounded outer square and cuts five rectangles out of it. The 2-unit gaps left between those
 * holes form the outline and the dividers. A private preview renders the icon inside the app
 * theme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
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

val Icons.Outlined.RoomSizeTatami: ImageVector
    get() {
        // A non-null cache means the vector was already built, so the builder and all path work
        // are skipped.
        if (_roomSizeTatami != null) {
            return _roomSizeTatami!!
        }
        // The viewport matches the default size, so one path unit draws as one dp when the icon is
        // shown at 32 dp.
        _roomSizeTatami = Builder(
            name = "RoomSizeTatami",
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
                pathFillType = EvenOdd
            ) {
                // The outer square spans 3.709 to 28.292 on both axes, and each curveTo rounds a
                // corner with a radius of 1 unit, for example from (27.292, 3.709) to (28.292,
                // 4.709).
                moveTo(4.709f, 3.709f)
                horizontalLineTo(27.292f)
                curveTo(27.845f, 3.709f, 28.292f, 4.156f, 28.292f, 4.709f)
                verticalLineTo(27.292f)
                curveTo(28.292f, 27.844f, 27.845f, 28.292f, 27.292f, 28.292f)
                horizontalLineTo(4.709f)
                curveTo(4.156f, 28.292f, 3.709f, 27.844f, 3.709f, 27.292f)
                verticalLineTo(4.709f)
                curveTo(3.709f, 4.156f, 4.156f, 3.709f, 4.709f, 3.709f)
                close()
                // Five rectangular holes follow. The border left around them is 2 units wide
                // (3.709 to 5.709), and each divider between holes is also 2 units, for example x
                // 12 to 14 between the left and middle holes.
                moveTo(19.0f, 26.292f)
                horizontalLineTo(5.709f)
                verticalLineTo(20.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(26.292f)
                close()
                moveTo(21.0f, 26.292f)
                horizontalLineTo(26.292f)
                verticalLineTo(13.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(26.292f)
                close()
                moveTo(26.292f, 11.0f)
                verticalLineTo(5.709f)
                horizontalLineTo(14.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(26.292f)
                close()
                moveTo(5.709f, 18.0f)
                horizontalLineTo(12.0f)
                verticalLineTo(5.709f)
                horizontalLineTo(5.709f)
                verticalLineTo(18.0f)
                close()
                moveTo(19.0f, 18.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(14.0f)
                lineTo(14.0f, 18.0f)
                horizontalLineTo(19.0f)
                close()
            }
        }.build()
        return _roomSizeTatami!!
    }

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        // A null contentDescription gives the previewed image no accessibility label.
        Image(imageVector = Icons.Outlined.RoomSizeTatami, contentDescription = null)
    }
}

/**
 * This stays null until the first getter call stores the built vector, and only this file can read
 * or assign it.
 */
private var _roomSizeTatami: ImageVector? = null
