/*
 * Builds a 32-by-32 dark-grey vector icon from six filled paths, exposes it as an Icons.Outlined
 * extension property, and previews it at 100 dp. The first read of the getter runs the builder and
 * stores the result in a private file-level variable, so later reads skip the path work and return
 * that instance. Five paths use even-odd fill and one uses non-zero. Each path holds a single
 * contour, and for a contour that does not cross itself the two rules fill the same area.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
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
 * One viewport unit maps to 1 dp at the default 32 dp size, because both numbers are 32.
 */
val Icons.Outlined.NonRefund: ImageVector
    get() {
        // A mutable top-level property cannot be smart-cast after the null check, so the
        // double-bang is required.
        if (_nonRefund != null) {
            return _nonRefund!!
        }
        _nonRefund = ImageVector.Builder(
            name = "NonRefund",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f
        ).apply {
            // A bar crosses from near (28, 4) to near (4, 28). Its parallel edges are offset by
            // (1.4176, 1.4109), which makes it about 2 units thick. The last lineTo already
            // returns to the start before close.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(27.3119f, 3.2543f)
                lineTo(28.7295f, 4.6652f)
                lineTo(4.688f, 28.746f)
                lineTo(3.2705f, 27.3351f)
                lineTo(27.3119f, 3.2543f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This is a C-shaped band roughly centred on (16, 16). Its outer edge passes
                // (19.16, 4.21), (27.76, 19.10), (12.81, 27.73) and (4.21, 12.84), each about 12
                // units from the centre. It stays open at the upper left, between (4.21, 12.84)
                // and the start at (8.37, 6.62).
                moveTo(8.366f, 6.621f)
                curveTo(8.9364f, 6.1352f, 9.8542f, 5.4905f, 11.3067f, 4.754f)
                lineTo(11.3408f, 4.7367f)
                lineTo(11.3761f, 4.7221f)
                curveTo(13.7687f, 3.7306f, 16.4834f, 3.5024f, 19.1612f, 4.2126f)
                curveTo(25.6664f, 5.9378f, 29.5144f, 12.6028f, 27.7559f, 19.099f)
                curveTo(25.9984f, 25.5914f, 19.307f, 29.4547f, 12.8057f, 27.7305f)
                curveTo(6.3005f, 26.0053f, 2.4525f, 19.3404f, 4.211f, 12.8441f)
                // This short step from (4.211, 12.8441) to (6.1415, 13.3667) measures about 2
                // units, which sets the band's thickness. The inner edge that follows runs back at
                // a radius of about 10.
                lineTo(6.1415f, 13.3667f)
                curveTo(4.6727f, 18.7929f, 7.8847f, 24.3563f, 13.3184f, 25.7974f)
                curveTo(18.7559f, 27.2394f, 24.3555f, 24.0065f, 25.8254f, 18.5764f)
                curveTo(27.2942f, 13.1502f, 24.0821f, 7.5868f, 18.6485f, 6.1458f)
                curveTo(16.4167f, 5.5539f, 14.1642f, 5.7403f, 12.1767f, 6.5553f)
                curveTo(10.86f, 7.2257f, 10.0893f, 7.7804f, 9.6627f, 8.1437f)
                curveTo(9.4478f, 8.3266f, 9.3209f, 8.4605f, 9.2555f, 8.5358f)
                curveTo(9.2228f, 8.5734f, 9.2055f, 8.5964f, 9.2001f, 8.6037f)
                curveTo(9.1975f, 8.6073f, 9.1978f, 8.607f, 9.2007f, 8.6026f)
                // These tiny steps and the two curves below carry the inner edge at (9.216,
                // 8.5785) back out to (7.5087, 7.5369), about 2 units away. This caps the band's
                // end squarely before the contour returns to its start.
                lineTo(9.207f, 8.5931f)
                lineTo(9.2114f, 8.586f)
                lineTo(9.214f, 8.5818f)
                lineTo(9.2154f, 8.5796f)
                lineTo(9.216f, 8.5785f)
                curveTo(9.216f, 8.5785f, 9.2168f, 8.5773f, 8.3624f, 8.0577f)
                curveTo(7.5079f, 7.5381f, 7.5087f, 7.5369f, 7.5087f, 7.5369f)
                lineTo(7.5094f, 7.5357f)
                lineTo(7.5109f, 7.5332f)
                lineTo(7.5142f, 7.528f)
                lineTo(7.5214f, 7.5166f)
                // These short curves round the outer edge from the cap back to the start point
                // (8.366, 6.621).
                curveTo(7.5265f, 7.5085f, 7.5324f, 7.4995f, 7.539f, 7.4897f)
                curveTo(7.5521f, 7.4701f, 7.5682f, 7.447f, 7.5876f, 7.4206f)
                curveTo(7.6263f, 7.3678f, 7.6781f, 7.3018f, 7.7459f, 7.2239f)
                curveTo(7.8814f, 7.0679f, 8.0805f, 6.8641f, 8.366f, 6.621f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This is a right triangle with its right angle at (6.03, 10.00) and legs of about
                // 5.23 units reaching right to x 11.26 and up to y 4.77. It sits in the band's
                // opening.
                moveTo(6.0268f, 9.996f)
                lineTo(11.2623f, 9.9986f)
                lineTo(6.0314f, 4.7678f)
                lineTo(6.0268f, 9.996f)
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
                // This closed S-shaped outline spans x 11.45..19.85 and y 10.14..21.83. It is
                // built from cubic curves joined by four short straight steps, and it uses
                // non-zero fill.
                moveTo(17.4228f, 18.5225f)
                curveTo(17.4228f, 18.1669f, 17.2928f, 17.8759f, 17.0328f, 17.6496f)
                curveTo(16.7728f, 17.4232f, 16.3287f, 17.2292f, 15.7112f, 17.0352f)
                lineTo(14.7146f, 16.7442f)
                curveTo(13.718f, 16.4533f, 12.9922f, 16.0545f, 12.5264f, 15.548f)
                curveTo(12.0606f, 15.0414f, 11.8223f, 14.3948f, 11.8223f, 13.5865f)
                curveTo(11.8223f, 12.9075f, 11.9956f, 12.3039f, 12.3314f, 11.7866f)
                curveTo(12.6672f, 11.2693f, 13.1438f, 10.8706f, 13.7505f, 10.5796f)
                curveTo(14.3571f, 10.2886f, 15.0612f, 10.1377f, 15.852f, 10.1377f)
                curveTo(16.6428f, 10.1377f, 17.3144f, 10.267f, 17.9644f, 10.5149f)
                curveTo(18.6144f, 10.7628f, 19.1343f, 11.1077f, 19.546f, 11.5603f)
                lineTo(18.5927f, 13.4679f)
                curveTo(17.8669f, 12.638f, 16.957f, 12.2177f, 15.8629f, 12.2177f)
                curveTo(15.3429f, 12.2177f, 14.9312f, 12.3255f, 14.6388f, 12.5303f)
                curveTo(14.3463f, 12.7458f, 14.1946f, 13.026f, 14.1946f, 13.3817f)
                curveTo(14.1946f, 13.6942f, 14.3138f, 13.9637f, 14.5629f, 14.1684f)
                curveTo(14.8121f, 14.3732f, 15.2021f, 14.5672f, 15.7437f, 14.7181f)
                lineTo(16.7295f, 15.0091f)
                curveTo(17.8019f, 15.3109f, 18.5819f, 15.7312f, 19.091f, 16.27f)
                curveTo(19.6001f, 16.8089f, 19.8493f, 17.5094f, 19.8493f, 18.3609f)
                curveTo(19.8493f, 19.0614f, 19.676f, 19.6757f, 19.3401f, 20.2038f)
                curveTo(19.0043f, 20.7211f, 18.5277f, 21.1307f, 17.9211f, 21.4109f)
                curveTo(17.3144f, 21.6911f, 16.5778f, 21.8312f, 15.7112f, 21.8312f)
                curveTo(14.8446f, 21.8312f, 14.0213f, 21.6803f, 13.2738f, 21.3678f)
                curveTo(12.5264f, 21.0552f, 11.9198f, 20.6241f, 11.4539f, 20.0745f)
                lineTo(12.3856f, 18.1561f)
                curveTo(13.263f, 19.2338f, 14.3463f, 19.7727f, 15.6354f, 19.7727f)
                curveTo(16.2095f, 19.7727f, 16.6536f, 19.6649f, 16.957f, 19.4494f)
                curveTo(17.2603f, 19.2338f, 17.4119f, 18.9321f, 17.4119f, 18.5333f)
                // The final short line lands back on the start point at (17.4228, 18.5225).
                lineTo(17.4228f, 18.5225f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // A rectangle 1.8483 units wide spans x 14.9185..16.7668 and y 8.2947..10.5256. It
                // overlaps the S outline's top at y 10.1377 by about 0.39, and because the colour
                // is the same, the overlap shows no seam.
                moveTo(14.9185f, 10.5256f)
                verticalLineTo(8.2947f)
                horizontalLineTo(16.7668f)
                verticalLineTo(10.5256f)
                horizontalLineTo(14.9185f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // A rectangle of the same width spans y 21.4855..23.7057 below the S outline. It
                // overlaps that outline's bottom at y 21.8312 by about 0.35.
                moveTo(14.9185f, 23.7057f)
                verticalLineTo(21.4855f)
                horizontalLineTo(16.7668f)
                verticalLineTo(23.7057f)
                horizontalLineTo(14.9185f)
                close()
            }
        }.build()
        // The double-bang is needed here for the same smart-cast reason as in the early return.
        return _nonRefund!!
    }

/**
 * This is the cache for the getter. It stays null until the first read, and nothing else in the
 * file writes it.
 */
private var _nonRefund: ImageVector? = null

@Preview
@Composable
private fun IconPreview(){
    // Renders the icon at 100 dp, which is 3.125 dp per viewport unit, inside TravelTheme and
    // without a content description.
    TravelTheme {
        Image(Icons.Outlined.NonRefund, contentDescription = null, modifier = Modifier.size(100.dp))
    }
}
