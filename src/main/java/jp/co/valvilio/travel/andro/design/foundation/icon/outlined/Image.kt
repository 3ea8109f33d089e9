/*
 * Builds a 32 by 32 vector of a framed picture and exposes it on Icons.Outlined. It has a 2-unit
 * rounded border, with a small circle and a ridge line inside an inner frame. The getter creates
 * it once, caches it in the private field at the bottom and returns that instance on later reads.
 * A private preview shows it inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(imageVector = Icons.Outlined.Image, contentDescription = "Generated Icon of image")
    }
}

public val Icons.Outlined.Image: ImageVector
    get() {
        // Returns the cached vector once built; the field is never reset here.
        if (_image != null) {
            return _image!!
        }
        _image = ImageVector.Builder(
            name = "Image",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // Outer border: the 4..28 by 5..27 rectangle sits inside the rounded 2..30 by 3..29
            // one, so even-odd leaves a 2-unit ring.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = EvenOdd
            ) {
                moveTo(4f, 27f)
                horizontalLineTo(28f)
                verticalLineTo(5f)
                horizontalLineTo(4f)
                verticalLineTo(27f)
                close()
                moveTo(28f, 3f)
                horizontalLineTo(4f)
                curveTo(2.896f, 3f, 2f, 3.896f, 2f, 5f)
                verticalLineTo(27f)
                curveTo(2f, 28.104f, 2.896f, 29f, 4f, 29f)
                horizontalLineTo(28f)
                curveTo(29.104f, 29f, 30f, 28.104f, 30f, 27f)
                verticalLineTo(5f)
                curveTo(30f, 3.896f, 29.104f, 3f, 28f, 3f)
                close()
            }
            // Circle of radius 1.5 centred at (20.5, 12.5), drawn as four cubic curves.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = EvenOdd
            ) {
                moveTo(20.5f, 14f)
                curveTo(21.328f, 14f, 22f, 13.329f, 22f, 12.5f)
                curveTo(22f, 11.671f, 21.328f, 11f, 20.5f, 11f)
                curveTo(19.672f, 11f, 19f, 11.671f, 19f, 12.5f)
                curveTo(19f, 13.329f, 19.672f, 14f, 20.5f, 14f)
                close()
            }
            // Inner frame 6..26 by 7..25 minus the upper and lower regions. Even-odd fills the
            // 2-unit frame plus the gap between the two regions, and that gap forms the ridge
            // line. The ridge is about 2.8 units tall where x is 8 (20.296 minus 17.468).
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = EvenOdd
            ) {
                moveTo(8f, 9f)
                horizontalLineTo(24f)
                verticalLineTo(18.578f)
                lineTo(20.445f, 15.023f)
                lineTo(17.445f, 18.022f)
                lineTo(12.445f, 13.023f)
                lineTo(8f, 17.468f)
                verticalLineTo(9f)
                close()
                moveTo(8f, 23f)
                verticalLineTo(20.296f)
                lineTo(12.445f, 15.851f)
                lineTo(18.573f, 21.979f)
                lineTo(19.987f, 20.565f)
                lineTo(18.859f, 19.438f)
                lineTo(20.445f, 17.852f)
                lineTo(24f, 21.406f)
                verticalLineTo(23f)
                horizontalLineTo(8f)
                close()
                moveTo(6f, 25f)
                horizontalLineTo(26f)
                verticalLineTo(7f)
                horizontalLineTo(6f)
                verticalLineTo(25f)
                close()
            }
        }.build()
        return _image!!
    }

/**
 * Cache written only by the getter above.
 */
private var _image: ImageVector? = null
