/*
 * Defines the PrivateHotSpring icon as an ImageVector extension on Icons.Outlined, built by a
 * getter that fills a file-private cache field on first read and returns that field afterwards.
 * The vector is seven filled paths in a 32 by 32 viewport. They are a two-unit-wide band curving
 * round the bottom, a ring with two mirrored arcs beneath it in the middle, and three identical
 * wavy strokes along the top. A private preview composable renders the icon inside the app theme
 * for the IDE preview pane.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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

/**
 * The getter reads the cache first and builds the vector only while _privateHotSpring is still
 * null. The built result is assigned to the field before the final return, so later reads take the
 * early return instead of rebuilding.
 */
val Icons.Outlined.PrivateHotSpring: ImageVector
    get() {
        if (_privateHotSpring != null) {
            // The !! is needed because the field is a mutable top-level var, so Kotlin cannot
            // smart-cast it to non-null after the check.
            return _privateHotSpring!!
        }
        // Viewport and default size are both 32, so one path unit maps to one dp when the icon is
        // drawn at its default 32 dp size; at other sizes every coordinate scales by the same
        // factor.
        _privateHotSpring = ImageVector.Builder(
            name = "PrivateHotSpring",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f
        ).apply {
            // Every path here uses the same opaque dark grey fill (ARGB 0xFF333333) with stroke =
            // null, so the stroke width, cap, join and miter values draw nothing. EvenOdd makes an
            // inner contour of a path cut a hole in it.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Band round the lower part. The inner edge runs from (25.54, 21.07) round to
                // (6.46, 21.07) with x between 4.03 and 27.97, and the outer edge returns with x
                // between 2.03 and 29.97. The edges stay 2 units apart (29.9652 - 27.9652 = 2,
                // 29.7507 - 27.7507 = 2) and are centred near x = 16.0, which leaves the top open
                // between the two vertical segments.
                moveTo(25.5422f, 18.8777f)
                verticalLineTo(21.0657f)
                curveTo(27.0722f, 21.8107f, 27.9652f, 22.6987f, 27.9652f, 23.5107f)
                curveTo(27.9652f, 24.4467f, 26.7792f, 25.4857f, 24.7922f, 26.2887f)
                curveTo(22.4602f, 27.2317f, 19.3372f, 27.7507f, 15.9992f, 27.7507f)
                curveTo(12.6622f, 27.7507f, 9.5392f, 27.2317f, 7.2072f, 26.2887f)
                curveTo(5.2202f, 25.4857f, 4.0342f, 24.4467f, 4.0342f, 23.5107f)
                curveTo(4.0342f, 22.6987f, 4.9272f, 21.8107f, 6.4572f, 21.0657f)
                // This short vertical edge at x = 6.4572 closes the left end of the band, matching
                // the one at x = 25.5422 on the right. Each is 2.188 units tall (21.0657 -
                // 18.8777).
                verticalLineTo(18.8777f)
                curveTo(3.6052f, 20.0307f, 2.0342f, 21.6757f, 2.0342f, 23.5107f)
                curveTo(2.0342f, 25.3447f, 3.6052f, 26.9897f, 6.4572f, 28.1427f)
                curveTo(9.0222f, 29.1797f, 12.4112f, 29.7507f, 15.9992f, 29.7507f)
                curveTo(19.5882f, 29.7507f, 22.9772f, 29.1797f, 25.5422f, 28.1427f)
                curveTo(28.3942f, 26.9897f, 29.9652f, 25.3447f, 29.9652f, 23.5107f)
                curveTo(29.9652f, 21.6757f, 28.3942f, 20.0307f, 25.5422f, 18.8777f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Left arc under the ring: an outer curve up to (12.81, 20.10), a straight step
                // inward, and an inner curve back, about 2 units thick. Its points mirror those of
                // the fourth path about x ≈ 15.866; for example, 12.8117 + 18.9204 = 31.7321.
                moveTo(9.5055f, 25.4693f)
                curveTo(9.7405f, 23.2405f, 10.9302f, 21.2168f, 12.8117f, 20.1035f)
                lineTo(13.8302f, 21.8247f)
                curveTo(12.5529f, 22.5805f, 11.6708f, 24.0065f, 11.4945f, 25.679f)
                lineTo(9.5055f, 25.4693f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Inner circle of radius 2.6018 (18.4014 - 15.7996) around (15.7996, 17.6323),
                // traced as four cubic quarter-arcs.
                moveTo(15.7996f, 20.2341f)
                curveTo(17.2366f, 20.2341f, 18.4014f, 19.0692f, 18.4014f, 17.6323f)
                curveTo(18.4014f, 16.1954f, 17.2366f, 15.0305f, 15.7996f, 15.0305f)
                curveTo(14.3627f, 15.0305f, 13.1979f, 16.1954f, 13.1979f, 17.6323f)
                curveTo(13.1979f, 19.0692f, 14.3627f, 20.2341f, 15.7996f, 20.2341f)
                close()
                // Outer circle with the same centre and radius 4.6018 (20.4014 - 15.7996). Under
                // EvenOdd, points inside the inner circle lie inside both contours and stay
                // unpainted, which gives a ring 2 units wide.
                moveTo(20.4014f, 17.6323f)
                curveTo(20.4014f, 20.1738f, 18.3411f, 22.2341f, 15.7996f, 22.2341f)
                curveTo(13.2582f, 22.2341f, 11.1979f, 20.1738f, 11.1979f, 17.6323f)
                curveTo(11.1979f, 15.0908f, 13.2582f, 13.0305f, 15.7996f, 13.0305f)
                curveTo(18.3411f, 13.0305f, 20.4014f, 15.0908f, 20.4014f, 17.6323f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Right arc, the mirror image of the left one: 9.5055 there pairs with 22.2266
                // here, and 12.8117 pairs with 18.9204, each pair summing to 31.7321.
                moveTo(18.9204f, 20.1035f)
                curveTo(20.8019f, 21.2168f, 21.9916f, 23.2405f, 22.2266f, 25.4693f)
                lineTo(20.2376f, 25.679f)
                curveTo(20.0612f, 24.0065f, 19.1792f, 22.5805f, 17.9019f, 21.8247f)
                lineTo(18.9204f, 20.1035f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // First of three wavy strokes. It is a band about 2 units wide running from a top
                // near y = 1.95 down to y ≈ 12.1, with one edge traced downward and the other
                // traced back up.
                moveTo(8.736f, 3.9331f)
                curveTo(9.272f, 2.9001f, 10.2909f, 2.2361f, 10.8048f, 1.9466f)
                lineTo(11.7864f, 3.6891f)
                curveTo(11.3489f, 3.9356f, 10.7672f, 4.361f, 10.5112f, 4.8542f)
                curveTo(10.3994f, 5.0698f, 10.3608f, 5.2762f, 10.4052f, 5.5014f)
                curveTo(10.452f, 5.7387f, 10.6117f, 6.0998f, 11.0849f, 6.5729f)
                curveTo(11.7589f, 7.2469f, 12.1612f, 7.9424f, 12.3179f, 8.6575f)
                curveTo(12.4751f, 9.3748f, 12.3639f, 10.0152f, 12.175f, 10.5399f)
                curveTo(12.0017f, 11.021f, 11.7499f, 11.4354f, 11.58f, 11.7148f)
                curveTo(11.5711f, 11.7294f, 11.5625f, 11.7437f, 11.5541f, 11.7575f)
                curveTo(11.4597f, 11.9131f, 11.4054f, 12.0056f, 11.3717f, 12.0751f)
                curveTo(11.3649f, 12.089f, 11.3606f, 12.099f, 11.3579f, 12.1053f)
                curveTo(11.3644f, 12.0853f, 11.3783f, 12.0314f, 11.3782f, 11.9545f)
                // Flat bottom cap of the stroke: a straight 2-unit step from x = 11.3782 to 9.3782
                // joins the two edges before the second edge climbs back to the start.
                lineTo(9.3782f, 11.9557f)
                curveTo(9.378f, 11.6306f, 9.4975f, 11.3563f, 9.5718f, 11.203f)
                curveTo(9.6534f, 11.0346f, 9.7587f, 10.8611f, 9.8424f, 10.723f)
                lineTo(9.8441f, 10.7203f)
                curveTo(10.0315f, 10.4113f, 10.1902f, 10.1484f, 10.2933f, 9.8623f)
                curveTo(10.3897f, 9.5946f, 10.4212f, 9.3453f, 10.3643f, 9.0856f)
                curveTo(10.3069f, 8.8237f, 10.1384f, 8.4549f, 9.6707f, 7.9871f)
                curveTo(9.0021f, 7.3186f, 8.5868f, 6.6181f, 8.443f, 5.8883f)
                curveTo(8.2967f, 5.1465f, 8.4519f, 4.4806f, 8.736f, 3.9331f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Same shape as the first stroke, shifted right by 5.6098 units (14.3458 - 8.736).
                // Every coordinate pair keeps that offset, so a change to one stroke has to be
                // repeated on all three to keep them identical.
                moveTo(14.3458f, 3.9331f)
                curveTo(14.8818f, 2.9001f, 15.9007f, 2.2361f, 16.4147f, 1.9466f)
                lineTo(17.3963f, 3.6891f)
                curveTo(16.9587f, 3.9356f, 16.377f, 4.361f, 16.1211f, 4.8542f)
                curveTo(16.0092f, 5.0698f, 15.9706f, 5.2762f, 16.015f, 5.5014f)
                curveTo(16.0618f, 5.7387f, 16.2216f, 6.0998f, 16.6947f, 6.5729f)
                curveTo(17.3687f, 7.2469f, 17.7711f, 7.9424f, 17.9278f, 8.6575f)
                curveTo(18.0849f, 9.3748f, 17.9738f, 10.0152f, 17.7848f, 10.5399f)
                curveTo(17.6116f, 11.021f, 17.3597f, 11.4354f, 17.1899f, 11.7148f)
                curveTo(17.181f, 11.7294f, 17.1723f, 11.7437f, 17.1639f, 11.7575f)
                curveTo(17.0696f, 11.9131f, 17.0152f, 12.0056f, 16.9815f, 12.0751f)
                curveTo(16.9748f, 12.089f, 16.9704f, 12.099f, 16.9678f, 12.1053f)
                curveTo(16.9742f, 12.0853f, 16.9881f, 12.0314f, 16.988f, 11.9545f)
                lineTo(14.9881f, 11.9557f)
                curveTo(14.9879f, 11.6306f, 15.1074f, 11.3563f, 15.1816f, 11.203f)
                curveTo(15.2633f, 11.0346f, 15.3685f, 10.8611f, 15.4522f, 10.723f)
                lineTo(15.4539f, 10.7203f)
                curveTo(15.6413f, 10.4113f, 15.8001f, 10.1484f, 15.9031f, 9.8623f)
                curveTo(15.9995f, 9.5946f, 16.031f, 9.3453f, 15.9741f, 9.0856f)
                curveTo(15.9167f, 8.8237f, 15.7482f, 8.4549f, 15.2805f, 7.9871f)
                curveTo(14.6119f, 7.3186f, 14.1967f, 6.6181f, 14.0528f, 5.8883f)
                curveTo(13.9066f, 5.1465f, 14.0618f, 4.4806f, 14.3458f, 3.9331f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Third stroke, shifted another 5.6099 units (19.9557 - 14.3458) from the second,
                // which keeps the spacing even within rounding.
                moveTo(19.9557f, 3.9331f)
                curveTo(20.4917f, 2.9001f, 21.5106f, 2.2361f, 22.0245f, 1.9466f)
                lineTo(23.0061f, 3.6891f)
                curveTo(22.5686f, 3.9356f, 21.9869f, 4.361f, 21.731f, 4.8542f)
                curveTo(21.6191f, 5.0698f, 21.5805f, 5.2762f, 21.6249f, 5.5014f)
                curveTo(21.6717f, 5.7387f, 21.8315f, 6.0998f, 22.3046f, 6.5729f)
                curveTo(22.9786f, 7.2469f, 23.381f, 7.9424f, 23.5377f, 8.6575f)
                curveTo(23.6948f, 9.3748f, 23.5837f, 10.0152f, 23.3947f, 10.5399f)
                curveTo(23.2214f, 11.021f, 22.9696f, 11.4354f, 22.7998f, 11.7148f)
                curveTo(22.7909f, 11.7294f, 22.7822f, 11.7437f, 22.7738f, 11.7575f)
                curveTo(22.6795f, 11.9131f, 22.6251f, 12.0056f, 22.5914f, 12.0751f)
                curveTo(22.5847f, 12.089f, 22.5803f, 12.099f, 22.5777f, 12.1053f)
                curveTo(22.5841f, 12.0853f, 22.598f, 12.0314f, 22.5979f, 11.9545f)
                lineTo(20.5979f, 11.9557f)
                curveTo(20.5977f, 11.6306f, 20.7172f, 11.3563f, 20.7915f, 11.203f)
                curveTo(20.8732f, 11.0346f, 20.9784f, 10.8611f, 21.0621f, 10.723f)
                lineTo(21.0638f, 10.7203f)
                curveTo(21.2512f, 10.4113f, 21.4099f, 10.1484f, 21.513f, 9.8623f)
                curveTo(21.6094f, 9.5946f, 21.6409f, 9.3453f, 21.584f, 9.0856f)
                curveTo(21.5266f, 8.8237f, 21.3581f, 8.4549f, 20.8904f, 7.9871f)
                curveTo(20.2218f, 7.3186f, 19.8066f, 6.6181f, 19.6627f, 5.8883f)
                curveTo(19.5164f, 5.1465f, 19.6716f, 4.4806f, 19.9557f, 3.9331f)
                close()
            }
        }.build()
        // The field was assigned just above, so this returns the freshly built vector, and it is
        // the same instance every later read returns from the early check.
        return _privateHotSpring!!
    }

/**
 * Backing cache for the getter. It is null until the first read and is assigned only inside the
 * getter.
 */
private var _privateHotSpring: ImageVector? = null

/**
 * Preview for the IDE only; showBackground draws a background behind the icon so the shape is
 * visible.
 */
@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    TravelTheme {
        // Material3 Icon tints with the current content colour by default, so the theme's colour
        // replaces the 0xFF333333 fill in this preview. A null contentDescription marks the icon
        // as decorative to accessibility services, and fillMaxWidth lets it take the preview's
        // width.
        Icon(
            imageVector = Icons.Outlined.PrivateHotSpring,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
