/*
 * Defines an outlined icon as a 32 by 32 vector image made of six filled paths, exposed as an
 * extension property on Icons.Outlined. The getter keeps the built ImageVector in a file-private
 * variable: the first read that finds it empty builds it with the Compose Builder, and later reads
 * return that same instance. Every path shares one opaque dark gray fill, no stroke and the
 * even-odd fill rule. Most shapes are bands two viewport units thick. A private preview composable
 * draws the icon inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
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
 * Cache for the built vector; it stays null until the getter's first read and is never cleared in
 * this file.
 */
private var _dryCleaning: ImageVector? = null

/**
 * Builds the vector on first access and returns the cached instance afterwards, so callers can
 * read it on every recomposition without rebuilding the paths.
 */
public val Icons.Outlined.DryCleaning: ImageVector
    get() {
        if (_dryCleaning != null) {
            // A mutable top-level property cannot be smart-cast after the null check, because its
            // value could change between the check and the read, so the non-null assertion is
            // needed here.
            return _dryCleaning!!
        }
        // With a viewport of 32 by 32 and a default size of 32dp by 32dp, one viewport unit equals
        // 1dp at the default size. Drawing it at 64dp would scale every coordinate below by 2.
        _dryCleaning = Builder(
            name = "DryCleaning",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // In every path the stroke is null, so the stroke width, cap, join and miter settings
            // have no visible effect. Only the fill is drawn, in ARGB 0xFF333333, which is fully
            // opaque.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4f,
                pathFillType = EvenOdd
            ) {
                // Outer outline of a closed shape whose corners span x 11.9479 to 20.3711 and y
                // 9.5899 to about 17.577.
                moveTo(11.9479f, 11.043f)
                lineTo(12.8394f, 9.5899f)
                horizontalLineTo(19.4795f)
                lineTo(20.3711f, 11.0427f)
                lineTo(17.0521f, 17.5769f)
                lineTo(15.2691f, 17.5771f)
                lineTo(11.9479f, 11.043f)
                close()
                // The inner triangle lies wholly inside the outline above. Under EvenOdd a point
                // such as (16.16, 12.5) crosses both contours, giving an even count, so it is left
                // unfilled and the triangle shows as a hole.
                moveTo(14.4694f, 11.5898f)
                lineTo(16.1602f, 14.9165f)
                lineTo(17.85f, 11.5898f)
                horizontalLineTo(14.4694f)
                close()
            }
            // This rectangle is x 15.1611 to 17.1611 and y 16.8189 to 19.6587, so it is 2 units
            // wide. Its top overlaps the bottom of the first path, and because both use the same
            // opaque fill they read as one joined shape.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4f,
                pathFillType = EvenOdd
            ) {
                moveTo(17.1611f, 16.8189f)
                verticalLineTo(19.6587f)
                horizontalLineTo(15.1611f)
                verticalLineTo(16.8189f)
                horizontalLineTo(17.1611f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4f,
                pathFillType = EvenOdd
            ) {
                // This second 2-unit-wide rectangle spans y 21.6812 to 23.6431, leaving a gap of
                // about 2.02 units below the previous one, from 19.6587 to 21.6812.
                moveTo(17.1602f, 21.6812f)
                verticalLineTo(23.6431f)
                horizontalLineTo(15.1602f)
                verticalLineTo(21.6812f)
                horizontalLineTo(17.1602f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4f,
                pathFillType = EvenOdd
            ) {
                // Right-hand band. The outline runs along the outer edge out to x about 31, down
                // to the bottom bar, then back along the inner edge. It forms one closed ring with
                // no nested contour, so EvenOdd fills all of it.
                moveTo(20.2781f, 11.59f)
                lineTo(20.253f, 11.5919f)
                horizontalLineTo(18.9422f)
                verticalLineTo(9.5919f)
                horizontalLineTo(20.1914f)
                curveTo(20.1947f, 9.5917f, 20.1982f, 9.5916f, 20.2017f, 9.5915f)
                curveTo(20.2288f, 9.5905f, 20.2634f, 9.5897f, 20.3048f, 9.5899f)
                curveTo(20.3875f, 9.5902f, 20.4981f, 9.594f, 20.6307f, 9.6069f)
                curveTo(20.8948f, 9.6326f, 21.2536f, 9.6947f, 21.6552f, 9.8404f)
                curveTo(22.4724f, 10.1369f, 23.4311f, 10.7694f, 24.1032f, 12.0439f)
                lineTo(30.8312f, 23.9521f)
                lineTo(30.8349f, 23.9587f)
                lineTo(30.8403f, 23.9681f)
                curveTo(30.8468f, 23.9799f, 30.8545f, 23.9939f, 30.8629f, 24.0101f)
                curveTo(30.8796f, 24.0422f, 30.9f, 24.084f, 30.9213f, 24.1338f)
                curveTo(30.9622f, 24.2295f, 31.015f, 24.3742f, 31.0445f, 24.5497f)
                curveTo(31.1049f, 24.9082f, 31.0744f, 25.5395f, 30.489f, 25.9786f)
                lineTo(30.4415f, 26.0142f)
                lineTo(27.7743f, 27.5591f)
                lineTo(27.6865f, 27.5901f)
                lineTo(27.3536f, 26.6471f)
                curveTo(27.6865f, 27.5901f, 27.6865f, 27.5901f, 27.6865f, 27.5901f)
                lineTo(27.6846f, 27.5907f)
                lineTo(27.6827f, 27.5914f)
                lineTo(27.6787f, 27.5928f)
                lineTo(27.6701f, 27.5957f)
                lineTo(27.6504f, 27.6021f)
                curveTo(27.6361f, 27.6066f, 27.6195f, 27.6116f, 27.6008f, 27.6168f)
                curveTo(27.5636f, 27.627f, 27.5167f, 27.6384f, 27.4617f, 27.6484f)
                curveTo(27.3552f, 27.6676f, 27.2006f, 27.6848f, 27.0199f, 27.6678f)
                curveTo(26.6246f, 27.6306f, 26.1346f, 27.4237f, 25.8391f, 26.8814f)
                lineTo(23.2452f, 22.3355f)
                // The outer wall at x 23.2452 and the inner wall at x 21.2452 make this vertical
                // section 2 units thick.
                verticalLineTo(29.0135f)
                // This bottom bar spans y 27.0135 to 29.0135 and runs left to x 14.2017, past the
                // centre, so it overlaps the left band's bar.
                horizontalLineTo(14.2017f)
                verticalLineTo(27.0135f)
                horizontalLineTo(21.2452f)
                verticalLineTo(14.7951f)
                // The inner edge turns back up toward the start. It goes from (21.2452, 14.7951)
                // out to (27.3499, 25.4936) and (28.8983, 24.5968), then to (22.3465, 13.0006).
                lineTo(27.3499f, 25.4936f)
                lineTo(28.8983f, 24.5968f)
                lineTo(22.3465f, 13.0006f)
                lineTo(22.3391f, 12.9864f)
                curveTo(21.927f, 12.1993f, 21.3857f, 11.8702f, 20.9729f, 11.7204f)
                curveTo(20.7579f, 11.6424f, 20.568f, 11.6102f, 20.4374f, 11.5975f)
                curveTo(20.3726f, 11.5913f, 20.3245f, 11.5899f, 20.2977f, 11.5899f)
                curveTo(20.2884f, 11.5898f, 20.2819f, 11.5899f, 20.2781f, 11.59f)
                close()
            }
            // Left-hand band, built like the right-hand one with walls at x 8.7828 and 10.7828.
            // Its coordinates are close to, but not exactly, the right band mirrored about x = 16.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4f,
                pathFillType = EvenOdd
            ) {
                moveTo(11.7568f, 11.5583f)
                lineTo(11.782f, 11.5601f)
                horizontalLineTo(13.0972f)
                verticalLineTo(9.5601f)
                horizontalLineTo(11.8436f)
                curveTo(11.8403f, 9.56f, 11.8368f, 9.5599f, 11.8331f, 9.5597f)
                curveTo(11.806f, 9.5587f, 11.7713f, 9.558f, 11.7298f, 9.5581f)
                curveTo(11.647f, 9.5584f, 11.5361f, 9.5623f, 11.4032f, 9.5752f)
                curveTo(11.1384f, 9.6009f, 10.7786f, 9.6632f, 10.376f, 9.8093f)
                curveTo(9.5567f, 10.1066f, 8.5954f, 10.7408f, 7.9214f, 12.0188f)
                lineTo(1.1702f, 23.9682f)
                lineTo(1.1664f, 23.9748f)
                lineTo(1.1611f, 23.9842f)
                curveTo(1.1545f, 23.9959f, 1.1469f, 24.01f, 1.1385f, 24.0262f)
                curveTo(1.1217f, 24.0584f, 1.1013f, 24.1003f, 1.08f, 24.1501f)
                curveTo(1.039f, 24.2459f, 0.9861f, 24.3909f, 0.9565f, 24.5666f)
                curveTo(0.896f, 24.9256f, 0.9266f, 25.5576f, 1.5127f, 25.9971f)
                lineTo(1.5601f, 26.0327f)
                lineTo(4.2361f, 27.5827f)
                lineTo(4.3239f, 27.6137f)
                lineTo(4.6567f, 26.6707f)
                curveTo(4.3239f, 27.6137f, 4.3239f, 27.6137f, 4.3239f, 27.6137f)
                lineTo(4.3277f, 27.615f)
                lineTo(4.3317f, 27.6164f)
                lineTo(4.3403f, 27.6193f)
                lineTo(4.36f, 27.6257f)
                curveTo(4.3743f, 27.6302f, 4.3909f, 27.6352f, 4.4096f, 27.6404f)
                curveTo(4.4468f, 27.6507f, 4.4939f, 27.6621f, 4.5489f, 27.672f)
                curveTo(4.6556f, 27.6913f, 4.8103f, 27.7085f, 4.9913f, 27.6915f)
                curveTo(5.3871f, 27.6542f, 5.8776f, 27.4471f, 6.1735f, 26.9041f)
                lineTo(8.7828f, 22.3313f)
                // The left bottom bar spans y 27.0453 to 29.0453 and runs right to x 17.854. It
                // overlaps the right bar between x 14.2017 and 17.854. The fill rule applies only
                // within one path, so the overlap is painted twice in the same colour rather than
                // cut out.
                verticalLineTo(29.0453f)
                horizontalLineTo(17.854f)
                verticalLineTo(27.0453f)
                horizontalLineTo(10.7828f)
                verticalLineTo(14.7908f)
                lineTo(4.6617f, 25.518f)
                lineTo(3.1021f, 24.6146f)
                lineTo(9.6781f, 12.9755f)
                lineTo(9.6855f, 12.9613f)
                curveTo(10.0994f, 12.1706f, 10.6433f, 11.8399f, 11.0582f, 11.6893f)
                curveTo(11.2744f, 11.6109f, 11.4652f, 11.5786f, 11.5965f, 11.5659f)
                curveTo(11.6616f, 11.5595f, 11.71f, 11.5582f, 11.737f, 11.5581f)
                curveTo(11.7464f, 11.5581f, 11.753f, 11.5582f, 11.7568f, 11.5583f)
                close()
            }
            // Curved piece above the first path. Its stem ends at y 9.5898, where it meets that
            // path's top edge at y 9.5899.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4f,
                pathFillType = EvenOdd
            ) {
                // The open ends sit at x 15.047 and x 13.0471, both near y 5.08, so the curved
                // stroke is about 2 units wide. The outer arc peaks at y 1.7022 and the inner arc
                // at y 3.7022, the same 2-unit thickness.
                moveTo(15.047f, 5.0885f)
                curveTo(15.047f, 5.0885f, 15.047f, 5.0876f, 14.047f, 5.0816f)
                curveTo(13.0471f, 5.0756f, 13.0471f, 5.0746f, 13.0471f, 5.0746f)
                lineTo(13.0471f, 5.0735f)
                lineTo(13.0471f, 5.0713f)
                lineTo(13.0471f, 5.066f)
                lineTo(13.0474f, 5.0528f)
                curveTo(13.0476f, 5.0428f, 13.048f, 5.0304f, 13.0485f, 5.0159f)
                curveTo(13.0497f, 4.9868f, 13.0517f, 4.9487f, 13.0552f, 4.9028f)
                curveTo(13.0622f, 4.8115f, 13.0754f, 4.6874f, 13.1004f, 4.5412f)
                curveTo(13.1496f, 4.2534f, 13.2489f, 3.8546f, 13.4548f, 3.4438f)
                curveTo(13.6626f, 3.0293f, 13.989f, 2.5836f, 14.4966f, 2.2433f)
                curveTo(15.0109f, 1.8986f, 15.652f, 1.7022f, 16.4182f, 1.7022f)
                curveTo(17.1846f, 1.7022f, 17.8258f, 1.8986f, 18.3411f, 2.2415f)
                curveTo(18.8496f, 2.5798f, 19.1793f, 3.0231f, 19.3908f, 3.436f)
                curveTo(19.6005f, 3.8454f, 19.7039f, 4.2432f, 19.7563f, 4.5307f)
                curveTo(19.7828f, 4.6767f, 19.7974f, 4.8006f, 19.8054f, 4.8919f)
                curveTo(19.8094f, 4.9377f, 19.8118f, 4.9758f, 19.8133f, 5.0049f)
                curveTo(19.814f, 5.0195f, 19.8145f, 5.0318f, 19.8148f, 5.0418f)
                lineTo(19.815f, 5.0482f)
                lineTo(19.8153f, 5.0554f)
                curveTo(19.8157f, 5.0662f, 19.816f, 5.0795f, 19.8162f, 5.0952f)
                curveTo(19.8167f, 5.1265f, 19.8167f, 5.1675f, 19.8154f, 5.2169f)
                curveTo(19.8128f, 5.3152f, 19.805f, 5.4487f, 19.7847f, 5.6062f)
                curveTo(19.7446f, 5.9162f, 19.6525f, 6.3466f, 19.4354f, 6.7899f)
                curveTo(19.2151f, 7.2396f, 18.8611f, 7.7112f, 18.3042f, 8.0657f)
                curveTo(17.9834f, 8.2699f, 17.6161f, 8.4219f, 17.2015f, 8.5143f)
                verticalLineTo(9.5898f)
                horizontalLineTo(15.2015f)
                verticalLineTo(6.6185f)
                horizontalLineTo(16.2015f)
                curveTo(16.7284f, 6.6185f, 17.0417f, 6.4986f, 17.2303f, 6.3785f)
                curveTo(17.4208f, 6.2573f, 17.5489f, 6.0946f, 17.6392f, 5.9102f)
                curveTo(17.7327f, 5.7193f, 17.7797f, 5.5154f, 17.8012f, 5.3498f)
                curveTo(17.8115f, 5.2694f, 17.8151f, 5.2048f, 17.8161f, 5.1643f)
                curveTo(17.8166f, 5.1443f, 17.8166f, 5.1308f, 17.8165f, 5.125f)
                lineTo(17.816f, 5.1155f)
                lineTo(17.8158f, 5.1058f)
                curveTo(17.8155f, 5.1f, 17.8147f, 5.086f, 17.8131f, 5.0668f)
                curveTo(17.8097f, 5.0279f, 17.8026f, 4.966f, 17.7886f, 4.8889f)
                curveTo(17.7597f, 4.7303f, 17.7057f, 4.5333f, 17.6107f, 4.3478f)
                curveTo(17.5175f, 4.1658f, 17.3952f, 4.0143f, 17.2332f, 3.9065f)
                curveTo(17.078f, 3.8033f, 16.8303f, 3.7022f, 16.4182f, 3.7022f)
                curveTo(16.006f, 3.7022f, 15.7614f, 3.8033f, 15.6102f, 3.9046f)
                curveTo(15.4522f, 4.0106f, 15.3332f, 4.1596f, 15.2428f, 4.34f)
                curveTo(15.1505f, 4.5241f, 15.0989f, 4.7201f, 15.0718f, 4.8784f)
                curveTo(15.0586f, 4.9553f, 15.0523f, 5.0171f, 15.0493f, 5.0559f)
                curveTo(15.0478f, 5.0751f, 15.0472f, 5.0881f, 15.047f, 5.0939f)
                curveTo(15.0469f, 5.0967f, 15.0469f, 5.0967f, 15.0469f, 5.0967f)
                lineTo(15.047f, 5.0939f)
                lineTo(15.047f, 5.0911f)
                lineTo(15.047f, 5.0885f)
                close()
            }
        }.build()
        // The assignment above has just stored a non-null value, so this assertion returns the
        // freshly built vector.
        return _dryCleaning!!
    }

/**
 * Used only by the IDE preview tooling. Because it is private, nothing else in the program can
 * call it.
 */
@Preview
@Composable
private fun IconPreview() {
    // Wrapping the icon in the app theme lets the preview show it in the theme's surroundings. The
    // fill colour is fixed in the paths, so the theme does not recolour it.
    TravelTheme {
        // A null contentDescription marks the image as decorative for accessibility services. With
        // no size modifier, it renders at the vector's default 32dp.
        Image(imageVector = Icons.Outlined.DryCleaning, contentDescription = null)
    }
}
