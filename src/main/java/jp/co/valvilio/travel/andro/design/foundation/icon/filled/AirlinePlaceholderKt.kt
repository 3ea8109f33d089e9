/*
 * Defines a plain top-level airlinePlaceholder vector, not attached to Icons, that is built on
 * first read and cached in a private file-level variable, so every later read returns the same
 * instance. The image is a 32 by 24 card: a background rectangle covering the whole viewport, then
 * a second path, filled with the even-odd rule, drawn over it. The preview wraps it in TravelTheme
 * and a Surface and shows it at 32dp through the material3 Icon, which by default tints with the
 * current content color instead of keeping the path fill colors.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
@PreviewTheme
private fun IconPreview() {
    TravelTheme {
        Surface {
            Icon(
                imageVector = airlinePlaceholder,
                modifier = Modifier.size(32.dp),
                contentDescription = "")
        }
    }
}

val airlinePlaceholder: ImageVector
    get() {
        // Only a null cache triggers the build below. The !! returns the stored value because a
        // mutable top-level property cannot be smart-cast after the check.
        if (_airlinePlaceholder != null) {
            return _airlinePlaceholder!!
        }
        _airlinePlaceholder = ImageVector.Builder(
            name = "AirlinePlaceholder",
            defaultWidth = 32.dp,
            defaultHeight = 24.dp,
            viewportWidth = 32f,
            viewportHeight = 24f
        ).apply {
            // Background: relative lines from the origin go 32 right, 24 down and 32 left, and
            // close returns to (0, 0), so the rectangle covers the full 32 by 24 viewport exactly.
            path(fill = SolidColor(Color(0xFFF5F5F5))) {
                moveTo(0f, 0f)
                horizontalLineToRelative(32f)
                verticalLineToRelative(24f)
                horizontalLineToRelative(-32f)
                close()
            }
            // Listed second so it paints over the background. It is one closed subpath of lines
            // and cubic curves. With EvenOdd, an area the outline encloses an even number of times
            // stays unfilled, whatever the direction of winding.
            path(fill = SolidColor(Color(0xFFD1D1D1)), pathFillType = PathFillType.EvenOdd) {
                moveTo(24.6771f, 11.0274f)
                curveTo(24.5784f, 10.4956f, 24.2015f, 9.7256f, 23.4659f, 9.3049f)
                curveTo(23.0396f, 9.0612f, 22.3271f, 8.8456f, 21.319f, 9.2137f)
                lineTo(18.5471f, 10.3912f)
                lineTo(12.6803f, 6.7606f)
                curveTo(12.4784f, 6.6374f, 12.2259f, 6.6362f, 12.0253f, 6.7587f)
                lineTo(11.0765f, 7.3381f)
                curveTo(10.9253f, 7.4312f, 10.8196f, 7.5843f, 10.7878f, 7.7593f)
                curveTo(10.7565f, 7.9343f, 10.8003f, 8.1149f, 10.9096f, 8.2556f)
                lineTo(14.8828f, 13.3618f)
                lineTo(15.099f, 13.6406f)
                lineTo(16.3334f, 13.1912f)
                lineTo(12.3259f, 8.0399f)
                lineTo(12.3484f, 8.0262f)
                lineTo(18.1646f, 11.6249f)
                curveTo(18.1796f, 11.6343f, 18.1978f, 11.6349f, 18.2134f, 11.6431f)
                curveTo(18.2521f, 11.6624f, 18.2909f, 11.6756f, 18.3328f, 11.6868f)
                curveTo(18.3709f, 11.6974f, 18.4078f, 11.7056f, 18.4459f, 11.7087f)
                curveTo(18.4853f, 11.7118f, 18.5234f, 11.7087f, 18.5634f, 11.7043f)
                curveTo(18.6059f, 11.6993f, 18.6459f, 11.6924f, 18.6865f, 11.6787f)
                curveTo(18.7034f, 11.6731f, 18.7215f, 11.6756f, 18.7378f, 11.6681f)
                lineTo(21.7765f, 10.3762f)
                curveTo(22.2003f, 10.2218f, 22.5596f, 10.2274f, 22.8453f, 10.3899f)
                curveTo(23.2078f, 10.5974f, 23.4046f, 11.0212f, 23.4478f, 11.2556f)
                curveTo(23.5084f, 11.5799f, 22.5165f, 11.9387f, 22.1903f, 12.0568f)
                // Longest straight run of the outline, from (22.1903, 12.0568) down to (10.7096,
                // 16.2356): a rise of 4.1788 in y over 11.4807 units of x.
                lineTo(10.7096f, 16.2356f)
                curveTo(10.7046f, 16.2381f, 10.1628f, 16.4506f, 9.9946f, 16.1662f)
                curveTo(9.704f, 15.6731f, 9.2409f, 14.7743f, 8.9028f, 14.1056f)
                lineTo(10.4384f, 15.0587f)
                curveTo(10.6153f, 15.1681f, 10.8353f, 15.1818f, 11.024f, 15.0974f)
                lineTo(14.0028f, 13.7581f)
                lineTo(13.2128f, 12.7424f)
                lineTo(10.8146f, 13.8212f)
                lineTo(9.0328f, 12.7156f)
                curveTo(8.869f, 12.6137f, 8.6696f, 12.5937f, 8.4896f, 12.6587f)
                lineTo(7.7034f, 12.9449f)
                curveTo(7.5365f, 13.0056f, 7.4034f, 13.1349f, 7.3371f, 13.2993f)
                curveTo(7.2709f, 13.4637f, 7.2778f, 13.6493f, 7.3565f, 13.8087f)
                curveTo(7.3984f, 13.8937f, 8.3946f, 15.9143f, 8.9184f, 16.8018f)
                curveTo(9.2653f, 17.3887f, 9.8221f, 17.5637f, 10.3215f, 17.5637f)
                curveTo(10.6534f, 17.5637f, 10.959f, 17.4862f, 11.1603f, 17.4018f)
                lineTo(16.924f, 15.3037f)
                horizontalLineTo(16.9246f)
                lineTo(22.6159f, 13.2318f)
                // This last curve ends exactly at the moveTo point (24.6771, 11.0274), so close
                // adds no visible segment.
                curveTo(23.3671f, 12.9599f, 24.9309f, 12.3943f, 24.6771f, 11.0274f)
                close()
            }
        }.build()
        return _airlinePlaceholder!!
    }

private var _airlinePlaceholder: ImageVector? = null
