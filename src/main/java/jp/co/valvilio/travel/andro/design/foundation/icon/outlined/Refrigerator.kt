/*
 * Produces the 32 by 32 dp Refrigerator icon lazily, caching the built ImageVector in a private
 * top-level field so that only the first read pays the build cost. The whole drawing is one
 * EvenOdd path made of five nested rectangles, some with rounded corners: two small handles, two
 * compartments and the outer body with two feet. Because of the fill rule, how deeply each
 * rectangle is nested decides whether it is painted or cut out. A preview composable displays it
 * in TravelTheme.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

public val Icons.Outlined.Refrigerator: ImageVector
    get() {
        // The !! is needed because the compiler cannot smart-cast a mutable top-level property,
        // even right after this null check.
        if (_refrigerator != null) {
            return _refrigerator!!
        }
        _refrigerator = ImageVector.Builder(
            name = "Refrigerator",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f
        ).apply {
            // Under EvenOdd, a point is painted when it lies inside an odd number of contours.
            // Inside the body only (one contour) is painted. Inside a compartment (two) is empty.
            // Inside a handle, which sits inside a compartment inside the body (three), is painted
            // again.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Upper handle, 2 by 4 units, at x 10 to 12 and y 6 to 10. It lies wholly inside
                // the upper compartment, so it ends up at depth three and is filled.
                moveTo(12.0f, 10.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(6.0f)
                horizontalLineTo(12.0f)
                verticalLineTo(10.0f)
                close()
                // Lower handle, 2 by 6 units, at y 16 to 22, inside the lower compartment and
                // filled for the same reason.
                moveTo(12.0f, 22.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(12.0f)
                verticalLineTo(22.0f)
                close()
                // Lower compartment, from x 8 to 23.9409 and y 14.0007 to 25.9417, with its two
                // bottom corners rounded by radius 1. It is cut out of the body.
                moveTo(22.9409f, 25.9417f)
                horizontalLineTo(8.9999f)
                curveTo(8.4479f, 25.9417f, 7.9999f, 25.4937f, 7.9999f, 24.9417f)
                verticalLineTo(14.0007f)
                horizontalLineTo(23.9409f)
                verticalLineTo(24.9417f)
                curveTo(23.9409f, 25.4937f, 23.4929f, 25.9417f, 22.9409f, 25.9417f)
                close()
                // Upper compartment, from y 4.0007 to 12.0007, with rounded top corners. The
                // 2-unit band between y 12.0007 and 14.0007 stays painted as the divider between
                // the two doors.
                moveTo(8.9999f, 4.0007f)
                horizontalLineTo(22.9409f)
                curveTo(23.4929f, 4.0007f, 23.9409f, 4.4487f, 23.9409f, 5.0007f)
                verticalLineTo(12.0007f)
                horizontalLineTo(7.9999f)
                verticalLineTo(5.0007f)
                curveTo(7.9999f, 4.4487f, 8.4479f, 4.0007f, 8.9999f, 4.0007f)
                close()
                // Outer body, from x 6 to 25.9409 and y 2.0007 to 27.9417, with corners of radius
                // 3. This leaves a 2-unit wall around each compartment. Below it sit two feet 3
                // units wide and 2 tall, from x 9 to 12 and from x 19.9409 to 22.9409.
                moveTo(22.9409f, 2.0007f)
                horizontalLineTo(8.9999f)
                curveTo(7.3449f, 2.0007f, 5.9999f, 3.3457f, 5.9999f, 5.0007f)
                verticalLineTo(24.9417f)
                curveTo(5.9999f, 26.5957f, 7.3449f, 27.9417f, 8.9999f, 27.9417f)
                verticalLineTo(29.9417f)
                horizontalLineTo(11.9999f)
                verticalLineTo(27.9417f)
                horizontalLineTo(19.9409f)
                verticalLineTo(29.9417f)
                horizontalLineTo(22.9409f)
                verticalLineTo(27.9417f)
                curveTo(24.5949f, 27.9417f, 25.9409f, 26.5957f, 25.9409f, 24.9417f)
                verticalLineTo(5.0007f)
                curveTo(25.9409f, 3.3457f, 24.5949f, 2.0007f, 22.9409f, 2.0007f)
                close()
            }
        }.build()
        return _refrigerator!!
    }

/**
 * Backing field for the getter, null only until the first build.
 */
private var _refrigerator: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // The preview draws the icon at its default 32 dp size inside the app theme.
    TravelTheme {
        Image(imageVector = Icons.Outlined.Refrigerator, contentDescription = null)
    }
}
