/*
 * Builds a calendar icon with a check mark from six filled paths and caches the ImageVector in a
 * private var on the first read. It is exposed as the plain top-level property Reserved. The frame
 * is open at the lower right, where the check mark stands in for the missing right wall and the
 * end of the bottom edge. Three small rectangles form a partial grid of day cells. The preview
 * renders the icon inside TravelTheme.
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
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Cache for the getter. It stays null until the first read builds the icon.
 */
private var reserved: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(imageVector = Reserved, contentDescription = "")
    }
}

val Reserved: ImageVector
    get() {
        // After the first build, every read returns the same instance. Kotlin does not smart-cast
        // a mutable top-level var, so `!!` is needed here.
        if (reserved != null) {
            return reserved!!
        }
        // At the 32 dp default size, one viewport unit is one dp. The drawing spans about x 2.55
        // to 29.62 and y 3 to 29.
        reserved = ImageVector.Builder(
            name = "Reserved",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f,
        ).apply {
            // This is the header band. The outer subpath traces a top edge with rounded corners
            // and two tabs that rise to y 3, at x 7.55 to 9.55 and 21.55 to 23.55, and closes
            // along y 14. The inner subpath outlines x 4.55 to 26.55 and y 7 to 12, and even-odd
            // fill turns that area into a hole. The inner outline steps around the tab columns
            // down to y 10, so each tab stays solid from y 3 to y 10.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(26.5498f, 5.0f)
                horizontalLineTo(23.5498f)
                verticalLineTo(3.0f)
                horizontalLineTo(21.5498f)
                verticalLineTo(5.0f)
                horizontalLineTo(9.5498f)
                verticalLineTo(3.0f)
                horizontalLineTo(7.5498f)
                verticalLineTo(5.0f)
                horizontalLineTo(4.5498f)
                curveTo(4.0194f, 5.0f, 3.5107f, 5.2107f, 3.1356f, 5.5858f)
                curveTo(2.7605f, 5.9609f, 2.5498f, 6.4696f, 2.5498f, 7.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(28.5498f)
                verticalLineTo(7.0f)
                curveTo(28.5498f, 6.4696f, 28.3391f, 5.9609f, 27.964f, 5.5858f)
                curveTo(27.5889f, 5.2107f, 27.0802f, 5.0f, 26.5498f, 5.0f)
                close()
                moveTo(26.5498f, 12.0f)
                horizontalLineTo(4.5498f)
                verticalLineTo(7.0f)
                horizontalLineTo(7.5498f)
                verticalLineTo(10.0f)
                horizontalLineTo(9.5498f)
                verticalLineTo(7.0f)
                horizontalLineTo(21.5498f)
                verticalLineTo(10.0f)
                horizontalLineTo(23.5498f)
                verticalLineTo(7.0f)
                horizontalLineTo(26.5498f)
                verticalLineTo(12.0f)
                close()
            }
            // The left wall and part of the bottom form one L shape. The wall is x 2.55 to 4.55
            // from y 16 down, with a rounded lower-left corner. The bottom is y 27 to 29 and stops
            // at x 16.04, leaving room for the check mark.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
            ) {
                moveTo(16.0429f, 27.0f)
                horizontalLineTo(4.5498f)
                verticalLineTo(16.0f)
                horizontalLineTo(2.5498f)
                verticalLineTo(27.0f)
                curveTo(2.5498f, 27.5304f, 2.7605f, 28.0391f, 3.1356f, 28.4142f)
                curveTo(3.5107f, 28.7893f, 4.0194f, 29.0f, 4.5498f, 29.0f)
                horizontalLineTo(16.0429f)
                verticalLineTo(27.0f)
                close()
            }
            // This day cell is 4 by 2 units, at x 7.55 to 11.55 and y 18 to 20.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
            ) {
                moveTo(11.5498f, 20.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(7.5498f)
                verticalLineTo(20.0f)
                horizontalLineTo(11.5498f)
                close()
            }
            // This cell is the same size, directly below the first one, at y 22 to 24.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
            ) {
                moveTo(11.5498f, 22.0f)
                verticalLineTo(24.0f)
                horizontalLineTo(7.5498f)
                verticalLineTo(22.0f)
                horizontalLineTo(11.5498f)
                close()
            }
            // This cell is narrower, 3.3 units wide at x 13.55 to 16.85, and sits beside the first
            // one at y 18 to 20. The check mark takes the space below it.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
            ) {
                moveTo(16.8525f, 20.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(13.5526f)
                verticalLineTo(20.0f)
                horizontalLineTo(16.8525f)
                close()
            }
            // The check mark is a single closed polygon that does not cross itself, so even-odd
            // fill covers the same area that non-zero fill would. It runs from the upper right at
            // (29.62, 18.24) down to the vertex at (21.77, 28.19), then up to the short arm near
            // (16.42, 23.93). Its edges stay about 2 units apart, matching the other strokes.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(29.6156f, 18.2362f)
                lineTo(21.7708f, 28.1865f)
                lineTo(16.4152f, 23.9297f)
                lineTo(17.6596f, 22.364f)
                lineTo(21.4434f, 25.3714f)
                lineTo(28.045f, 16.9979f)
                lineTo(29.6156f, 18.2362f)
                close()
            }
        }.build()
        return reserved!!
    }
