/*
 * Supplies a 32 by 32 outlined icon as an extension property on Icons.Outlined. The getter builds
 * it once with Compose's ImageVector.Builder, stores it in a private cache, and returns that same
 * ImageVector on every later read. The image is ten fill-only paths in one solid color. Three
 * 2-unit-wide arc bands circle (16, 16), each with a triangular arrowhead pointing clockwise.
 * Inside that ring are a bar with a rounded tab, an open-topped U shape and two upright bars, so
 * every visible thickness comes from the coordinates alone.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {}
}

/**
 * Null until the first read of the getter; after that it holds the built vector, shared by every
 * caller in the process.
 */
private var _waste: ImageVector? = null

public val Icons.Outlined.Waste: ImageVector
    get() {
        // The !! is still needed after this check, because Kotlin cannot smart-cast a mutable
        // top-level property that could change between the check and the read.
        if (_waste != null) {
            return _waste!!
        }

        // A 32 dp default size over a 32-unit viewport makes one path unit one dp. Drawn at 24 dp,
        // each unit scales to 0.75 dp, so a 2-unit band becomes 1.5 dp wide.
        _waste = Builder(
            name = "Waste",
            defaultWidth = Dp(32.0f),
            defaultHeight = Dp(32.0f),
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // Top-right arc band. The outer edge lies about 14 units from (16, 16): (29.675,
            // 12.8776) is √(13.675² + 3.1224²) ≈ 14.03 away. The inner edge lies about 12 units
            // out: (27.725, 13.3224) is ≈ 12.03 away. With null stroke, zero width and zero stroke
            // alpha, nothing is outlined. Its single contour does not cross itself, so EvenOdd
            // fills the same area NonZero would.
            path(
                fill = SolidColor(Color(0xFF228622)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 0.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                moveTo(16.0f, 4.0f)
                curveTo(14.9523f, 4.0f, 13.8481f, 4.0961f, 12.8631f, 4.3648f)
                // A radial step of 2.0 units from the inner to the outer edge, which squares off
                // this end of the band.
                lineTo(12.3369f, 2.4352f)
                curveTo(13.5519f, 2.1039f, 14.8477f, 2.0f, 16.0f, 2.0f)
                curveTo(22.5748f, 2.0f, 28.2731f, 6.7308f, 29.675f, 12.8776f)
                // The mirror step at the right end: the path drops back to radius 12 and then
                // returns along the inner edge to the start.
                lineTo(27.725f, 13.3224f)
                curveTo(26.527f, 8.0692f, 21.6252f, 4.0f, 16.0f, 4.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF228622)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 0.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Arrowhead for the top band. Its base corners, (26.6, 12.8) at about 11 units and
                // (30.5, 12.3) at about 15 units from the center, straddle the band. Its tip (29,
                // 16) points down, clockwise around the ring. The last lineTo back to the start
                // means close() adds no segment.
                moveTo(26.6f, 12.8f)
                lineTo(29.0f, 16.0f)
                lineTo(30.5f, 12.3f)
                lineTo(26.6f, 12.8f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF228622)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 0.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // Left arc band with the same radii. For example, (5.5604, 21.9903) lies about
                // 12.04 from the center and (3.8368, 23.0049) about 14.03.
                moveTo(5.5604f, 21.9903f)
                curveTo(2.7098f, 17.1115f, 3.8112f, 10.9251f, 7.7811f, 7.2322f)
                lineTo(6.4189f, 5.7678f)
                curveTo(1.7901f, 10.0736f, 0.4909f, 17.2844f, 3.8368f, 23.0049f)
                // Moves only about a hundredth of a unit along the outer edge before the curve
                // down to the lower end.
                lineTo(3.8425f, 23.0145f)
                curveTo(4.4833f, 24.0824f, 5.2333f, 25.0475f, 6.0929f, 25.9071f)
                // A radial step from (6.0929, 25.9071) to (7.5071, 24.4929), that is 1.414 in each
                // axis and 2.0 long, which squares off the lower end.
                lineTo(7.5071f, 24.4929f)
                curveTo(6.768f, 23.7537f, 6.119f, 22.9204f, 5.5604f, 21.9903f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF228622)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 0.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Arrowhead for the left band. Its base runs from (8, 8.4), about 11 units out, to
                // (5.6, 5.3), about 15 units out. The tip (9.5, 4.7) points right, clockwise
                // toward the top band.
                moveTo(8.0f, 8.4f)
                lineTo(9.5f, 4.7f)
                lineTo(5.6f, 5.3f)
                lineTo(8.0f, 8.4f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF228622)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 0.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // Lower band, running from the right side around to the bottom left between the
                // same 12 and 14 radii. Its opening lineTo is another 2.0-unit radial step.
                moveTo(26.4679f, 21.9453f)
                curveTo(26.9806f, 21.1762f, 27.3464f, 20.1958f, 27.6352f, 19.1369f)
                lineTo(29.5648f, 19.6631f)
                curveTo(29.2561f, 20.795f, 28.8263f, 22.0041f, 28.1486f, 23.0298f)
                curveTo(24.8091f, 28.7125f, 17.9367f, 31.2943f, 11.894f, 29.352f)
                lineTo(12.506f, 27.448f)
                curveTo(17.6545f, 29.1029f, 23.5708f, 26.8951f, 26.4368f, 21.9951f)
                // These two lineTo calls step back by a few hundredths of a unit, so close() meets
                // the start without a visible jump.
                lineTo(26.4516f, 21.9698f)
                lineTo(26.4679f, 21.9453f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF228622)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 0.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Arrowhead for the lower band. Its base runs from (13.5, 26.7) to (11.9, 30.4),
                // about 11 and 15 units out, and its tip (9.5, 27.2) continues the clockwise turn.
                moveTo(13.5f, 26.7f)
                lineTo(9.5f, 27.2f)
                lineTo(11.9f, 30.4f)
                lineTo(13.5f, 26.7f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF228622)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 0.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // A bar from x 8 to 24 and y 9 to 11, with a half-disc tab of radius 2 centered on
                // (16, 9). The control offset 1.1046 is 2 × 0.5523, the usual cubic factor for a
                // quarter circle. The path curves from (18, 9) over to (14, 9), then traces the
                // bar's edges back to (18, 9).
                moveTo(18.0f, 9.0f)
                curveTo(18.0f, 7.8954f, 17.1046f, 7.0f, 16.0f, 7.0f)
                curveTo(14.8954f, 7.0f, 14.0f, 7.8954f, 14.0f, 9.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(24.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(18.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF228622)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 0.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // An open-topped U with 2-unit walls: outside x 9 to 23 and y 12 to 24, inside x
                // 11 to 21 down to y 22. One contour runs down the inner wall and back up the
                // outer wall, so the outline itself leaves the inside empty, not the fill rule.
                // The bottom corners are radius-2 quarter circles.
                moveTo(9.0f, 12.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(22.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(23.0f)
                verticalLineTo(22.0f)
                curveTo(23.0f, 23.1046f, 22.1046f, 24.0f, 21.0f, 24.0f)
                horizontalLineTo(11.0f)
                curveTo(9.8954f, 24.0f, 9.0f, 23.1046f, 9.0f, 22.0f)
                verticalLineTo(12.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF228622)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 0.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // An upright bar at x 13 to 15 and y 13 to 21. With its twin at x 17 to 19, each
                // bar sits 2 units from the other and from the nearer inner wall of the U.
                moveTo(15.0f, 21.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(15.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF228622)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 0.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(17.0f, 21.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(17.0f)
                close()
            }
        }
            .build()

        // Non-null here because build() has just been assigned to it.
        return _waste!!
    }
