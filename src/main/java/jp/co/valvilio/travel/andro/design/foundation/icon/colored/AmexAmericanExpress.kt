/*
 * Builds the same paths and fill colors as Icons.Colored.Amex, but as a plain top-level property
 * that caches its ImageVector after the first read. The paths sit inside two nested groups on a 32
 * by 32 viewport sized 32 dp by default. The private preview draws the result inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Separate from the Amex cache, so reading both properties builds and holds two distinct
 * ImageVector instances.
 */
private var _AmexAmericanExpress: ImageVector? = null

/**
 * Top-level rather than an extension, so callers use AmexAmericanExpress directly, without going
 * through Icons.Colored.
 */
public val AmexAmericanExpress: ImageVector
    get() {
        if (_AmexAmericanExpress != null) {
            return _AmexAmericanExpress!!
        }
        _AmexAmericanExpress = ImageVector.Builder(name = "Amexamericanexpress", defaultWidth = 32.0.dp,
                defaultHeight = 32.0.dp, viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
            // Both groups take no arguments, so they add no rotation, scale, translation or clip;
            // removing either level would leave the rendering unchanged.
            group {
                group {
                    // Cap, join and fill type stay at their defaults and the miter limit is 1.0.
                    // Every curve leaves and meets the straight edges along their own direction,
                    // though, so the outline has no sharp joins for that limit to affect.
                    path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = SolidColor(Color(0xFFD1D1D1)),
                            strokeLineWidth = 0.5f, strokeLineMiter = 1.0f) {
                        // Corners curve over 1.75 units, from x 2.25 to 4.0 and y 6.25 to 8.0; the
                        // centered 0.5 stroke pushes the outer edge out to x 2.0 and 30.0.
                        moveTo(2.25f, 8.0f)
                        curveTo(2.25f, 7.0335f, 3.0335f, 6.25f, 4.0f, 6.25f)
                        horizontalLineTo(28.0f)
                        curveTo(28.9665f, 6.25f, 29.75f, 7.0335f, 29.75f, 8.0f)
                        verticalLineTo(24.0f)
                        curveTo(29.75f, 24.9665f, 28.9665f, 25.75f, 28.0f, 25.75f)
                        horizontalLineTo(4.0f)
                        curveTo(3.0335f, 25.75f, 2.25f, 24.9665f, 2.25f, 24.0f)
                        verticalLineTo(8.0f)
                        close()
                    }
                    // stroke is null, so strokeLineWidth 1.0 and the other stroke settings are
                    // ignored; only the fill is drawn, over the background path above.
                    path(fill = SolidColor(Color(0xFF0079C1)), stroke = null, strokeLineWidth = 1.0f,
                            strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 1.0f,
                            pathFillType = NonZero) {
                        // Starts on the right side of the 9-to-23 square and detours inward along
                        // y 20.781, x 14.0007 and y 11.2556, tracing the edge of an unfilled
                        // opening.
                        moveTo(23.0f, 23.0f)
                        verticalLineTo(20.781f)
                        horizontalLineTo(21.3118f)
                        lineTo(20.4425f, 19.8203f)
                        lineTo(19.5686f, 20.781f)
                        horizontalLineTo(14.0007f)
                        verticalLineTo(16.302f)
                        horizontalLineTo(12.2026f)
                        lineTo(14.4307f, 11.2556f)
                        horizontalLineTo(16.581f)
                        lineTo(17.3497f, 12.985f)
                        verticalLineTo(11.2556f)
                        horizontalLineTo(20.0124f)
                        lineTo(20.4745f, 12.5595f)
                        lineTo(20.9412f, 11.2556f)
                        horizontalLineTo(23.0f)
                        // From here the contour climbs to y 9, crosses to x 9, drops to y 23 and
                        // returns right, closing the square around that opening.
                        verticalLineTo(9.0f)
                        horizontalLineTo(9.0f)
                        verticalLineTo(23.0f)
                        horizontalLineTo(23.0f)
                        close()
                        // The outer contour leaves a winding count of zero inside the opening, so
                        // under NonZero a subpath lying only there is filled regardless of its
                        // direction.
                        moveTo(21.5954f, 20.2183f)
                        horizontalLineTo(23.0f)
                        lineTo(21.1425f, 18.2464f)
                        lineTo(23.0f, 16.2974f)
                        horizontalLineTo(21.6183f)
                        lineTo(20.4699f, 17.5556f)
                        lineTo(19.3353f, 16.302f)
                        horizontalLineTo(17.9307f)
                        lineTo(19.7791f, 18.2601f)
                        lineTo(17.9307f, 20.2183f)
                        horizontalLineTo(19.2941f)
                        lineTo(20.4471f, 18.9556f)
                        lineTo(21.5954f, 20.2183f)
                        close()
                        moveTo(21.9248f, 18.251f)
                        lineTo(23.0f, 19.3948f)
                        verticalLineTo(17.1163f)
                        lineTo(21.9248f, 18.251f)
                        close()
                        moveTo(15.6614f, 19.3124f)
                        verticalLineTo(18.7039f)
                        horizontalLineTo(17.8712f)
                        verticalLineTo(17.8209f)
                        horizontalLineTo(15.6614f)
                        verticalLineTo(17.2124f)
                        horizontalLineTo(17.9261f)
                        verticalLineTo(16.3065f)
                        horizontalLineTo(14.5908f)
                        verticalLineTo(20.2229f)
                        horizontalLineTo(17.9261f)
                        verticalLineTo(19.317f)
                        horizontalLineTo(15.6614f)
                        verticalLineTo(19.3124f)
                        close()
                        moveTo(21.9431f, 15.7346f)
                        horizontalLineTo(23.0f)
                        verticalLineTo(11.8183f)
                        horizontalLineTo(21.3529f)
                        lineTo(20.4745f, 14.2569f)
                        lineTo(19.6007f, 11.8183f)
                        horizontalLineTo(17.9261f)
                        verticalLineTo(15.7346f)
                        horizontalLineTo(18.983f)
                        verticalLineTo(12.9895f)
                        lineTo(19.9895f, 15.7301f)
                        horizontalLineTo(20.932f)
                        lineTo(21.9386f, 12.9804f)
                        verticalLineTo(15.7346f)
                        horizontalLineTo(21.9431f)
                        close()
                        moveTo(16.7275f, 15.7346f)
                        horizontalLineTo(17.9307f)
                        lineTo(16.2013f, 11.8183f)
                        horizontalLineTo(14.8242f)
                        lineTo(13.0948f, 15.7346f)
                        horizontalLineTo(14.2706f)
                        lineTo(14.5954f, 14.9523f)
                        horizontalLineTo(16.398f)
                        lineTo(16.7275f, 15.7346f)
                        close()
                        // Lies inside the previous subpath and winds opposite to it: its lower
                        // edge runs left while that one's runs right. NonZero sums the two to
                        // zero, so the triangle renders as a hole.
                        moveTo(16.0275f, 14.0739f)
                        horizontalLineTo(14.966f)
                        lineTo(15.4967f, 12.7928f)
                        lineTo(16.0275f, 14.0739f)
                        close()
                    }
                }
            }
        }.build()
        // The field was set just above, so this !! never throws.
        return _AmexAmericanExpress!!
    }

/**
 * Private, so its name stays file-scoped and does not clash with the IconPreview functions in the
 * other icon files.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        // Read with no receiver because the property is top-level; a null contentDescription gives
        // the image no accessibility label.
        Image(imageVector = AmexAmericanExpress, contentDescription = null)
    }
}
