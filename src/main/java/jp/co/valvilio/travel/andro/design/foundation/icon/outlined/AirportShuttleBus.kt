/*
 * Builds a 32-by-32 vector image from two filled paths and exposes it as an extension property on
 * Icons.Outlined. Its getter creates the ImageVector on first read and keeps it in
 * _airportShuttleBus for every later read. The first path is one contour drawn with NonZero fill.
 * The second holds an outer contour and four contours inside it, drawn with EvenOdd so the inner
 * ones cut holes. A private preview composable shows the image with the default tint and with a
 * blue tint.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.layout.Column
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
 *
 * @file AirportShuttleBus.kt
 *
 * Returns the airportShuttleBus for the outlined theme group of the Icons.
 *
 * @receiver [jp.co.valvilio.travel.andro.design.foundation.icon.Icons.Outlined] The outlined theme icons.
 * @return [ImageVector] The airportShuttle bus icon.
 *
 *
 */
public val Icons.Outlined.AirportShuttleBus: ImageVector
    get() {
        // Returns the stored instance; !! is required since the backing field is a mutable
        // top-level property that Kotlin cannot smart-cast.
        if (_airportShuttleBus != null) {
            return _airportShuttleBus!!
        }
        _airportShuttleBus = Builder(
            name = "AirportShuttleBus",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f,
        ).apply {
            // With a single contour, NonZero and EvenOdd differ only where that contour overlaps
            // itself. The opaque 0xFF333333 fill is replaced by Icon's tint unless the tint is
            // Color.Unspecified. With no stroke, the stroke settings have no visible effect.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // The contour returns to this exact point with the lineTo just before close, so
                // close adds no segment.
                moveTo(18.8474f, 5.1345f)
                curveTo(20.1224f, 4.6705f, 21.0224f, 4.9435f, 21.5614f, 5.2525f)
                curveTo(22.4904f, 5.7825f, 22.9654f, 6.7545f, 23.0894f, 7.4245f)
                curveTo(23.4184f, 9.1935f, 21.3864f, 9.9305f, 20.5184f, 10.2435f)
                lineTo(13.7294f, 12.7155f)
                // These two curves together move only from (13.7294, 12.7155) to (13.6904,
                // 12.7295), about 0.04 units, well under one pixel at the default size.
                curveTo(13.7271f, 12.7164f, 13.7248f, 12.7173f, 13.7225f, 12.7182f)
                curveTo(13.7121f, 12.7222f, 13.7019f, 12.7262f, 13.6904f, 12.7295f)
                lineTo(6.8424f, 15.2225f)
                curveTo(6.5294f, 15.3825f, 6.1234f, 15.4975f, 5.6994f, 15.4975f)
                curveTo(5.0564f, 15.4975f, 4.3744f, 15.2335f, 3.9104f, 14.4635f)
                curveTo(3.2814f, 13.4187f, 2.128f, 11.063f, 2.0313f, 10.8654f)
                lineTo(2.0264f, 10.8555f)
                curveTo(1.9134f, 10.6235f, 1.9044f, 10.3565f, 1.9994f, 10.1175f)
                curveTo(2.0964f, 9.8795f, 2.2894f, 9.6925f, 2.5304f, 9.6055f)
                lineTo(3.4724f, 9.2635f)
                curveTo(3.7334f, 9.1695f, 4.0244f, 9.1985f, 4.2594f, 9.3455f)
                lineTo(6.3264f, 10.6265f)
                lineTo(8.8594f, 9.4865f)
                lineTo(10.0094f, 10.9565f)
                lineTo(6.6294f, 12.4775f)
                curveTo(6.3554f, 12.5995f, 6.0374f, 12.5785f, 5.7814f, 12.4205f)
                lineTo(4.4084f, 11.5685f)
                curveTo(4.7674f, 12.2735f, 5.1794f, 13.0605f, 5.4614f, 13.5285f)
                curveTo(5.5084f, 13.6065f, 5.6324f, 13.8115f, 6.0404f, 13.5965f)
                curveTo(6.0764f, 13.5785f, 6.1254f, 13.5555f, 6.1634f, 13.5415f)
                lineTo(19.8194f, 8.5705f)
                curveTo(21.0694f, 8.1175f, 21.2864f, 7.8805f, 21.3114f, 7.7765f)
                curveTo(21.2614f, 7.5035f, 21.0504f, 7.0475f, 20.6634f, 6.8255f)
                curveTo(20.3574f, 6.6515f, 19.9804f, 6.6485f, 19.5114f, 6.8195f)
                lineTo(15.8754f, 8.3665f)
                curveTo(15.6054f, 8.4815f, 15.2944f, 8.4585f, 15.0444f, 8.3025f)
                lineTo(8.7334f, 4.3985f)
                lineTo(12.9204f, 9.7795f)
                lineTo(11.1394f, 10.4395f)
                lineTo(9.9944f, 8.9775f)
                lineTo(9.9984f, 8.9745f)
                lineTo(6.3044f, 4.2265f)
                curveTo(6.1464f, 4.0235f, 6.0824f, 3.7615f, 6.1284f, 3.5075f)
                curveTo(6.1744f, 3.2535f, 6.3274f, 3.0315f, 6.5474f, 2.8975f)
                lineTo(7.6834f, 2.2015f)
                curveTo(7.9744f, 2.0235f, 8.3414f, 2.0245f, 8.6324f, 2.2045f)
                lineTo(15.5994f, 6.5155f)
                lineTo(18.8474f, 5.1345f)
                close()
            }
            // A point inside both the outer contour and one nested contour is enclosed twice,
            // which counts as even and stays unpainted, so each nested contour below shows as a
            // hole.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // Outer contour; its last curve returns to this start point before close.
                moveTo(29.8962f, 20.7437f)
                curveTo(29.8959f, 20.7597f, 29.8956f, 20.7757f, 29.8992f, 20.7916f)
                curveTo(29.9037f, 20.8109f, 29.909f, 20.8299f, 29.9142f, 20.8489f)
                curveTo(29.9277f, 20.898f, 29.9412f, 20.947f, 29.9412f, 20.9996f)
                verticalLineTo(25.9996f)
                // Rounded corner of radius 1: each control point sits 0.553 units from its end
                // point (26.5526 − 25.9996), close to the 0.5523 factor for approximating a
                // quarter circle with one cubic Bézier.
                curveTo(29.9412f, 26.5526f, 29.4942f, 26.9996f, 28.9412f, 26.9996f)
                horizontalLineTo(26.9492f)
                // This curve and the next form a bulge 3 units deep below y 26.9996, from x
                // 26.9492 through (23.5002, 29.9996) to x 20.0502; the next pair repeats it around
                // x 12.5002.
                curveTo(26.7042f, 28.6906f, 25.2582f, 29.9996f, 23.5002f, 29.9996f)
                curveTo(21.7412f, 29.9996f, 20.2952f, 28.6906f, 20.0502f, 26.9996f)
                horizontalLineTo(15.9492f)
                curveTo(15.7042f, 28.6906f, 14.2582f, 29.9996f, 12.5002f, 29.9996f)
                curveTo(10.7412f, 29.9996f, 9.2952f, 28.6906f, 9.0502f, 26.9996f)
                horizontalLineTo(7.0002f)
                curveTo(6.4472f, 26.9996f, 6.0002f, 26.5526f, 6.0002f, 25.9996f)
                verticalLineTo(20.9996f)
                curveTo(6.0002f, 20.4466f, 6.4472f, 19.9996f, 7.0002f, 19.9996f)
                horizontalLineTo(7.7592f)
                lineTo(11.7842f, 14.4146f)
                curveTo(11.9722f, 14.1536f, 12.2742f, 13.9996f, 12.5952f, 13.9996f)
                horizontalLineTo(26.9542f)
                curveTo(27.3842f, 13.9996f, 27.7672f, 14.2756f, 27.9032f, 14.6856f)
                lineTo(29.8902f, 20.6856f)
                curveTo(29.8968f, 20.7047f, 29.8965f, 20.7242f, 29.8962f, 20.7437f)
                close()
                // First nested contour, spanning x 8.0002 to 27.9412 and y 21.9996 to 24.9996. Its
                // lower edge arches up to y 22.9996 twice, staying clear of the two round contours
                // that follow.
                moveTo(26.6492f, 24.9996f)
                horizontalLineTo(27.9412f)
                verticalLineTo(21.9996f)
                horizontalLineTo(8.0002f)
                verticalLineTo(24.9996f)
                horizontalLineTo(9.3512f)
                curveTo(9.9152f, 23.8216f, 11.1092f, 22.9996f, 12.5002f, 22.9996f)
                curveTo(13.8902f, 22.9996f, 15.0852f, 23.8216f, 15.6492f, 24.9996f)
                horizontalLineTo(20.3512f)
                curveTo(20.9152f, 23.8216f, 22.1092f, 22.9996f, 23.5002f, 22.9996f)
                curveTo(24.8902f, 22.9996f, 26.0852f, 23.8216f, 26.6492f, 24.9996f)
                close()
                // Closed round contour around (23.5002, 26.4996) with radius 1.5: x runs 22.0002
                // to 25.0002 and y 24.9996 to 27.9996.
                moveTo(22.0912f, 26.9996f)
                curveTo(22.2982f, 27.5806f, 22.8482f, 27.9996f, 23.5002f, 27.9996f)
                curveTo(24.1512f, 27.9996f, 24.7012f, 27.5806f, 24.9082f, 26.9996f)
                curveTo(24.9632f, 26.8426f, 25.0002f, 26.6756f, 25.0002f, 26.4996f)
                curveTo(25.0002f, 25.6726f, 24.3272f, 24.9996f, 23.5002f, 24.9996f)
                curveTo(22.6722f, 24.9996f, 22.0002f, 25.6726f, 22.0002f, 26.4996f)
                curveTo(22.0002f, 26.6756f, 22.0362f, 26.8426f, 22.0912f, 26.9996f)
                close()
                // Same shape as the previous contour moved 11 units left, centred on (12.5002,
                // 26.4996).
                moveTo(11.0912f, 26.9996f)
                curveTo(11.2982f, 27.5806f, 11.8482f, 27.9996f, 12.5002f, 27.9996f)
                curveTo(13.1512f, 27.9996f, 13.7012f, 27.5806f, 13.9082f, 26.9996f)
                curveTo(13.9632f, 26.8426f, 14.0002f, 26.6756f, 14.0002f, 26.4996f)
                curveTo(14.0002f, 25.6726f, 13.3272f, 24.9996f, 12.5002f, 24.9996f)
                curveTo(11.6722f, 24.9996f, 11.0002f, 25.6726f, 11.0002f, 26.4996f)
                curveTo(11.0002f, 26.6756f, 11.0362f, 26.8426f, 11.0912f, 26.9996f)
                close()
                // Last nested contour, spanning y 15.9996 to 19.9996. Its top edge has two notches
                // 2 units wide and 2 deep, at x 15.0002 to 17.0002 and 20.0002 to 22.0002.
                moveTo(15.0002f, 15.9996f)
                horizontalLineTo(13.1072f)
                lineTo(10.2252f, 19.9996f)
                horizontalLineTo(27.5562f)
                lineTo(26.2312f, 15.9996f)
                horizontalLineTo(22.0002f)
                verticalLineTo(17.9996f)
                horizontalLineTo(20.0002f)
                verticalLineTo(15.9996f)
                horizontalLineTo(17.0002f)
                verticalLineTo(17.9996f)
                horizontalLineTo(15.0002f)
                verticalLineTo(15.9996f)
                close()
            }
        }
            .build()
        // Every read after the first returns this same object without rebuilding.
        return _airportShuttleBus!!
    }

/**
 * Null until the first read of Icons.Outlined.AirportShuttleBus, and written only by that getter.
 */
private var _airportShuttleBus: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Column {
            // No tint argument, so Icon draws with LocalContentColor instead of the path fill.
            Icon(Icons.Outlined.AirportShuttleBus, contentDescription = null)
            // Color.Blue replaces the fill for both paths at once.
            Icon(Icons.Outlined.AirportShuttleBus, contentDescription = null, tint = Color.Blue)
        }
    }
}
