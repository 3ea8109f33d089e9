/*
 * Builds a 32×32 outlined vector the first time `Icons.Outlined.EarlyCheckIn` is read and caches
 * it in a private variable, so later reads return that same instance. The builder adds three paths
 * in one opaque color. The first is a rounded frame whose left wall is open, the second is a
 * right-pointing arrow that passes through that opening, and the third is a flat bar along the
 * bottom. A preview renders the result inside `TravelTheme` in light and dark modes.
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
 * Null until the first getter call; after that it holds the vector that every read returns.
 */
private var _earlyCheckIn: ImageVector? = null

val Icons.Outlined.EarlyCheckIn: ImageVector
    get() {
        if (_earlyCheckIn != null) {
            return _earlyCheckIn!!
        }
        _earlyCheckIn = ImageVector.Builder(
            name = "EarlyCheckIn",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            addPath(
                pathData = PathData {
                    // A single contour traces the inner edge (x 9–22, y 4–28) and then the outer
                    // edge (x 7–24, y 2–30). The short horizontal steps at y=13 and y=19 join the
                    // two edges, leaving the left wall open between those heights.
                    moveTo(9f, 28f)
                    horizontalLineTo(22f)
                    verticalLineTo(4f)
                    horizontalLineTo(9f)
                    verticalLineTo(13f)
                    horizontalLineTo(7f)
                    verticalLineTo(4f)
                    // Each corner is a quarter-arc of radius 2. The control points sit 0.896 from
                    // the corner, because 2 − (2 × 0.5523) ≈ 0.896.
                    curveTo(7f, 2.896f, 7.896f, 2f, 9f, 2f)
                    horizontalLineTo(22f)
                    curveTo(23.104f, 2f, 24f, 2.896f, 24f, 4f)
                    verticalLineTo(28f)
                    curveTo(24f, 29.104f, 23.104f, 30f, 22f, 30f)
                    horizontalLineTo(9f)
                    curveTo(7.896f, 30f, 7f, 29.104f, 7f, 28f)
                    verticalLineTo(19f)
                    horizontalLineTo(9f)
                    verticalLineTo(28f)
                    close()
                },
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color(0xFF333333))
            )
            addPath(
                pathData = PathData {
                    // The arrow's shaft runs from x=2 to x=11 at y 15–17, and its head widens to y
                    // 11–21 with the tip at (18, 16). It therefore crosses the frame's open gap at
                    // y 13–19.
                    moveTo(18f, 16f)
                    lineTo(11f, 11f)
                    verticalLineTo(15f)
                    horizontalLineTo(2f)
                    verticalLineTo(17f)
                    horizontalLineTo(11f)
                    verticalLineTo(21f)
                    lineTo(18f, 16f)
                    close()
                },
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color(0xFF333333))
            )
            addPath(
                pathData = PathData {
                    // The bar spans x 4–30 at y 28–30 and overlaps the frame's bottom edge. Both
                    // paths use the same opaque color, so the overlap is not visible.
                    moveTo(4f, 28f)
                    horizontalLineTo(30f)
                    verticalLineTo(30f)
                    horizontalLineTo(4f)
                    verticalLineTo(28f)
                    close()
                },
                pathFillType = PathFillType.NonZero,
                fill = SolidColor(Color(0xFF333333))
            )
        }.build()
        return _earlyCheckIn!!
    }

/**
 * A preview-only composable rendered in both light and dark modes.
 */
@Composable
@PreviewLightDark
private fun IconPreview() {
    TravelTheme {
        Image(imageVector = Icons.Outlined.EarlyCheckIn, contentDescription = null)
    }
}
