/*
 * Builds a vector icon the first time Icons.Outlined.Phone is read, then caches it in a private
 * file-level field so later reads return the same ImageVector. A miss runs ImageVector.Builder on
 * a 32 by 32 viewport and adds one solid-color path made of two contours. Even-odd filling turns
 * that path into a band of constant width. The private preview composable reads the property
 * inside TravelTheme and so goes through the same cache.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Holds the built vector. It is null only until the getter first stores a result.
 */
private var _phone: ImageVector? = null

/**
 * Renders the icon inside TravelTheme. The null description tells accessibility services the image
 * is decorative.
 */
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(Icons.Outlined.Phone, null)
    }
}

public val Icons.Outlined.Phone: ImageVector
    get() {
        // After the first build, this line returns the stored vector, and none of the path
        // commands below run.
        if (_phone != null) return _phone!!

        // One viewport unit equals one dp at the default 32.dp size. Drawn at 48.dp, each unit
        // becomes 1.5.dp.
        _phone = ImageVector.Builder(
            name = "Phone",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // The first contour lies inside the second, so with EvenOdd only the band between them
            // is painted. At x = 6.5406 the inner contour reaches y = 4.0 and the outer reaches y
            // = 2.0, a band 2 units thick. The bottom matches it: y = 28.0 on the inner contour
            // against y = 30.0 on the outer.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Inner contour, starting at (27.9366, 25.612) and closed back to it. Each curveTo
                // lists two control points and then its end point. horizontalLineTo keeps the
                // current y.
                moveTo(27.9366f, 25.612f)
                lineTo(25.6126f, 27.936f)
                curveTo(25.5596f, 27.988f, 25.4966f, 28.0f, 25.4456f, 28.0f)
                horizontalLineTo(25.4446f)
                lineTo(25.1686f, 27.994f)
                curveTo(22.4086f, 27.937f, 15.9416f, 27.805f, 10.0676f, 21.932f)
                curveTo(4.1946f, 16.058f, 4.0626f, 9.591f, 4.0056f, 6.83f)
                lineTo(3.9996f, 6.555f)
                curveTo(3.9996f, 6.508f, 4.0086f, 6.442f, 4.0636f, 6.387f)
                lineTo(6.3876f, 4.063f)
                curveTo(6.4296f, 4.021f, 6.4816f, 4.0f, 6.5406f, 4.0f)
                curveTo(6.6006f, 4.0f, 6.6516f, 4.021f, 6.6936f, 4.063f)
                lineTo(11.3166f, 8.685f)
                curveTo(11.3586f, 8.727f, 11.3786f, 8.779f, 11.3786f, 8.838f)
                curveTo(11.3786f, 8.898f, 11.3586f, 8.949f, 11.3166f, 8.991f)
                lineTo(8.9256f, 11.381f)
                curveTo(8.0376f, 12.27f, 7.7696f, 13.593f, 8.2456f, 14.753f)
                curveTo(8.7666f, 16.024f, 9.9156f, 18.429f, 11.7426f, 20.258f)
                curveTo(13.5706f, 22.085f, 15.9756f, 23.233f, 17.2476f, 23.755f)
                curveTo(17.6226f, 23.908f, 18.0176f, 23.986f, 18.4216f, 23.986f)
                curveTo(19.2496f, 23.986f, 20.0306f, 23.662f, 20.6196f, 23.074f)
                lineTo(23.0086f, 20.683f)
                curveTo(23.0506f, 20.641f, 23.1026f, 20.621f, 23.1626f, 20.621f)
                curveTo(23.2206f, 20.621f, 23.2726f, 20.641f, 23.3146f, 20.683f)
                lineTo(27.9366f, 25.306f)
                curveTo(27.9786f, 25.348f, 27.9996f, 25.399f, 27.9996f, 25.459f)
                curveTo(27.9996f, 25.518f, 27.9786f, 25.57f, 27.9366f, 25.612f)
                close()
                // Outer contour. Under the even-odd rule only how the two contours overlap
                // matters, not the order they are drawn in, so swapping them would paint the same
                // band.
                moveTo(29.3506f, 23.892f)
                lineTo(24.7286f, 19.269f)
                curveTo(24.2956f, 18.837f, 23.7286f, 18.621f, 23.1626f, 18.621f)
                curveTo(22.5946f, 18.621f, 22.0276f, 18.837f, 21.5946f, 19.269f)
                lineTo(19.2056f, 21.66f)
                curveTo(18.9926f, 21.873f, 18.7096f, 21.986f, 18.4216f, 21.986f)
                curveTo(18.2826f, 21.986f, 18.1416f, 21.96f, 18.0056f, 21.904f)
                curveTo(16.9146f, 21.456f, 14.7486f, 20.436f, 13.1566f, 18.843f)
                curveTo(11.5636f, 17.251f, 10.5436f, 15.086f, 10.0956f, 13.993f)
                curveTo(9.9256f, 13.58f, 10.0246f, 13.111f, 10.3396f, 12.795f)
                lineTo(12.7306f, 10.405f)
                curveTo(13.5956f, 9.54f, 13.5956f, 8.136f, 12.7306f, 7.271f)
                lineTo(8.1076f, 2.649f)
                curveTo(7.6746f, 2.216f, 7.1086f, 2.0f, 6.5406f, 2.0f)
                curveTo(5.9736f, 2.0f, 5.4066f, 2.216f, 4.9736f, 2.649f)
                lineTo(2.6496f, 4.973f)
                curveTo(2.2176f, 5.404f, 1.9866f, 5.991f, 2.0006f, 6.6f)
                curveTo(2.0636f, 9.379f, 2.0046f, 16.698f, 8.6536f, 23.346f)
                curveTo(15.3016f, 29.995f, 22.6216f, 29.936f, 25.3996f, 29.999f)
                curveTo(25.4156f, 30.0f, 25.4336f, 30.0f, 25.4516f, 30.0f)
                curveTo(26.0416f, 30.0f, 26.6076f, 29.769f, 27.0266f, 29.35f)
                lineTo(29.3506f, 27.026f)
                curveTo(30.2166f, 26.16f, 30.2166f, 24.758f, 29.3506f, 23.892f)
                close()
            }
        }.build()

        // The field was just assigned above, so the !! simply unwraps it.
        return _phone!!
    }
