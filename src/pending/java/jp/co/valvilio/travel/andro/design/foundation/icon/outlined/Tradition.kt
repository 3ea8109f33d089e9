/*
 * Builds a 32×32 opaque green icon on the first read and caches it in _tradition. Three arcs, each
 * 2 units thick, curve around (16, 16) at radii 12 to 14, and each has a triangular arrowhead; a
 * central figure sits between them. The arcs and the figure use the path DSL. The arrowheads are
 * raw PathNode lists passed to addPath, which leaves their fill type at the library default,
 * non-zero. Each path paints over the earlier ones in the same colour, so their order only matters
 * where shapes overlap.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.provider.PathShapes
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.PathHelpers
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.util.MeasurementHelpers

private var _tradition: ImageVector? = null

public val Icons.Outlined.Tradition: ImageVector
    get() {
        if (_tradition != null) return _tradition!!
        // The viewport equals the 32dp default, so one unit draws as 1dp.
        _tradition = ImageVector.Builder(
            name = "Tradition",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF228622)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // (16, 4) and (16, 2) lie on the two edges of this band, at radii 12 and 14. The
                // band runs from just left of the top round to about (29.67, 12.88), where the
                // next arrowhead sits.
                moveTo(16f, 4f)
                curveTo(14.9523f, 4f, 13.8481f, 4.0961f, 12.8631f, 4.3648f)
                lineTo(12.3369f, 2.4352f)
                curveTo(13.5519f, 2.1039f, 14.8476f, 2f, 16f, 2f)
                curveTo(22.5748f, 2f, 28.273f, 6.7308f, 29.6749f, 12.8776f)
                lineTo(27.725f, 13.3224f)
                curveTo(26.5269f, 8.0692f, 21.6251f, 4f, 16f, 4f)
                close()
            }
            addPath(
                pathData = ArrayList<PathNode>(32).apply {
                    add(PathNode.MoveTo(26.6f, 12.8f))
                    add(PathNode.LineTo(29.0f, 16.0f))
                    // The helper receives the point (30.5, 12.3), this list and the MoveTo point
                    // (26.6, 12.8). Close then ends the contour.
                    PathHelpers.addTwoPoints(30.5f, 12.3f, this, 26.6f, 12.8f)
                    add(PathNode.Close)
                },
                fill = SolidColor(Color(0xFF228622)),
            )
            path(
                fill = SolidColor(Color(0xFF228622)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The left arc is also 2 units thick: (7.7811, 7.2322) is 2.0 from (6.4189,
                // 5.7678). It runs from the upper left down to about (7.5, 24.5).
                moveTo(5.5604f, 21.9903f)
                curveTo(2.7098f, 17.1115f, 3.8112f, 10.9251f, 7.7811f, 7.2322f)
                lineTo(6.4189f, 5.7678f)
                curveTo(1.7901f, 10.0736f, 0.4909f, 17.2844f, 3.8368f, 23.0049f)
                lineTo(3.8425f, 23.0145f)
                curveTo(4.4833f, 24.0824f, 5.2333f, 25.0475f, 6.0929f, 25.9071f)
                lineTo(7.5071f, 24.4929f)
                curveTo(6.7679f, 23.7537f, 6.1189f, 22.9204f, 5.5604f, 21.9903f)
                close()
            }
            addPath(
                pathData = ArrayList<PathNode>(32).apply {
                    // The arrowhead at the left arc's upper end, which lies near (7.8, 7.2).
                    add(PathNode.MoveTo(8f, 8.4f))
                    add(PathNode.LineTo(9.5f, 4.7f))
                    PathHelpers.addTwoPoints(5.6f, 5.3f, this, 8f, 8.4f)
                    add(PathNode.Close)
                },
                fill = SolidColor(Color(0xFF228622)),
            )
            path(
                fill = SolidColor(Color(0xFF228622)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The lower-right arc sweeps from about (26.47, 21.95) round to its end near
                // (12.5, 27.45) and (11.89, 29.35).
                moveTo(26.4679f, 21.9453f)
                curveTo(26.9806f, 21.1762f, 27.3464f, 20.1958f, 27.6352f, 19.1369f)
                lineTo(29.5647f, 19.6631f)
                curveTo(29.2561f, 20.795f, 28.8263f, 22.0041f, 28.1486f, 23.0298f)
                curveTo(24.8091f, 28.7125f, 17.9366f, 31.2943f, 11.894f, 29.352f)
                lineTo(12.506f, 27.448f)
                curveTo(17.6545f, 29.1029f, 23.5708f, 26.8951f, 26.4368f, 21.9951f)
                // The helper receives (26.4516, 21.9698) and this contour's start point, (26.4679,
                // 21.9453).
                MeasurementHelpers.addSegment(this, 26.4516f, 21.9698f, 26.4679f, 21.9453f)
            }
            addPath(
                pathData = ArrayList<PathNode>(32).apply {
                    // The arrowhead at the lower-right arc's lower end.
                    add(PathNode.MoveTo(13.5f, 26.7f))
                    add(PathNode.LineTo(9.5f, 27.2f))
                    PathHelpers.addTwoPoints(11.9f, 30.4f, this, 13.5f, 26.7f)
                    add(PathNode.Close)
                },
                fill = SolidColor(Color(0xFF228622)),
            )
            path(
                fill = SolidColor(Color(0xFF228622)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The central figure spans x 8 to 24 and y 9 to 23, and it is symmetric about x =
                // 16 (10.5 ↔ 21.4999, 12.2365 ↔ 19.7635). Under EvenOdd, the later contours inside
                // it show as gaps.
                moveTo(10.5f, 9f)
                horizontalLineTo(12.5f)
                lineTo(12.3224f, 9.3553f)
                curveTo(12.2202f, 9.5597f, 12.1935f, 9.7866f, 12.2365f, 10f)
                horizontalLineTo(19.7635f)
                curveTo(19.8064f, 9.7866f, 19.7798f, 9.5597f, 19.6776f, 9.3553f)
                lineTo(19.4999f, 9f)
                horizontalLineTo(21.4999f)
                lineTo(21.6776f, 9.3553f)
                curveTo(21.8701f, 9.7403f, 21.7946f, 10.2053f, 21.4903f, 10.5097f)
                lineTo(21f, 10.9999f)
                curveTo(21f, 11.21f, 21.1885f, 11.7286f, 21.6629f, 12.2462f)
                curveTo(22.1257f, 12.751f, 22.6283f, 13f, 23f, 13f)
                // The helper receives the builder, 15, 21, 17.9999 and 22.5. The next line
                // continues at x 22.5.
                PathShapes.verticalHorizontalSteps(this, 15f, 21f, 17.9999f, 22.5f)
                lineTo(22.5002f, 19f)
                curveTo(22.5002f, 19.3078f, 22.7126f, 19.8342f, 23.1377f, 20.3352f)
                curveTo(23.3361f, 20.569f, 23.545f, 20.7529f, 23.7284f, 20.8709f)
                curveTo(23.8925f, 20.9764f, 23.983f, 20.9957f, 23.9996f, 20.9992f)
                curveTo(24.003f, 21f, 24.0032f, 21f, 24.0002f, 21f)
                verticalLineTo(23f)
                horizontalLineTo(8.0002f)
                lineTo(8f, 21f)
                curveTo(7.9971f, 21f, 7.9974f, 20.9999f, 8.0008f, 20.9992f)
                curveTo(8.0173f, 20.9957f, 8.1078f, 20.9764f, 8.2719f, 20.8709f)
                curveTo(8.4554f, 20.7529f, 8.6642f, 20.569f, 8.8627f, 20.3352f)
                curveTo(9.2803f, 19.843f, 9.4926f, 19.3263f, 9.5f, 19.0165f)
                // This is the left-side counterpart: the next verticalLineTo(13) and curve mirror
                // the right side's (23, 13) at x 9.
                PathShapes.verticalHorizontalSteps(this, 17.9999f, 11f, 15f, 9f)
                verticalLineTo(13f)
                curveTo(9.3716f, 13f, 9.8743f, 12.751f, 10.337f, 12.2462f)
                curveTo(10.8115f, 11.7286f, 11f, 11.2101f, 11f, 11f)
                lineTo(10.5097f, 10.5097f)
                curveTo(10.2053f, 10.2053f, 10.1299f, 9.7403f, 10.3224f, 9.3553f)
                // The helper receives the first contour's start (10.5, 9) and the next contour's
                // start (11.3283, 20), from which the curve below continues.
                PathShapes.lineCloseMove(this, 10.5f, 9f, 11.3283f, 20f)
                curveTo(11.2111f, 20.3533f, 11.0425f, 20.6918f, 10.8488f, 21f)
                horizontalLineTo(21.1516f)
                curveTo(20.9579f, 20.6918f, 20.7892f, 20.3533f, 20.672f, 20f)
                // The band's upper edge peaks at (16, 19.2018); x 14.8028 and 17.1972 both sit
                // 1.1972 from the centre line.
                lineTo(17.1972f, 19.9999f)
                lineTo(16f, 19.2018f)
                MeasurementHelpers.addSegment(this, 14.8028f, 19.9999f, 11.3283f, 20f)
                // This gap between y 15 and 18 has its apex at (16, 16.7981). Its end point and
                // the start of the next gap, (19.1921, 12), go to the helper on the following
                // lines.
                moveTo(19f, 17.9999f)
                horizontalLineTo(17.8028f)
                lineTo(16f, 16.7981f)
                PathShapes.lineHorizontalVertical(this, 14.1972f, 17.9999f, 13f, 15f)
                PathHelpers.horizontalVerticalCloseMove(this, 19f, 17.9999f, 19.1921f, 12f)
                // A gap between y 12 and 13 that is wider at the bottom (12.2851 to 19.7148) than
                // at the top (12.8079 to 19.1921).
                curveTo(19.3193f, 12.3481f, 19.5017f, 12.6877f, 19.7148f, 13f)
                horizontalLineTo(12.2851f)
                curveTo(12.4983f, 12.6877f, 12.6807f, 12.3481f, 12.8079f, 12f)
                horizontalLineTo(19.1921f)
                close()
            }
        }.build()
        return _tradition!!
    }

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(
            modifier = Modifier.size(32.dp),
            imageVector = Icons.Outlined.Tradition,
            contentDescription = null,
            tint = Color.Black,
        )
    }
}
