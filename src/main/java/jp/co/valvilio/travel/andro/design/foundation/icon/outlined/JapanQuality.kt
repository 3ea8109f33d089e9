/*
 * Defines a 32 by 33 vector image as an extension property on Icons.Outlined, plus two previews
 * that render it. The getter builds the image on the first read, keeps it in the file-private
 * _japanQuality field and returns that same instance on later reads, so the previews and any other
 * caller share one object. The image is five closed shapes filled in opaque dark gray (ARGB
 * 0xFF333333). None of the paths has a stroke brush or sets a fill type, so each one is drawn as a
 * single filled outline.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.component.ComponentPreviews
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Preview of Icons.Outlined.JapanQuality. No tint is passed, so TravelIcon's default tint applies,
 * unlike the previews that pass Color.Unspecified.
 */
@ComponentPreviews
@Composable
fun JapanQualityPreview() {
    TravelTheme {
        TravelSurface {
            TravelIcon(
                icon = IconResource.ImageVector(Icons.Outlined.JapanQuality),
            )
        }
    }
}

public val Icons.Outlined.JapanQuality: ImageVector
    get() {
        if (_japanQuality != null) {
            // The field is a mutable top-level var, so Kotlin cannot smart-cast it after the null
            // check, and the !! is needed to return it as a non-null ImageVector.
            return _japanQuality!!
        }
        // The viewport and the default size are both 32 by 33, so one viewport unit maps to one dp
        // at default size. For example, x = 21.1585 lands 21.1585 dp from the left edge. Changing
        // only the viewport would rescale every path.
        _japanQuality = Builder(
            name = "JapanQuality", defaultWidth = 32.0.dp, defaultHeight = 33.0.dp,
            viewportWidth = 32.0f, viewportHeight = 33.0f
        ).apply {
            // All five paths follow the same pattern: moveTo, three curveTo segments, two lineTo
            // segments that make a short notch, a final curveTo back toward the start, and
            // close(). A stroke width of 0 with no stroke brush means only the fill is drawn.
            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 0.0f, strokeLineJoin = StrokeJoin.Miter
            ) {
                moveTo(21.1585f, 10.3986f)
                curveTo(18.8919f, 11.3883f, 17.7698f, 14.3458f, 17.492f, 15.7008f)
                curveTo(18.5475f, 15.7008f, 20.5213f, 15.5609f, 21.4918f, 15.8775f)
                curveTo(23.6583f, 16.5845f, 24.6583f, 18.3519f, 24.6583f, 18.3519f)
                curveTo(24.6583f, 18.3519f, 28.8247f, 16.231f, 29.3247f, 13.4032f)
                lineTo(27.6581f, 12.6962f)
                lineTo(28.4914f, 10.9288f)
                curveTo(26.9915f, 10.0451f, 24.6583f, 8.8702f, 21.1585f, 10.3986f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 0.0f, strokeLineJoin = StrokeJoin.Miter
            ) {
                moveTo(11.9592f, 10.6876f)
                curveTo(12.1362f, 13.2803f, 14.4335f, 15.3363f, 15.5601f, 16.0402f)
                curveTo(15.8905f, 14.9771f, 16.383f, 12.9452f, 16.9704f, 12.0669f)
                curveTo(18.2817f, 10.106f, 20.1775f, 9.6521f, 20.1775f, 9.6521f)
                curveTo(20.1775f, 9.6521f, 19.5822f, 4.7917f, 17.2062f, 3.403f)
                lineTo(16.0514f, 4.8603f)
                lineTo(14.7294f, 3.4678f)
                curveTo(13.4685f, 4.7019f, 11.686f, 6.6842f, 11.9592f, 10.6876f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 0.0f, strokeLineJoin = StrokeJoin.Miter
            ) {
                moveTo(8.0211f, 18.1742f)
                curveTo(10.3645f, 18.9366f, 13.0026f, 17.4085f, 14.0288f, 16.5491f)
                curveTo(13.2136f, 15.8381f, 11.6054f, 14.6165f, 11.0455f, 13.7181f)
                curveTo(9.7957f, 11.7126f, 10.0821f, 9.674f, 10.0821f, 9.674f)
                curveTo(10.0821f, 9.674f, 5.5939f, 8.5052f, 3.5139f, 10.3524f)
                lineTo(4.3775f, 12.0211f)
                lineTo(2.6753f, 12.8248f)
                curveTo(3.3044f, 14.5177f, 4.4026f, 16.9969f, 8.0211f, 18.1742f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 0.0f, strokeLineJoin = StrokeJoin.Miter
            ) {
                moveTo(15.042f, 24.746f)
                curveTo(16.5382f, 22.687f, 16.1157f, 19.5308f, 15.7174f, 18.21f)
                curveTo(14.8033f, 18.7697f, 13.1599f, 19.9375f, 12.1701f, 20.1778f)
                curveTo(9.9605f, 20.7144f, 8.2612f, 19.714f, 8.2612f, 19.714f)
                curveTo(8.2612f, 19.714f, 5.6529f, 23.76f, 6.5532f, 26.4741f)
                lineTo(8.3298f, 26.2026f)
                lineTo(8.4415f, 28.1751f)
                curveTo(10.1571f, 28.1451f, 12.7316f, 27.9253f, 15.042f, 24.746f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 0.0f, strokeLineJoin = StrokeJoin.Miter
            ) {
                moveTo(22.7352f, 19.8618f)
                curveTo(21.2471f, 17.7962f, 18.2629f, 17.4121f, 16.9569f, 17.4783f)
                curveTo(17.2301f, 18.5595f, 17.8684f, 20.5452f, 17.8311f, 21.6213f)
                curveTo(17.7479f, 24.0236f, 16.3969f, 25.5053f, 16.3969f, 25.5053f)
                curveTo(16.3969f, 25.5053f, 19.4071f, 29.2243f, 22.1121f, 29.0046f)
                lineTo(22.3247f, 27.1144f)
                lineTo(24.1502f, 27.5106f)
                curveTo(24.5669f, 25.7454f, 25.0331f, 23.0513f, 22.7352f, 19.8618f)
                close()
            }
        }.build()
        // The field was assigned by the builder expression just above, so it is non-null here.
        // Returning the field keeps later reads identical to this first one.
        return _japanQuality!!
    }

private var _japanQuality: ImageVector? = null

/**
 * Material3 Icon tints the vector with the current content color by default, so this preview does
 * not show the built-in 0xFF333333 fill. Being private, the name IconPreview stays local to this
 * file.
 */
@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(imageVector = Icons.Outlined.JapanQuality, contentDescription = null)
    }
}
