/*
 * Provides a 32 by 32 icon as a top-level property, building it on first read and caching it in a
 * private variable whose name differs only in the case of its first letter. Nine filled paths
 * share one opaque dark grey. In the upper half are a long sloping band with a rounded left end
 * and a row of three small squares. In the lower half, a frame with a raised top tab stands on a
 * wider base line, and four small rectangles sit inside its opening. Only the last path uses
 * even-odd filling.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Backing cache for ShinkansenHotel. It is null until the getter first runs, and then holds the
 * vector every read returns.
 */
private var shinkansenHotel: ImageVector? = null

@PreviewLightDark
@Composable
private fun IconPreview() = TravelTheme {
    // The preview reads the top-level property directly. PreviewLightDark draws it in both theme
    // modes, and because there is no colorFilter the baked-in colour shows in both.
    Image(modifier = Modifier.padding(8.dp), imageVector = ShinkansenHotel, contentDescription = null)
}

val ShinkansenHotel: ImageVector
    get() {
        // Reads after the first skip the builder and return the stored vector.
        if (shinkansenHotel != null) {
            return shinkansenHotel!!
        }
        // The viewport and the default size are both 32, so path units equal dp at the default
        // size. Every coordinate below lies between 2 and 30.
        shinkansenHotel =
            ImageVector
                .Builder(
                    name = "ShinkansenHotel",
                    defaultWidth = 32.0.dp,
                    defaultHeight = 32.0.dp,
                    viewportWidth = 32.0f,
                    viewportHeight = 32.0f
                ).apply {
                    // Band about 2 units thick. Its top part lies between y 3 and 5, running
                    // leftwards from x 30. It then slopes down to the left and ends in a rounded
                    // left end, whose lower edge runs back right to x 10 between y 13 and 15.
                    path(
                        fill = SolidColor(Color(0xFF333333)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.NonZero
                    ) {
                        moveTo(13.825f, 4.0f)
                        curveTo(15.1f, 3.35f, 16.5f, 3.0f, 17.925f, 3.0f)
                        horizontalLineTo(30.0f)
                        verticalLineTo(5.0f)
                        horizontalLineTo(17.95f)
                        curveTo(16.85f, 5.0f, 15.725f, 5.275f, 14.75f, 5.775f)
                        // The detour through (16.75, 7.5) and (13.5, 9.5) adds a slanted wedge. It
                        // is 5.375 wide at y 7.5 (16.75 − 11.375) and 6 wide at y 9.5 (13.5 −
                        // 7.5).
                        lineTo(11.375f, 7.5f)
                        horizontalLineTo(16.75f)
                        lineTo(13.5f, 9.5f)
                        horizontalLineTo(7.5f)
                        lineTo(7.675f, 9.4f)
                        lineTo(4.675f, 10.925f)
                        // Inner curve of the rounded end, from (4.675, 10.925) round to (5.575,
                        // 13). The outer curves a few steps later follow it 2 units further out,
                        // from (5.575, 15) round to (3.775, 9.15).
                        curveTo(4.25f, 11.125f, 4.0f, 11.475f, 4.0f, 11.85f)
                        curveTo(4.0f, 12.475f, 4.725f, 13.0f, 5.575f, 13.0f)
                        horizontalLineTo(10.0f)
                        verticalLineTo(15.0f)
                        horizontalLineTo(5.575f)
                        curveTo(3.6f, 15.0f, 2.0f, 13.6f, 2.0f, 11.85f)
                        curveTo(2.0f, 10.75f, 2.675f, 9.7f, 3.775f, 9.15f)
                        lineTo(13.825f, 4.0f)
                        close()
                    }
                    // Three 2 by 2 squares in a row between y 7.5 and 9.5, at x 24–26, 28–30 and
                    // 20–22. Each square is a separate path with the same fill.
                    path(
                        fill = SolidColor(Color(0xFF333333)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.NonZero
                    ) {
                        moveTo(24.0f, 7.5f)
                        horizontalLineTo(26.0f)
                        verticalLineTo(9.5f)
                        horizontalLineTo(24.0f)
                        verticalLineTo(7.5f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFF333333)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.NonZero
                    ) {
                        // This square is traced in the opposite direction to its neighbours.
                        // Because each square is its own path, the direction does not change what
                        // is filled.
                        moveTo(30.0f, 7.5f)
                        horizontalLineTo(28.0f)
                        verticalLineTo(9.5f)
                        horizontalLineTo(30.0f)
                        verticalLineTo(7.5f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFF333333)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.NonZero
                    ) {
                        moveTo(20.0f, 7.5f)
                        horizontalLineTo(22.0f)
                        verticalLineTo(9.5f)
                        horizontalLineTo(20.0f)
                        verticalLineTo(7.5f)
                        close()
                    }
                    // Four 3 by 2 rectangles at x 21–24 and 16–19, one pair at y 19–21 and one
                    // pair at y 23–25. All of them lie inside the hole of the last path (x 14–26,
                    // y 17–27), so they show as solid blocks within the opening.
                    path(
                        fill = SolidColor(Color(0xFF333333)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.NonZero
                    ) {
                        moveTo(24.0f, 21.0f)
                        horizontalLineTo(21.0f)
                        verticalLineTo(19.0f)
                        horizontalLineTo(24.0f)
                        verticalLineTo(21.0f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFF333333)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.NonZero
                    ) {
                        moveTo(16.0f, 21.0f)
                        horizontalLineTo(19.0f)
                        verticalLineTo(19.0f)
                        horizontalLineTo(16.0f)
                        verticalLineTo(21.0f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFF333333)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.NonZero
                    ) {
                        moveTo(24.0f, 25.0f)
                        horizontalLineTo(21.0f)
                        verticalLineTo(23.0f)
                        horizontalLineTo(24.0f)
                        verticalLineTo(25.0f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFF333333)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.NonZero
                    ) {
                        moveTo(16.0f, 25.0f)
                        horizontalLineTo(19.0f)
                        verticalLineTo(23.0f)
                        horizontalLineTo(16.0f)
                        verticalLineTo(25.0f)
                        close()
                    }
                    // Even-odd filling is needed here. The outer and inner subpaths below both run
                    // clockwise, so non-zero filling would paint the inner rectangle solid instead
                    // of leaving it open.
                    path(
                        fill = SolidColor(Color(0xFF333333)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.EvenOdd
                    ) {
                        // Outer outline. It has a base from x 10 to 30 between y 27 and 29, and
                        // two walls, starting at x 12 and ending at x 28, that rise to y 15. A tab
                        // from x 15 to 25 reaches up to y 13.
                        moveTo(28.0f, 27.0f)
                        horizontalLineTo(30.0f)
                        verticalLineTo(29.0f)
                        horizontalLineTo(10.0f)
                        verticalLineTo(27.0f)
                        horizontalLineTo(12.0f)
                        verticalLineTo(15.0f)
                        horizontalLineTo(15.0f)
                        verticalLineTo(13.0f)
                        horizontalLineTo(25.0f)
                        verticalLineTo(15.0f)
                        horizontalLineTo(28.0f)
                        verticalLineTo(27.0f)
                        close()
                        // Inner rectangle from x 14 to 26 and y 17 to 27. Removing it leaves the
                        // walls and the top 2 units thick, and its bottom edge lies on the base's
                        // top edge at y 27.
                        moveTo(26.0f, 17.0f)
                        verticalLineTo(27.0f)
                        horizontalLineTo(14.0f)
                        verticalLineTo(17.0f)
                        horizontalLineTo(26.0f)
                        close()
                    }
                }.build()
        return shinkansenHotel!!
    }
