/*
 * Builds the outlined coupon glyph as an ImageVector on a 32 by 33 viewport: a ticket outline with
 * round notches in both sides and a dashed tear line. The Icons.Outlined.Coupon getter runs
 * ImageVector.Builder once, keeps the result in _coupon and returns the same instance on later
 * reads. The private preview shows it inside TravelTheme. The ticket is a single even-odd path
 * whose inner contour carves out everything but a 2.5-unit band. Two separate pill paths fill in
 * the dashes of the tear line inside that hole. The tabs on the band and both dashes all share the
 * column x 11.75..14.25 centred at x 13.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Shows the icon inside TravelTheme with a null content description, so it carries no
 * accessibility label.
 */
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(Icons.Outlined.Coupon, null)
    }
}

public val Icons.Outlined.Coupon: ImageVector
    get() {
        // Cache hit: later reads skip building all three paths and return the stored vector.
        if (_coupon != null) {
            return _coupon!!
        }
        // Not square: default size and viewport are both 32 wide by 33 high, so units still map
        // one to one onto dp.
        _coupon = Builder(
            name = "Coupon", defaultWidth = 32.0.dp, defaultHeight =
            33.0.dp, viewportWidth = 32.0f, viewportHeight = 33.0f
        ).apply {
            // Lower dash: a vertical pill spanning x 11.75..14.25 and y 17.5244..21.5244, 2.5
            // wide, with semicircular ends of radius 1.25 centred at x 13.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(x = 11.75f, y = 20.2744f)
                // Bottom cap of the pill: the control points sit 0.6904 from the ends, which is
                // 1.25 × 0.5523, the standard quarter-circle factor.
                curveTo(
                    x1 = 11.75f,
                    y1 = 20.9648f,
                    x2 = 12.3096f,
                    y2 = 21.5244f,
                    x3 = 13.0f,
                    y3 = 21.5244f
                )
                curveTo(
                    x1 = 13.6904f,
                    y1 = 21.5244f,
                    x2 = 14.25f,
                    y2 = 20.9648f,
                    x3 = 14.25f,
                    y3 = 20.2744f
                )
                verticalLineTo(y = 18.7744f)
                curveTo(
                    x1 = 14.25f,
                    y1 = 18.0841f,
                    x2 = 13.6904f,
                    y2 = 17.5244f,
                    x3 = 13.0f,
                    y3 = 17.5244f
                )
                curveTo(
                    x1 = 12.3096f,
                    y1 = 17.5244f,
                    x2 = 11.75f,
                    y2 = 18.0841f,
                    x3 = 11.75f,
                    y3 = 18.7744f
                )
                verticalLineTo(y = 20.2744f)
                close()
            }
            // Upper dash: the same pill shape shifted up by 5.5, to y 12.0244..16.0244. The
            // 1.5-unit gap to the lower dash (16.0244 to 17.5244) matches the gaps to the tabs on
            // the band.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(x = 13.0f, y = 16.0244f)
                curveTo(
                    x1 = 12.3096f,
                    y1 = 16.0244f,
                    x2 = 11.75f,
                    y2 = 15.4648f,
                    x3 = 11.75f,
                    y3 = 14.7744f
                )
                verticalLineTo(y = 13.2744f)
                curveTo(
                    x1 = 11.75f,
                    y1 = 12.5841f,
                    x2 = 12.3096f,
                    y2 = 12.0244f,
                    x3 = 13.0f,
                    y3 = 12.0244f
                )
                curveTo(
                    x1 = 13.6904f,
                    y1 = 12.0244f,
                    x2 = 14.25f,
                    y2 = 12.5841f,
                    x3 = 14.25f,
                    y3 = 13.2744f
                )
                verticalLineTo(y = 14.7744f)
                curveTo(
                    x1 = 14.25f,
                    y1 = 15.4648f,
                    x2 = 13.6904f,
                    y2 = 16.0244f,
                    x3 = 13.0f,
                    y3 = 16.0244f
                )
                close()
            }
            // Ticket body: the even-odd fill makes the second contour a hole inside the first, so
            // only the band between them is painted. The two dash paths sit inside this hole.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The outer contour runs clockwise from the top-left corner around the box x
                // 3..29, y 5.7744..27.7744. Its corners have radius 3, with control offsets of
                // 1.6568, which is 3 × 0.5523.
                moveTo(x = 6.0f, y = 5.7744f)
                curveTo(
                    x1 = 4.343200f,
                    y1 = 5.7744f,
                    x2 = 3.0f,
                    y2 = 7.117600f,
                    x3 = 3.0f,
                    y3 = 8.7744f
                )
                // The left side runs straight down to y 12.8082, then a small round-off turns it
                // to (3.5, 13.2744), where the notch begins.
                verticalLineTo(y = 12.8082f)
                curveTo(
                    x1 = 3.0f,
                    y1 = 13.0729f,
                    x2 = 3.235200f,
                    y2 = 13.2744f,
                    x3 = 3.5f,
                    y3 = 13.2744f
                )
                // Left notch: two quarter-arcs of radius 3.5 centred at (3.5, 16.7744) curve
                // inward to x 7 and back out to (3.5, 20.2744). The control offset is 1.933, which
                // is 3.5 × 0.5523.
                curveTo(
                    x1 = 5.433000f,
                    y1 = 13.2744f,
                    x2 = 7.0f,
                    y2 = 14.841400f,
                    x3 = 7.0f,
                    y3 = 16.7744f
                )
                curveTo(
                    x1 = 7.0f,
                    y1 = 18.707400f,
                    x2 = 5.433000f,
                    y2 = 20.2744f,
                    x3 = 3.5f,
                    y3 = 20.2744f
                )
                // A round-off back to the edge at y 20.7406, mirroring the one at the top of the
                // notch.
                curveTo(
                    x1 = 3.235200f,
                    y1 = 20.2744f,
                    x2 = 3.0f,
                    y2 = 20.475900f,
                    x3 = 3.0f,
                    y3 = 20.7406f
                )
                verticalLineTo(y = 24.7744f)
                curveTo(
                    x1 = 3.0f,
                    y1 = 26.431300f,
                    x2 = 4.343200f,
                    y2 = 27.7744f,
                    x3 = 6.0f,
                    y3 = 27.7744f
                )
                horizontalLineTo(x = 26.0f)
                curveTo(
                    x1 = 27.656900f,
                    y1 = 27.7744f,
                    x2 = 29.0f,
                    y2 = 26.431300f,
                    x3 = 29.0f,
                    y3 = 24.7744f
                )
                // The right side mirrors the left: a round-off, a notch reaching in to x 25 around
                // y 16.7744, another round-off, then up to the top-right corner.
                verticalLineTo(y = 20.7406f)
                curveTo(
                    x1 = 29.0f,
                    y1 = 20.475900f,
                    x2 = 28.764800f,
                    y2 = 20.2744f,
                    x3 = 28.5f,
                    y3 = 20.2744f
                )
                curveTo(
                    x1 = 26.567000f,
                    y1 = 20.2744f,
                    x2 = 25.0f,
                    y2 = 18.707400f,
                    x3 = 25.0f,
                    y3 = 16.7744f
                )
                curveTo(
                    x1 = 25.0f,
                    y1 = 14.841400f,
                    x2 = 26.567000f,
                    y2 = 13.2744f,
                    x3 = 28.5f,
                    y3 = 13.2744f
                )
                curveTo(
                    x1 = 28.764800f,
                    y1 = 13.2744f,
                    x2 = 29.0f,
                    y2 = 13.072900f,
                    x3 = 29.0f,
                    y3 = 12.8082f
                )
                verticalLineTo(y = 8.7744f)
                curveTo(
                    x1 = 29.0f,
                    y1 = 7.117600f,
                    x2 = 27.656900f,
                    y2 = 5.7744f,
                    x3 = 26.0f,
                    y3 = 5.7744f
                )
                horizontalLineTo(x = 6.0f)
                close()
                // Inner contour, the hole: inset 2.5 from the outer contour (x 5.5 against 3, y
                // 8.2744 against 5.7744), with radius-0.5 corners and a control offset of 0.2761.
                moveTo(x = 6.0f, y = 8.2744f)
                curveTo(
                    x1 = 5.723900f,
                    y1 = 8.2744f,
                    x2 = 5.5f,
                    y2 = 8.498300f,
                    x3 = 5.5f,
                    y3 = 8.7744f
                )
                // The inner left notch runs from y 11.1158 to 22.433 and reaches in to x 9.5,
                // which is 2.5 beyond the outer notch at x 7, so the band keeps its width around
                // the curve.
                verticalLineTo(y = 11.1158f)
                curveTo(
                    x1 = 7.830400f,
                    y1 = 11.939500f,
                    x2 = 9.5f,
                    y2 = 14.162000f,
                    x3 = 9.5f,
                    y3 = 16.7744f
                )
                curveTo(
                    x1 = 9.5f,
                    y1 = 19.386900f,
                    x2 = 7.830400f,
                    y2 = 21.609300f,
                    x3 = 5.5f,
                    y3 = 22.433f
                )
                verticalLineTo(y = 24.7744f)
                curveTo(
                    x1 = 5.5f,
                    y1 = 25.050600f,
                    x2 = 5.723900f,
                    y2 = 25.2744f,
                    x3 = 6.0f,
                    y3 = 25.2744f
                )
                // Bottom tab: the hole's edge climbs around a half-circle over (13, 23.0244),
                // leaving a band bulge at x 11.75..14.25. Its rounded end is 1.5 below the lower
                // dash, which ends at 21.5244.
                horizontalLineTo(x = 11.75f)
                verticalLineTo(y = 24.2744f)
                curveTo(
                    x1 = 11.75f,
                    y1 = 23.5841f,
                    x2 = 12.3096f,
                    y2 = 23.0244f,
                    x3 = 13.0f,
                    y3 = 23.0244f
                )
                curveTo(
                    x1 = 13.6904f,
                    y1 = 23.0244f,
                    x2 = 14.25f,
                    y2 = 23.5841f,
                    x3 = 14.25f,
                    y3 = 24.2744f
                )
                verticalLineTo(y = 25.2744f)
                horizontalLineTo(x = 26.0f)
                curveTo(
                    x1 = 26.276100f,
                    y1 = 25.2744f,
                    x2 = 26.5f,
                    y2 = 25.050600f,
                    x3 = 26.5f,
                    y3 = 24.7744f
                )
                // The inner right notch mirrors the left one: it runs from y 22.433 up to 11.1158
                // and reaches in to x 22.5.
                verticalLineTo(y = 22.433f)
                curveTo(
                    x1 = 24.169600f,
                    y1 = 21.609300f,
                    x2 = 22.5f,
                    y2 = 19.386900f,
                    x3 = 22.5f,
                    y3 = 16.7744f
                )
                curveTo(
                    x1 = 22.5f,
                    y1 = 14.162000f,
                    x2 = 24.169600f,
                    y2 = 11.9395f,
                    x3 = 26.5f,
                    y3 = 11.1158f
                )
                verticalLineTo(y = 8.7744f)
                curveTo(
                    x1 = 26.5f,
                    y1 = 8.498300f,
                    x2 = 26.276100f,
                    y2 = 8.2744f,
                    x3 = 26.0f,
                    y3 = 8.2744f
                )
                // Top tab: the hole's edge drops around a half-circle to (13, 10.5244), which is
                // 1.5 above the upper dash at 12.0244. This completes the evenly spaced tear line
                // of tab, dash, dash, tab.
                horizontalLineTo(x = 14.25f)
                verticalLineTo(y = 9.2744f)
                curveTo(
                    x1 = 14.25f,
                    y1 = 9.9648f,
                    x2 = 13.6904f,
                    y2 = 10.5244f,
                    x3 = 13.0f,
                    y3 = 10.5244f
                )
                curveTo(
                    x1 = 12.3096f,
                    y1 = 10.5244f,
                    x2 = 11.75f,
                    y2 = 9.9648f,
                    x3 = 11.75f,
                    y3 = 9.2744f
                )
                verticalLineTo(y = 8.2744f)
                horizontalLineTo(x = 6.0f)
                close()
            }

        }.build()

        return _coupon!!
    }

// Built on first access and reused afterwards.
private var _coupon: ImageVector? = null
