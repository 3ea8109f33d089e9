/*
 * Defines the outlined info icon as a Compose ImageVector: a ring with a dot and a vertical bar
 * inside, all filled in one opaque colour. The Icons.Outlined.Info getter builds the vector on its
 * first read and stores it in the private _info field. Every later read returns that stored
 * instance, so the path commands run only once. IconPreview only renders the icon inside
 * TravelTheme for the IDE preview.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Cache for the built vector, null until the first read. Kotlin cannot smart-cast a mutable
 * top-level var after a null check, which is why the reads below use !!.
 */
private var _info: ImageVector? = null

public val Icons.Outlined.Info: ImageVector
    get() {
        if (_info != null) {
            return _info!!
        }
        // The 32 dp default size matches the 32×32 viewport, so at the default size one path unit
        // is 1 dp. Changing only the viewport would rescale every coordinate below.
        _info = Builder(
            name = "Info",
            defaultWidth = 32.dp,
            defaultHeight =
                32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // Ring: a radius-14 circle around (16,16) starting at the top, then a radius-12 circle
            // traced in the opposite rotation. Under NonZero the two windings cancel inside the
            // smaller circle, which leaves a 2-unit band. Tracing both circles the same way would
            // fill the whole disc.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = NonZero
            ) {
                moveTo(16f, 2f)
                curveTo(13.2311f, 2f, 10.5243f, 2.8211f, 8.222f, 4.3594f)
                curveTo(5.9197f, 5.8978f, 4.1253f, 8.0843f, 3.0657f, 10.6424f)
                curveTo(2.0061f, 13.2006f, 1.7288f, 16.0155f, 2.269f, 18.7313f)
                curveTo(2.8092f, 21.447f, 4.1426f, 23.9416f, 6.1005f, 25.8995f)
                curveTo(8.0584f, 27.8574f, 10.553f, 29.1908f, 13.2687f, 29.731f)
                curveTo(15.9845f, 30.2712f, 18.7994f, 29.9939f, 21.3576f, 28.9343f)
                curveTo(23.9157f, 27.8747f, 26.1022f, 26.0803f, 27.6406f, 23.778f)
                curveTo(29.1789f, 21.4757f, 30.0f, 18.7689f, 30.0f, 16f)
                curveTo(30.0f, 12.287f, 28.525f, 8.726f, 25.8995f, 6.1005f)
                curveTo(23.274f, 3.475f, 19.713f, 2f, 16f, 2f)
                close()
                // The inner circle starts at the bottom and heads left. That is the reverse
                // rotation of the outer circle, which left the top heading left.
                moveTo(16f, 28f)
                curveTo(13.6266f, 28f, 11.3066f, 27.2962f, 9.3332f, 25.9776f)
                curveTo(7.3598f, 24.6591f, 5.8217f, 22.7849f, 4.9134f, 20.5922f)
                curveTo(4.0052f, 18.3995f, 3.7676f, 15.9867f, 4.2306f, 13.6589f)
                curveTo(4.6936f, 11.3311f, 5.8365f, 9.193f, 7.5147f, 7.5147f)
                curveTo(9.193f, 5.8365f, 11.3312f, 4.6936f, 13.6589f, 4.2306f)
                curveTo(15.9867f, 3.7675f, 18.3995f, 4.0052f, 20.5922f, 4.9134f)
                curveTo(22.7849f, 5.8217f, 24.6591f, 7.3598f, 25.9776f, 9.3332f)
                curveTo(27.2962f, 11.3065f, 28.0f, 13.6266f, 28.0f, 16f)
                curveTo(28.0f, 19.1826f, 26.7357f, 22.2348f, 24.4853f, 24.4853f)
                curveTo(22.2348f, 26.7357f, 19.1826f, 28f, 16f, 28f)
                close()
            }
            // Glyph: a dot about 3.2 units across, centred near (16,10.57), then a bar at x
            // 14.65–17.31, y 13.23–23. The two shapes don't overlap, so the fill rule makes no
            // difference here.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = NonZero
            ) {
                moveTo(16.0003f, 12.15f)
                curveTo(15.788f, 12.1556f, 15.5769f, 12.1167f, 15.3805f, 12.0358f)
                curveTo(15.1842f, 11.9548f, 15.007f, 11.8336f, 14.8603f, 11.68f)
                curveTo(14.715f, 11.5344f, 14.6003f, 11.3612f, 14.523f, 11.1705f)
                curveTo(14.4457f, 10.9799f, 14.4074f, 10.7757f, 14.4103f, 10.57f)
                curveTo(14.4076f, 10.3613f, 14.4469f, 10.1543f, 14.5261f, 9.9612f)
                curveTo(14.6053f, 9.7682f, 14.7226f, 9.5931f, 14.8711f, 9.4465f)
                curveTo(15.0196f, 9.2999f, 15.1961f, 9.1848f, 15.3902f, 9.1081f)
                curveTo(15.5842f, 9.0313f, 15.7917f, 8.9946f, 16.0003f, 9f)
                curveTo(16.2146f, 8.995f, 16.4277f, 9.0332f, 16.627f, 9.1122f)
                curveTo(16.8263f, 9.1912f, 17.0076f, 9.3095f, 17.1603f, 9.46f)
                curveTo(17.3047f, 9.6062f, 17.4189f, 9.7796f, 17.4961f, 9.9701f)
                curveTo(17.5733f, 10.1606f, 17.6121f, 10.3644f, 17.6103f, 10.57f)
                curveTo(17.6132f, 10.7757f, 17.5749f, 10.9799f, 17.4976f, 11.1705f)
                curveTo(17.4204f, 11.3612f, 17.3057f, 11.5344f, 17.1603f, 11.68f)
                curveTo(17.0095f, 11.8337f, 16.8287f, 11.9547f, 16.6292f, 12.0356f)
                curveTo(16.4296f, 12.1164f, 16.2156f, 12.1554f, 16.0003f, 12.15f)
                close()
                // The bar's top at 13.23 leaves a gap of about 1.08 units below the dot's bottom
                // at 12.15.
                moveTo(14.6503f, 23f)
                verticalLineTo(13.23f)
                horizontalLineTo(17.3103f)
                verticalLineTo(23f)
                horizontalLineTo(14.6503f)
                close()
            }
        }
            .build()
        // Non-null, because it was just assigned from build().
        return _info!!
    }

/**
 * A null contentDescription marks the image as decorative for accessibility services.
 */
@Composable
@Preview
private fun IconPreview() {
    TravelTheme {
        Image(Icons.Outlined.Info, null)
    }
}
