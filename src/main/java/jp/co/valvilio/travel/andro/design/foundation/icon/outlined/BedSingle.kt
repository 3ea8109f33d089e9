/*
 * Builds a 32 by 32 dp vector image the first time the extension property is read, and caches it
 * in a private file-level field for later reads. The builder fills one opaque dark gray even-odd
 * path. Its last subpath is an outer contour that encloses the three before it, so those three
 * become holes. A private preview shows the result inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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

public val Icons.Outlined.BedSingle: ImageVector
    get() {
        // Returns the cached instance, so the builder runs only while the field is still null.
        if (_bedSingle != null) {
            return _bedSingle!!
        }
        // Viewport and default size are both 32, so one path unit is one dp at the default size.
        _bedSingle = Builder(name = "BedSingle", defaultWidth = 32.0.dp, defaultHeight =
                32.0.dp, viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = EvenOdd) {
                // Cut-out from x 5 to 27 and y 16.75 to 24, with top corners of radius 3 and a
                // square bottom.
                moveTo(4.9995f, 19.7527f)
                curveTo(4.9995f, 18.0987f, 6.3455f, 16.7527f, 7.9995f, 16.7527f)
                horizontalLineTo(23.9995f)
                curveTo(25.6535f, 16.7527f, 26.9995f, 18.0987f, 26.9995f, 19.7527f)
                verticalLineTo(23.9997f)
                horizontalLineTo(4.9995f)
                verticalLineTo(19.7527f)
                close()
                // Cut-out from x 10.09 to 21.91 and y 11.56 to 14.75. It sits in the notch under
                // the next subpath, whose edge rises to y 9.56, so a 2-unit filled band is left
                // between them.
                moveTo(21.9095f, 14.7527f)
                horizontalLineTo(10.0895f)
                curveTo(10.3625f, 13.0287f, 11.2575f, 11.5637f, 11.8185f, 11.5637f)
                horizontalLineTo(20.1815f)
                curveTo(20.7425f, 11.5637f, 21.6365f, 13.0287f, 21.9095f, 14.7527f)
                close()
                moveTo(6.9995f, 7.9997f)
                curveTo(6.9995f, 6.3457f, 8.3455f, 4.9997f, 9.9995f, 4.9997f)
                horizontalLineTo(21.9995f)
                curveTo(23.6535f, 4.9997f, 24.9995f, 6.3457f, 24.9995f, 7.9997f)
                verticalLineTo(14.8547f)
                curveTo(24.6765f, 14.7877f, 24.3425f, 14.7527f, 23.9995f, 14.7527f)
                horizontalLineTo(23.9335f)
                curveTo(23.6255f, 12.3287f, 22.2545f, 9.5637f, 20.1815f, 9.5637f)
                horizontalLineTo(11.8185f)
                curveTo(9.7465f, 9.5637f, 8.3745f, 12.3287f, 8.0655f, 14.7527f)
                horizontalLineTo(7.9995f)
                curveTo(7.6565f, 14.7527f, 7.3225f, 14.7877f, 6.9995f, 14.8547f)
                verticalLineTo(7.9997f)
                close()
                // Outer contour. The strip from x 5 to 27 and y 26 to 29 lies outside it, which
                // leaves 2-unit legs at each side, and the band from y 24 to 26 stays filled.
                // Points inside the earlier subpaths cross two contours, so even-odd leaves them
                // empty.
                moveTo(4.9995f, 28.9997f)
                verticalLineTo(25.9997f)
                horizontalLineTo(26.9995f)
                verticalLineTo(28.9997f)
                horizontalLineTo(28.9995f)
                verticalLineTo(19.7527f)
                curveTo(28.9995f, 18.1257f, 28.2065f, 16.6917f, 26.9995f, 15.7777f)
                verticalLineTo(7.9997f)
                curveTo(26.9995f, 5.2427f, 24.7565f, 2.9997f, 21.9995f, 2.9997f)
                horizontalLineTo(9.9995f)
                curveTo(7.2425f, 2.9997f, 4.9995f, 5.2427f, 4.9995f, 7.9997f)
                verticalLineTo(15.7777f)
                curveTo(3.7925f, 16.6917f, 2.9995f, 18.1257f, 2.9995f, 19.7527f)
                verticalLineTo(28.9997f)
                horizontalLineTo(4.9995f)
                close()
            }
        }
        .build()
        return _bedSingle!!
    }

/**
 * Only the getter above writes this field, and it never resets it to null.
 */
private var _bedSingle: ImageVector? = null

/**
 * Private top-level functions are visible only in their own file, so each icon file can declare
 * its own IconPreview. The Color.Unspecified tint keeps the fill color set in the builder.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(
            imageVector = Icons.Outlined.BedSingle,
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier.padding(8.dp)
        )
    }
}
