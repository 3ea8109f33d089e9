/*
 * Builds a 32-by-32 vector image from one filled path and exposes it through a read-only top-level
 * property. The getter creates the ImageVector on its first read and stores it in _airplane. Every
 * later read returns that same instance. A private preview composable draws the result twice
 * through the Material 3 Icon, once with the default tint and once tinted blue.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 *
 * @file Airplane.kt
 *
 * Returns the outlined airplane icon.
 *
 * @return [ImageVector] The airplane icon.
 *
 *
 */
public val Airplane: ImageVector
    get() {
        // The !! is needed because Kotlin will not smart-cast a mutable top-level property after a
        // null check.
        if (_airplane != null) {
            return _airplane!!
        }
        // Viewport and default size are both 32, so at default size one path unit is one dp; drawn
        // at 24dp, each unit becomes 0.75dp.
        _airplane = Builder(
            name = "Airplane",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f,
        ).apply {
            // Opaque 0xFF333333 fill with no stroke, so the width, cap, join and miter values have
            // no visible effect. EvenOdd leaves areas enclosed an even number of times unpainted.
            // Material 3 Icon replaces this fill with its tint unless the tint is
            // Color.Unspecified.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // The contour starts here and its last curve ends at this same point, so close
                // adds no visible segment.
                moveTo(29.8836f, 14.4439f)
                // curveTo takes two control points and then the end point of a cubic Bézier that
                // starts at the current point.
                curveTo(29.7256f, 13.5929f, 29.1226f, 12.3609f, 27.9456f, 11.6879f)
                curveTo(27.2636f, 11.2979f, 26.1236f, 10.9529f, 24.5106f, 11.5419f)
                lineTo(20.0756f, 13.4259f)
                lineTo(10.6886f, 7.6169f)
                curveTo(10.3656f, 7.4199f, 9.9616f, 7.4179f, 9.6406f, 7.6139f)
                lineTo(8.1226f, 8.5409f)
                curveTo(7.8806f, 8.6899f, 7.7116f, 8.9349f, 7.6606f, 9.2149f)
                curveTo(7.6106f, 9.4949f, 7.6806f, 9.7839f, 7.8556f, 10.0089f)
                lineTo(14.2126f, 18.1789f)
                lineTo(14.5586f, 18.6249f)
                lineTo(16.5336f, 17.9059f)
                lineTo(10.1216f, 9.6639f)
                lineTo(10.1576f, 9.6419f)
                lineTo(19.4636f, 15.3999f)
                curveTo(19.4876f, 15.4149f, 19.5166f, 15.4159f, 19.5416f, 15.4289f)
                curveTo(19.6036f, 15.4599f, 19.6656f, 15.4809f, 19.7326f, 15.4989f)
                curveTo(19.7936f, 15.5159f, 19.8526f, 15.5289f, 19.9136f, 15.5339f)
                curveTo(19.9766f, 15.5389f, 20.0376f, 15.5339f, 20.1016f, 15.5269f)
                curveTo(20.1696f, 15.5189f, 20.2336f, 15.5079f, 20.2986f, 15.4859f)
                curveTo(20.3256f, 15.4769f, 20.3546f, 15.4809f, 20.3806f, 15.4689f)
                lineTo(25.2426f, 13.4019f)
                curveTo(25.9206f, 13.1549f, 26.4956f, 13.1639f, 26.9526f, 13.4239f)
                curveTo(27.5326f, 13.7559f, 27.8476f, 14.4339f, 27.9166f, 14.8089f)
                curveTo(28.0136f, 15.3279f, 26.4266f, 15.9019f, 25.9046f, 16.0909f)
                lineTo(7.5356f, 22.7769f)
                curveTo(7.5276f, 22.7809f, 6.6606f, 23.1209f, 6.3916f, 22.6659f)
                curveTo(5.9266f, 21.8769f, 5.1856f, 20.4389f, 4.6446f, 19.3689f)
                lineTo(7.1016f, 20.8939f)
                curveTo(7.3846f, 21.0689f, 7.7366f, 21.0909f, 8.0386f, 20.9559f)
                lineTo(12.8046f, 18.8129f)
                lineTo(11.5406f, 17.1879f)
                lineTo(7.7036f, 18.9139f)
                lineTo(4.8526f, 17.1449f)
                curveTo(4.5906f, 16.9819f, 4.2716f, 16.9499f, 3.9836f, 17.0539f)
                lineTo(2.7256f, 17.5119f)
                curveTo(2.4586f, 17.6089f, 2.2456f, 17.8159f, 2.1396f, 18.0789f)
                curveTo(2.0336f, 18.3419f, 2.0446f, 18.6389f, 2.1706f, 18.8939f)
                curveTo(2.2376f, 19.0299f, 3.8316f, 22.2629f, 4.6696f, 23.6829f)
                curveTo(5.2246f, 24.6219f, 6.1156f, 24.9019f, 6.9146f, 24.9019f)
                curveTo(7.4456f, 24.9019f, 7.9346f, 24.7779f, 8.2566f, 24.6429f)
                lineTo(17.4786f, 21.2859f)
                horizontalLineTo(17.4796f)
                lineTo(26.5856f, 17.9709f)
                curveTo(27.7876f, 17.5359f, 30.2896f, 16.6309f, 29.8836f, 14.4439f)
                close()
            }
        }
            .build()
        return _airplane!!
    }

/**
 * Null until the first read of Airplane, and written only by its getter.
 */
private var _airplane: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Column {
            // Without a tint, Icon uses LocalContentColor, so this shows the ambient content color
            // rather than the path's fill.
            Icon(Airplane, contentDescription = null)
            // A blue tint replaces the fill, so the preview shows both renderings one above the
            // other.
            Icon(Airplane, contentDescription = null, tint = Color.Blue)
        }
    }
}
