/*
 * Builds a 32 by 32 vector of a roof chevron over three wavy vertical strokes rising from an open
 * bowl, and exposes it on Icons.Outlined. The getter creates it on first read, caches it in the
 * private field at the bottom and returns the same instance afterwards. Each of the five paths is
 * a separate fill in opaque 0xFF333333 with no stroke. A private preview shows it through a
 * material3 Icon inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Preview
@Composable
private fun IconPreview() {
    // The material3 Icon tints with the current content color by default, so the preview shows
    // that color, not the baked-in gray.
    TravelTheme {
        Icon(
            imageVector = Icons.Outlined.IndoorHotSpring,
            contentDescription = "Generated Icon of indoorHotSpring"
        )
    }
}

public val Icons.Outlined.IndoorHotSpring: ImageVector
    get() {
        // Returns the cached vector once built; the field is never reset here.
        if (_indoorHotSpring != null) {
            return _indoorHotSpring!!
        }
        // Viewport and default size are both 32, so one path unit is one dp at the default size.
        _indoorHotSpring = ImageVector.Builder(
            name = "IndoorHotSpring",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // These parameters spell out fill alpha 1, no stroke and a non-zero fill rule. With
            // stroke null, the width, cap, join and miter settings have no visible effect.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4f,
                pathFillType = NonZero
            ) {
                // Right wisp: a 2-unit-wide wave from y 12.5486 to 23.2186, closed by flat
                // horizontal edges about 2.35 units long at top and bottom.
                moveTo(19.1917f, 15.5696f)
                curveTo(19.1917f, 16.1766f, 19.4277f, 16.7476f, 19.8577f, 17.1766f)
                curveTo(21.5227f, 18.8426f, 21.5227f, 21.5526f, 19.8577f, 23.2186f)
                horizontalLineTo(17.5057f)
                curveTo(17.7177f, 22.6956f, 18.0327f, 22.2146f, 18.4437f, 21.8036f)
                curveTo(19.3297f, 20.9186f, 19.3297f, 19.4766f, 18.4437f, 18.5906f)
                curveTo(17.6357f, 17.7836f, 17.1917f, 16.7106f, 17.1917f, 15.5696f)
                curveTo(17.1917f, 14.4286f, 17.6357f, 13.3556f, 18.4437f, 12.5486f)
                horizontalLineTo(20.7947f)
                curveTo(20.5867f, 13.0636f, 20.2747f, 13.5456f, 19.8577f, 13.9626f)
                curveTo(19.4277f, 14.3916f, 19.1917f, 14.9626f, 19.1917f, 15.5696f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4f,
                pathFillType = NonZero
            ) {
                // Open bowl: the outer curve reaches y 28 and the inner curve y 26, giving a
                // 2-unit band. Its ends stop at x 9.1633 and 22.8363 between y 19.77 and 21.98,
                // leaving its back edge undrawn.
                moveTo(22.8363f, 21.9759f)
                verticalLineTo(19.7679f)
                curveTo(24.9653f, 20.6289f, 26.1373f, 21.8859f, 26.1373f, 23.3069f)
                curveTo(26.1373f, 24.7279f, 24.9653f, 25.9849f, 22.8363f, 26.8459f)
                curveTo(20.9943f, 27.5899f, 18.5663f, 27.9999f, 15.9993f, 27.9999f)
                curveTo(13.4333f, 27.9999f, 11.0053f, 27.5899f, 9.1633f, 26.8459f)
                curveTo(7.0343f, 25.9849f, 5.8623f, 24.7279f, 5.8623f, 23.3069f)
                curveTo(5.8623f, 21.8859f, 7.0343f, 20.6289f, 9.1633f, 19.7679f)
                verticalLineTo(21.9759f)
                curveTo(8.2263f, 22.4819f, 7.8623f, 22.9879f, 7.8623f, 23.3069f)
                curveTo(7.8623f, 23.7019f, 8.3993f, 24.3789f, 9.9133f, 24.9909f)
                curveTo(11.5223f, 25.6419f, 13.6833f, 25.9999f, 15.9993f, 25.9999f)
                curveTo(18.3153f, 25.9999f, 20.4783f, 25.6419f, 22.0863f, 24.9909f)
                curveTo(23.6003f, 24.3789f, 24.1373f, 23.7019f, 24.1373f, 23.3069f)
                curveTo(24.1373f, 22.9879f, 23.7743f, 22.4819f, 22.8363f, 21.9759f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4f,
                pathFillType = NonZero
            ) {
                // Left wisp: every x here is the right wisp's minus 7.2705 (19.1917 to 11.9212,
                // 20.7947 to 13.5242), with the same y values, though it starts at another point.
                moveTo(12.5872f, 17.1766f)
                curveTo(12.1572f, 16.7476f, 11.9212f, 16.1766f, 11.9212f, 15.5696f)
                curveTo(11.9212f, 14.9626f, 12.1572f, 14.3916f, 12.5872f, 13.9626f)
                curveTo(13.0042f, 13.5456f, 13.3162f, 13.0636f, 13.5242f, 12.5486f)
                horizontalLineTo(11.1732f)
                curveTo(10.3652f, 13.3556f, 9.9212f, 14.4286f, 9.9212f, 15.5696f)
                curveTo(9.9212f, 16.7106f, 10.3652f, 17.7836f, 11.1732f, 18.5906f)
                curveTo(12.0592f, 19.4766f, 12.0592f, 20.9186f, 11.1732f, 21.8036f)
                curveTo(10.7622f, 22.2146f, 10.4472f, 22.6956f, 10.2352f, 23.2186f)
                horizontalLineTo(12.5872f)
                curveTo(14.2522f, 21.5526f, 14.2522f, 18.8426f, 12.5872f, 17.1766f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4f,
                pathFillType = NonZero
            ) {
                // Middle wisp: it has the same top and bottom y and about 2.35-unit caps as the
                // other two, but its points are not a plain shift of the right wisp's.
                moveTo(16.222f, 13.9626f)
                curveTo(15.336f, 14.8486f, 15.336f, 16.2906f, 16.222f, 17.1766f)
                curveTo(17.03f, 17.9836f, 17.474f, 19.0556f, 17.474f, 20.1976f)
                curveTo(17.474f, 21.3386f, 17.03f, 22.4116f, 16.222f, 23.2186f)
                horizontalLineTo(13.871f)
                curveTo(14.079f, 22.7036f, 14.392f, 22.2206f, 14.808f, 21.8036f)
                curveTo(15.238f, 21.3746f, 15.474f, 20.8036f, 15.474f, 20.1976f)
                curveTo(15.474f, 19.5906f, 15.238f, 19.0196f, 14.808f, 18.5906f)
                curveTo(13.143f, 16.9246f, 13.143f, 14.2146f, 14.808f, 12.5486f)
                horizontalLineTo(17.159f)
                curveTo(16.948f, 13.0716f, 16.633f, 13.5516f, 16.222f, 13.9626f)
                close()
            }
            // Roof chevron as one simple contour. The outer apex is at (16, 4.0451) and the inner
            // apex at (16, 6.3738), so the band is about 2.33 units thick at the top, and the ends
            // reach y 13.9677 at x 3.27 and 28.73. Because the contour never crosses itself,
            // even-odd fills it the same as non-zero would.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4f,
                pathFillType = EvenOdd
            ) {
                moveTo(16.0004f, 4.0451f)
                lineTo(28.0379f, 11.2244f)
                lineTo(28.7331f, 11.6406f)
                verticalLineTo(13.9677f)
                lineTo(16.0004f, 6.3738f)
                lineTo(3.2671f, 13.9677f)
                lineTo(3.2675f, 11.6445f)
                lineTo(3.5325f, 11.4808f)
                lineTo(16.0004f, 4.0451f)
                close()
            }
        }.build()
        return _indoorHotSpring!!
    }

/**
 * Cache written only by the getter above.
 */
private var _indoorHotSpring: ImageVector? = null
