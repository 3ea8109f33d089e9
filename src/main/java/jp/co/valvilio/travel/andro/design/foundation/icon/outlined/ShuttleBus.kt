/*
 * Creates the outlined ShuttleBus ImageVector lazily on first read of the Icons.Outlined extension
 * and caches it in a private field for every later read. It is one even-odd path. An outer outline
 * of the body, with downward arcs at x 8.5 and 22.5, contains four subpaths that become holes: a
 * lower band, an upper band split by two bars, and two small circles. Together they leave a frame
 * about 2 units thick. Unlike the other icons, the canvas is 32 wide by 33 tall.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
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
 * Null until the getter first builds the icon, and it holds the cached vector afterwards.
 */
private var _shuttleBus: ImageVector? = null

val Icons.Outlined.ShuttleBus: ImageVector
    get() {
        _shuttleBus?.let { return it }

        // The height is 33 in both dp and viewport, so units stay 1dp on each axis. Most y values
        // carry a .2086 offset inside that taller canvas.
        _shuttleBus = ImageVector.Builder(
            name = "ShuttleBus",
            defaultWidth = 32.dp,
            defaultHeight = 33.dp,
            viewportWidth = 32f,
            viewportHeight = 33f,
        ).apply {
            // EvenOdd is what makes the four inner subpaths into holes, because each lies inside
            // the last, outer subpath. The result does not depend on the order in which the
            // subpaths are traced.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Lower hole band from x 4 to 27.94 between y 16.21 and 20.21. Its bottom edge
                // arches up to y 18.21 above centres x 8.5 and x 22.5, which leaves 2-unit rings
                // around the circles below.
                moveTo(27.9412f, 20.2086f)
                horizontalLineTo(25.6482f)
                curveTo(25.0852f, 19.0306f, 23.8902f, 18.2086f, 22.5002f, 18.2086f)
                curveTo(21.1092f, 18.2086f, 19.9152f, 19.0306f, 19.3502f, 20.2086f)
                horizontalLineTo(11.6482f)
                curveTo(11.0852f, 19.0306f, 9.8902f, 18.2086f, 8.5002f, 18.2086f)
                curveTo(7.1092f, 18.2086f, 5.9152f, 19.0306f, 5.3502f, 20.2086f)
                horizontalLineTo(4.0002f)
                verticalLineTo(16.2086f)
                horizontalLineTo(4.2722f)
                horizontalLineTo(27.9412f)
                verticalLineTo(20.2086f)
                close()
                // Circle of radius 1.5 centred at (22.5, 21.71), built from six curves. It falls
                // inside the outer arc, which drops to y 25.21, so it becomes a hole. This leaves
                // a ring about 2 units wide.
                moveTo(22.5002f, 23.2086f)
                curveTo(21.8482f, 23.2086f, 21.2982f, 22.7896f, 21.0912f, 22.2086f)
                curveTo(21.0362f, 22.0516f, 21.0002f, 21.8846f, 21.0002f, 21.7086f)
                curveTo(21.0002f, 20.8816f, 21.6722f, 20.2086f, 22.5002f, 20.2086f)
                curveTo(23.3272f, 20.2086f, 24.0002f, 20.8816f, 24.0002f, 21.7086f)
                curveTo(24.0002f, 21.8846f, 23.9632f, 22.0516f, 23.9082f, 22.2086f)
                curveTo(23.7002f, 22.7896f, 23.1502f, 23.2086f, 22.5002f, 23.2086f)
                close()
                // The same circle as the previous subpath, shifted 14 units left to centre x 8.5.
                moveTo(8.5002f, 23.2086f)
                curveTo(7.8482f, 23.2086f, 7.2982f, 22.7896f, 7.0912f, 22.2086f)
                curveTo(7.0362f, 22.0516f, 7.0002f, 21.8846f, 7.0002f, 21.7086f)
                curveTo(7.0002f, 20.8816f, 7.6722f, 20.2086f, 8.5002f, 20.2086f)
                curveTo(9.3272f, 20.2086f, 10.0002f, 20.8816f, 10.0002f, 21.7086f)
                curveTo(10.0002f, 21.8846f, 9.9632f, 22.0516f, 9.9082f, 22.2086f)
                curveTo(9.7002f, 22.7896f, 9.1502f, 23.2086f, 8.5002f, 23.2086f)
                close()
                // Upper hole band between y 9.21 and 14.21, with slanted ends running from x 10.09
                // to 6.29 on the left and from 26.2 to 27.62 on the right. Its top edge dips to y
                // 12.21 across x 13–15 and x 19–21, so those two 2-unit bars stay filled.
                moveTo(10.0912f, 9.2086f)
                horizontalLineTo(13.0002f)
                verticalLineTo(12.2086f)
                horizontalLineTo(15.0002f)
                verticalLineTo(9.2086f)
                horizontalLineTo(19.0002f)
                verticalLineTo(12.2086f)
                horizontalLineTo(21.0002f)
                verticalLineTo(9.2086f)
                horizontalLineTo(26.1982f)
                lineTo(27.6182f, 14.2086f)
                horizontalLineTo(6.2892f)
                lineTo(10.0912f, 9.2086f)
                close()
                // Outer body outline. The top runs at y 7.21 from x 9.6 to 26.95, with a slope
                // down to (3.78, 14.21) on the left. The left side is at x 2 and the right side at
                // x 29.94, and the bottom is at y 22.21 with arcs dropping to y 25.21 around x 8.5
                // and 22.5.
                moveTo(29.9082f, 15.0446f)
                curveTo(29.9022f, 15.0086f, 29.9132f, 14.9716f, 29.9032f, 14.9356f)
                lineTo(27.9162f, 7.9356f)
                curveTo(27.7942f, 7.5056f, 27.4012f, 7.2086f, 26.9542f, 7.2086f)
                horizontalLineTo(9.5952f)
                curveTo(9.2832f, 7.2086f, 8.9892f, 7.3546f, 8.7992f, 7.6036f)
                lineTo(3.7762f, 14.2086f)
                horizontalLineTo(3.0002f)
                curveTo(2.4472f, 14.2086f, 2.0002f, 14.6566f, 2.0002f, 15.2086f)
                verticalLineTo(21.2086f)
                curveTo(2.0002f, 21.7606f, 2.4472f, 22.2086f, 3.0002f, 22.2086f)
                horizontalLineTo(5.0502f)
                curveTo(5.2952f, 23.9006f, 6.7412f, 25.2086f, 8.5002f, 25.2086f)
                curveTo(10.2582f, 25.2086f, 11.7042f, 23.9006f, 11.9492f, 22.2086f)
                horizontalLineTo(19.0502f)
                curveTo(19.2952f, 23.9006f, 20.7412f, 25.2086f, 22.5002f, 25.2086f)
                curveTo(24.2582f, 25.2086f, 25.7042f, 23.9006f, 25.9492f, 22.2086f)
                horizontalLineTo(28.9412f)
                curveTo(29.4942f, 22.2086f, 29.9412f, 21.7606f, 29.9412f, 21.2086f)
                verticalLineTo(15.2086f)
                curveTo(29.9412f, 15.1506f, 29.9182f, 15.1006f, 29.9082f, 15.0446f)
                close()
            }
        }.build()

        // The cached field was set just above, so it is not null at this point.
        return _shuttleBus!!
    }

/**
 * Design-time preview. It draws the icon at its intrinsic 32 by 33 dp size inside TravelTheme.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(imageVector = Icons.Outlined.ShuttleBus, contentDescription = null)
    }
}
