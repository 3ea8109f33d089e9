/*
 * Lazily builds a 32 by 32 dp vector image: the getter returns the private field if it is set, and
 * otherwise builds, stores and returns the image. Four separate opaque even-odd paths are drawn in
 * order: an outlined body whose inner subpaths become holes, a rounded ring, and two small bars.
 * Fill type applies only within one path, so the later bars paint over the ring's hole instead of
 * cancelling with it.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

public val Icons.Outlined.BedTriple: ImageVector
    get() {
        // The builder runs only while the cached field is null, and later reads share one
        // instance.
        if (_bedTriple != null) {
            return _bedTriple!!
        }
        _bedTriple = Builder(name = "BedTriple", defaultWidth = 32.0.dp, defaultHeight =
                32.0.dp, viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
            // First path: two cut-outs, then the enclosing contour from x 1 to 31 and y 4 to 28.
            // Even-odd leaves empty every point that lies inside both a cut-out and the enclosing
            // contour.
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = EvenOdd) {
                moveTo(3.0f, 19.753f)
                curveTo(3.0f, 18.099f, 4.346f, 16.753f, 6.0f, 16.753f)
                horizontalLineTo(26.0f)
                curveTo(27.654f, 16.753f, 29.0f, 18.099f, 29.0f, 19.753f)
                verticalLineTo(23.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(19.753f)
                close()
                // Upper cut-out from x 5 to 27 and y 6 to about 14.86. Its bottom edge runs along
                // y 14.75, so the 2-unit band down to y 16.75 above the lower cut-out stays
                // filled.
                moveTo(5.0f, 8.0f)
                curveTo(5.0f, 6.346f, 5.0005f, 6.0f, 6.0f, 6.0f)
                horizontalLineTo(26.0f)
                curveTo(27.0f, 6.0f, 27.0f, 6.5003f, 27.0f, 8.0f)
                verticalLineTo(14.855f)
                curveTo(26.677f, 14.788f, 26.343f, 14.753f, 26.0f, 14.753f)
                horizontalLineTo(6.0005f)
                curveTo(5.6575f, 14.753f, 5.323f, 14.788f, 5.0f, 14.855f)
                verticalLineTo(8.0f)
                close()
                // Enclosing contour. The strip from x 3 to 29 and y 25 to 28 lies outside it,
                // which leaves 2-unit legs, and the band from y 23 to 25 under the lower cut-out
                // stays filled.
                moveTo(3.0f, 28.0f)
                verticalLineTo(25.0f)
                horizontalLineTo(29.0f)
                verticalLineTo(28.0f)
                horizontalLineTo(31.0f)
                verticalLineTo(19.753f)
                curveTo(31.0f, 18.126f, 30.207f, 16.692f, 29.0f, 15.778f)
                verticalLineTo(8.0f)
                curveTo(29.0f, 5.243f, 28.0f, 4.0f, 26.0f, 4.0f)
                horizontalLineTo(6.0f)
                curveTo(4.0005f, 4.0f, 3.0f, 5.243f, 3.0f, 8.0f)
                verticalLineTo(15.778f)
                curveTo(1.793f, 16.692f, 1.0f, 18.126f, 1.0f, 19.753f)
                verticalLineTo(28.0f)
                horizontalLineTo(3.0f)
                close()
            }
            // Second path: a stadium from x 6 to 26 and y 10 to 16 with end radius 3, minus an
            // inner stadium from x 8 to 24 and y 12 to 14. This gives a ring 2 units thick. It
            // overlaps the first path's filled band, but with an opaque color the overlap does not
            // show.
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = EvenOdd) {
                moveTo(6.0005f, 13.0003f)
                curveTo(6.0005f, 11.3435f, 7.3436f, 10.0003f, 9.0005f, 10.0003f)
                horizontalLineTo(23.0005f)
                curveTo(24.6573f, 10.0003f, 26.0005f, 11.3435f, 26.0005f, 13.0003f)
                curveTo(26.0005f, 14.6572f, 24.6573f, 16.0003f, 23.0005f, 16.0003f)
                horizontalLineTo(9.0005f)
                curveTo(7.3436f, 16.0003f, 6.0005f, 14.6572f, 6.0005f, 13.0003f)
                close()
                moveTo(9.0005f, 12.0003f)
                curveTo(8.4482f, 12.0003f, 8.0005f, 12.448f, 8.0005f, 13.0003f)
                curveTo(8.0005f, 13.5526f, 8.4482f, 14.0003f, 9.0005f, 14.0003f)
                horizontalLineTo(23.0005f)
                curveTo(23.5528f, 14.0003f, 24.0005f, 13.5526f, 24.0005f, 13.0003f)
                curveTo(24.0005f, 12.448f, 23.5528f, 12.0003f, 23.0005f, 12.0003f)
                horizontalLineTo(9.0005f)
                close()
            }
            // Bar from x 12 to 13.5 and y 11 to 15. It is taller than the ring's hole (y 12 to
            // 14), and as a separate path it bridges the hole instead of being cut out by
            // even-odd.
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = EvenOdd) {
                moveTo(12.0005f, 15.0003f)
                verticalLineTo(11.0003f)
                horizontalLineTo(13.5005f)
                verticalLineTo(15.0003f)
                horizontalLineTo(12.0005f)
                close()
            }
            // Second bar at x 18 to 19.5. Together with the first bar it splits the ring's hole
            // into spans from x 8 to 12, 13.5 to 18 and 19.5 to 24.
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = EvenOdd) {
                moveTo(18.0005f, 15.0003f)
                verticalLineTo(11.0003f)
                horizontalLineTo(19.5005f)
                verticalLineTo(15.0003f)
                horizontalLineTo(18.0005f)
                close()
            }
        }
        .build()
        return _bedTriple!!
    }

/**
 * Set only by the getter above; nothing clears it back to null.
 */
private var _bedTriple: ImageVector? = null

/**
 * Preview with a Color.Unspecified tint, so Icon draws the built fill color unchanged.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(
            imageVector = Icons.Outlined.BedTriple,
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier.padding(8.dp)
        )
    }
}
