/*
 * Defines an outlined television icon as an extension property on Icons.Outlined, plus a
 * design-tool preview of it. The getter builds the ImageVector on its first read and keeps it in a
 * file-private field, so later reads return that same instance. The icon is a single even-odd path
 * on a 32 by 32 viewport with a fixed grey fill.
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
 * Cache for the built icon; null until the getter first runs, and nothing in this file resets it.
 */
@Suppress("ObjectPropertyName", "UnusedReceiverParameter")
private var _television: ImageVector? = null

val Icons.Outlined.Television: ImageVector
    get() {
        // Return the cached vector so the path is built only once.
        if (_television != null) return _television!!

        _television = ImageVector.Builder(
            name = "Television",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f
        ).apply {
            // Even-odd fill makes the two small rectangles traced first cut holes out of the
            // outline traced last: the screen (x 3.94 to 27.94, y 7 to 21) and a gap in the middle
            // of the stand neck.
            path(fill = SolidColor(Color(0xFF333333)), pathFillType = PathFillType.EvenOdd) {
                moveTo(3.9365f, 21.0f)
                horizontalLineTo(27.9365f)
                verticalLineTo(7.0f)
                horizontalLineTo(3.9365f)
                verticalLineTo(21.0f)
                close()
                moveTo(13.9365f, 25.0f)
                horizontalLineTo(17.9365f)
                verticalLineTo(23.0f)
                horizontalLineTo(13.9365f)
                verticalLineTo(25.0f)
                close()
                moveTo(28.9365f, 5.0f)
                horizontalLineTo(2.9365f)
                // Corners are rounded with a radius of 1 unit.
                curveTo(2.3845f, 5.0f, 1.9365f, 5.447f, 1.9365f, 6.0f)
                verticalLineTo(22.0f)
                curveTo(1.9365f, 22.553f, 2.3845f, 23.0f, 2.9365f, 23.0f)
                // The stand: a neck from x 11.94 to 19.94 down to y 25, then a base from x 8.94 to
                // 22.94 down to y 27.
                horizontalLineTo(11.9365f)
                verticalLineTo(25.0f)
                horizontalLineTo(8.9365f)
                verticalLineTo(27.0f)
                horizontalLineTo(22.9365f)
                verticalLineTo(25.0f)
                horizontalLineTo(19.9365f)
                verticalLineTo(23.0f)
                horizontalLineTo(28.9365f)
                curveTo(29.4885f, 23.0f, 29.9365f, 22.553f, 29.9365f, 22.0f)
                verticalLineTo(6.0f)
                curveTo(29.9365f, 5.447f, 29.4885f, 5.0f, 28.9365f, 5.0f)
                close()
            }
        }.build()

        return _television!!
    }

@Preview(
    widthDp = 24,
    heightDp = 24
)
@Composable
private fun IconPreview() {
    TravelTheme {
        // The preview box is 24 dp, smaller than the icon's 32 dp default size.
        Image(
            imageVector = Icons.Outlined.Television,
            contentDescription = ""
        )
    }
}
