/*
 * Builds the outlined copy glyph, two overlapping sheets on a 32 by 32 viewport, as a Compose
 * ImageVector that is created once and then reused. The Icons.Outlined.Copy getter runs
 * ImageVector.Builder on the first read, keeps the result in the private _copy field and returns
 * that same instance on every later read. The private preview shows the glyph inside TravelTheme.
 * The front sheet is a full rounded frame made with an even-odd cut-out. The back sheet is only an
 * L-shaped band along its top and right sides, and it stops short of the front frame.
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
 * Shows the icon inside TravelTheme with a null content description, so Material 3 treats it as
 * decorative and gives it no accessibility label.
 */
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(Icons.Outlined.Copy, null)
    }
}

public val Icons.Outlined.Copy: ImageVector
    get() {
        // Cache hit: later reads skip the builder entirely, so every caller shares the same
        // ImageVector object.
        if (_copy != null) {
            return _copy!!
        }
        // Default size and viewport are both 32, so one path unit equals one dp at the default
        // size.
        _copy = Builder(
            name = "Copy", defaultWidth = 32.0.dp, defaultHeight =
            32.0.dp, viewportWidth = 32.0f, viewportHeight = 32.0f
        ).apply {
            // Front sheet: the even-odd fill turns the inner rectangle into a hole in the outer
            // rounded one and leaves a 2-unit frame, e.g. the outer left edge is at x 3.8524 and
            // the inner at x 5.8524.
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
                // The inner contour is a plain rectangle from (5.8524, 12.1296) to (19.8704,
                // 26.1476) and only marks the hole.
                moveTo(x = 19.8704f, y = 12.1296f)
                horizontalLineTo(x = 5.852400f)
                lineTo(x = 5.852400f, y = 26.147600f)
                lineTo(x = 19.8704f, y = 26.147600f)
                lineTo(x = 19.8704f, y = 12.1296f)
                close()
                moveTo(x = 5.852400f, y = 10.1296f)
                // Radius-2 corner: the control points sit 1.1046 from the ends, which is 2 ×
                // 0.5523, the usual cubic Bézier quarter-circle factor; the other three corners
                // repeat this.
                curveTo(
                    x1 = 4.747800f,
                    y1 = 10.1296f,
                    x2 = 3.852400f,
                    y2 = 11.025000f,
                    x3 = 3.852400f,
                    y3 = 12.1296f
                )
                verticalLineTo(y = 26.147600f)
                curveTo(
                    x1 = 3.852400f,
                    y1 = 27.252200f,
                    x2 = 4.747800f,
                    y2 = 28.147600f,
                    x3 = 5.852400f,
                    y3 = 28.147600f
                )
                horizontalLineTo(x = 19.8704f)
                curveTo(
                    x1 = 20.975000f,
                    y1 = 28.147600f,
                    x2 = 21.870400f,
                    y2 = 27.252200f,
                    x3 = 21.870400f,
                    y3 = 26.147600f
                )
                verticalLineTo(y = 12.1296f)
                curveTo(
                    x1 = 21.870400f,
                    y1 = 11.025000f,
                    x2 = 20.975000f,
                    y2 = 10.1296f,
                    x3 = 19.8704f,
                    y3 = 10.1296f
                )
                horizontalLineTo(x = 5.852400f)
                close()
            }
            // Back sheet: one closed band with no hole, so NonZero fill is enough.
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
                // The band runs along the top edge from x 11.9819 to the rounded corner near (28,
                // 4), then down the right side to y 22.0181.
                moveTo(x = 11.9819f, y = 6.0f)
                horizontalLineTo(x = 26.0f)
                lineTo(x = 26.0f, y = 20.018100f)
                // The right stub ends at x 24, which is 2.1296 units clear of the front frame's
                // outer right edge at 21.8704.
                horizontalLineTo(x = 24.0f)
                verticalLineTo(y = 22.018100f)
                horizontalLineTo(x = 26.0f)
                curveTo(
                    x1 = 27.104600f,
                    y1 = 22.018100f,
                    x2 = 28.0f,
                    y2 = 21.122600f,
                    x3 = 28.0f,
                    y3 = 20.018100f
                )
                verticalLineTo(y = 6.0f)
                curveTo(
                    x1 = 28.0f,
                    y1 = 4.895400f,
                    x2 = 27.104600f,
                    y2 = 4.0f,
                    x3 = 26.0f,
                    y3 = 4.0f
                )
                horizontalLineTo(x = 11.9819f)
                curveTo(
                    x1 = 10.877400f,
                    y1 = 4.0f,
                    x2 = 9.981900f,
                    y2 = 4.895400f,
                    x3 = 9.981900f,
                    y3 = 6.0f
                )
                // The left stub ends at y 8.0634, which is 2.0662 units above the front frame's
                // outer top edge at 10.1296, so the two sheets never touch.
                verticalLineTo(y = 8.063400f)
                horizontalLineTo(x = 11.9819f)
                verticalLineTo(y = 6.0f)
                close()
            }

        }.build()

        return _copy!!
    }

// Built on first access and reused afterwards.
private var _copy: ImageVector? = null
