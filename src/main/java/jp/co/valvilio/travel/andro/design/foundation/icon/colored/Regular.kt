/*
 * Builds an icon filled entirely with gray900 as a lazily cached extension property on
 * Icons.Colored: a file-private nullable variable holds the vector once the first read has built
 * it. Three paths make it up. Two small rounded slots are drawn on their own. One even-odd path
 * leaves a 2.5-unit border around a rounded rectangle with a half-round notch cut into each side.
 * Tabs from that border and the two slots line up as one dashed column at x 11.75 to 14.25. The
 * preview draws it through Material3 Icon, which tints the shape with the current content colour
 * instead of gray900.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.gray900
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

// Built on first access and cached afterwards.
private var _regular: ImageVector? = null

val Icons.Colored.Regular: ImageVector
    get() {
        // Null only until the first read; the builder then runs, and later reads return the stored
        // vector.
        if (_regular != null) return _regular!!
        // Width 32 and height 33 in both dp and viewport units, so one unit is one dp at default
        // size; the builder name does not change what is drawn.
        _regular = ImageVector.Builder(
            name = "Coupon",
            defaultWidth = 32.0.dp,
            defaultHeight = 33.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 33.0f
        ).apply {
            // Lower slot: a capsule 2.5 wide and 4 tall, from y 17.5244 to 21.5244, with ends of
            // radius 1.25.
            path(
                fill = SolidColor(gray900),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(11.75f, 20.2744f)
                curveTo(11.7500f, 20.9648f, 12.3096f, 21.5244f, 13.0000f, 21.5244f)
                curveTo(13.6904f, 21.5244f, 14.2500f, 20.9648f, 14.2500f, 20.2744f)
                verticalLineTo(18.7744f)
                curveTo(14.2500f, 18.0841f, 13.6904f, 17.5244f, 13.0000f, 17.5244f)
                curveTo(12.3096f, 17.5244f, 11.7500f, 18.0841f, 11.7500f, 18.7744f)
                verticalLineTo(20.2744f)
                close()
            }
            // Upper slot, the same capsule shape at y 12.0244 to 16.0244, leaving a 1.5-unit gap
            // above the lower slot (17.5244 − 16.0244).
            path(
                fill = SolidColor(gray900),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(13.0f, 16.0244f)
                curveTo(12.3096f, 16.0244f, 11.75f, 15.4648f, 11.75f, 14.7744f)
                verticalLineTo(13.2744f)
                curveTo(11.75f, 12.5841f, 12.3096f, 12.0244f, 13.0f, 12.0244f)
                curveTo(13.6904f, 12.0244f, 14.25f, 12.5841f, 14.25f, 13.2744f)
                verticalLineTo(14.7744f)
                curveTo(14.2500f, 15.4648f, 13.6904f, 16.0244f, 13.0f, 16.0244f)
                close()
            }
            // EvenOdd makes the inner contour a hole whatever its direction, so only the border
            // between the two contours is filled.
            path(
                fill = SolidColor(gray900),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer contour: corners of radius 3 (6 − 3). On each side a half-circle of radius
                // 3.5, centred at y 16.7744, bites in and reaches x 7 on the left and x 25 on the
                // right.
                moveTo(6.0f, 5.7744f)
                curveTo(4.3432f, 5.7744f, 3.0f, 7.1176f, 3.0f, 8.7744f)
                verticalLineTo(12.8082f)
                curveTo(3.0f, 13.0729f, 3.2352f, 13.2744f, 3.5f, 13.2744f)
                curveTo(5.433f, 13.2744f, 7.0f, 14.8414f, 7.0f, 16.7744f)
                curveTo(7.0f, 18.7074f, 5.433f, 20.2744f, 3.5f, 20.2744f)
                curveTo(3.2352f, 20.2744f, 3.0f, 20.4759f, 3.0f, 20.7406f)
                verticalLineTo(24.7744f)
                curveTo(3.0f, 26.4313f, 4.3432f, 27.7744f, 6.0f, 27.7744f)
                horizontalLineTo(26.0f)
                curveTo(27.6569f, 27.7744f, 29.0f, 26.4313f, 29.0f, 24.7744f)
                verticalLineTo(20.7406f)
                curveTo(29.0f, 20.4759f, 28.7648f, 20.2744f, 28.5f, 20.2744f)
                curveTo(26.567f, 20.2744f, 25.0f, 18.7074f, 25.0f, 16.7744f)
                curveTo(25.0f, 14.8414f, 26.567f, 13.2744f, 28.5f, 13.2744f)
                curveTo(28.7648f, 13.2744f, 29.0f, 13.0729f, 29.0f, 12.8082f)
                verticalLineTo(8.7744f)
                curveTo(29.0f, 7.1176f, 27.6569f, 5.7744f, 26.0f, 5.7744f)
                horizontalLineTo(6.0f)
                close()
                // Inner contour sits 2.5 units inside: 5.7744 to 8.2744 at the top, x 3 to 5.5 on
                // the left, with corner radius 0.5. Its side curves reach x 9.5 and 22.5, which
                // keeps the border 2.5 wide around each notch.
                moveTo(6.0f, 8.2744f)
                curveTo(5.7239f, 8.2744f, 5.5f, 8.4983f, 5.5f, 8.7744f)
                verticalLineTo(11.1158f)
                curveTo(7.8304f, 11.9395f, 9.5f, 14.162f, 9.5f, 16.7744f)
                curveTo(9.5f, 19.3869f, 7.8304f, 21.6093f, 5.5f, 22.433f)
                verticalLineTo(24.7744f)
                curveTo(5.5f, 25.0506f, 5.7239f, 25.2744f, 6.0f, 25.2744f)
                // At x 11.75 to 14.25 the hole's edge steps in, leaving a round-ended tab that
                // rises from the bottom border to y 23.0244, 1.5 units below the lower slot.
                horizontalLineTo(11.75f)
                verticalLineTo(24.2744f)
                curveTo(11.75f, 23.5841f, 12.3096f, 23.0244f, 13.0f, 23.0244f)
                curveTo(13.6904f, 23.0244f, 14.2500f, 23.5841f, 14.2500f, 24.2744f)
                verticalLineTo(25.2744f)
                horizontalLineTo(26.0f)
                curveTo(26.2761f, 25.2744f, 26.5f, 25.0506f, 26.5f, 24.7744f)
                verticalLineTo(22.433f)
                curveTo(24.1696f, 21.6093f, 22.5f, 19.3869f, 22.5f, 16.7744f)
                curveTo(22.5f, 14.162f, 24.1696f, 11.9395f, 26.5f, 11.1158f)
                verticalLineTo(8.7744f)
                curveTo(26.5f, 8.4983f, 26.2761f, 8.2744f, 26.0f, 8.2744f)
                // Matching tab hanging from the top border down to y 10.5244, 1.5 units above the
                // upper slot, so tab, slot, slot and tab form evenly spaced dashes.
                horizontalLineTo(14.25f)
                verticalLineTo(9.2744f)
                curveTo(14.2500f, 9.9648f, 13.6904f, 10.5244f, 13.0f, 10.5244f)
                curveTo(12.3096f, 10.5244f, 11.75f, 9.9648f, 11.75f, 9.2744f)
                verticalLineTo(8.2744f)
                horizontalLineTo(6.0f)
                close()
            }
        }.build()
        return _regular!!
    }

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Icon tints with LocalContentColor by default, so this preview shows the shape in the
            // theme's content colour rather than gray900; the second copy at 0.24 alpha shows it
            // dimmed.
            Icon(Icons.Colored.Regular, "")
            Icon(Icons.Colored.Regular, "", modifier = Modifier.alpha(0.24f))
        }
    }
}
