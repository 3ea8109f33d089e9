/*
 * Builds an outlined warning glyph as a 32 by 32 Compose ImageVector, exposed as an extension
 * property on Icons.Outlined and cached in a file-private variable after the first read. Two paths
 * are added in order: a rounded triangular border, then an exclamation mark inside it. Neither
 * path sets a fill type, so both use the default NonZero rule.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Null until the getter first runs; later reads return this instance.
 */
private var _warning: ImageVector? = null

val Icons.Outlined.Warning: ImageVector
    get() {
        _warning?.let {
            return it
        }
        _warning = Builder("Warning", 32.dp, 32.dp, 32f, 32f).apply {
            // The outer triangle runs from the lower right up to the apex near (16, 3.0), down to
            // the lower left and back along the bottom at y 28. Every corner is rounded.
            path(fill = SolidColor(Color(0xFF333333))) {
                moveTo(29.82f, 25.94f)
                lineTo(17.25f, 3.72f)
                curveTo(17.122f, 3.502f, 16.94f, 3.322f, 16.72f, 3.196f)
                curveTo(16.501f, 3.071f, 16.253f, 3.005f, 16.0f, 3.005f)
                curveTo(15.748f, 3.005f, 15.499f, 3.071f, 15.28f, 3.196f)
                curveTo(15.061f, 3.322f, 14.878f, 3.502f, 14.75f, 3.72f)
                lineTo(2.18f, 25.94f)
                curveTo(2.062f, 26.154f, 2.003f, 26.395f, 2.008f, 26.64f)
                curveTo(2.013f, 26.884f, 2.083f, 27.123f, 2.209f, 27.331f)
                curveTo(2.336f, 27.54f, 2.516f, 27.712f, 2.73f, 27.83f)
                curveTo(2.944f, 27.947f, 3.186f, 28.006f, 3.43f, 28.0f)
                horizontalLineTo(28.57f)
                curveTo(28.814f, 28.006f, 29.056f, 27.947f, 29.27f, 27.83f)
                curveTo(29.485f, 27.712f, 29.664f, 27.54f, 29.791f, 27.331f)
                curveTo(29.918f, 27.123f, 29.987f, 26.884f, 29.992f, 26.64f)
                curveTo(29.997f, 26.395f, 29.938f, 26.154f, 29.82f, 25.94f)
                close()
                // The inner triangle (4.44, 26), (16, 5.57), (27.56, 26) winds the opposite way.
                // Under NonZero the two windings cancel inside it, so a point such as (10, 22)
                // gets zero and stays empty, leaving only the border filled.
                moveTo(4.44f, 26.0f)
                lineTo(16.0f, 5.57f)
                lineTo(27.56f, 26.0f)
                horizontalLineTo(4.44f)
                close()
            }
            // The first shape is a dot centred near (16, 22.1) with a radius of about 1.9. It does
            // not overlap the bar, which ends at y 18.71 while the dot starts at 20.21, so the
            // fill rule does not change either shape.
            path(fill = SolidColor(Color(0xFF333333))) {
                moveTo(16.0f, 24.0f)
                curveTo(15.748f, 24.005f, 15.497f, 23.959f, 15.264f, 23.865f)
                curveTo(15.03f, 23.77f, 14.818f, 23.629f, 14.64f, 23.45f)
                curveTo(14.459f, 23.275f, 14.315f, 23.065f, 14.217f, 22.833f)
                curveTo(14.119f, 22.601f, 14.068f, 22.352f, 14.068f, 22.1f)
                curveTo(14.068f, 21.848f, 14.119f, 21.599f, 14.217f, 21.367f)
                curveTo(14.315f, 21.135f, 14.459f, 20.925f, 14.64f, 20.75f)
                curveTo(14.819f, 20.574f, 15.032f, 20.436f, 15.266f, 20.343f)
                curveTo(15.499f, 20.25f, 15.749f, 20.205f, 16.0f, 20.21f)
                curveTo(16.51f, 20.202f, 17.003f, 20.396f, 17.37f, 20.75f)
                curveTo(17.551f, 20.925f, 17.695f, 21.135f, 17.793f, 21.367f)
                curveTo(17.891f, 21.599f, 17.942f, 21.848f, 17.942f, 22.1f)
                curveTo(17.942f, 22.352f, 17.891f, 22.601f, 17.793f, 22.833f)
                curveTo(17.695f, 23.065f, 17.551f, 23.275f, 17.37f, 23.45f)
                curveTo(17.19f, 23.629f, 16.976f, 23.77f, 16.741f, 23.864f)
                curveTo(16.506f, 23.959f, 16.253f, 24.005f, 16.0f, 24.0f)
                close()
                // Bar of the exclamation mark: 3 units wide at the top (y 10), narrowing to 2.56
                // at the bottom (y 18.71).
                moveTo(14.74f, 18.71f)
                lineTo(14.54f, 10.0f)
                horizontalLineTo(17.54f)
                lineTo(17.3f, 18.71f)
                horizontalLineTo(14.74f)
                close()
            }
        }.build()
        return _warning!!
    }

@Preview()
@Composable
private fun Preview() {
    // The preview draws the vector with a plain Image inside 12.dp of padding, without
    // TravelTheme.
    Box(
        modifier = Modifier.padding(12.dp)
    ) {
        Image(
            imageVector = Icons.Outlined.Warning,
            contentDescription = "",
        )
    }
}
