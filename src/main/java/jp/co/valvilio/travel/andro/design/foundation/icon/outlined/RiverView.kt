/*
 * Builds a 32-by-32 outlined vector icon once and exposes it as an extension property on
 * Icons.Outlined, and adds a preview of it. The getter checks a private file-level cache. Only on
 * the first read does it assemble six filled paths with ImageVector.Builder, store the result and
 * return it, so later reads get that same instance. Each path uses even-odd filling: an inner
 * subpath inside an outer one becomes a hole, which is what makes the strokes look outlined. The
 * preview composable reads the property inside the app theme and draws it 100 dp wide.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
 * Holds the built vector after the first read of the property below; null until then.
 */
private var _river: ImageVector? = null

val Icons.Outlined.RiverView: ImageVector
    get() {
        // Once the cache is set, the getter skips rebuilding, so the path data below runs at most
        // once per cached value.
        if (_river != null) {
            return _river!!
        }
        // The viewport equals the default size, so one path unit maps to 1 dp at the default 32 dp
        // size.
        _river = ImageVector.Builder(
            name = "River view", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
            viewportWidth = 32f, viewportHeight = 32f
        ).apply {
            // Frame: an outer rounded rectangle with an inner square rectangle as a second
            // subpath. Even-odd filling hollows the overlap and leaves a band. For example, the
            // band spans x 2.1333 to 4.1333, which is 2 units on the left, and y 2.0701 to 4.0701
            // at the top.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Each corner has radius 1. Control points offset 0.5523 from the corner
                // approximate a quarter circle with one cubic curve.
                moveTo(2.1333f, 3.0701f)
                curveTo(2.1333f, 2.5178f, 2.581f, 2.0701f, 3.1333f, 2.0701f)
                horizontalLineTo(28.8667f)
                curveTo(29.419f, 2.0701f, 29.8667f, 2.5178f, 29.8667f, 3.0701f)
                verticalLineTo(28.9302f)
                curveTo(29.8667f, 29.4825f, 29.419f, 29.9302f, 28.8667f, 29.9302f)
                horizontalLineTo(3.1333f)
                curveTo(2.581f, 29.9302f, 2.1333f, 29.4825f, 2.1333f, 28.9302f)
                verticalLineTo(3.0701f)
                close()
                // Inner hole subpath. If it were removed or placed outside the outer rectangle,
                // the even-odd rule would no longer cut it out and the frame would fill solid.
                moveTo(4.1333f, 4.0701f)
                verticalLineTo(27.9302f)
                horizontalLineTo(27.8667f)
                verticalLineTo(4.0701f)
                horizontalLineTo(4.1333f)
                close()
            }
            // Two closed wavy bands, each a single subpath with no holes, so the even-odd rule has
            // nothing to cut here.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // First band: it runs from near (25.8, 15.5) down to the straight edge ending near
                // (16.6, 28.1), and returns along a parallel edge offset by about 2 units.
                moveTo(25.8459f, 15.4668f)
                curveTo(26.1405f, 15.934f, 26.0005f, 16.5515f, 25.5333f, 16.8461f)
                lineTo(24.032f, 17.7925f)
                curveTo(23.1507f, 18.348f, 23.2876f, 19.6725f, 24.2637f, 20.0361f)
                lineTo(24.3624f, 20.0729f)
                curveTo(25.9765f, 20.6742f, 26.8088f, 22.46f, 26.2312f, 24.0828f)
                curveTo(25.9781f, 24.794f, 25.4781f, 25.3908f, 24.8222f, 25.7644f)
                lineTo(17.6261f, 29.864f)
                lineTo(16.6361f, 28.1262f)
                lineTo(23.8322f, 24.0267f)
                curveTo(24.0718f, 23.8901f, 24.2545f, 23.6721f, 24.347f, 23.4122f)
                curveTo(24.558f, 22.8193f, 24.2539f, 22.1668f, 23.6642f, 21.9471f)
                lineTo(23.5655f, 21.9103f)
                curveTo(21.0379f, 20.9686f, 20.6836f, 17.539f, 22.9654f, 16.1006f)
                lineTo(24.4667f, 15.1542f)
                curveTo(24.9339f, 14.8597f, 25.5514f, 14.9996f, 25.8459f, 15.4668f)
                close()
                // Second band: it starts near (17.8, 15.4) and runs down-left to a rounded tip
                // near (2.6, 27.9), which lies just inside the frame's inner edge at x 4.1333 only
                // partly; the tip overlaps the frame band.
                moveTo(17.8285f, 15.4401f)
                curveTo(18.1378f, 15.8976f, 18.0176f, 16.5193f, 17.56f, 16.8286f)
                lineTo(14.6693f, 18.7827f)
                curveTo(14.3229f, 19.0169f, 14.346f, 19.5344f, 14.712f, 19.7367f)
                curveTo(16.6247f, 20.7942f, 16.4182f, 23.6077f, 14.3715f, 24.3745f)
                lineTo(10.2096f, 25.9337f)
                // The two curves after this line form a half-round cap of radius about 1 around
                // the point (3.2, 27.5).
                lineTo(3.8663f, 28.4306f)
                curveTo(3.3524f, 28.6329f, 2.7718f, 28.3803f, 2.5695f, 27.8664f)
                curveTo(2.3672f, 27.3525f, 2.6198f, 26.7719f, 3.1337f, 26.5696f)
                lineTo(9.4925f, 24.0666f)
                lineTo(13.6699f, 22.5016f)
                curveTo(14.1176f, 22.3338f, 14.1628f, 21.7184f, 13.7444f, 21.4871f)
                curveTo(12.0713f, 20.5622f, 11.9655f, 18.1964f, 13.5492f, 17.1258f)
                lineTo(16.44f, 15.1717f)
                curveTo(16.8975f, 14.8623f, 17.5192f, 14.9825f, 17.8285f, 15.4401f)
                close()
            }
            // Horizontal bar, 2 units thick.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The bar runs from x 4.0 to 28.5, past the frame's inner edge at 27.8667. Because
                // every path() is filled on its own, that overlap adds fill rather than cutting a
                // hole.
                moveTo(28.5f, 17.0001f)
                horizontalLineTo(4.0f)
                verticalLineTo(15.0001f)
                horizontalLineTo(28.5f)
                verticalLineTo(17.0001f)
                close()
            }
            // Lobed outline made of two subpaths. The first, smaller shape lies inside the second,
            // so even-odd filling leaves only the ring between them.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Inner subpath, spanning about x 18.6 to 24.4 and y 7.6 to 10.4.
                moveTo(19.3894f, 8.7124f)
                curveTo(19.469f, 8.7124f, 19.5487f, 8.7124f, 19.6283f, 8.7946f)
                curveTo(20.0265f, 8.959f, 20.4248f, 8.7946f, 20.5841f, 8.3837f)
                curveTo(20.9027f, 7.8905f, 21.3009f, 7.6439f, 21.7788f, 7.6439f)
                curveTo(22.3363f, 7.6439f, 22.8938f, 8.0549f, 23.0531f, 8.6302f)
                curveTo(23.1327f, 8.959f, 23.4513f, 9.2056f, 23.8496f, 9.2056f)
                curveTo(24.1681f, 9.2056f, 24.4071f, 9.4522f, 24.4071f, 9.7809f)
                curveTo(24.4071f, 10.1097f, 24.1681f, 10.3563f, 23.8496f, 10.3563f)
                horizontalLineTo(19.3894f)
                curveTo(18.9911f, 10.3563f, 18.5929f, 10.0275f, 18.5929f, 9.5344f)
                curveTo(18.5929f, 9.0412f, 18.9115f, 8.7124f, 19.3894f, 8.7124f)
                close()
                // Outer subpath, spanning x 17.0 to 26.0 and y 6.0 to 12.0. It encloses the inner
                // one, giving a wall roughly 1.6 units wide.
                moveTo(19.3894f, 12.0001f)
                horizontalLineTo(23.8496f)
                curveTo(25.0442f, 12.0001f, 26.0f, 11.0138f, 26.0f, 9.7809f)
                curveTo(26.0f, 8.7946f, 25.3628f, 7.8905f, 24.4071f, 7.6439f)
                curveTo(23.9292f, 6.6576f, 22.8938f, 6.0001f, 21.7788f, 6.0001f)
                curveTo(20.9027f, 6.0001f, 20.1062f, 6.4111f, 19.5487f, 7.0686f)
                curveTo(19.469f, 7.0686f, 19.3894f, 7.0686f, 19.3894f, 7.0686f)
                curveTo(18.115f, 7.0686f, 17.0f, 8.1371f, 17.0f, 9.5344f)
                curveTo(17.0f, 10.8494f, 18.0354f, 12.0001f, 19.3894f, 12.0001f)
                close()
            }
            // Vertical stem 2 units wide (x 8 to 10) from y 12.0001 to 16.0001. It reaches into
            // the bar at y 15.0001 to 17.0001 and into the capsule below, which starts at y
            // 13.0001, so the shapes join visually.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(8.0f, 16.0001f)
                lineTo(8.0f, 12.0001f)
                horizontalLineTo(10.0f)
                lineTo(10.0f, 16.0001f)
                horizontalLineTo(8.0f)
                close()
            }
            // Capsule ring: an inner capsule with radius-1 ends inside an outer one with radius-3
            // ends, hollowed by even-odd filling.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Inner capsule: x 8 to 10 and y 7.0001 to 11.0001.
                moveTo(10.0f, 10.0001f)
                verticalLineTo(8.0001f)
                curveTo(10.0f, 7.4478f, 9.5523f, 7.0001f, 9.0f, 7.0001f)
                curveTo(8.4477f, 7.0001f, 8.0f, 7.4478f, 8.0f, 8.0001f)
                verticalLineTo(10.0001f)
                curveTo(8.0f, 10.5524f, 8.4477f, 11.0001f, 9.0f, 11.0001f)
                curveTo(9.5523f, 11.0001f, 10.0f, 10.5524f, 10.0f, 10.0001f)
                close()
                // Outer capsule: x 6 to 12 and y 5.0001 to 13.0001. Subtracting the inner capsule
                // leaves a wall 2 units thick on every side.
                moveTo(9.0f, 5.0001f)
                curveTo(7.3432f, 5.0001f, 6.0f, 6.3433f, 6.0f, 8.0001f)
                verticalLineTo(10.0001f)
                curveTo(6.0f, 11.657f, 7.3432f, 13.0001f, 9.0f, 13.0001f)
                curveTo(10.6569f, 13.0001f, 12.0f, 11.657f, 12.0f, 10.0001f)
                verticalLineTo(8.0001f)
                curveTo(12.0f, 6.3433f, 10.6569f, 5.0001f, 9.0f, 5.0001f)
                close()
            }
        }.build()
        // The cache was assigned just above, so this non-null assertion holds on the first read.
        return _river!!
    }

/**
 * Design-time preview only; it is private, so nothing else in the program calls it.
 */
@Composable
@Preview
private fun IconPreview() {
    TravelTheme {
        Row {
            // Material3 Icon tints with the current content color by default, so the baked
            // 0xFF333333 fill shows only where the vector is drawn without a tint.
            Icon(modifier = Modifier.width(100.dp), imageVector = Icons.Outlined.RiverView, contentDescription = null)
        }
    }
}
