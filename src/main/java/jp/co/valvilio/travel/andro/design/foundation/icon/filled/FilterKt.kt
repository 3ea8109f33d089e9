/*
 * Builds the Filter icon on the first read of Icons.Filled.Filter and keeps it in the private
 * field, so later reads get the same instance without rebuilding it. The icon has three filled
 * paths on a 32 by 32 viewport. Each path is a 2-unit horizontal strip from x = 3 to x = 29 with a
 * 6 by 6 rounded block on it.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

private var _filter: ImageVector? = null

public val Icons.Filled.Filter: ImageVector
    get() {
        if (_filter != null) {
            return _filter!!
        }
        _filter =
            ImageVector.Builder(
                name = "Filter",
                defaultWidth = 32.0.dp,
                defaultHeight = 32.0.dp,
                viewportWidth = 32.0f,
                viewportHeight = 32.0f,
            ).apply {
                // Each outline traces its strip and its block as one contour that never crosses
                // itself, so EvenOdd fills it solid, just as NonZero would.
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Top strip: y 6..8, with a block at x 18..24 and y 4..10. The trace begins at
                    // the block's right side and takes its top-right corner first.
                    moveTo(24.0f, 6.0f)
                    // Each corner curve spans 2 units, with control points 1.1 in from the ends.
                    // This approximates a quarter circle of radius 2, here running from (24, 6) to
                    // (22, 4).
                    curveTo(24.0f, 4.9f, 23.1f, 4.0f, 22.0f, 4.0f)
                    horizontalLineTo(20.0f)
                    curveTo(18.9f, 4.0f, 18.0f, 4.9f, 18.0f, 6.0f)
                    horizontalLineTo(3.0f)
                    verticalLineTo(8.0f)
                    horizontalLineTo(18.0f)
                    curveTo(18.0f, 9.1f, 18.9f, 10.0f, 20.0f, 10.0f)
                    horizontalLineTo(22.0f)
                    curveTo(23.1f, 10.0f, 24.0f, 9.1f, 24.0f, 8.0f)
                    horizontalLineTo(29.0f)
                    verticalLineTo(6.0f)
                    horizontalLineTo(24.0f)
                    close()
                }
                // The bottom strip repeats the top one 18 units lower (strip y 24..26, block y
                // 22..28). It starts on the block's top edge, so its top-right corner curve comes
                // last instead of first.
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    moveTo(22.0f, 22.0f)
                    horizontalLineTo(20.0f)
                    curveTo(18.9f, 22.0f, 18.0f, 22.9f, 18.0f, 24.0f)
                    horizontalLineTo(3.0f)
                    verticalLineTo(26.0f)
                    horizontalLineTo(18.0f)
                    curveTo(18.0f, 27.1f, 18.9f, 28.0f, 20.0f, 28.0f)
                    horizontalLineTo(22.0f)
                    curveTo(23.1f, 28.0f, 24.0f, 27.1f, 24.0f, 26.0f)
                    horizontalLineTo(29.0f)
                    verticalLineTo(24.0f)
                    horizontalLineTo(24.0f)
                    curveTo(24.0f, 22.9f, 23.1f, 22.0f, 22.0f, 22.0f)
                    close()
                }
                // The middle strip, at y 15..17, puts its block at x 7..13, left of the blocks at
                // x 18..24, so the three blocks are staggered.
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    moveTo(11.0f, 13.0f)
                    horizontalLineTo(9.0f)
                    curveTo(7.9f, 13.0f, 7.0f, 13.9f, 7.0f, 15.0f)
                    horizontalLineTo(3.0f)
                    verticalLineTo(17.0f)
                    horizontalLineTo(7.0f)
                    curveTo(7.0f, 18.1f, 7.9f, 19.0f, 9.0f, 19.0f)
                    horizontalLineTo(11.0f)
                    curveTo(12.1f, 19.0f, 13.0f, 18.1f, 13.0f, 17.0f)
                    horizontalLineTo(29.0f)
                    verticalLineTo(15.0f)
                    horizontalLineTo(13.0f)
                    curveTo(13.0f, 13.9f, 12.1f, 13.0f, 11.0f, 13.0f)
                    close()
                }
            }.build()
        return _filter!!
    }
