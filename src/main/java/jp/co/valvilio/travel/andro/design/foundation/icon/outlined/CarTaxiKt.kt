/*
 * Builds a 32-by-32 vector icon as an extension property on Icons.Outlined using exactly the path
 * commands and coordinates of Icons.Outlined.Car, so the two render identically; only the name,
 * the private cache variable and the preview differ. The getter fills the cache on first access
 * and returns it afterwards. The preview draws the icon with Material3's Icon inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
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

public val Icons.Outlined.CarTaxi: ImageVector
    get() {
        // Once cached, the same ImageVector instance is returned every time; !! is required
        // because Kotlin does not smart-cast a top-level var.
        if (_carTaxi != null) {
            return _carTaxi!!
        }
        // The Builder name "CarTaxi" differs from the Car icon's name even though the geometry is
        // shared. At 48dp the 32-unit viewport scales by 1.5, so the band top at y 15.5 is drawn
        // 23.25dp down.
        _carTaxi = Builder(name = "CarTaxi", defaultWidth = 32.0.dp, defaultHeight =
                32.0.dp, viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
            // EvenOdd with no stroke: a point is painted only when an odd number of the five
            // subpaths enclose it.
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = EvenOdd) {
                // A band with two arched notches along its bottom; because it lies inside the
                // outer contour, it is left as a hole, e.g. at (10, 16).
                moveTo(x = 28.0f, y = 19.5f)
                horizontalLineTo(x = 25.649f)
                curveTo(x1 = 25.085f, y1 = 18.322f, x2 = 23.891f, y2 = 17.5f, x3 =
                        22.5f, y3 = 17.5f)
                curveTo(x1 = 21.109f, y1 = 17.5f, x2 = 19.915f, y2 = 18.322f, x3 =
                        19.352f, y3 = 19.5f)
                horizontalLineTo(x = 11.649f)
                curveTo(x1 = 11.085f, y1 = 18.322f, x2 = 9.891f, y2 = 17.5f, x3 = 8.5f,
                        y3 = 17.5f)
                curveTo(x1 = 7.109f, y1 = 17.5f, x2 = 5.915f, y2 = 18.322f, x3 = 5.352f,
                        y3 = 19.5f)
                horizontalLineTo(x = 4.0f)
                verticalLineTo(y = 15.5f)
                horizontalLineTo(x = 28.0f)
                verticalLineTo(y = 19.5f)
                close()
                // Circle of radius 1.5 at (22.5, 21): its interior is covered twice and shows
                // through, while the thicker rim of the outer contour around it stays filled.
                moveTo(x = 22.5f, y = 22.5f)
                curveTo(x1 = 21.849f, y1 = 22.5f, x2 = 21.299f, y2 = 22.081f, x3 =
                        21.092f, y3 = 21.5f)
                curveTo(x1 = 21.036f, y1 = 21.343f, x2 = 21.0f, y2 = 21.176f, x3 =
                        21.0f, y3 = 21.0f)
                curveTo(x1 = 21.0f, y1 = 20.173f, x2 = 21.673f, y2 = 19.5f, x3 =
                        22.5f, y3 = 19.5f)
                curveTo(x1 = 23.327f, y1 = 19.5f, x2 = 24.0f, y2 = 20.173f, x3 =
                        24.0f, y3 = 21.0f)
                curveTo(x1 = 24.0f, y1 = 21.176f, x2 = 23.964f, y2 = 21.343f, x3 =
                        23.908f, y3 = 21.5f)
                curveTo(x1 = 23.701f, y1 = 22.081f, x2 = 23.151f, y2 = 22.5f, x3 =
                        22.5f, y3 = 22.5f)
                close()
                // Matching circle at (8.5, 21), exactly 14 units to the left.
                moveTo(x = 8.5f, y = 22.5f)
                curveTo(x1 = 7.849f, y1 = 22.5f, x2 = 7.299f, y2 = 22.081f, x3 =
                        7.092f, y3 = 21.5f)
                curveTo(x1 = 7.036f, y1 = 21.343f, x2 = 7.0f, y2 = 21.176f, x3 =
                        7.0f, y3 = 21.0f)
                curveTo(x1 = 7.0f, y1 = 20.173f, x2 = 7.673f, y2 = 19.5f, x3 =
                        8.5f, y3 = 19.5f)
                curveTo(x1 = 9.327f, y1 = 19.5f, x2 = 10.0f, y2 = 20.173f, x3 =
                        10.0f, y3 = 21.0f)
                curveTo(x1 = 10.0f, y1 = 21.176f, x2 = 9.964f, y2 = 21.343f, x3 =
                        9.908f, y3 = 21.5f)
                curveTo(x1 = 9.701f, y1 = 22.081f, x2 = 9.151f, y2 = 22.5f, x3 =
                        8.5f, y3 = 22.5f)
                close()
                // A trapezoid hole whose top edge breaks at x 18 to 20: that gap drops to y
                // 11.555, so the 2-unit strip above it belongs only to the outer contour and is
                // drawn.
                moveTo(x = 12.535f, y = 9.5f)
                horizontalLineTo(x = 18.0f)
                verticalLineTo(y = 11.555f)
                horizontalLineTo(x = 20.0f)
                verticalLineTo(y = 9.5f)
                horizontalLineTo(x = 22.279f)
                lineTo(x = 23.612f, y = 13.5f)
                horizontalLineTo(x = 9.868f)
                lineTo(x = 12.535f, y = 9.5f)
                close()
                // Outer contour: it runs left from (29, 13.5), over the slanted top at y 7.5, down
                // the left side at x 2, right along the bottom with an arc down to y 24.5 under
                // each circle, and up the right side at x 30.
                moveTo(x = 29.0f, y = 13.5f)
                horizontalLineTo(x = 25.721f)
                lineTo(x = 23.948f, y = 8.184f)
                curveTo(x1 = 23.813f, y1 = 7.775f, x2 = 23.431f, y2 = 7.5f, x3 =
                        23.0f, y3 = 7.5f)
                horizontalLineTo(x = 12.0f)
                curveTo(x1 = 11.666f, y1 = 7.5f, x2 = 11.354f, y2 = 7.667f, x3 =
                        11.168f, y3 = 7.945f)
                lineTo(x = 7.465f, y = 13.5f)
                horizontalLineTo(x = 3.0f)
                curveTo(x1 = 2.447f, y1 = 13.5f, x2 = 2.0f, y2 = 13.948f, x3 =
                        2.0f, y3 = 14.5f)
                verticalLineTo(y = 20.5f)
                curveTo(x1 = 2.0f, y1 = 21.052f, x2 = 2.447f, y2 = 21.5f, x3 =
                        3.0f, y3 = 21.5f)
                horizontalLineTo(x = 5.051f)
                curveTo(x1 = 5.296f, y1 = 23.192f, x2 = 6.741f, y2 = 24.5f, x3 =
                        8.5f, y3 = 24.5f)
                curveTo(x1 = 10.259f, y1 = 24.5f, x2 = 11.704f, y2 = 23.192f, x3 =
                        11.949f, y3 = 21.5f)
                horizontalLineTo(x = 19.051f)
                curveTo(x1 = 19.296f, y1 = 23.192f, x2 = 20.741f, y2 = 24.5f, x3 =
                        22.5f, y3 = 24.5f)
                curveTo(x1 = 24.259f, y1 = 24.5f, x2 = 25.704f, y2 = 23.192f, x3 =
                        25.949f, y3 = 21.5f)
                horizontalLineTo(x = 29.0f)
                curveTo(x1 = 29.553f, y1 = 21.5f, x2 = 30.0f, y2 = 21.052f, x3 =
                        30.0f, y3 = 20.5f)
                verticalLineTo(y = 14.5f)
                curveTo(x1 = 30.0f, y1 = 13.948f, x2 = 29.553f, y2 = 13.5f, x3 =
                        29.0f, y3 = 13.5f)
                close()
            }
        }.build()
        return _carTaxi!!
    }

// Built on first access, then reused.
private var _carTaxi: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        // A null contentDescription gives the icon no spoken label, and Icon tints it with its
        // default color instead of the path's 0xFF333333 fill.
        Icon(Icons.Outlined.CarTaxi, contentDescription = null)
    }
}
