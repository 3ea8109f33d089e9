/*
 * Defines a 32 by 32 outlined icon as a Compose ImageVector and exposes it on Icons.Outlined,
 * caching the built vector in the file-level _ferry so that only the first read runs the builder.
 * Three plain rectangles are drawn as separate nonzero paths. One even-odd path holds the large
 * outline together with the holes cut from it. Because each path is filled independently, the
 * rectangles stay solid even where they lie inside a hole of the even-odd path.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

// Built on first access and reused afterwards
private var _ferry: ImageVector? = null

/**
 * Preview-only render inside TravelTheme; the name IconPreview also appears in the fax icon file,
 * which compiles because each function is private to its file.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(imageVector = Icons.Outlined.Ferry, contentDescription = null)
    }
}

/**
 * After the first read, the getter returns the stored instance without rebuilding, so every caller
 * shares one ImageVector.
 */
public val Icons.Outlined.Ferry: ImageVector
	get() {
        if (_ferry != null) {
            return _ferry!!
        }
        
        _ferry = ImageVector.Builder(
            name = "Ferry",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // A 2-unit-tall rectangle spanning x 15.6215..19.2375 (width 3.616) at y
            // 14.3064..16.3064.
            path(fill = SolidColor(Color(0xff333333))) {
                moveTo(15.6215f, 14.3064f)
                horizontalLineTo(19.2375f)
                verticalLineTo(16.3064f)
                horizontalLineTo(15.6215f)
                verticalLineTo(14.3064f)
                close()
            }
            // Same height, one row lower at y 17.1541..19.1541; it is wider (14.7775 minus 10.8435
            // gives 3.934) and traced in the opposite direction, which nonzero fill paints the
            // same way.
            path(fill = SolidColor(Color(0xff333333))) {
                moveTo(10.8435f, 17.1541f)
                verticalLineTo(19.1541f)
                horizontalLineTo(14.7775f)
                verticalLineTo(17.1541f)
                horizontalLineTo(10.8435f)
                close()
            }
            // Matches the first rectangle's width of 3.616 on the lower row.
            path(fill = SolidColor(Color(0xff333333))) {
                moveTo(16.7777f, 17.1541f)
                horizontalLineTo(20.3937f)
                verticalLineTo(19.1541f)
                horizontalLineTo(16.7777f)
                verticalLineTo(17.1541f)
                close()
            }
            // The first subpath is the outer hull: a wavy bottom edge between short straight sides
            // at x 2 and x 30, stepped sides rising to a peak whose top sits at y 7.4543 between
            // about x 18.1 and 22.5.
            path(fill = SolidColor(Color(0xff333333)), pathFillType = PathFillType.EvenOdd) {
                moveTo(4.4134f, 21.3518f)
                curveTo(3.5897f, 21.248f, 2.74f, 21.41f, 2.0003f, 21.8369f)
                verticalLineTo(24.1199f)
                curveTo(2.2243f, 24.0989f, 2.4453f, 24.0159f, 2.6173f, 23.8449f)
                curveTo(3.3313f, 23.1319f, 4.4913f, 23.1319f, 5.2053f, 23.8449f)
                curveTo(6.6513f, 25.2899f, 9.1743f, 25.2909f, 10.6213f, 23.8449f)
                curveTo(11.3123f, 23.1529f, 12.5173f, 23.1529f, 13.2093f, 23.8449f)
                curveTo(14.7023f, 25.3379f, 17.1313f, 25.3369f, 18.6243f, 23.8449f)
                curveTo(19.3153f, 23.1529f, 20.5203f, 23.1529f, 21.2123f, 23.8449f)
                curveTo(21.9353f, 24.5679f, 22.8973f, 24.9659f, 23.9203f, 24.9659f)
                curveTo(24.9423f, 24.9659f, 25.9043f, 24.5679f, 26.6283f, 23.8449f)
                curveTo(27.3423f, 23.1319f, 28.5033f, 23.1329f, 29.2153f, 23.8449f)
                curveTo(29.4303f, 24.0599f, 29.7183f, 24.1439f, 30.0003f, 24.1219f)
                verticalLineTo(21.9249f)
                curveTo(29.2304f, 21.428f, 28.3212f, 21.24f, 27.4413f, 21.3489f)
                lineTo(27.9467f, 18.3183f)
                curveTo(27.9947f, 18.0283f, 27.9137f, 17.7323f, 27.7237f, 17.5073f)
                curveTo(27.5337f, 17.2833f, 27.2547f, 17.1543f, 26.9607f, 17.1543f)
                horizontalLineTo(25.6837f)
                lineTo(24.7757f, 14.9183f)
                lineTo(24.7747f, 14.9163f)
                lineTo(23.6447f, 12.1333f)
                lineTo(22.5017f, 8.1763f)
                curveTo(22.3777f, 7.7483f, 21.9857f, 7.4543f, 21.5407f, 7.4543f)
                horizontalLineTo(19.0817f)
                curveTo(18.6367f, 7.4543f, 18.2447f, 7.7483f, 18.1207f, 8.1763f)
                lineTo(17.1737f, 11.4583f)
                horizontalLineTo(10.8417f)
                curveTo(10.4347f, 11.4583f, 10.0677f, 11.7053f, 9.9147f, 12.0823f)
                lineTo(9.0117f, 14.3063f)
                horizontalLineTo(7.5147f)
                curveTo(7.1087f, 14.3063f, 6.7407f, 14.5533f, 6.5887f, 14.9303f)
                lineTo(5.6847f, 17.1543f)
                horizontalLineTo(3.5377f)
                curveTo(3.1717f, 17.1543f, 2.8347f, 17.3543f, 2.6597f, 17.6763f)
                curveTo(2.4847f, 17.9973f, 2.4997f, 18.3893f, 2.6977f, 18.6963f)
                lineTo(4.4134f, 21.3518f)
                close()
                // Inner outline kept 2 units inside the hull, e.g. its top at y 13.4583 against
                // the hull's 11.4583; even-odd fill cuts it out, leaving a band, and its steps at
                // y 14.3063/16.3063 and 17.1543/19.1543 sit level with the rows of the separate
                // rectangles.
                moveTo(7.8314f, 22.9578f)
                lineTo(5.3747f, 19.1543f)
                horizontalLineTo(8.8437f)
                verticalLineTo(17.1543f)
                horizontalLineTo(7.8437f)
                lineTo(8.1887f, 16.3063f)
                horizontalLineTo(13.6207f)
                verticalLineTo(14.3063f)
                horizontalLineTo(11.1707f)
                lineTo(11.5147f, 13.4583f)
                horizontalLineTo(22.0237f)
                lineTo(22.3677f, 14.3063f)
                horizontalLineTo(21.2367f)
                verticalLineTo(16.3063f)
                horizontalLineTo(23.1807f)
                lineTo(23.5247f, 17.1543f)
                horizontalLineTo(22.3937f)
                verticalLineTo(19.1543f)
                horizontalLineTo(25.7797f)
                lineTo(25.2367f, 22.4103f)
                lineTo(25.2336f, 22.4139f)
                lineTo(25.2279f, 22.4183f)
                curveTo(25.2228f, 22.4221f, 25.2176f, 22.4259f, 25.2133f, 22.4309f)
                curveTo(24.5013f, 23.1429f, 23.3403f, 23.1439f, 22.6263f, 22.4309f)
                curveTo(21.1323f, 20.9369f, 18.7033f, 20.9369f, 17.2103f, 22.4309f)
                curveTo(16.4973f, 23.1439f, 15.3373f, 23.1429f, 14.6233f, 22.4309f)
                curveTo(13.1293f, 20.9369f, 10.7003f, 20.9369f, 9.2073f, 22.4309f)
                curveTo(8.8293f, 22.8069f, 8.3264f, 22.9788f, 7.8314f, 22.9578f)
                close()
                // Runs out to (7.8314, 22.9578) and back along almost the same curves, so this
                // subpath encloses only a sliver of area.
                moveTo(4.4134f, 21.3518f)
                curveTo(5.2194f, 21.4538f, 6.0003f, 21.8109f, 6.6193f, 22.4309f)
                curveTo(6.9561f, 22.7657f, 7.3907f, 22.9377f, 7.8314f, 22.9578f)
                curveTo(7.3914f, 22.9378f, 6.9563f, 22.7669f, 6.6193f, 22.4309f)
                curveTo(6.0003f, 21.8109f, 5.2194f, 21.4538f, 4.4134f, 21.3518f)
                close()
                // A small trapezoid, 0.955 wide at y 9.4543 and 2.111 wide at y 11.4583, lying
                // inside the hull's peak, so even-odd fill punches it out as a hole.
                moveTo(19.8337f, 9.4543f)
                lineTo(19.2557f, 11.4583f)
                horizontalLineTo(21.3667f)
                lineTo(20.7887f, 9.4543f)
                horizontalLineTo(19.8337f)
                close()
            }
        }.build()
        
        // Non-null because the builder result was assigned just above.
        return _ferry!!
    }
