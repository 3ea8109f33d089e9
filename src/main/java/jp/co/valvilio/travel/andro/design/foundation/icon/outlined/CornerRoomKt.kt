/*
 * Builds an outlined icon as an ImageVector on a 32 by 32 viewport: an L-shaped bracket along the
 * top and left edges, with a rounded square inside the L that is solid on its upper-left half. The
 * Icons.Outlined.CornerRoom getter runs ImageVector.Builder once, keeps the result in _cornerroom
 * and returns that instance on later reads. The private preview shows it inside TravelTheme. The
 * bracket is built from three filled pieces that meet edge to edge, and the square uses the
 * even-odd rule to cut a triangle out of itself.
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
        Icon(Icons.Outlined.CornerRoom, null)
    }
}

public val Icons.Outlined.CornerRoom: ImageVector
    get() {
        // Cache hit: later reads return the stored vector without rebuilding any of the four
        // paths.
        if (_cornerroom != null) {
            return _cornerroom!!
        }
        // Default size and viewport are both 32, so one unit is one dp at the default size.
        _cornerroom = Builder(
            name = "Corner room", defaultWidth = 32.0.dp, defaultHeight =
            32.0.dp, viewportWidth = 32.0f, viewportHeight = 32.0f
        ).apply {
            // Left bar of the bracket: a 2-unit-wide rectangle spanning x 3..5 and y 5..29.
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
                moveTo(x = 3.0f, y = 5.0f)
                horizontalLineTo(x = 5.0f)
                verticalLineTo(y = 29.0f)
                horizontalLineTo(x = 3.0f)
                verticalLineTo(y = 5.0f)
                close()
            }
            // Top bar spanning x 6..29 and y 3..5. It starts at x 6 rather than 5, and the next
            // path fills the space in between.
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
                moveTo(x = 6.0f, y = 3.0f)
                horizontalLineTo(x = 29.0f)
                verticalLineTo(y = 5.0f)
                horizontalLineTo(x = 6.0f)
                verticalLineTo(y = 3.0f)
                close()
            }
            // Corner piece covering x 3..6 and y 3..5 with a rounded outer corner. It meets the
            // left bar at y 5 and the top bar at x 6, so the three pieces join without
            // overlapping.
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
                moveTo(x = 3.0f, y = 5.0f)
                // Quarter circle of radius 2 centred at (5, 5): the control points sit 1.1046 from
                // the ends, which is 2 × 0.5523.
                curveTo(
                    x1 = 3.0f,
                    y1 = 3.895400f,
                    x2 = 3.895400f,
                    y2 = 3.0f,
                    x3 = 5.0f,
                    y3 = 3.0f
                )
                horizontalLineTo(x = 6.0f)
                verticalLineTo(y = 5.0f)
                horizontalLineTo(x = 3.0f)
                close()
            }
            // Even-odd fill subtracts the triangle contour from the rounded square, so what stays
            // filled is a 2-unit border plus the upper-left triangle of the interior.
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
                // Triangle with corners (23, 11), (11, 23) and (23, 23). Its long side runs
                // diagonally across the inner area x 11..23, y 11..23 and removes the lower-right
                // half.
                moveTo(x = 23.0f, y = 11.0f)
                lineTo(x = 11.0f, y = 23.0f)
                horizontalLineTo(x = 23.0f)
                verticalLineTo(y = 11.0f)
                close()
                // Outer rounded square spanning x 9..25 and y 9..25 with radius-2 corners. It sits
                // 4 units clear of the bracket's inner edges at x 5 and y 5.
                moveTo(x = 11.0f, y = 9.0f)
                curveTo(
                    x1 = 9.895400f,
                    y1 = 9.0f,
                    x2 = 9.0f,
                    y2 = 9.895400f,
                    x3 = 9.0f,
                    y3 = 11.0f
                )
                verticalLineTo(y = 23.0f)
                curveTo(
                    x1 = 9.0f,
                    y1 = 24.104600f,
                    x2 = 9.895400f,
                    y2 = 25.0f,
                    x3 = 11.0f,
                    y3 = 25.0f
                )
                horizontalLineTo(x = 23.0f)
                curveTo(
                    x1 = 24.104600f,
                    y1 = 25.0f,
                    x2 = 25.0f,
                    y2 = 24.104600f,
                    x3 = 25.0f,
                    y3 = 23.0f
                )
                verticalLineTo(y = 11.0f)
                curveTo(
                    x1 = 25.0f,
                    y1 = 9.895400f,
                    x2 = 24.104600f,
                    y2 = 9.0f,
                    x3 = 23.0f,
                    y3 = 9.0f
                )
                horizontalLineTo(x = 11.0f)
                close()
            }

        }.build()

        return _cornerroom!!
    }

// Built on first access and reused afterwards.
private var _cornerroom: ImageVector? = null
