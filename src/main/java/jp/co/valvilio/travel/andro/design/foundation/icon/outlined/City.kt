/*
 * Builds an outlined city icon as a Compose ImageVector and exposes it as an extension property on
 * Icons.Outlined. The getter fills a file-private cache on its first read and returns that same
 * ImageVector on every later read, so the path commands run once rather than on each
 * recomposition. All shapes sit in one even-odd path on a 32 by 32 viewport: a ground bar, two
 * walled buildings with floor ribs, and a rounded outline in the top left. Under even-odd filling,
 * each inner contour becomes a hole.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Holds the built vector. It is null until the first read of Icons.Outlined.City, and only the
 * getter below assigns it, so the getter's null check alone decides between building and reusing.
 */
private var _city: ImageVector? = null

/**
 * Shows the icon inside TravelTheme through the Material 3 Icon composable. That composable tints
 * the vector with the current content colour by default, so the 0xFF333333 fill is replaced when
 * the icon is drawn this way.
 */
@Composable
private fun IconPreview() {
    TravelTheme(
        content = {
            Icon(Icons.Outlined.City, "")
        },
    )
}

/**
 * Because this is a property with a custom getter, callers read Icons.Outlined.City like a
 * constant. Only the first read pays for building the vector.
 */
val Icons.Outlined.City: ImageVector
    get() {
        if (_city != null) {
            return _city!!
        }
        // The default size of 32.dp matches the 32-unit viewport, so one path unit is one dp. A
        // caller who sizes the icon to 24.dp scales every coordinate by 0.75.
        _city =
            ImageVector.Builder(
                name = "City",
                defaultWidth = 32.dp,
                defaultHeight = 32.dp,
                viewportWidth = 32f,
                viewportHeight = 32f,
            ).apply {
                // A point is painted when a ray from it crosses the contours an odd number of
                // times, so nested contours turn into walls and slots instead of solid blocks. The
                // stroke is null, so the stroke width, cap, join and miter values do not change
                // what is drawn.
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Ground bar: a rectangle from x 2 to 30 and y 28 to 30, just below the
                    // building bottoms at y 26.
                    moveTo(29.9999f, 28.0001f)
                    verticalLineTo(30.0001f)
                    horizontalLineTo(1.9999f)
                    verticalLineTo(28.0001f)
                    horizontalLineTo(29.9999f)
                    close()
                    // A rectangle from x 19.971 to 24 and y 7 to 8, lying inside the solid top
                    // block of the tall building. A ray to the right from the point (22, 7.5)
                    // crosses this rectangle at x 24 and the building edge at x 26. That is two
                    // crossings, so the rectangle renders as a slot.
                    moveTo(24.0f, 8.0f)
                    horizontalLineTo(19.971f)
                    verticalLineTo(7.0f)
                    horizontalLineTo(24.0f)
                    verticalLineTo(8.0f)
                    close()
                    // The tall building is traced as a single contour. It runs down the left wall,
                    // over the rounded stepped top and down the right wall, which is 2 wide from x
                    // 26 to 28. It then comes back along the ceiling at y 10 and zigzags between x
                    // 17.971 and 22.971. The zigzag leaves filled ribs at y 13 to 15, 17 to 19 and
                    // 21 to 23, attached to the left wall.
                    moveTo(22.971f, 23.0f)
                    horizontalLineTo(17.971f)
                    verticalLineTo(26.0f)
                    horizontalLineTo(15.971f)
                    verticalLineTo(9.0f)
                    // Rounds the corner with radius 1. The control points sit 0.553 of the radius
                    // along each tangent, which is the usual cubic approximation of a quarter
                    // circle. Here that takes (15.971, 9) to (16.971, 8).
                    curveTo(
                        15.971f,
                        8.447f,
                        16.418f,
                        8.0f,
                        16.971f,
                        8.0f,
                    )
                    horizontalLineTo(17.971f)
                    verticalLineTo(6.0f)
                    curveTo(
                        17.971f,
                        5.447f,
                        18.418f,
                        5.0f,
                        18.971f,
                        5.0f,
                    )
                    horizontalLineTo(25.0f)
                    curveTo(
                        25.553f,
                        5.0f,
                        26.0f,
                        5.447f,
                        26.0f,
                        6.0f,
                    )
                    verticalLineTo(8.0f)
                    horizontalLineTo(27.0f)
                    curveTo(
                        27.553f,
                        8.0f,
                        28.0f,
                        8.447f,
                        28.0f,
                        9.0f,
                    )
                    verticalLineTo(26.0f)
                    horizontalLineTo(26.0f)
                    verticalLineTo(10.0f)
                    horizontalLineTo(17.971f)
                    verticalLineTo(13.0f)
                    horizontalLineTo(22.971f)
                    verticalLineTo(15.0f)
                    horizontalLineTo(17.971f)
                    verticalLineTo(17.0f)
                    horizontalLineTo(22.971f)
                    verticalLineTo(19.0f)
                    horizontalLineTo(17.971f)
                    verticalLineTo(21.0f)
                    horizontalLineTo(22.971f)
                    verticalLineTo(23.0f)
                    close()
                    // The smaller building spans x 4 to 14 and y 13 to 26 with walls 2 units
                    // thick. Its zigzag between x 6 and 9 leaves ribs at y 17 to 19, 20 to 22 and
                    // 23 to 25.
                    moveTo(8.9999f, 25.0001f)
                    horizontalLineTo(5.9999f)
                    verticalLineTo(26.0001f)
                    horizontalLineTo(3.9999f)
                    verticalLineTo(14.0001f)
                    curveTo(
                        3.9999f,
                        13.4471f,
                        4.4469f,
                        13.0001f,
                        4.9999f,
                        13.0001f,
                    )
                    horizontalLineTo(12.9999f)
                    curveTo(
                        13.5529f,
                        13.0001f,
                        13.9999f,
                        13.4471f,
                        13.9999f,
                        14.0001f,
                    )
                    verticalLineTo(26.0001f)
                    horizontalLineTo(11.9999f)
                    verticalLineTo(15.0001f)
                    horizontalLineTo(5.9999f)
                    verticalLineTo(17.0001f)
                    horizontalLineTo(8.9999f)
                    verticalLineTo(19.0001f)
                    horizontalLineTo(5.9999f)
                    verticalLineTo(20.0001f)
                    horizontalLineTo(8.9999f)
                    verticalLineTo(22.0001f)
                    horizontalLineTo(5.9999f)
                    verticalLineTo(23.0001f)
                    horizontalLineTo(8.9999f)
                    verticalLineTo(25.0001f)
                    close()
                    // The inner contour of the top-left shape spans about x 4.0 to 11.27 and y 4.0
                    // to 7.28. The outer contour that follows lies about 2 units further out on
                    // every side. Even-odd fills only the band between the two contours, giving an
                    // outline.
                    moveTo(4.9852f, 5.3126f)
                    curveTo(
                        5.1012f,
                        5.3126f,
                        5.2162f,
                        5.3336f,
                        5.3282f,
                        5.3756f,
                    )
                    curveTo(
                        5.8032f,
                        5.5546f,
                        6.3392f,
                        5.3506f,
                        6.5712f,
                        4.8966f,
                    )
                    curveTo(
                        6.8542f,
                        4.3436f,
                        7.4142f,
                        4.0006f,
                        8.0312f,
                        4.0006f,
                    )
                    curveTo(
                        8.7562f,
                        4.0006f,
                        9.4052f,
                        4.4876f,
                        9.6062f,
                        5.1846f,
                    )
                    curveTo(
                        9.7302f,
                        5.6126f,
                        10.1222f,
                        5.9066f,
                        10.5672f,
                        5.9066f,
                    )
                    horizontalLineTo(10.5842f)
                    curveTo(
                        10.9642f,
                        5.9066f,
                        11.2722f,
                        6.2146f,
                        11.2722f,
                        6.5946f,
                    )
                    curveTo(
                        11.2722f,
                        6.9746f,
                        10.9642f,
                        7.2836f,
                        10.5842f,
                        7.2836f,
                    )
                    horizontalLineTo(4.9852f)
                    curveTo(
                        4.4422f,
                        7.2836f,
                        4.0002f,
                        6.8406f,
                        4.0002f,
                        6.2976f,
                    )
                    curveTo(
                        4.0002f,
                        5.7546f,
                        4.4422f,
                        5.3126f,
                        4.9852f,
                        5.3126f,
                    )
                    close()
                    // The outer contour spans x 2.0 to 13.27 and y 2.0 to 9.28. Drawing it after
                    // the inner contour has no effect on the result, because even-odd coverage
                    // depends only on crossing counts.
                    moveTo(4.9852f, 9.2836f)
                    horizontalLineTo(10.5842f)
                    curveTo(
                        12.0662f,
                        9.2836f,
                        13.2722f,
                        8.0776f,
                        13.2722f,
                        6.5946f,
                    )
                    curveTo(
                        13.2722f,
                        5.3526f,
                        12.4252f,
                        4.3046f,
                        11.2782f,
                        3.9976f,
                    )
                    curveTo(
                        10.6672f,
                        2.7946f,
                        9.4132f,
                        1.9996f,
                        8.0312f,
                        1.9996f,
                    )
                    curveTo(
                        6.9272f,
                        1.9996f,
                        5.9082f,
                        2.4926f,
                        5.2252f,
                        3.3226f,
                    )
                    curveTo(
                        5.1462f,
                        3.3156f,
                        5.0652f,
                        3.3126f,
                        4.9852f,
                        3.3126f,
                    )
                    curveTo(
                        3.3392f,
                        3.3126f,
                        2.0002f,
                        4.6516f,
                        2.0002f,
                        6.2976f,
                    )
                    curveTo(
                        2.0002f,
                        7.9446f,
                        3.3392f,
                        9.2836f,
                        4.9852f,
                        9.2836f,
                    )
                    close()
                }
            }.build()

        // Only non-null values are ever assigned to the cache, so the !! here cannot throw.
        return _city!!
    }
