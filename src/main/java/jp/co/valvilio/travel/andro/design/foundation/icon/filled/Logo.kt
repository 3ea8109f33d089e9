/*
 * Builds an ImageVector once, caches it, and exposes it as the Icons.Filled.Logo extension
 * property, with an IDE preview that shows it. The getter first checks the file-private _logo
 * field. If it is empty, the getter runs ImageVector.Builder over a 79 by 40 viewport, adds
 * fourteen filled paths in one solid colour, builds the vector, stores it, and returns it. Later
 * reads return the stored instance without rebuilding. The preview reads the same property, so
 * rendering it also fills the cache.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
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

/**
 * Cache for the built vector: null until the first read of Icons.Filled.Logo, then set by the
 * getter below. Nothing in this file resets it once it is set.
 */
private var _logo: ImageVector? = null

/**
 * Each read goes through this getter, and only the first read pays for building fourteen paths.
 * The same ImageVector object is handed to every caller after that.
 */
val Icons.Filled.Logo: ImageVector
    get() {
        // Kotlin will not smart-cast a mutable top-level var to non-null after a null check,
        // because its value could change between the check and the use, so the return below needs
        // !!.
        if (_logo != null) {
            return _logo!!
        }
        // defaultWidth and defaultHeight equal the viewport size, so one viewport unit is 1 dp at
        // the default size. Drawn at 158 by 80 dp, each unit becomes 2 dp. The 79 to 40 ratio,
        // about 1.975, is kept only if callers size the icon in that proportion.
        _logo = Builder(
            name = "Logo",
            defaultWidth = 79.0.dp,
            defaultHeight = 40.0.dp,
            viewportWidth = 79.0f,
            viewportHeight = 40.0f
        ).apply {
            // Every path in this builder repeats these same arguments, so changing the colour
            // means editing all fourteen blocks. 0xFF00B900 is ARGB: alpha 0xFF is fully opaque,
            // red 0, green 0xB9 (185), blue 0. Because stroke is null, the width, cap, join and
            // miter values draw nothing; only the fill shows.
            path(
                fill = SolidColor(Color(0xFF00B900)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // This shape spans x 0 to 11.9055 and y 24.4334 to 40, so it touches the
                // viewport's left and bottom edges. The paired curveTo calls round the ends
                // between the straight runs.
                moveTo(7.4013f, 27.1439f)
                verticalLineTo(38.608f)
                curveTo(7.4013f, 39.3832f, 6.7619f, 40.0f, 5.9471f, 40.0f)
                curveTo(5.1323f, 40.0f, 4.4928f, 39.3776f, 4.4928f, 38.608f)
                verticalLineTo(27.1439f)
                horizontalLineTo(1.4316f)
                curveTo(0.6394f, 27.1439f, 0.0f, 26.5441f, 0.0f, 25.7858f)
                curveTo(0.0f, 25.0276f, 0.6394f, 24.4334f, 1.4316f, 24.4334f)
                horizontalLineTo(10.4739f)
                curveTo(11.2661f, 24.4334f, 11.9055f, 25.0332f, 11.9055f, 25.7858f)
                curveTo(11.9055f, 26.5384f, 11.2661f, 27.1439f, 10.4739f, 27.1439f)
                // The run goes to x 7.3956 and then back 0.0057 units to 7.4013. After that,
                // close() joins the start point (7.4013, 27.1439) with a zero-length segment,
                // because the pen is already there.
                horizontalLineTo(7.3956f)
                horizontalLineTo(7.4013f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF00B900)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Closed outline spanning x 12.1941 to 18.7467 and y about 27.14 to 39.983. Its
                // last lineTo ends 0.0057 units from the start before close() joins them.
                moveTo(14.797f, 28.5981f)
                curveTo(15.3968f, 27.8625f, 16.3078f, 27.4777f, 17.0208f, 27.3193f)
                curveTo(17.9092f, 27.1439f, 18.7467f, 27.7267f, 18.7467f, 28.6151f)
                verticalLineTo(28.632f)
                curveTo(18.7467f, 29.2715f, 18.2996f, 29.792f, 17.6998f, 29.9505f)
                curveTo(16.9473f, 30.1429f, 16.189f, 30.3353f, 15.6062f, 31.2293f)
                curveTo(15.278f, 31.7329f, 15.1025f, 32.3327f, 15.1025f, 32.9891f)
                verticalLineTo(38.5288f)
                curveTo(15.1025f, 39.321f, 14.4462f, 39.983f, 13.6483f, 39.983f)
                curveTo(12.8505f, 39.983f, 12.1941f, 39.3266f, 12.1941f, 38.5288f)
                verticalLineTo(28.6151f)
                curveTo(12.1941f, 27.8795f, 12.7769f, 27.2966f, 13.4899f, 27.2966f)
                curveTo(14.6725f, 27.2966f, 14.7857f, 28.5924f, 14.7857f, 28.5924f)
                lineTo(14.797f, 28.5981f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF00B900)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // This path holds two subpaths. The first, from here to the first close(), is the
                // outer shape, spanning x 18.5995 to 30.0467 and y 27.1891 to 39.9887.
                moveTo(28.5925f, 27.3193f)
                curveTo(29.4073f, 27.3193f, 30.0467f, 27.9191f, 30.0467f, 28.6943f)
                verticalLineTo(38.4552f)
                curveTo(30.0467f, 39.2078f, 29.4243f, 39.8302f, 28.5925f, 39.8302f)
                curveTo(27.3533f, 39.8302f, 27.1382f, 38.5741f, 27.1382f, 38.5741f)
                curveTo(26.363f, 39.502f, 25.3558f, 39.9887f, 24.1392f, 39.9887f)
                curveTo(21.078f, 39.9887f, 18.5995f, 37.1028f, 18.5995f, 33.5776f)
                curveTo(18.5995f, 30.0523f, 21.1571f, 27.1891f, 24.292f, 27.1891f)
                curveTo(25.4746f, 27.1891f, 26.4026f, 27.6531f, 27.1382f, 28.6038f)
                curveTo(27.1382f, 28.6038f, 27.3532f, 27.3249f, 28.4963f, 27.3249f)
                lineTo(28.5925f, 27.3193f)
                close()
                // Second subpath in the same path. With NonZero filling it shows as a gap inside
                // the outer shape only if it winds the opposite way. If both wound the same way,
                // the region would simply be filled twice.
                moveTo(27.1382f, 33.5946f)
                curveTo(27.1382f, 31.4274f, 25.9556f, 29.8939f, 24.3089f, 29.8939f)
                curveTo(22.6623f, 29.8939f, 21.5023f, 31.5179f, 21.5023f, 33.5719f)
                curveTo(21.5023f, 35.626f, 22.7585f, 37.2726f, 24.3316f, 37.2726f)
                curveTo(25.9047f, 37.2726f, 27.1382f, 35.7448f, 27.1382f, 33.5946f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF00B900)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Mostly straight lineTo edges with rounded outer corners. The inner vertex
                // (36.271, 35.6429) is where the two slanted edges meet. Moving it changes both
                // edges at once.
                moveTo(38.393f, 28.2869f)
                curveTo(38.625f, 27.4551f, 39.4964f, 26.9911f, 40.3112f, 27.2231f)
                curveTo(41.1656f, 27.472f, 41.6296f, 28.3661f, 41.358f, 29.1979f)
                lineTo(38.376f, 38.4722f)
                curveTo(38.0648f, 39.3832f, 37.216f, 40.0f, 36.2654f, 40.0f)
                curveTo(35.3147f, 40.0f, 34.4433f, 39.3776f, 34.1378f, 38.4722f)
                lineTo(31.1388f, 29.1979f)
                curveTo(30.8672f, 28.3661f, 31.3312f, 27.472f, 32.1856f, 27.2231f)
                curveTo(33.0004f, 26.9911f, 33.8718f, 27.4551f, 34.1038f, 28.2869f)
                lineTo(36.271f, 35.6429f)
                lineTo(38.3986f, 28.2869f)
                horizontalLineTo(38.393f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF00B900)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Outer subpath spanning x 41.5787 to 52.8505 and y 27.1665 to 39.983. The flat
                // edge at y 34.4264 runs left from x 51.9225 to 44.7984.
                moveTo(51.4359f, 36.073f)
                curveTo(52.2677f, 36.5596f, 52.3469f, 37.6234f, 51.6678f, 38.2968f)
                curveTo(50.5814f, 39.3606f, 49.3818f, 39.983f, 47.5994f, 39.983f)
                curveTo(44.0968f, 39.983f, 41.5787f, 37.3122f, 41.5787f, 33.5946f)
                curveTo(41.5787f, 29.8769f, 44.0402f, 27.1665f, 47.2146f, 27.1665f)
                curveTo(50.389f, 27.1665f, 52.8505f, 30.0127f, 52.8505f, 33.538f)
                curveTo(52.8505f, 34.0246f, 52.4261f, 34.4264f, 51.9225f, 34.4264f)
                horizontalLineTo(44.7984f)
                curveTo(44.9908f, 36.1522f, 46.0943f, 37.216f, 47.6843f, 37.216f)
                curveTo(48.4199f, 37.216f, 49.1555f, 36.8652f, 49.6761f, 36.2484f)
                curveTo(50.0835f, 35.7618f, 50.8757f, 35.7448f, 51.4359f, 36.073f)
                close()
                // Inner subpath closed by a flat edge at y 31.9479 from x 44.8494 to 49.5742. As
                // in the other two-subpath paths, it relies on NonZero winding to show as a gap.
                moveTo(49.5742f, 31.9479f)
                curveTo(49.2856f, 30.4937f, 48.4708f, 29.7411f, 47.2316f, 29.7411f)
                curveTo(45.9924f, 29.7411f, 45.1606f, 30.5559f, 44.8494f, 31.9479f)
                horizontalLineTo(49.5742f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF00B900)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Upright bar with rounded ends: x 54.0784 to 56.9869 (width 2.9085) and y 23.098
                // to 39.9887. Its top sits 0.18 units below the triangle's lowest point.
                moveTo(54.0784f, 24.5523f)
                curveTo(54.0784f, 23.7601f, 54.7348f, 23.098f, 55.5327f, 23.098f)
                curveTo(56.3305f, 23.098f, 56.9869f, 23.7544f, 56.9869f, 24.5523f)
                verticalLineTo(38.5344f)
                curveTo(56.9869f, 39.3266f, 56.3305f, 39.9887f, 55.5327f, 39.9887f)
                curveTo(54.7348f, 39.9887f, 54.0784f, 39.3323f, 54.0784f, 38.5344f)
                verticalLineTo(24.5523f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF00B900)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Plain triangle with vertices (63.4489, 19.5106), (16.1268, 19.5106) and
                // (19.8954, 23.2791). Its top edge is 47.3221 units long, and it lies in the band
                // between the lower shapes (y from 23.098) and the upper shapes (y up to about
                // 17.43).
                moveTo(63.4489f, 19.5106f)
                horizontalLineTo(16.1268f)
                lineTo(19.8954f, 23.2791f)
                lineTo(63.4489f, 19.5106f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF00B900)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // First of the upper shapes, which lie between y 0 and about 17.43. This outer
                // subpath spans x 11.9338 to 23.4263. It ends with a 0.0056-unit vertical step,
                // from 4.2665 to 4.2609, before close().
                moveTo(20.5121f, 4.2609f)
                verticalLineTo(4.8324f)
                curveTo(19.635f, 4.2722f, 18.8429f, 3.9496f, 17.7677f, 3.9496f)
                curveTo(14.4519f, 3.9496f, 11.9338f, 6.9713f, 11.9338f, 10.6833f)
                curveTo(11.9338f, 14.3953f, 14.4519f, 17.4169f, 17.7677f, 17.4169f)
                curveTo(18.8485f, 17.4169f, 19.635f, 17.0944f, 20.5121f, 16.5342f)
                verticalLineTo(17.1057f)
                horizontalLineTo(23.4263f)
                verticalLineTo(4.2665f)
                horizontalLineTo(20.5121f)
                verticalLineTo(4.2609f)
                close()
                // Inner oval-like subpath centred near (17.75, 10.68), 5.6 units wide. Deleting it
                // would leave the outer subpath filled solid wherever the winding does not cancel.
                moveTo(17.7677f, 14.3217f)
                curveTo(16.1324f, 14.3217f, 14.9385f, 12.7147f, 14.9385f, 10.6776f)
                curveTo(14.9385f, 8.6406f, 16.1381f, 7.0335f, 17.7677f, 7.0335f)
                curveTo(19.3974f, 7.0335f, 20.5574f, 8.6462f, 20.5574f, 10.6776f)
                curveTo(20.5574f, 12.709f, 19.4031f, 14.3217f, 17.7677f, 14.3217f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF00B900)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Single subpath from x 36.1636 to 46.7676. Its two upright sides are 2.9141 units
                // wide at the left (36.1636 to 39.0777) and 2.9141 at the right (43.8535 to
                // 46.7676).
                moveTo(43.8535f, 4.2609f)
                verticalLineTo(11.8037f)
                curveTo(43.8535f, 13.2183f, 42.8802f, 14.4122f, 41.4656f, 14.4122f)
                curveTo(40.051f, 14.4122f, 39.0777f, 13.2183f, 39.0777f, 11.8037f)
                verticalLineTo(4.2609f)
                horizontalLineTo(36.1636f)
                verticalLineTo(11.8037f)
                curveTo(36.1636f, 14.8989f, 38.2798f, 17.4169f, 41.375f, 17.4169f)
                curveTo(42.8067f, 17.4169f, 43.8535f, 16.6247f, 43.8535f, 16.6247f)
                verticalLineTo(17.1f)
                horizontalLineTo(46.7676f)
                verticalLineTo(4.2609f)
                horizontalLineTo(43.8535f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF00B900)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Same construction as the shape starting at x 36.1636, turned upside down. Its
                // sides run from y 17.1057 up to 9.5629, and its curves bulge toward y 3.9496.
                moveTo(71.0087f, 17.1057f)
                verticalLineTo(9.5629f)
                curveTo(71.0087f, 8.1483f, 71.9819f, 6.9543f, 73.3966f, 6.9543f)
                curveTo(74.8112f, 6.9543f, 75.7844f, 8.1483f, 75.7844f, 9.5629f)
                verticalLineTo(17.1057f)
                horizontalLineTo(78.6986f)
                verticalLineTo(9.5629f)
                curveTo(78.6986f, 6.4677f, 76.5823f, 3.9496f, 73.4871f, 3.9496f)
                curveTo(72.0555f, 3.9496f, 71.0087f, 4.7418f, 71.0087f, 4.7418f)
                verticalLineTo(4.2665f)
                horizontalLineTo(68.0945f)
                verticalLineTo(17.1057f)
                horizontalLineTo(71.0087f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF00B900)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The outer subpath starts at the left edge region (x 0.481) and rises to y
                // 1.0638. The slanted lineTo to (13.2353, 17.1057) makes this path's rightmost
                // point.
                moveTo(3.5309f, 17.1057f)
                verticalLineTo(12.1319f)
                horizontalLineTo(5.6868f)
                lineTo(9.4214f, 17.1057f)
                horizontalLineTo(13.2353f)
                lineTo(8.7254f, 11.102f)
                curveTo(10.1287f, 10.0948f, 11.0511f, 8.4538f, 11.0511f, 6.5922f)
                curveTo(11.0511f, 3.5422f, 8.567f, 1.0638f, 5.517f, 1.0638f)
                horizontalLineTo(0.481f)
                verticalLineTo(17.1057f)
                horizontalLineTo(3.5309f)
                close()
                // Inner subpath, x 3.5309 to 8.0068 and y 4.1137 to 9.0876. Its curve mirrors the
                // outer curve's right side, which keeps an even band about 3.04 units thick
                // between them.
                moveTo(3.5309f, 4.1137f)
                horizontalLineTo(5.517f)
                curveTo(6.8864f, 4.1137f, 8.0068f, 5.2285f, 8.0068f, 6.5978f)
                curveTo(8.0068f, 7.9672f, 6.8864f, 9.0876f, 5.517f, 9.0876f)
                horizontalLineTo(3.5309f)
                verticalLineTo(4.1137f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF00B900)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Spans x 47.8201 to 56.5455 and y 1.0695 to 17.4339. The crossbar at y 4.2665 to
                // 7.3165 extends from 47.8201 to 54.7631.
                moveTo(54.6216f, 14.0671f)
                curveTo(54.3614f, 14.2425f, 54.0274f, 14.3839f, 53.6483f, 14.3839f)
                curveTo(53.173f, 14.3839f, 52.2733f, 14.0218f, 52.2733f, 12.8109f)
                verticalLineTo(7.3165f)
                horizontalLineTo(54.7631f)
                verticalLineTo(4.2665f)
                horizontalLineTo(52.2733f)
                verticalLineTo(1.0695f)
                horizontalLineTo(49.3592f)
                verticalLineTo(4.2665f)
                horizontalLineTo(47.8201f)
                verticalLineTo(7.3165f)
                horizontalLineTo(49.3592f)
                verticalLineTo(12.8561f)
                curveTo(49.3592f, 15.725f, 51.5208f, 17.4339f, 53.6936f, 17.4339f)
                curveTo(54.5028f, 17.4339f, 55.6288f, 17.1679f, 56.5455f, 16.6247f)
                lineTo(54.6273f, 14.0671f)
                horizontalLineTo(54.6216f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF00B900)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Reaches y 0.0, the viewport's top edge, at x 25.0898 to 28.0889. That makes this
                // the tallest of the upper shapes, and cropping the viewport top would clip it
                // first.
                moveTo(30.6691f, 10.2815f)
                lineTo(35.6713f, 4.2609f)
                horizontalLineTo(31.5858f)
                lineTo(28.0889f, 8.7367f)
                verticalLineTo(0.0f)
                horizontalLineTo(25.0898f)
                verticalLineTo(17.1057f)
                horizontalLineTo(28.0889f)
                verticalLineTo(11.8263f)
                lineTo(32.3837f, 17.1057f)
                horizontalLineTo(36.4691f)
                lineTo(30.6691f, 10.2815f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF00B900)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Outer subpath spanning x 55.5609 to about 67.6. Its start point (61.3552,
                // 3.9383) and the last curve's endpoint (61.3496, 3.9327) differ by 0.0056, so the
                // lineTo joins them before close().
                moveTo(61.3552f, 3.9383f)
                curveTo(57.9827f, 3.9383f, 55.5609f, 6.9034f, 55.5609f, 10.6833f)
                curveTo(55.5609f, 14.6612f, 58.5995f, 17.4282f, 61.6438f, 17.4282f)
                curveTo(63.1829f, 17.4282f, 65.1521f, 16.902f, 66.8044f, 14.5537f)
                lineTo(64.2298f, 13.0655f)
                curveTo(62.238f, 16.0023f, 58.9221f, 14.5084f, 58.5373f, 11.5773f)
                horizontalLineTo(66.9289f)
                curveTo(67.6475f, 6.9656f, 64.6654f, 3.9327f, 61.3496f, 3.9327f)
                lineTo(61.3552f, 3.9383f)
                close()
                // Inner subpath closed by a flat edge at y 9.0253 from x 58.6505 to 63.9016. It
                // lies above the outer path's flat edge at y 11.5773.
                moveTo(63.9016f, 9.0253f)
                horizontalLineTo(58.6505f)
                curveTo(59.2616f, 6.0207f, 63.33f, 5.8452f, 63.9016f, 9.0253f)
                close()
            }
        }.build()
        // Returns the value just stored after build(). The !! is needed for the same smart-cast
        // reason as the early return above.
        return _logo!!
    }

/**
 * Studio-only preview. backgroundColor is ARGB 0xFFFFFFFF, which is opaque white, and
 * showBackground makes it visible behind the vector.
 */
@Preview(
    name = "Icons",
    group = "Logo",
    backgroundColor = 0xFFFFFFFF,
    showBackground = true,
)
@Composable
private fun IconPreview() {
    TravelTheme {
        // Reads the cached property, so the preview shows exactly the instance that callers of
        // Icons.Filled.Logo receive. It is wrapped in IconResource.ImageVector for TravelIcon
        // inside TravelTheme.
        TravelIcon(IconResource.ImageVector(Icons.Filled.Logo))
    }
}
