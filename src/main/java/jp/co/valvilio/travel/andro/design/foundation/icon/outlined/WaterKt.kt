/*
 * Supplies a 32 by 32 outlined icon as an extension property on Icons.Outlined, built on first
 * read with ImageVector.Builder and cached for every later read. The first six paths repeat the
 * ring used by Waste, with nearly the same coordinates: three 2-unit arc bands around (16, 16),
 * each ending in a clockwise arrowhead. Inside the ring, one EvenOdd path with two contours draws
 * a teardrop outline, pointed at the top and round below. A separate path adds a curved mark in
 * the drop's lower left. All paths are fill-only in one solid color.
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
 * Null until the getter first runs; afterwards it holds the single built vector that every read
 * returns.
 */
private var _water: ImageVector? = null

val Icons.Outlined.Water: ImageVector
    get() {
        // The !! below is needed because a mutable top-level property cannot be smart-cast after a
        // null check.
        if (_water != null) {
            return _water!!
        }
        // The 32-unit viewport at a 32 dp default size maps one unit to one dp, and scaling the
        // icon scales all coordinates together.
        _water = Builder(
            name = "Water",
            defaultWidth = Dp(32.0f),
            defaultHeight = Dp(32.0f),
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // Top-right band between radii 12 and 14, for example (29.675, 12.8776) at about 14.03
            // and (27.725, 13.3224) at about 12.03. As a single contour that does not cross
            // itself, it fills the same under EvenOdd or NonZero.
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
                lineTo(12.3369f, 2.4352f)
                curveTo(13.5519f, 2.1039f, 14.8477f, 2.0f, 16.0f, 2.0f)
                curveTo(22.5748f, 2.0f, 28.2731f, 6.7308f, 29.675f, 12.8776f)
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
                // Arrowhead whose base corners sit about 11 and 15 units out, straddling the band.
                // The tip (29, 16) points down. Returning to the start before close() leaves
                // close() nothing to add.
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
                // Left band. Its lower end is squared by a 2.0-unit radial step, from (6.0929,
                // 25.9071) to (7.5071, 24.4929).
                moveTo(5.5604f, 21.9903f)
                curveTo(2.7098f, 17.1115f, 3.8112f, 10.9251f, 7.7811f, 7.2322f)
                lineTo(6.4189f, 5.7678f)
                curveTo(1.7901f, 10.0736f, 0.4909f, 17.2844f, 3.8368f, 23.0049f)
                lineTo(3.8425f, 23.0145f)
                curveTo(4.4833f, 24.0824f, 5.2333f, 25.0475f, 6.0929f, 25.9071f)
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
                // Arrowhead with its tip at (9.5, 4.7), pointing right, clockwise toward the top
                // band.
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
                // Lower band from the right side around to the bottom left. The two closing lineTo
                // calls step by hundredths of a unit to return to the start.
                moveTo(26.468f, 21.9453f)
                curveTo(26.9807f, 21.1762f, 27.3464f, 20.1958f, 27.6352f, 19.1369f)
                lineTo(29.5648f, 19.6631f)
                curveTo(29.2561f, 20.795f, 28.8263f, 22.0041f, 28.1486f, 23.0298f)
                curveTo(24.8091f, 28.7125f, 17.9367f, 31.2943f, 11.894f, 29.352f)
                lineTo(12.506f, 27.448f)
                curveTo(17.6545f, 29.1029f, 23.5708f, 26.8951f, 26.4368f, 21.9951f)
                lineTo(26.4517f, 21.9698f)
                lineTo(26.468f, 21.9453f)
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
                // Arrowhead whose tip (9.5, 27.2) points left, clockwise, at the lower band's end.
                moveTo(13.5f, 26.7f)
                lineTo(9.5f, 27.2f)
                lineTo(11.9f, 30.4f)
                lineTo(13.5f, 26.7f)
                close()
            }
            // A curved mark about 2 units wide. It starts at (14.5, 18.5), rounds over a radius-1
            // cap to (12.5, 18.5), and sweeps down and right to about (14.76, 21.45). It then
            // turns through a rounded end near (16.02, 20.80) and runs back along its inner edge.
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
                moveTo(14.5f, 18.5f)
                curveTo(14.5f, 17.9477f, 14.0523f, 17.5f, 13.5f, 17.5f)
                curveTo(12.9477f, 17.5f, 12.5f, 17.9477f, 12.5f, 18.5f)
                curveTo(12.5f, 19.6485f, 13.1146f, 20.4096f, 13.6579f, 20.8437f)
                curveTo(13.9273f, 21.0589f, 14.1918f, 21.2063f, 14.3876f, 21.3002f)
                curveTo(14.4868f, 21.3477f, 14.5717f, 21.3831f, 14.6353f, 21.4078f)
                curveTo(14.6673f, 21.4202f, 14.6942f, 21.43f, 14.7151f, 21.4374f)
                // Each of these lineTo calls moves only about a hundredth of a unit, so together
                // they follow the turn without a visible corner.
                lineTo(14.7422f, 21.4467f)
                lineTo(14.7522f, 21.45f)
                lineTo(14.7564f, 21.4514f)
                lineTo(14.7582f, 21.452f)
                lineTo(14.7599f, 21.4525f)
                curveTo(15.286f, 21.6207f, 15.8488f, 21.3305f, 16.0169f, 20.8044f)
                curveTo(16.1841f, 20.2814f, 15.8982f, 19.7221f, 15.3779f, 19.5504f)
                curveTo(15.3754f, 19.5495f, 15.3689f, 19.5472f, 15.359f, 19.5433f)
                curveTo(15.3371f, 19.5348f, 15.2998f, 19.5195f, 15.2523f, 19.4967f)
                curveTo(15.1548f, 19.45f, 15.0282f, 19.3786f, 14.9064f, 19.2813f)
                curveTo(14.6676f, 19.0904f, 14.5f, 18.8515f, 14.5f, 18.5f)
                close()
            }
            // Teardrop outline made of an outer contour and an inner one inset by 2 units. Both
            // contours run the same direction (right, bottom, left, top on screen). Under NonZero
            // the inner area would have winding number 2 and be filled, so EvenOdd is what cuts it
            // out as a hole.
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
                moveTo(23.0f, 18.2005f)
                // The bottom is two quarter-ellipses with radii 7 and 6.8 about (16, 18.2005):
                // 3.866 = 7 × 0.5523 and 3.7552 = 6.8 × 0.5523. Together they reach (16, 25).
                curveTo(23.0f, 21.9557f, 19.866f, 25.0f, 16.0f, 25.0f)
                curveTo(12.134f, 25.0f, 9.0f, 21.9557f, 9.0f, 18.2005f)
                curveTo(9.0f, 13.918f, 13.6505f, 9.1755f, 15.3704f, 7.568f)
                // Rounds the top between (15.3704, 7.568) and (16.6296, 7.568) instead of meeting
                // in a sharp point.
                curveTo(15.7283f, 7.2335f, 16.2717f, 7.2335f, 16.6296f, 7.568f)
                curveTo(18.3495f, 9.1755f, 23.0f, 13.918f, 23.0f, 18.2005f)
                close()
                // Inner contour: sides at x 11 and 21 against the outer 9 and 23, bottom at y 23
                // against 25. Its top point (16, 9.7421) lies below the outer tip.
                moveTo(21.0f, 18.2005f)
                curveTo(21.0f, 20.7968f, 18.8166f, 23.0f, 16.0f, 23.0f)
                curveTo(13.1834f, 23.0f, 11.0f, 20.7968f, 11.0f, 18.2005f)
                curveTo(11.0f, 16.7069f, 11.8505f, 14.8812f, 13.1658f, 13.0463f)
                curveTo(14.1127f, 11.7253f, 15.1808f, 10.563f, 16.0f, 9.7421f)
                curveTo(16.8192f, 10.563f, 17.8873f, 11.7253f, 18.8342f, 13.0463f)
                curveTo(20.1495f, 14.8812f, 21.0f, 16.7069f, 21.0f, 18.2005f)
                close()
            }
        }
            .build()
        // Non-null here because build() has just been assigned to it.
        return _water!!
    }
