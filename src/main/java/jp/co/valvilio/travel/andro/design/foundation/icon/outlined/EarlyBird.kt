/*
 * Builds a 32×32 outlined vector on first read of `Icons.Outlined.EarlyBird` and stores it in a
 * private file-level variable, so later reads return that same `ImageVector` without rebuilding.
 * The getter checks the cache and, if it is empty, runs `ImageVector.Builder` with two filled
 * paths in one opaque ARGB color, assigns the result and returns it. The first path uses even-odd
 * filling, so its inner contour cuts a hole in its outer contour. The second path is a small solid
 * circle inside that hole. A preview renders the icon inside `TravelTheme` in light and dark
 * modes.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Cache for the built vector. It stays null until the first getter call and is never cleared in
 * this file.
 */
private var _earlyBird: ImageVector? = null

val Icons.Outlined.EarlyBird: ImageVector
    get() {
        // Once the vector is built, every later read takes this branch and skips all the path
        // construction below.
        if (_earlyBird != null) {
            return _earlyBird!!
        }
        // The viewport matches the default size, so at 32dp one path unit is one dp. For example,
        // the outer contour's right edge at x=30 lands 30dp from the left.
        _earlyBird = ImageVector.Builder(
            name = "EarlyBird",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // This path holds two closed subpaths. With `EvenOdd`, a point inside both is crossed
            // twice and stays unfilled, so only the band between the inner contour (from here) and
            // the outer contour (from the second `moveTo`) is painted.
            addPath(
                pathData = PathData {
                    // The inner contour spans roughly x 7.5–28 and y 3.8–22.2. That lies within
                    // the outer contour's x 2–30 and y 1.7–30, so it becomes a hole rather than
                    // extra fill.
                    moveTo(22.9099f, 12.1672f)
                    lineTo(23.2928f, 9.8422f)
                    curveTo(23.3347f, 9.5875f, 23.363f, 9.3309f, 23.3777f, 9.0735f)
                    lineTo(15.1667f, 12.4831f)
                    verticalLineTo(7.8333f)
                    curveTo(15.1667f, 6.4636f, 14.4362f, 5.1982f, 13.2504f, 4.5139f)
                    curveTo(12.0647f, 3.8292f, 10.6032f, 3.8287f, 9.4167f, 4.5137f)
                    curveTo(8.231f, 5.1981f, 7.5001f, 6.4639f, 7.5001f, 7.8333f)
                    verticalLineTo(11.9154f)
                    curveTo(7.5029f, 14.0328f, 8.161f, 16.0973f, 9.3844f, 17.8253f)
                    curveTo(10.6083f, 19.5539f, 12.3371f, 20.8608f, 14.3332f, 21.5662f)
                    lineTo(15.246f, 21.8889f)
                    lineTo(16.3006f, 22.0491f)
                    curveTo(16.7804f, 22.1221f, 17.2649f, 22.1613f, 17.75f, 22.1664f)
                    curveTo(18.2352f, 22.1613f, 18.7197f, 22.1221f, 19.1995f, 22.0491f)
                    lineTo(20.2551f, 21.8887f)
                    lineTo(21.1666f, 21.5664f)
                    curveTo(23.1632f, 20.8603f, 24.892f, 19.5537f, 26.1157f, 17.8253f)
                    curveTo(27.2906f, 16.1659f, 27.9441f, 14.1962f, 27.9966f, 12.1672f)
                    horizontalLineTo(22.9099f)
                    close()
                    // The outer contour starts at the right edge, x=30. Two strips descend to the
                    // bottom edge y=30: one spans x 19.5–21.83 and the other x 13.67–16.
                    moveTo(30.0f, 11.9168f)
                    curveTo(29.9969f, 14.4476f, 29.2105f, 16.9153f, 27.748f, 18.981f)
                    curveTo(26.2855f, 21.0467f, 24.2193f, 22.6082f, 21.8334f, 23.4519f)
                    verticalLineTo(30.0f)
                    horizontalLineTo(19.5f)
                    verticalLineTo(24.0264f)
                    curveTo(19.0033f, 24.1019f, 18.5023f, 24.1472f, 18.0f, 24.1618f)
                    curveTo(17.9167f, 24.1642f, 17.8334f, 24.1658f, 17.75f, 24.1665f)
                    curveTo(17.6667f, 24.1658f, 17.5834f, 24.1642f, 17.5f, 24.1618f)
                    curveTo(16.9978f, 24.1472f, 16.4968f, 24.1019f, 16.0f, 24.0264f)
                    verticalLineTo(30.0f)
                    horizontalLineTo(13.6667f)
                    verticalLineTo(23.4519f)
                    curveTo(11.2808f, 22.6087f, 9.2146f, 21.0467f, 7.7521f, 18.981f)
                    curveTo(6.2896f, 16.9153f, 5.5032f, 14.4476f, 5.5001f, 11.9168f)
                    verticalLineTo(10.1667f)
                    horizontalLineTo(2.0005f)
                    lineTo(2.0f, 7.8333f)
                    horizontalLineTo(5.5001f)
                    curveTo(5.5001f, 5.7494f, 6.612f, 3.8233f, 8.4167f, 2.7817f)
                    curveTo(10.2219f, 1.7394f, 12.4454f, 1.7394f, 14.25f, 2.7817f)
                    curveTo(15.909f, 3.739f, 16.9821f, 5.4432f, 17.1451f, 7.3304f)
                    curveTo(17.1594f, 7.4968f, 17.1667f, 7.6645f, 17.1667f, 7.8333f)
                    verticalLineTo(9.487f)
                    lineTo(23.7204f, 6.7656f)
                    curveTo(24.049f, 6.6239f, 24.4251f, 6.6406f, 24.7396f, 6.8114f)
                    curveTo(25.0542f, 6.9823f, 25.2735f, 7.288f, 25.3334f, 7.6411f)
                    curveTo(25.3527f, 7.8162f, 25.367f, 7.9916f, 25.3763f, 8.1672f)
                    curveTo(25.4118f, 8.8355f, 25.3751f, 9.5061f, 25.2662f, 10.1672f)
                    horizontalLineTo(28.8334f)
                    curveTo(29.1428f, 10.1672f, 29.4396f, 10.2896f, 29.6584f, 10.5084f)
                    curveTo(29.8771f, 10.7272f, 30.0f, 11.024f, 30.0f, 11.3334f)
                    verticalLineTo(11.9168f)
                    close()
                },
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color(0xFF333333))
            )
            // This is a separate path, so its fill is not affected by the even-odd hole above. The
            // circle at (11.5, 8.5) sits inside that hole and is painted solid on top.
            addPath(
                pathData = PathData {
                    moveTo(13.0f, 8.5f)
                    // The four cubic curves each trace a quarter circle of radius 1.5. Each
                    // control point is offset by 0.8284 from its endpoint, which is 1.5 × 0.5523,
                    // the usual cubic factor for approximating a circular arc.
                    curveTo(13.0f, 9.3284f, 12.3285f, 10.0f, 11.5f, 10.0f)
                    curveTo(10.6716f, 10.0f, 10.0f, 9.3284f, 10.0f, 8.5f)
                    curveTo(10.0f, 7.6716f, 10.6716f, 7.0f, 11.5f, 7.0f)
                    curveTo(12.3285f, 7.0f, 13.0f, 7.6716f, 13.0f, 8.5f)
                    close()
                },
                pathFillType = PathFillType.NonZero,
                fill = SolidColor(Color(0xFF333333))
            )
        }.build()
        // Returns the value stored by the assignment just above.
        return _earlyBird!!
    }

@Composable
@PreviewLightDark
private fun IconPreview() {
    TravelTheme {
        // A null `contentDescription` marks the image as decorative, so accessibility services
        // skip it.
        Image(imageVector = Icons.Outlined.EarlyBird, contentDescription = null)
    }
}
