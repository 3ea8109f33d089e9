/*
 * Builds the outlined Sustainability vector lazily as an extension property on Icons.Outlined and
 * previews it in two ways. The getter returns a private file-level cache when that cache is set.
 * Otherwise it runs ImageVector.Builder, tracing one even-odd path inside a group on a 14 by 15
 * viewport, then caches and returns the result. One preview draws the vector through TravelIcon on
 * a TravelSurface. The other draws it as a sized Image under TravelTheme on a 16 by 16 canvas.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Devices.PIXEL_3_XL
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
@Preview(showBackground = true)
private fun SustainabilityIconPreview() {
    // No tint argument is passed, so the colour depends on TravelIcon's default tint.
    TravelSurface { TravelIcon(IconResource.ImageVector(Icons.Outlined.Sustainability)) }
}

/**
 * This cache is null until the getter first runs, and after that every later access shares it.
 */
@Suppress("ObjectPropertyName", "UnusedReceiverParameter")
private var _sustainability: ImageVector? = null

val Icons.Outlined.Sustainability: ImageVector
    get() {
        if (_sustainability != null) return _sustainability!!
        // The default size is 14 by 15 dp over a 14 by 15 viewport, so one unit equals one dp. The
        // icon is therefore one dp taller than it is wide, unlike the 32-unit square icons beside
        // it.
        _sustainability = ImageVector.Builder(
            name = "Sustainability",
            defaultWidth = 14.0.dp,
            defaultHeight = 15.0.dp,
            viewportWidth = 14f,
            viewportHeight = 15f
        ).apply {
            // A group with no arguments applies no rotation, scale or translation, so its path is
            // drawn in plain viewport coordinates.
            group {
                // Because stroke is null, the strokeAlpha, width, cap, join and miter values
                // change nothing on screen. Only the opaque 0xFF228622 fill is painted, under the
                // EvenOdd rule.
                path(
                    fill = SolidColor(Color(0xFF228622)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // This subpath and the next five all lie within the circle traced at 10.5,
                    // 4.2357, so EvenOdd turns each one into a hole in that disc. Their x values
                    // stay between 4.7916 and 9.646, and their y values between 1.9681 and 6.5272.
                    moveTo(5.6064f, 4.6605f)
                    horizontalLineTo(4.7965f)
                    curveTo(4.9367f, 5.4679f, 5.4699f, 6.1392f, 6.1905f, 6.4717f)
                    curveTo(5.9246f, 6.0215f, 5.675f, 5.4139f, 5.6064f, 4.6605f)
                    close()
                    moveTo(6.4331f, 4.6605f)
                    horizontalLineTo(8.0327f)
                    curveTo(7.9613f, 5.2985f, 7.7321f, 5.8006f, 7.503f, 6.1597f)
                    curveTo(7.4091f, 6.3071f, 7.3154f, 6.4298f, 7.2333f, 6.5272f)
                    curveTo(7.1511f, 6.4298f, 7.0573f, 6.307f, 6.9632f, 6.1596f)
                    curveTo(6.734f, 5.8005f, 6.5046f, 5.2984f, 6.4331f, 4.6605f)
                    close()
                    moveTo(8.0327f, 3.8402f)
                    horizontalLineTo(6.4331f)
                    curveTo(6.5046f, 3.2016f, 6.7341f, 2.6978f, 6.9636f, 2.3369f)
                    curveTo(7.0575f, 2.1892f, 7.1511f, 2.0659f, 7.2333f, 1.9681f)
                    curveTo(7.3153f, 2.0659f, 7.4089f, 2.1891f, 7.5027f, 2.3367f)
                    curveTo(7.732f, 2.6977f, 7.9613f, 3.2016f, 8.0327f, 3.8402f)
                    close()
                    moveTo(8.8594f, 4.6605f)
                    curveTo(8.7918f, 5.4034f, 8.5483f, 6.0046f, 8.2868f, 6.4529f)
                    curveTo(8.9872f, 6.1143f, 9.5034f, 5.453f, 9.641f, 4.6605f)
                    horizontalLineTo(8.8594f)
                    close()
                    moveTo(9.646f, 3.8402f)
                    horizontalLineTo(8.8594f)
                    curveTo(8.79f, 3.0765f, 8.5349f, 2.4615f, 8.2654f, 2.0083f)
                    curveTo(8.9853f, 2.3478f, 9.5147f, 3.0267f, 9.646f, 3.8402f)
                    close()
                    moveTo(5.6064f, 3.8402f)
                    horizontalLineTo(4.7916f)
                    curveTo(4.9252f, 3.0118f, 5.4717f, 2.323f, 6.2118f, 1.99f)
                    curveTo(5.9381f, 2.4449f, 5.6769f, 3.0662f, 5.6064f, 3.8402f)
                    close()
                    // This is a circle of radius about 3.281 around 7.2188, 4.2357. The horizontal
                    // radius is 10.5 minus 7.2188, or 3.2812, and the vertical radius is 7.517
                    // minus 4.2357, or 3.2813. Each quarter is drawn as one cubic curve.
                    moveTo(10.5f, 4.2357f)
                    curveTo(10.5f, 6.0479f, 9.0309f, 7.517f, 7.2188f, 7.517f)
                    curveTo(5.4066f, 7.517f, 3.9375f, 6.0479f, 3.9375f, 4.2357f)
                    curveTo(3.9375f, 2.4235f, 5.4066f, 0.9545f, 7.2188f, 0.9545f)
                    curveTo(9.0309f, 0.9545f, 10.5f, 2.4235f, 10.5f, 4.2357f)
                    close()
                    // This small rectangle is 0.875 wide (3.0625 minus 2.1875) and 2.1875 tall. It
                    // lies inside the left block of the next outline, so it is cut out as a hole.
                    moveTo(3.0625f, 9.7045f)
                    horizontalLineTo(2.1875f)
                    verticalLineTo(11.892f)
                    horizontalLineTo(3.0625f)
                    verticalLineTo(9.7045f)
                    close()
                    // This outer outline has a straight left edge at x 1.3125 running from y
                    // 8.8295 to 12.767. Its area stays filled except where other subpaths overlap
                    // it.
                    moveTo(3.9119f, 9.1192f)
                    curveTo(3.8513f, 8.9503f, 3.6898f, 8.8295f, 3.5f, 8.8295f)
                    horizontalLineTo(1.3125f)
                    verticalLineTo(12.767f)
                    horizontalLineTo(3.5f)
                    curveTo(3.6221f, 12.767f, 3.7325f, 12.717f, 3.8119f, 12.6363f)
                    lineTo(8.112f, 13.1873f)
                    curveTo(8.5357f, 13.2416f, 8.9656f, 13.1662f, 9.3475f, 12.9704f)
                    lineTo(11.9699f, 11.6262f)
                    curveTo(12.6271f, 11.2893f, 12.8806f, 10.4607f, 12.5288f, 9.7993f)
                    lineTo(12.5104f, 9.7649f)
                    curveTo(12.1892f, 9.1611f, 11.4719f, 8.9079f, 10.8561f, 9.181f)
                    lineTo(8.9903f, 10.0084f)
                    curveTo(9.0055f, 9.3667f, 8.5654f, 8.7922f, 7.9327f, 8.6702f)
                    lineTo(6.5684f, 8.4072f)
                    curveTo(6.4327f, 8.3811f, 6.2928f, 8.3886f, 6.1605f, 8.4292f)
                    lineTo(3.9119f, 9.1192f)
                    close()
                    // This inner outline lies within the previous one, so EvenOdd leaves its area
                    // empty. Only a thin rim of the outer shape stays painted.
                    moveTo(3.9375f, 11.7586f)
                    verticalLineTo(10.0371f)
                    lineTo(6.4085f, 9.2788f)
                    lineTo(7.7728f, 9.5418f)
                    curveTo(8.0042f, 9.5864f, 8.1582f, 9.8125f, 8.1195f, 10.0505f)
                    lineTo(8.0702f, 10.3542f)
                    lineTo(6.1333f, 10.1556f)
                    lineTo(6.0472f, 11.0381f)
                    lineTo(8.3216f, 11.2712f)
                    lineTo(11.1995f, 9.9949f)
                    curveTo(11.4048f, 9.9039f, 11.6439f, 9.9883f, 11.751f, 10.1896f)
                    lineTo(11.7693f, 10.224f)
                    curveTo(11.8866f, 10.4445f, 11.8021f, 10.7207f, 11.583f, 10.833f)
                    lineTo(8.9606f, 12.1772f)
                    curveTo(8.7315f, 12.2946f, 8.4735f, 12.3399f, 8.2193f, 12.3073f)
                    lineTo(3.9375f, 11.7586f)
                    close()
                }
            }
        }.build()
        return _sustainability!!
    }

/**
 * Renders on a 16 by 16 dp canvas with a background, using the PIXEL_3_XL device settings.
 */
@Preview(
    widthDp = 16,
    heightDp = 16,
    showBackground = true,
    device = PIXEL_3_XL
)
@Composable
private fun IconPreview() {
    TravelTheme {
        // The size modifier replaces the 14 by 15 dp default with TravelTheme.iconSize.medium1.
        // The Image applies no tint, so the built-in green fill shows.
        Image(
            imageVector = Icons.Outlined.Sustainability,
            contentDescription = "icon preview",
            modifier = Modifier.size(size = TravelTheme.iconSize.medium1)
        )
    }
}
