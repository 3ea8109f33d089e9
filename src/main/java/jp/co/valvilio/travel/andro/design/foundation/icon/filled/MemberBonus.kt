/*
 * Builds a one-path 32 by 32 vector drawing named "Member bonus" and exposes it as an extension
 * property on Icons.Filled. The first read builds the ImageVector and stores it in a private
 * lateinit field, and later reads return that stored instance. The file's preview renders the icon
 * inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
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

private lateinit var _memberBonus: ImageVector

public val Icons.Filled.MemberBonus: ImageVector
    get() {
        // Returns the cached vector, so repeated reads such as recompositions reuse one instance.
        if (::_memberBonus.isInitialized) {
            return _memberBonus
        }

        _memberBonus = ImageVector.Builder(
            name = "Member bonus",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // NonZero fill with two subpaths. The first is a near-circle spanning about 1.5 to
            // 30.5 on both axes. The second is a five-pointed star inside it. The outline runs
            // counter-clockwise on screen and the star runs clockwise, so their windings cancel
            // inside the star and it shows as a hole. Reversing the direction of either subpath
            // would fill the star solid.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(28.5843f, 8.4434f)
                curveTo(27.3123f, 6.2562f, 25.5781f, 4.5508f, 23.3905f, 3.327f)
                curveTo(21.2028f, 2.1018f, 18.7274f, 1.4943f, 15.9732f, 1.5f)
                curveTo(13.2189f, 1.5044f, 10.745f, 2.1221f, 8.5633f, 3.3545f)
                curveTo(6.3757f, 4.5869f, 4.6534f, 6.2982f, 3.3903f, 8.4896f)
                curveTo(2.1272f, 10.6855f, 1.495f, 13.1504f, 1.5009f, 16.0f)
                curveTo(1.5069f, 18.8497f, 2.1481f, 21.3565f, 3.4201f, 23.5277f)
                curveTo(4.6921f, 25.6975f, 6.4219f, 27.4044f, 8.614f, 28.6441f)
                curveTo(10.8016f, 29.8852f, 13.2726f, 30.5043f, 16.0313f, 30.5f)
                curveTo(18.7856f, 30.4956f, 21.2595f, 29.8707f, 23.4412f, 28.618f)
                curveTo(25.6243f, 27.3697f, 27.3511f, 25.657f, 28.6142f, 23.4829f)
                curveTo(29.8772f, 21.3073f, 30.505f, 18.7614f, 30.4991f, 15.9479f)
                curveTo(30.4931f, 13.1344f, 29.8563f, 10.6348f, 28.5843f, 8.4448f)
                // The last curve ends at y 8.4448, which is 0.0014 short of the start point. This
                // short vertical step brings the outline back to (28.5843, 8.4434) before close().
                verticalLineTo(8.4434f)
                close()
                // The star starts at its right tip. Each tip is rounded by a curve; for example,
                // the top tip runs from (15.3454, 6.0161) over to (16.9126, 6.0132).
                moveTo(26.0925f, 13.8172f)
                lineTo(21.6174f, 18.1669f)
                lineTo(22.7537f, 24.3175f)
                curveTo(22.882f, 25.0176f, 22.1155f, 25.5456f, 21.4802f, 25.1941f)
                lineTo(16.1611f, 22.2403f)
                lineTo(10.8538f, 25.2129f)
                curveTo(10.2215f, 25.5673f, 9.4521f, 25.0408f, 9.5773f, 24.3407f)
                lineTo(10.6898f, 18.1857f)
                lineTo(6.1968f, 13.8519f)
                curveTo(5.6912f, 13.3644f, 5.9791f, 12.5226f, 6.6844f, 12.4285f)
                lineTo(12.7641f, 11.6069f)
                lineTo(15.3454f, 6.0161f)
                curveTo(15.6496f, 5.3579f, 16.6069f, 5.3565f, 16.9126f, 6.0132f)
                lineTo(19.5178f, 11.5953f)
                lineTo(25.5989f, 12.3938f)
                curveTo(26.3043f, 12.4864f, 26.5966f, 13.3254f, 26.091f, 13.8158f)
                lineTo(26.0925f, 13.8172f)
                close()
            }
        }.build()

        return _memberBonus
    }

/**
 * Shows the icon tinted by the default content colour of Material3 Icon. It passes no content
 * description.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme { Icon(Icons.Filled.MemberBonus, null) }
}
