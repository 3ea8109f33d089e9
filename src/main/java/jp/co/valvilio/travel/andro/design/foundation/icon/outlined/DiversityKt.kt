/*
 * Builds a 32 by 32 vector icon once and hands it out through an extension property on
 * Icons.Outlined. The built ImageVector is kept in a file-private variable, so later reads skip
 * the path work. The image is nine filled paths in one color. Three thick arcs run around the
 * edge, each followed by a small triangle at one end. Three shapes sit in the middle (a rounded
 * square, a rounded triangle and a circle), each drawn as an outline by cutting an inner subpath
 * out with the even-odd rule. A preview composable renders the icon inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Holds the built icon. It is null until the getter first runs, and after that it keeps the same
 * instance, which every later read returns.
 */
private var _diversity: ImageVector? = null

public val Icons.Outlined.Diversity: ImageVector
    get() {
        // Fast path: once the vector has been stored, reads return it directly, so the paths below
        // are not rebuilt on each access or recomposition.
        if (_diversity != null) {
            return _diversity!!
        }
        // Viewport and default size are both 32, so one path unit maps to one dp at the default
        // size; drawn at 24dp, each unit scales by 0.75.
        _diversity = ImageVector.Builder(
                name = "Diversity",
                defaultWidth = 32.0.dp,
                defaultHeight = 32.0.dp,
                viewportWidth = 32.0f,
                viewportHeight = 32.0f
            ).apply {
                // Top arc band. The outer edge sweeps from (12.34,2.44) through (16,2) to
                // (29.67,12.88), and the inner edge comes back from (27.73,13.32) to (16,4). This
                // gives a band about 2 units thick made from fill alone, since stroke is null.
                path(
                    fill = SolidColor(Color(0xFF228622)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // Start on the inner edge at the top center, run left to (12.86,4.36), then
                    // step out 2 units to the outer edge at (12.34,2.44).
                    moveTo(16.0f, 4.0f)
                    curveTo(14.9523f, 4.0f, 13.8481f, 4.0961f, 12.8631f, 4.3648f)
                    lineTo(12.3369f, 2.4352f)
                    curveTo(13.5519f, 2.1039f, 14.8476f, 2.0f, 16.0f, 2.0f)
                    curveTo(22.5748f, 2.0f, 28.273f, 6.7308f, 29.6749f, 12.8776f)
                    // This line crosses the band at its right end. The last curve ends exactly on
                    // the start point, so close() adds no visible edge.
                    lineTo(27.725f, 13.3224f)
                    curveTo(26.5269f, 8.0692f, 21.6251f, 4.0f, 16.0f, 4.0f)
                    close()
                }
                // Small triangle at (26.6,12.8), (29,16) and (30.5,12.3), over the arc's right
                // end. With a single convex subpath, NonZero fills it the same as EvenOdd would.
                path(
                    fill = SolidColor(Color(0xFF228622)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(26.6f, 12.8f)
                    lineTo(29.0f, 16.0f)
                    lineTo(30.5f, 12.3f)
                    lineTo(26.6f, 12.8f)
                    close()
                }
                // Left arc band, running from its top end near (6.42,5.77)/(7.78,7.23) down to its
                // lower end at (6.09,25.91)/(7.51,24.49). The outer edge passes (3.84,23.0), and
                // the inner edge runs back up through (5.56,21.99).
                path(
                    fill = SolidColor(Color(0xFF228622)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(5.5604f, 21.9903f)
                    curveTo(2.7098f, 17.1115f, 3.8112f, 10.9251f, 7.7811f, 7.2322f)
                    lineTo(6.4189f, 5.7678f)
                    curveTo(1.7901f, 10.0736f, 0.4909f, 17.2844f, 3.8368f, 23.0049f)
                    // A line about 0.01 units long joins two curve pieces on the outer edge,
                    // keeping the outline continuous; it is too short to show at icon sizes.
                    lineTo(3.8425f, 23.0145f)
                    curveTo(4.4833f, 24.0824f, 5.2333f, 25.0475f, 6.0929f, 25.9071f)
                    lineTo(7.5071f, 24.4929f)
                    curveTo(6.7679f, 23.7537f, 6.1189f, 22.9204f, 5.5604f, 21.9903f)
                    close()
                }
                // Triangle at the top end of the left arc, with corners (8,8.4), (9.5,4.7) and
                // (5.6,5.3).
                path(
                    fill = SolidColor(Color(0xFF228622)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(8.0f, 8.4f)
                    lineTo(9.5f, 4.7f)
                    lineTo(5.6f, 5.3f)
                    lineTo(8.0f, 8.4f)
                    close()
                }
                // Bottom-right arc band, running from the right side near
                // (27.64,19.14)/(29.56,19.66) around to the bottom at (11.89,29.35)/(12.51,27.45).
                path(
                    fill = SolidColor(Color(0xFF228622)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(26.4679f, 21.9453f)
                    curveTo(26.9806f, 21.1762f, 27.3464f, 20.1958f, 27.6352f, 19.1369f)
                    lineTo(29.5647f, 19.6631f)
                    curveTo(29.2561f, 20.795f, 28.8263f, 22.0041f, 28.1486f, 23.0298f)
                    curveTo(24.8091f, 28.7125f, 17.9366f, 31.2943f, 11.894f, 29.352f)
                    lineTo(12.506f, 27.448f)
                    curveTo(17.6545f, 29.1029f, 23.5708f, 26.8951f, 26.4368f, 21.9951f)
                    // The inner curve stops just short of the start point at (26.47,21.95), so two
                    // tiny lines step back to it before close().
                    lineTo(26.4516f, 21.9698f)
                    lineTo(26.4679f, 21.9453f)
                    close()
                }
                // Triangle at the bottom-left end of this arc, with corners (13.5,26.7),
                // (9.5,27.2) and (11.9,30.4).
                path(
                    fill = SolidColor(Color(0xFF228622)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(13.5f, 26.7f)
                    lineTo(9.5f, 27.2f)
                    lineTo(11.9f, 30.4f)
                    lineTo(13.5f, 26.7f)
                    close()
                }
                // Rounded square outline. The outer subpath spans x 14 to 21 and y 7 to 14 with
                // corners of radius 1, and the inner one spans 16 to 19 and 9 to 12. Under EvenOdd
                // a point inside both is crossed twice and stays empty, leaving a frame 2 units
                // wide.
                path(
                    fill = SolidColor(Color(0xFF228622)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(15.0f, 7.0f)
                    curveTo(14.4477f, 7.0f, 14.0f, 7.4477f, 14.0f, 8.0f)
                    verticalLineTo(13.0f)
                    curveTo(14.0f, 13.5523f, 14.4477f, 14.0f, 15.0f, 14.0f)
                    horizontalLineTo(20.0f)
                    curveTo(20.5523f, 14.0f, 21.0f, 13.5523f, 21.0f, 13.0f)
                    verticalLineTo(8.0f)
                    curveTo(21.0f, 7.4477f, 20.5523f, 7.0f, 20.0f, 7.0f)
                    horizontalLineTo(15.0f)
                    close()
                    // Inner subpath: EvenOdd makes it a hole whatever its winding direction,
                    // whereas NonZero would need it wound opposite to the outer subpath.
                    moveTo(16.0f, 9.0f)
                    verticalLineTo(12.0f)
                    horizontalLineTo(19.0f)
                    verticalLineTo(9.0f)
                    horizontalLineTo(16.0f)
                    close()
                }
                // Rounded triangle outline, with its apex near (10.5,12.89) and a base along y 20
                // from about 7.3 to 13.7. The second subpath, with apex (10.5,15.77) and a base
                // from 9.11 to 11.89 on y 18, is cut out by EvenOdd.
                path(
                    fill = SolidColor(Color(0xFF228622)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(11.3481f, 13.3568f)
                    curveTo(10.9564f, 12.7302f, 10.0437f, 12.7302f, 9.6521f, 13.3568f)
                    lineTo(6.4563f, 18.47f)
                    curveTo(6.04f, 19.1361f, 6.5189f, 20.0f, 7.3043f, 20.0f)
                    horizontalLineTo(13.6958f)
                    curveTo(14.4813f, 20.0f, 14.9601f, 19.1361f, 14.5438f, 18.47f)
                    lineTo(11.3481f, 13.3568f)
                    close()
                    moveTo(10.5001f, 15.7736f)
                    lineTo(9.1086f, 18.0f)
                    horizontalLineTo(11.8916f)
                    lineTo(10.5001f, 15.7736f)
                    close()
                }
                // Circle ring centered at (20,20). Four cubic quarter-arcs with control offset
                // 2.2091, about 0.552 of the radius 4, draw the outer edge. The same pattern at
                // radius 2, with offset 1.1046, draws the inner edge that EvenOdd removes.
                path(
                    fill = SolidColor(Color(0xFF228622)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(24.0f, 20.0f)
                    curveTo(24.0f, 22.2091f, 22.2091f, 24.0f, 20.0f, 24.0f)
                    curveTo(17.7908f, 24.0f, 16.0f, 22.2091f, 16.0f, 20.0f)
                    curveTo(16.0f, 17.7909f, 17.7908f, 16.0f, 20.0f, 16.0f)
                    curveTo(22.2091f, 16.0f, 24.0f, 17.7909f, 24.0f, 20.0f)
                    close()
                    moveTo(22.0f, 20.0f)
                    curveTo(22.0f, 21.1046f, 21.1045f, 22.0f, 20.0f, 22.0f)
                    curveTo(18.8954f, 22.0f, 18.0f, 21.1046f, 18.0f, 20.0f)
                    curveTo(18.0f, 18.8954f, 18.8954f, 18.0f, 20.0f, 18.0f)
                    curveTo(21.1045f, 18.0f, 22.0f, 18.8954f, 22.0f, 20.0f)
                    close()
                }
            }.build()

        // Non-null here because the assignment above has just run.
        return _diversity!!
    }

/**
 * Preview only. The material3 Icon tints the vector with the current content color by default, so
 * the fill color set in the paths is not what shows unless Color.Unspecified is passed as the
 * tint.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(
            imageVector = Icons.Outlined.Diversity,
            contentDescription = null
        )
    }
}
