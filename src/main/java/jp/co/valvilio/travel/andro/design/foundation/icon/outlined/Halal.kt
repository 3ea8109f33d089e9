/*
 * Builds the outlined Halal vector once, caches it in a private file-level variable, and exposes
 * it as an extension property on Icons.Outlined. The getter fills one EvenOdd path, so whether a
 * region is painted depends on how many subpaths contain it. A frame is drawn from a rounded
 * rectangle with a square cut inside it. The remaining subpaths lie inside that square, so they
 * are counted three times and appear filled. A private preview composable renders the icon within
 * TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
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

/**
 * The first read assigns the backing variable and later reads return it unchanged, so the builder
 * below runs at most once while the variable stays set.
 */
public val Icons.Outlined.Halal: ImageVector
    get() {
        // Smart casts do not apply to a mutable top-level var, so the null check is followed by !!
        // to get an ImageVector.
        if (_halal != null) {
            return _halal!!
        }
        // The viewport is 32 wide and 33 tall, matching a 32 by 33 dp default size. It is not
        // square, so a square Icon size scales width and height by slightly different factors to
        // fit.
        _halal = Builder(name = "Halal", defaultWidth = 32.0.dp, defaultHeight = 33.0.dp,
                viewportWidth = 32.0f, viewportHeight = 33.0f).apply {
            // All subpaths share this one EvenOdd path, so nesting decides what is painted. Inside
            // the frame band a point is in one subpath and is filled. Inside the inner square but
            // outside every other shape it is in two and is empty. Inside one of the shapes drawn
            // within the square it is in three and is filled. Inside a shape nested in another of
            // those it is in four and is empty.
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                // This subpath spans roughly x 11.76 to 26.6 and y 6.92 to 14.4. It lies wholly
                // within the inner square from 4 to 28, so it is counted three times and painted.
                moveTo(25.4165f, 12.0125f)
                curveTo(25.1055f, 11.7805f, 24.7885f, 11.5115f, 24.4645f, 11.2065f)
                curveTo(23.6215f, 10.4435f, 22.8545f, 10.0625f, 22.1655f, 10.0625f)
                curveTo(21.5085f, 10.0625f, 21.0385f, 10.2255f, 20.7565f, 10.5535f)
                curveTo(20.6475f, 10.6585f, 20.4615f, 10.9395f, 20.1985f, 11.3945f)
                curveTo(20.8335f, 11.1665f, 21.3035f, 11.0535f, 21.6075f, 11.0535f)
                curveTo(21.9985f, 11.0535f, 22.3655f, 11.1715f, 22.7095f, 11.4085f)
                curveTo(23.0325f, 11.6305f, 23.3355f, 11.8735f, 23.6155f, 12.1395f)
                curveTo(23.8955f, 12.4065f, 24.0365f, 12.5585f, 24.0365f, 12.5965f)
                lineTo(18.8615f, 12.5875f)
                horizontalLineTo(18.3615f)
                curveTo(17.9775f, 12.5875f, 17.6825f, 12.4595f, 17.4795f, 12.2045f)
                curveTo(17.2755f, 11.9505f, 17.1655f, 11.3765f, 17.1495f, 10.4855f)
                lineTo(17.0875f, 6.9175f)
                lineTo(16.2835f, 7.6675f)
                lineTo(16.2735f, 9.9085f)
                curveTo(16.2735f, 10.5435f, 16.2535f, 10.9515f, 16.2115f, 11.1345f)
                curveTo(16.1085f, 11.6095f, 15.9035f, 12.0005f, 15.5965f, 12.3085f)
                curveTo(15.4555f, 12.4425f, 15.3065f, 12.5525f, 15.1485f, 12.6355f)
                curveTo(15.2235f, 12.0195f, 15.2595f, 11.5245f, 15.2595f, 11.1495f)
                curveTo(15.2595f, 10.9895f, 15.2515f, 10.8545f, 15.2355f, 10.7455f)
                curveTo(15.1585f, 10.1455f, 14.7665f, 9.4125f, 14.0575f, 8.5455f)
                curveTo(13.3495f, 7.6775f, 12.8615f, 7.2905f, 12.5955f, 7.3835f)
                curveTo(12.4795f, 7.4255f, 12.3585f, 7.6125f, 12.2315f, 7.9465f)
                curveTo(12.1055f, 8.2795f, 12.0555f, 8.5505f, 12.0805f, 8.7595f)
                curveTo(12.1155f, 9.0505f, 12.4545f, 9.5015f, 13.0955f, 10.1105f)
                lineTo(13.4845f, 9.6585f)
                curveTo(13.6095f, 9.7415f, 13.7925f, 9.9335f, 14.0335f, 10.2355f)
                curveTo(14.3415f, 10.6265f, 14.5965f, 11.0305f, 14.7985f, 11.4475f)
                curveTo(14.8645f, 11.5885f, 14.8985f, 11.8015f, 14.8985f, 12.0875f)
                curveTo(14.8985f, 12.4525f, 14.8645f, 12.7605f, 14.7985f, 13.0105f)
                curveTo(14.2975f, 13.3275f, 13.8595f, 13.5655f, 13.4845f, 13.7215f)
                curveTo(13.1745f, 13.8465f, 12.7725f, 13.9815f, 12.2825f, 14.1265f)
                curveTo(11.9335f, 14.2255f, 11.7585f, 14.2915f, 11.7585f, 14.3235f)
                curveTo(11.7585f, 14.3745f, 11.9955f, 14.4005f, 12.4705f, 14.4005f)
                curveTo(13.7715f, 14.4005f, 14.6095f, 14.2675f, 14.9855f, 14.0015f)
                curveTo(15.3185f, 13.7665f, 15.6735f, 13.2955f, 16.0485f, 12.5875f)
                curveTo(16.3815f, 11.9365f, 16.5515f, 11.6115f, 16.5585f, 11.6115f)
                curveTo(16.5835f, 11.6115f, 16.6225f, 11.7565f, 16.6735f, 12.0485f)
                curveTo(16.7475f, 12.4295f, 16.8255f, 12.7345f, 16.9085f, 12.9625f)
                curveTo(17.0435f, 13.3445f, 17.2235f, 13.6145f, 17.4475f, 13.7755f)
                curveTo(17.7555f, 13.9995f, 18.0645f, 14.1115f, 18.3755f, 14.1115f)
                horizontalLineTo(26.6005f)
                verticalLineTo(12.5635f)
                curveTo(26.1215f, 12.4285f, 25.7285f, 12.2445f, 25.4165f, 12.0125f)
                close()
                // This closed subpath covers about x 5.44 to 11.19 and y 6.99 to 16.61, again
                // inside the inner square and therefore filled.
                moveTo(11.1909f, 8.4607f)
                lineTo(10.8159f, 9.2587f)
                verticalLineTo(14.0927f)
                curveTo(10.8159f, 14.8557f, 10.4859f, 15.4587f, 9.8249f, 15.9007f)
                curveTo(9.1589f, 16.3757f, 8.4429f, 16.6127f, 7.6799f, 16.6127f)
                curveTo(6.8689f, 16.6127f, 6.2939f, 16.3907f, 5.9539f, 15.9467f)
                curveTo(5.6139f, 15.5027f, 5.4439f, 15.0627f, 5.4439f, 14.6267f)
                curveTo(5.4439f, 14.0077f, 5.5679f, 13.4217f, 5.8169f, 12.8687f)
                curveTo(6.0649f, 12.3147f, 6.2189f, 12.0027f, 6.2789f, 11.9307f)
                curveTo(6.3369f, 11.8587f, 6.3859f, 11.8227f, 6.4249f, 11.8227f)
                curveTo(6.4249f, 11.8837f, 6.4219f, 11.9297f, 6.4179f, 11.9617f)
                curveTo(6.4129f, 11.9937f, 6.3549f, 12.2147f, 6.2429f, 12.6257f)
                curveTo(6.1299f, 13.0357f, 6.0779f, 13.3347f, 6.0839f, 13.5207f)
                curveTo(6.0839f, 14.1547f, 6.2779f, 14.5857f, 6.6659f, 14.8137f)
                curveTo(7.0599f, 14.9937f, 7.4229f, 15.0837f, 7.7569f, 15.0837f)
                curveTo(8.2729f, 15.0417f, 8.6459f, 14.9817f, 8.8759f, 14.9027f)
                curveTo(9.1049f, 14.8237f, 9.2939f, 14.7517f, 9.4429f, 14.6837f)
                curveTo(9.5919f, 14.6167f, 9.7129f, 14.4777f, 9.8059f, 14.2657f)
                verticalLineTo(8.8317f)
                lineTo(9.6139f, 7.8157f)
                lineTo(10.6139f, 6.9937f)
                lineTo(10.7389f, 7.9847f)
                lineTo(11.1909f, 8.4607f)
                close()
                // The subpaths from here to the square all sit between y 19.7052 and 24.9173. Each
                // lies inside the inner square, so a lone subpath is filled and one enclosed by
                // another is left empty.
                moveTo(8.3052f, 22.6662f)
                verticalLineTo(24.9172f)
                horizontalLineTo(9.2982f)
                verticalLineTo(19.7052f)
                horizontalLineTo(8.3052f)
                verticalLineTo(21.7382f)
                horizontalLineTo(6.4512f)
                verticalLineTo(19.7052f)
                horizontalLineTo(5.4572f)
                verticalLineTo(24.9172f)
                horizontalLineTo(6.4512f)
                verticalLineTo(22.6662f)
                horizontalLineTo(8.3052f)
                close()
                // This triangle, from x 11.5508 to 12.8628 and y 20.6663 to 22.9373, lies inside
                // the next subpath, whose left edge is near x 10.5 at y 22.94. Its interior is
                // therefore counted four times and stays empty as a hole.
                moveTo(12.8628f, 22.9373f)
                lineTo(12.2068f, 20.6663f)
                lineTo(11.5508f, 22.9373f)
                horizontalLineTo(12.8628f)
                close()
                moveTo(13.1608f, 23.8643f)
                horizontalLineTo(11.2538f)
                lineTo(10.9348f, 24.9173f)
                horizontalLineTo(9.8628f)
                lineTo(11.5508f, 19.7053f)
                horizontalLineTo(12.8628f)
                lineTo(14.5508f, 24.9173f)
                horizontalLineTo(13.4778f)
                lineTo(13.1608f, 23.8643f)
                close()
                moveTo(15.1147f, 24.9172f)
                verticalLineTo(19.7052f)
                horizontalLineTo(16.1087f)
                verticalLineTo(23.9902f)
                horizontalLineTo(18.0947f)
                verticalLineTo(24.9172f)
                horizontalLineTo(15.1147f)
                close()
                // The triangle from x 20.0772 to 21.3892 sits inside the following subpath in the
                // same way, so it is cut out of that shape rather than painted.
                moveTo(20.7332f, 20.6663f)
                lineTo(21.3892f, 22.9373f)
                horizontalLineTo(20.0772f)
                lineTo(20.7332f, 20.6663f)
                close()
                moveTo(19.7802f, 23.8643f)
                horizontalLineTo(21.6872f)
                lineTo(22.0042f, 24.9173f)
                horizontalLineTo(23.0772f)
                lineTo(21.3892f, 19.7053f)
                horizontalLineTo(20.0772f)
                lineTo(18.3892f, 24.9173f)
                horizontalLineTo(19.4612f)
                lineTo(19.7802f, 23.8643f)
                close()
                moveTo(23.6411f, 19.7052f)
                verticalLineTo(24.9172f)
                horizontalLineTo(26.6211f)
                verticalLineTo(23.9902f)
                horizontalLineTo(24.6351f)
                verticalLineTo(19.7052f)
                horizontalLineTo(23.6411f)
                close()
                // This square runs from 4 to 28 in x and from 3.917 to 27.917 in y. Its interior
                // overlaps the rounded rectangle below, so it cancels that fill and leaves a 2
                // unit frame, since 4 minus 2 and 30 minus 28 are both 2.
                moveTo(4.0f, 27.917f)
                horizontalLineTo(28.0f)
                verticalLineTo(3.917f)
                horizontalLineTo(4.0f)
                verticalLineTo(27.917f)
                close()
                // A rounded rectangle from 2 to 30 in x and from 1.917 to 29.917 in y, with
                // corners of radius 1 (for example 3.0 minus 2.0). Each corner's control point
                // sits 0.553 from its end, the usual cubic approximation of a quarter circle. This
                // is the outermost subpath, so every other subpath adds one to its count.
                moveTo(29.0f, 29.917f)
                horizontalLineTo(3.0f)
                curveTo(2.447f, 29.917f, 2.0f, 29.469f, 2.0f, 28.917f)
                verticalLineTo(2.917f)
                curveTo(2.0f, 2.365f, 2.447f, 1.917f, 3.0f, 1.917f)
                horizontalLineTo(29.0f)
                curveTo(29.552f, 1.917f, 30.0f, 2.365f, 30.0f, 2.917f)
                verticalLineTo(28.917f)
                curveTo(30.0f, 29.469f, 29.552f, 29.917f, 29.0f, 29.917f)
                close()
            }
        }
        .build()
        // Returns the instance stored just above; !! only satisfies the compiler about the mutable
        // var.
        return _halal!!
    }

/**
 * This is file-private like the preview in the hair dryer file, so the identical name does not
 * collide in the shared package.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(imageVector = Icons.Outlined.Halal, contentDescription = null)
    }
}

/**
 * Holds the built vector after the first read and is never cleared by the code here.
 */
private var _halal: ImageVector? = null
