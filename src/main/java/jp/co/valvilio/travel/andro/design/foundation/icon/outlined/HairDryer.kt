/*
 * Builds the outlined hair dryer vector once, caches it in a private file-level variable, and
 * exposes it as an extension property on Icons.Outlined. The first read of the getter runs the
 * ImageVector.Builder, adds five filled paths and stores the result; every later read returns that
 * same stored instance. The two EvenOdd paths punch inner subpaths out of outer ones to leave
 * outlines. The three NonZero paths are single shapes at the right of the 32 by 32 viewport. A
 * private preview composable draws the icon inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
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
 * The getter is the only code that writes the backing variable, and it does so only while that
 * variable is still null, so building happens on the first read.
 */
public val Icons.Outlined.HairDryer: ImageVector
    get() {
        // The backing value is a mutable top-level var, so Kotlin will not smart-cast it to
        // non-null after the check; the !! on the next line is needed to return it as ImageVector.
        if (_hairDryer != null) {
            return _hairDryer!!
        }
        // Default size and viewport are both 32, so at the default size one path unit maps to one
        // dp; when Icon is given another size, all coordinates scale by the same factor.
        _hairDryer = Builder(name = "HairDryer", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
                viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
            // Each path is fill-only: stroke is null, so the width, cap, join and miter settings
            // have no visible effect. With EvenOdd, a point is filled when it lies inside an odd
            // number of subpaths. Here the outer loop is a circle of radius about 3.19 around
            // (8.62, 11.74), and the inner loop is a circle of radius about 1.19 around the same
            // centre. The centre is counted twice and left empty, while (6.4, 11.74) is counted
            // once and filled, giving a ring 2 units thick.
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                moveTo(5.4295f, 11.7372f)
                curveTo(5.4295f, 13.4992f, 6.8625f, 14.9332f, 8.6245f, 14.9332f)
                curveTo(10.3865f, 14.9332f, 11.8185f, 13.4992f, 11.8185f, 11.7372f)
                curveTo(11.8185f, 9.9762f, 10.3865f, 8.5432f, 8.6245f, 8.5432f)
                curveTo(6.8625f, 8.5432f, 5.4295f, 9.9762f, 5.4295f, 11.7372f)
                close()
                // This inner circle is the hole of the ring. If the fill type were changed to
                // NonZero and both loops wound the same way, the hole would fill in.
                moveTo(7.4295f, 11.7372f)
                curveTo(7.4295f, 11.0792f, 7.9655f, 10.5432f, 8.6245f, 10.5432f)
                curveTo(9.2825f, 10.5432f, 9.8185f, 11.0792f, 9.8185f, 11.7372f)
                curveTo(9.8185f, 12.3972f, 9.2825f, 12.9332f, 8.6245f, 12.9332f)
                curveTo(7.9655f, 12.9332f, 7.4295f, 12.3972f, 7.4295f, 11.7372f)
                close()
            }
            // This is an outer outline that runs from about x 2.0 to 21.64 and y 5.07 to 26.89,
            // with an inner outline following it about 2 units inside. Under EvenOdd only the band
            // between them is painted. For example, the bottom edges sit at y 26.887 and 24.887,
            // and the leftmost points at x 1.9994 and 3.9994.
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                moveTo(8.6184f, 26.887f)
                horizontalLineTo(13.0084f)
                curveTo(13.3114f, 26.887f, 13.5984f, 26.749f, 13.7874f, 26.513f)
                curveTo(13.9784f, 26.277f, 14.0504f, 25.967f, 13.9844f, 25.671f)
                lineTo(12.2064f, 17.629f)
                lineTo(20.9294f, 15.038f)
                curveTo(21.3534f, 14.912f, 21.6444f, 14.522f, 21.6444f, 14.079f)
                verticalLineTo(9.396f)
                curveTo(21.6444f, 8.951f, 21.3504f, 8.56f, 20.9234f, 8.436f)
                lineTo(9.9594f, 5.248f)
                curveTo(9.0884f, 5.069f, 8.1574f, 5.07f, 7.2924f, 5.247f)
                curveTo(6.8644f, 5.334f, 6.4444f, 5.464f, 6.0454f, 5.634f)
                curveTo(5.6514f, 5.801f, 5.2734f, 6.006f, 4.9214f, 6.244f)
                curveTo(4.5724f, 6.479f, 4.2434f, 6.75f, 3.9394f, 7.054f)
                curveTo(3.6374f, 7.357f, 3.3654f, 7.686f, 3.1324f, 8.033f)
                curveTo(2.8944f, 8.384f, 2.6894f, 8.762f, 2.5214f, 9.158f)
                curveTo(2.3524f, 9.558f, 2.2214f, 9.977f, 2.1344f, 10.403f)
                curveTo(2.0444f, 10.838f, 1.9994f, 11.287f, 1.9994f, 11.738f)
                curveTo(1.9994f, 12.188f, 2.0444f, 12.637f, 2.1344f, 13.073f)
                curveTo(2.2214f, 13.498f, 2.3524f, 13.917f, 2.5214f, 14.317f)
                curveTo(2.6884f, 14.71f, 2.8934f, 15.089f, 3.1314f, 15.441f)
                curveTo(3.3654f, 15.789f, 3.6374f, 16.118f, 3.9414f, 16.423f)
                curveTo(4.2434f, 16.725f, 4.5724f, 16.996f, 4.9194f, 17.23f)
                curveTo(5.1964f, 17.417f, 5.4884f, 17.584f, 5.7904f, 17.727f)
                lineTo(7.6424f, 26.103f)
                curveTo(7.7434f, 26.561f, 8.1504f, 26.887f, 8.6184f, 26.887f)
                close()
                // This inner subpath must stay entirely inside the outer one. Any part of it that
                // crossed outside would be counted once and painted instead of cut out.
                moveTo(11.7634f, 24.887f)
                horizontalLineTo(9.4214f)
                lineTo(7.6274f, 16.772f)
                curveTo(7.5544f, 16.442f, 7.3184f, 16.17f, 7.0024f, 16.051f)
                curveTo(6.9404f, 16.029f, 6.8764f, 16.009f, 6.8244f, 15.999f)
                curveTo(6.5504f, 15.883f, 6.2864f, 15.74f, 6.0384f, 15.573f)
                curveTo(5.7964f, 15.408f, 5.5654f, 15.218f, 5.3554f, 15.009f)
                curveTo(5.1444f, 14.797f, 4.9534f, 14.566f, 4.7884f, 14.322f)
                curveTo(4.6224f, 14.075f, 4.4794f, 13.812f, 4.3624f, 13.537f)
                curveTo(4.2444f, 13.259f, 4.1534f, 12.967f, 4.0934f, 12.67f)
                curveTo(4.0304f, 12.367f, 3.9994f, 12.053f, 3.9994f, 11.738f)
                curveTo(3.9994f, 11.422f, 4.0304f, 11.108f, 4.0934f, 10.805f)
                curveTo(4.1534f, 10.508f, 4.2444f, 10.216f, 4.3624f, 9.939f)
                curveTo(4.4804f, 9.662f, 4.6234f, 9.398f, 4.7894f, 9.152f)
                curveTo(4.9534f, 8.909f, 5.1444f, 8.678f, 5.3534f, 8.468f)
                curveTo(5.5654f, 8.257f, 5.7964f, 8.067f, 6.0404f, 7.902f)
                curveTo(6.2864f, 7.736f, 6.5504f, 7.592f, 6.8254f, 7.476f)
                curveTo(7.1034f, 7.358f, 7.3934f, 7.268f, 7.6924f, 7.207f)
                curveTo(8.2974f, 7.082f, 9.0294f, 7.102f, 9.4794f, 7.188f)
                lineTo(19.6444f, 10.146f)
                verticalLineTo(13.333f)
                lineTo(10.7434f, 15.977f)
                curveTo(10.2404f, 16.126f, 9.9394f, 16.639f, 10.0524f, 17.152f)
                lineTo(11.7634f, 24.887f)
                close()
            }
            // This shape and the one in the last path have the same x values, and their y values
            // differ by exactly 3.3862 (12.4451 versus 9.0589, and 10.2981 versus 6.9119).
            // Together they repeat one wavy band in the column from x 23.5959 to 29.7069.
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(28.2929f, 12.4451f)
                curveTo(28.0349f, 12.1881f, 27.6169f, 12.1881f, 27.3589f, 12.4451f)
                curveTo(26.8399f, 12.9641f, 26.1589f, 13.2231f, 25.4769f, 13.2231f)
                curveTo(24.7959f, 13.2231f, 24.1149f, 12.9641f, 23.5959f, 12.4451f)
                verticalLineTo(10.2981f)
                curveTo(24.1149f, 10.3891f, 24.6109f, 10.6321f, 25.0099f, 11.0311f)
                curveTo(25.2679f, 11.2891f, 25.6869f, 11.2871f, 25.9449f, 11.0311f)
                curveTo(26.9819f, 9.9941f, 28.6699f, 9.9941f, 29.7069f, 11.0311f)
                verticalLineTo(13.1781f)
                curveTo(29.1889f, 13.0871f, 28.6919f, 12.8441f, 28.2929f, 12.4451f)
                close()
            }
            // This band spans y 13.6843 to 16.6093 in the same x column, just below the previous
            // shape. It is a single subpath, so NonZero has no inner loop to cut out.
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(25.9449f, 14.4173f)
                curveTo(25.6869f, 14.6733f, 25.2679f, 14.6753f, 25.0099f, 14.4173f)
                curveTo(24.6109f, 14.0183f, 24.1149f, 13.7753f, 23.5959f, 13.6843f)
                verticalLineTo(15.8313f)
                curveTo(24.1149f, 16.3503f, 24.7969f, 16.6093f, 25.4769f, 16.6093f)
                curveTo(26.1589f, 16.6093f, 26.8409f, 16.3503f, 27.3589f, 15.8313f)
                curveTo(27.6169f, 15.5743f, 28.0349f, 15.5743f, 28.2929f, 15.8313f)
                curveTo(28.6919f, 16.2303f, 29.1889f, 16.4733f, 29.7069f, 16.5643f)
                verticalLineTo(14.4173f)
                curveTo(28.6699f, 13.3803f, 26.9819f, 13.3803f, 25.9449f, 14.4173f)
                close()
            }
            // This is the previous band moved up by 3.3862. Editing one of them without the other
            // breaks the repeated spacing.
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(28.2929f, 9.0589f)
                curveTo(28.0349f, 8.8019f, 27.6169f, 8.8019f, 27.3589f, 9.0589f)
                curveTo(26.8399f, 9.5779f, 26.1589f, 9.8369f, 25.4769f, 9.8369f)
                curveTo(24.7959f, 9.8369f, 24.1149f, 9.5779f, 23.5959f, 9.0589f)
                verticalLineTo(6.9119f)
                curveTo(24.1149f, 7.0029f, 24.6109f, 7.2459f, 25.0099f, 7.6449f)
                curveTo(25.2679f, 7.9029f, 25.6869f, 7.9009f, 25.9449f, 7.6449f)
                curveTo(26.9819f, 6.6079f, 28.6699f, 6.6079f, 29.7069f, 7.6449f)
                verticalLineTo(9.7919f)
                curveTo(29.1889f, 9.7009f, 28.6919f, 9.4579f, 28.2929f, 9.0589f)
                close()
            }
        }
        .build()
        // The value was assigned just above, so !! only restates non-null for the compiler and
        // returns the freshly built instance.
        return _hairDryer!!
    }

/**
 * Private top-level functions are visible only within their file, so each icon file can declare
 * its own IconPreview in this package without a clash.
 */
@Preview
@Composable
private fun IconPreview() {
    // Material3 Icon tints with LocalContentColor by default, so the colour drawn here comes from
    // the theme's content colour and not from the fixed path fill.
    TravelTheme {
        Icon(imageVector = Icons.Outlined.HairDryer, contentDescription = null)
    }
}

/**
 * Starts as null and is set once by the getter; the file-level scope keeps the built vector alive
 * for the rest of the process.
 */
private var _hairDryer: ImageVector? = null
