/*
 * Defines a 33 by 32 outlined "Like" vector icon as an extension property on Icons.Outlined, built
 * on first read and cached in a file-private variable so later reads return the same ImageVector.
 * Two even-odd filled paths in one dark grey colour make up the drawing. A preview composable
 * renders the icon for the IDE.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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

public val Icons.Outlined.Like: ImageVector
    get() {
        // Cache hit: skip rebuilding the path data once the vector has been built.
        if (_like != null) {
            return _like!!
        }
        // The viewport matches the default size in dp, so one path unit is one dp at default size;
        // for example, the point (6, 14) lands 6dp right and 14dp down.
        _like = Builder(
            name = "Like", defaultWidth = 33.0.dp, defaultHeight = 32.0.dp, viewportWidth = 33.0f,
            viewportHeight = 32.0f
        ).apply {
            // First shape is a narrow bar spanning x 3 to 8 and y 14 to 30, with its right corners
            // rounded by curves of radius 2, for example from (6, 30) to (8, 28).
            path(
                fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                moveTo(6.0f, 14.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(28.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(30.0f)
                horizontalLineTo(6.0f)
                curveTo(7.104f, 30.0f, 8.0f, 29.104f, 8.0f, 28.0f)
                verticalLineTo(16.0f)
                curveTo(8.0f, 14.896f, 7.104f, 14.0f, 6.0f, 14.0f)
                close()
            }
            // Two contours share this path: an inner one and an outer one that follows it about 2
            // units further out, such as x=29 against x=31 on the right edge. The EvenOdd fill
            // paints only the band between them, leaving an outline.
            path(
                fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                moveTo(29.0f, 23.172f)
                lineTo(24.172f, 28.0f)
                horizontalLineTo(14.0f)
                curveTo(12.897f, 28.0f, 12.0f, 27.103f, 12.0f, 26.0f)
                verticalLineTo(14.829f)
                lineTo(12.06f, 14.769f)
                lineTo(12.114f, 14.704f)
                lineTo(17.528f, 8.29f)
                lineTo(17.682f, 8.108f)
                lineTo(17.789f, 7.895f)
                lineTo(19.735f, 4.0f)
                horizontalLineTo(20.392f)
                curveTo(20.521f, 4.058f, 21.0f, 4.318f, 21.0f, 5.0f)
                verticalLineTo(6.0f)
                curveTo(21.0f, 7.154f, 19.891f, 11.003f, 19.103f, 13.368f)
                lineTo(18.226f, 16.0f)
                horizontalLineTo(29.0f)
                verticalLineTo(23.172f)
                close()
                // Outer contour, with rounded corners at (31, 16), (10, 26) and the angled edge
                // ending at (31, 23.172).
                moveTo(29.0f, 14.0f)
                horizontalLineTo(21.0f)
                curveTo(21.0f, 14.0f, 23.0f, 8.0f, 23.0f, 6.0f)
                verticalLineTo(5.0f)
                curveTo(23.0f, 3.0f, 21.328f, 2.0f, 20.5f, 2.0f)
                horizontalLineTo(19.0f)
                curveTo(18.471f, 2.0f, 18.0f, 3.0f, 18.0f, 3.0f)
                lineTo(16.0f, 7.0f)
                lineTo(10.586f, 13.414f)
                curveTo(10.211f, 13.789f, 10.0f, 14.298f, 10.0f, 14.829f)
                verticalLineTo(26.0f)
                curveTo(10.0f, 28.209f, 11.791f, 30.0f, 14.0f, 30.0f)
                horizontalLineTo(24.172f)
                curveTo(24.702f, 30.0f, 25.211f, 29.789f, 25.586f, 29.414f)
                lineTo(30.414f, 24.586f)
                curveTo(30.789f, 24.211f, 31.0f, 23.702f, 31.0f, 23.172f)
                verticalLineTo(16.0f)
                curveTo(31.0f, 14.896f, 30.104f, 14.0f, 29.0f, 14.0f)
                close()
            }
        }
            .build()
        // The assignment above makes _like non-null here.
        return _like!!
    }

/**
 * Backing cache for the Like property; it stays null until the first read.
 */
private var _like: ImageVector? = null

@Preview
@Composable
private fun Preview() {
    Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        // No size modifier is given, so the image takes the vector's default 33 by 32 dp size.
        Image(
            imageVector = Icons.Outlined.Like,
            contentDescription = "",
        )
    }
}
