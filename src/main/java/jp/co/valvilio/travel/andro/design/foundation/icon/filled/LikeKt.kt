/*
 * Builds the Like icon on the first read of Icons.Filled.Like, caches it in the private field and
 * hands the same instance to every later read. A private composable shows the icon with 12 dp
 * padding. The icon is two separate even-odd paths whose fill colour differs from the other icons
 * in this package, with a 2-unit gap between the paths.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Aligns the image to the top start of a Box padded by 12 dp, with no theme wrapped around it.
 */
@Composable
private fun Preview() {
    Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        Image(
            imageVector =
                Icons.Filled.Like,
            contentDescription = "",
        )
    }
}

private var _like: ImageVector? = null

public val Icons.Filled.Like: ImageVector
    get() {
        if (_like != null) {
            return _like!!
        }
        _like =
            ImageVector.Builder(
                name = "Like",
                defaultWidth = 33.0.dp,
                defaultHeight = 32.0.dp,
                viewportWidth = 33.0f,
                viewportHeight = 32.0f,
            ).apply {
                // Narrow piece: x 2.817..7.817 and y 14..30. Only its right-hand corners are
                // rounded, with control points 1.104 in from each end, giving a radius of about 2.
                // The left edge at x 2.817 is square.
                path(
                    fill = SolidColor(Color(0xFF228622)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    moveTo(5.817f, 14.0f)
                    horizontalLineTo(2.817f)
                    verticalLineTo(30.0f)
                    horizontalLineTo(5.817f)
                    curveTo(6.921f, 30.0f, 7.817f, 29.104f, 7.817f, 28.0f)
                    verticalLineTo(16.0f)
                    curveTo(7.817f, 14.896f, 6.921f, 14.0f, 5.817f, 14.0f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF228622)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Large piece: spans x 9.817..30.817 and y 2..30. Its left edge lies 2 units
                    // right of the narrow piece's right edge at 7.817, which is the gap between
                    // the two paths.
                    moveTo(28.817f, 14.0f)
                    horizontalLineTo(19.817f)
                    curveTo(19.817f, 14.0f, 21.817f, 8.0f, 21.817f, 6.0f)
                    verticalLineTo(3.5f)
                    curveTo(21.817f, 2.672f, 21.145f, 2.0f, 20.317f, 2.0f)
                    horizontalLineTo(19.817f)
                    curveTo(19.288f, 2.0f, 18.817f, 3.0f, 18.817f, 3.0f)
                    lineTo(16.817f, 7.0f)
                    lineTo(10.403f, 13.414f)
                    curveTo(10.028f, 13.789f, 9.817f, 14.298f, 9.817f, 14.828f)
                    verticalLineTo(26.0f)
                    curveTo(9.817f, 28.209f, 11.608f, 30.0f, 13.817f, 30.0f)
                    horizontalLineTo(23.989f)
                    curveTo(24.519f, 30.0f, 25.028f, 29.789f, 25.403f, 29.414f)
                    // This line cuts the lower-right corner at 45 degrees, moving 4.828 units in x
                    // and in y, with a short curve easing each end.
                    lineTo(30.231f, 24.586f)
                    curveTo(30.606f, 24.211f, 30.817f, 23.702f, 30.817f, 23.172f)
                    verticalLineTo(16.0f)
                    curveTo(30.817f, 14.896f, 29.921f, 14.0f, 28.817f, 14.0f)
                    close()
                }
            }.build()
        return _like!!
    }
