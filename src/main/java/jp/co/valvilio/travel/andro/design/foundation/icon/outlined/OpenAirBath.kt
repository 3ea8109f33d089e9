/*
 * Supplies a 32 by 32 dp outlined icon as an extension property on Icons.Outlined, built from five
 * separately filled non-zero paths. The getter returns the file-private _openAirBath cache when it
 * is set. Otherwise it builds the vector once with ImageVector.Builder, stores it and returns it,
 * so every later read gets the same instance. The first path is a straight-edged outline, the
 * second an open band and the last three wavy vertical strips; a preview composable renders the
 * result inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

public val Icons.Outlined.OpenAirBath: ImageVector
    get() {
        if (_openAirBath != null) {
            // The !! is required because a mutable top-level var cannot be smart-cast; the null
            // check above guarantees a value.
            return _openAirBath!!
        }
        // Viewport and default size are both 32, so path units map one to one onto dp at default
        // size.
        _openAirBath = Builder(
            name = "OpenAirBath",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f
        ).apply {
            // Each path call adds its own fill group. Stroke is null in every call, so the stroke
            // settings have no visible effect.
            path(
                fill = SolidColor(Color(4281545523)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Twelve straight segments outline two chevrons: a smaller one peaking at x
                // 10.8019 and a larger one at x 17.9859 to 18.0779. The final lineTo back to
                // (17.9859, 2.0183) closes the outline without a close() call.
                moveTo(17.9859f, 2.0183f)
                lineTo(13.1769f, 6.4323f)
                lineTo(10.8019f, 4.5203f)
                lineTo(4.8589f, 9.3053f)
                lineTo(6.1129f, 10.8623f)
                lineTo(10.8019f, 7.0873f)
                lineTo(14.3539f, 9.9463f)
                lineTo(15.6079f, 8.3883f)
                lineTo(14.7529f, 7.7003f)
                lineTo(18.0779f, 4.6483f)
                lineTo(25.8909f, 10.8663f)
                lineTo(27.1369f, 9.3013f)
                lineTo(17.9859f, 2.0183f)
            }
            path(
                fill = SolidColor(Color(4281545523)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // A band open at the top and centred on x 16. The outer curve spans x 5.8625 to
                // 26.1375, whose sum of 32 gives the midpoint 16, and reaches y 29.9998 at the
                // bottom. The inner curve spans 7.8625 to 24.1375 and reaches 27.9998, so the band
                // is 2 units thick. The vertical edges at x 22.8365 and 9.1635 are its ends, each
                // 2.208 tall.
                moveTo(22.8365f, 21.7678f)
                verticalLineTo(23.9758f)
                curveTo(23.7745f, 24.4818f, 24.1375f, 24.9878f, 24.1375f, 25.3068f)
                curveTo(24.1375f, 25.7018f, 23.6005f, 26.3788f, 22.0865f, 26.9908f)
                curveTo(20.4785f, 27.6418f, 18.3155f, 27.9998f, 15.9995f, 27.9998f)
                curveTo(13.6835f, 27.9998f, 11.5225f, 27.6418f, 9.9135f, 26.9908f)
                curveTo(8.3995f, 26.3788f, 7.8625f, 25.7018f, 7.8625f, 25.3068f)
                curveTo(7.8625f, 24.9878f, 8.2265f, 24.4818f, 9.1635f, 23.9758f)
                verticalLineTo(21.7678f)
                curveTo(7.0345f, 22.6288f, 5.8625f, 23.8858f, 5.8625f, 25.3068f)
                curveTo(5.8625f, 26.7278f, 7.0345f, 27.9848f, 9.1635f, 28.8458f)
                curveTo(11.0055f, 29.5898f, 13.4335f, 29.9998f, 15.9995f, 29.9998f)
                curveTo(18.5665f, 29.9998f, 20.9945f, 29.5898f, 22.8365f, 28.8458f)
                curveTo(24.9655f, 27.9848f, 26.1375f, 26.7278f, 26.1375f, 25.3068f)
                curveTo(26.1375f, 23.8858f, 24.9655f, 22.6288f, 22.8365f, 21.7678f)
                close()
            }
            path(
                fill = SolidColor(Color(4281545523)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // A wavy strip bounded by horizontal edges at y 25.2185 (x 17.5059 to 19.8579) and
                // y 14.5485 (x 18.4439 to 20.7949). Each edge is about 2.35 wide, and the strip is
                // 10.67 units tall.
                moveTo(19.1919f, 17.5695f)
                curveTo(19.1919f, 18.1765f, 19.4279f, 18.7475f, 19.8579f, 19.1765f)
                curveTo(21.5229f, 20.8425f, 21.5229f, 23.5525f, 19.8579f, 25.2185f)
                horizontalLineTo(17.5059f)
                curveTo(17.7179f, 24.6955f, 18.0329f, 24.2145f, 18.4439f, 23.8035f)
                curveTo(19.3299f, 22.9185f, 19.3299f, 21.4765f, 18.4439f, 20.5905f)
                curveTo(17.6359f, 19.7835f, 17.1919f, 18.7105f, 17.1919f, 17.5695f)
                curveTo(17.1919f, 16.4285f, 17.6359f, 15.3555f, 18.4439f, 14.5485f)
                horizontalLineTo(20.7949f)
                curveTo(20.5869f, 15.0635f, 20.2749f, 15.5455f, 19.8579f, 15.9625f)
                curveTo(19.4279f, 16.3915f, 19.1919f, 16.9625f, 19.1919f, 17.5695f)
                close()
            }
            path(
                fill = SolidColor(Color(4281545523)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Another strip with the same bounding y values and 2.351-wide horizontal edges;
                // its top edge runs from x 11.1734 to 13.5244.
                moveTo(12.5874f, 19.1765f)
                curveTo(12.1574f, 18.7475f, 11.9214f, 18.1765f, 11.9214f, 17.5695f)
                curveTo(11.9214f, 16.9625f, 12.1574f, 16.3915f, 12.5874f, 15.9625f)
                curveTo(13.0044f, 15.5455f, 13.3164f, 15.0635f, 13.5244f, 14.5485f)
                horizontalLineTo(11.1734f)
                curveTo(10.3654f, 15.3555f, 9.9214f, 16.4285f, 9.9214f, 17.5695f)
                curveTo(9.9214f, 18.7105f, 10.3654f, 19.7835f, 11.1734f, 20.5905f)
                curveTo(12.0594f, 21.4765f, 12.0594f, 22.9185f, 11.1734f, 23.8035f)
                curveTo(10.7624f, 24.2145f, 10.4474f, 24.6955f, 10.2354f, 25.2185f)
                horizontalLineTo(12.5874f)
                curveTo(14.2524f, 23.5525f, 14.2524f, 20.8425f, 12.5874f, 19.1765f)
                close()
            }
            path(
                fill = SolidColor(Color(4281545523)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The middle strip shares the y 14.5485 and 25.2185 edges. Its top edge runs x
                // 14.8082 to 17.1592 and its bottom edge x 13.8712 to 16.2222, so the two edges
                // are offset by 0.937.
                moveTo(16.2222f, 15.9625f)
                curveTo(15.3362f, 16.8485f, 15.3362f, 18.2905f, 16.2222f, 19.1765f)
                curveTo(17.0302f, 19.9835f, 17.4742f, 21.0555f, 17.4742f, 22.1975f)
                curveTo(17.4742f, 23.3385f, 17.0302f, 24.4115f, 16.2222f, 25.2185f)
                horizontalLineTo(13.8712f)
                curveTo(14.0792f, 24.7035f, 14.3922f, 24.2205f, 14.8082f, 23.8035f)
                curveTo(15.2382f, 23.3745f, 15.4742f, 22.8035f, 15.4742f, 22.1975f)
                curveTo(15.4742f, 21.5905f, 15.2382f, 21.0195f, 14.8082f, 20.5905f)
                curveTo(13.1432f, 18.9245f, 13.1432f, 16.2145f, 14.8082f, 14.5485f)
                horizontalLineTo(17.1592f)
                curveTo(16.9482f, 15.0715f, 16.6332f, 15.5515f, 16.2222f, 15.9625f)
                close()
            }
        }.build()
        // The value is non-null after the assignment above, and this instance is returned on every
        // later read.
        return _openAirBath!!
    }

/**
 * Cache for the getter; it starts null and is written only by that getter.
 */
private var _openAirBath: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        // contentDescription null marks the preview image as decorative for accessibility
        // services. The preview is private to this file, so its name does not clash with the one
        // in Onsen.kt.
        Image(imageVector = Icons.Outlined.OpenAirBath, contentDescription = null)
    }
}
