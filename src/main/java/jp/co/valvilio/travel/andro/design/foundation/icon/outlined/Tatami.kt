/*
 * Builds the outlined Tatami vector lazily as an extension property on Icons.Outlined and previews
 * it twice. The getter returns the private cached vector when it is set. Otherwise it builds one
 * even-odd path on a 32 by 32 viewport, stores it and returns it, and later calls reuse that
 * instance.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
@Preview(showBackground = true)
private fun TatamiIconPreview() {
    TravelSurface { TravelIcon(IconResource.ImageVector(Icons.Outlined.Tatami)) }
}

/**
 * This is null until the property is first accessed, and after that it holds the single built
 * vector for all callers.
 */
@Suppress("ObjectPropertyName", "UnusedReceiverParameter")
private var _tatami: ImageVector? = null

/**
 * Room size tatami
 */
val Icons.Outlined.Tatami: ImageVector
    get() {
        if (_tatami != null) return _tatami!!

        // The builder name uses the KDoc phrase rather than the property name.
        _tatami = ImageVector.Builder(
            name = "Room size tatami",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f
        ).apply {
            path(fill = SolidColor(Color(0xFF333333)), pathFillType = PathFillType.EvenOdd) {
                // This outer rounded square runs from 3.709 to 28.292 on both axes, with corners
                // one unit deep. The five rectangles after it lie inside it, so EvenOdd cuts them
                // out as holes.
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
                // The holes leave filled strips 2 units wide: 3.709 to 5.709 along the border, and
                // gaps such as 19.0 to 21.0 between this rectangle and the next, or 12.0 to 14.0
                // between the left and top panels.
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
                // A lineTo from 14.0, 13.0 to 14.0, 18.0 draws the same vertical edge that a
                // verticalLineTo would.
                lineTo(14.0f, 18.0f)
                horizontalLineTo(19.0f)
                close()
            }
        }.build()

        return _tatami!!
    }

/**
 * The canvas is 24 by 24 dp, while the vector's default size is 32 dp and the Image below has no
 * size modifier.
 */
@Preview(
    widthDp = 24,
    heightDp = 24
)
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(
            imageVector = Icons.Outlined.Tatami,
            contentDescription = ""
        )
    }
}
