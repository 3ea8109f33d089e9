/*
 * Defines the outlined insurance icon as a Compose ImageVector built from four filled paths: a
 * case outline with a handle above it, two four-pointed sparkles at the top right, and a heart
 * outline at the bottom right. The Icons.Outlined.Insurance getter builds the vector on its first
 * read, keeps it in the private _insurance field and returns that same instance afterwards. The
 * private Preview composable only shows the icon with 12 dp of padding in the IDE preview.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.Center
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.layout.ContentScale.Companion.Fit
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Holds the built vector after the first read. The !! on reads is needed because Kotlin cannot
 * smart-cast a mutable top-level var after the null check.
 */
private var _insurance: ImageVector? = null

public val Icons.Outlined.Insurance: ImageVector
    get() {
        if (_insurance != null) {
            return _insurance!!
        }
        // The name passed here is only the vector's name; Image takes its accessibility label
        // separately through contentDescription.
        _insurance =
            Builder(
                name = "Insurance icon", defaultWidth = 32.dp, defaultHeight =
                    32.dp, viewportWidth = 32f, viewportHeight = 32f
            ).apply {
                // Case and handle. The first subpath is a 2-unit-wide outline: it starts at
                // (22,10.5) and rounds the top-right corner with radius 2. It then zig-zags to
                // leave two legs (x 22–24 and x 17–19) ending at y 17.5, and a solid left block
                // spanning x 4–11 and y 12.5–24.5, with a foot out to x 14 along the bottom.
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    stroke = null, strokeLineWidth = 0f,
                    strokeLineCap = Butt, strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f, pathFillType = NonZero
                ) {
                    moveTo(22f, 10.5f)
                    curveTo(23.105f, 10.5f, 24f, 11.395f, 24f, 12.5f)
                    verticalLineTo(17.5f)
                    horizontalLineTo(22f)
                    verticalLineTo(12.5f)
                    horizontalLineTo(19f)
                    verticalLineTo(17.5f)
                    horizontalLineTo(17f)
                    verticalLineTo(12.5f)
                    horizontalLineTo(11f)
                    verticalLineTo(22.5f)
                    horizontalLineTo(14f)
                    verticalLineTo(24.5f)
                    horizontalLineTo(6f)
                    curveTo(4.895f, 24.5f, 4f, 23.605f, 4f, 22.5f)
                    verticalLineTo(12.5f)
                    curveTo(4f, 11.395f, 4.895f, 10.5f, 6f, 10.5f)
                    horizontalLineTo(22f)
                    close()
                    // This rectangle (x 6–9, y 12.5–22.5) is traced right, up, left, then down,
                    // the reverse rotation of the outline above. Under NonZero it therefore cuts a
                    // hole in the left block, leaving solid strips at x 4–6 and x 9–11.
                    moveTo(6f, 22.5f)
                    horizontalLineTo(9f)
                    verticalLineTo(12.5f)
                    horizontalLineTo(6f)
                    verticalLineTo(22.5f)
                    close()
                    // Handle: an arch from (9.025,9.5) over (14,5) to (18.976,9.5), with an inner
                    // edge through (14,7), so it is 2 units thick at the top. Its feet stop at y
                    // 9.5, one unit above the case's top edge at 10.5, which leaves a visible gap.
                    moveTo(14f, 5f)
                    curveTo(16.593f, 5f, 18.725f, 6.973f, 18.976f, 9.5f)
                    horizontalLineTo(16.958f)
                    curveTo(16.72f, 8.081f, 15.486f, 7f, 14f, 7f)
                    curveTo(12.514f, 7f, 11.281f, 8.081f, 11.042f, 9.5f)
                    horizontalLineTo(9.025f)
                    curveTo(9.276f, 6.973f, 11.407f, 5f, 14f, 5f)
                    close()
                }
                // Larger sparkle centred at (27,9), with four points reaching about 2.8 units out
                // (x 24.17–29.83, y 6.17–11.83). The tips and the inner corners, about 0.8 units
                // from the centre, are short curves, so the star is slightly rounded rather than
                // sharp.
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    stroke = null,
                    strokeLineWidth = 0f, strokeLineCap = Butt,
                    strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f,
                    pathFillType = NonZero
                ) {
                    moveTo(26.906f, 6.253f)
                    curveTo(26.938f, 6.166f, 27.061f, 6.166f, 27.094f, 6.253f)
                    lineTo(27.794f, 8.147f)
                    curveTo(27.804f, 8.174f, 27.826f, 8.196f, 27.853f, 8.206f)
                    lineTo(29.746f, 8.906f)
                    curveTo(29.833f, 8.938f, 29.833f, 9.062f, 29.746f, 9.094f)
                    lineTo(27.853f, 9.794f)
                    curveTo(27.826f, 9.804f, 27.804f, 9.826f, 27.794f, 9.853f)
                    lineTo(27.094f, 11.747f)
                    curveTo(27.061f, 11.834f, 26.938f, 11.834f, 26.906f, 11.747f)
                    lineTo(26.205f, 9.853f)
                    curveTo(26.195f, 9.826f, 26.174f, 9.804f, 26.146f, 9.794f)
                    lineTo(24.253f, 9.094f)
                    curveTo(24.166f, 9.062f, 24.166f, 8.938f, 24.253f, 8.906f)
                    lineTo(26.146f, 8.206f)
                    curveTo(26.174f, 8.196f, 26.195f, 8.174f, 26.205f, 8.147f)
                    lineTo(26.906f, 6.253f)
                    close()
                }
                // Smaller sparkle built the same way, centred at (23,5). It reaches about 1.8
                // units out (x 21.17–24.83), and its inner corners sit about 0.5 units from the
                // centre.
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    stroke = null,
                    strokeLineWidth = 0f, strokeLineCap = Butt,
                    strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f,
                    pathFillType = NonZero
                ) {
                    moveTo(22.906f, 3.253f)
                    curveTo(22.938f, 3.166f, 23.061f, 3.166f, 23.094f, 3.253f)
                    lineTo(23.524f, 4.417f)
                    curveTo(23.534f, 4.444f, 23.556f, 4.466f, 23.583f, 4.476f)
                    lineTo(24.746f, 4.906f)
                    curveTo(24.833f, 4.938f, 24.833f, 5.062f, 24.746f, 5.094f)
                    lineTo(23.583f, 5.524f)
                    curveTo(23.556f, 5.534f, 23.534f, 5.556f, 23.524f, 5.583f)
                    lineTo(23.094f, 6.747f)
                    curveTo(23.061f, 6.834f, 22.938f, 6.834f, 22.906f, 6.747f)
                    lineTo(22.476f, 5.583f)
                    curveTo(22.465f, 5.556f, 22.444f, 5.534f, 22.417f, 5.524f)
                    lineTo(21.253f, 5.094f)
                    curveTo(21.166f, 5.062f, 21.166f, 4.938f, 21.253f, 4.906f)
                    lineTo(22.417f, 4.476f)
                    curveTo(22.444f, 4.466f, 22.465f, 4.444f, 22.476f, 4.417f)
                    lineTo(22.906f, 3.253f)
                    close()
                }
                // Heart outline. With EvenOdd, the inner heart (first subpath, x 18–27, y
                // 21–27.84) becomes a hole inside the outer heart (second subpath, x 16–29, y
                // 19–30.13), whatever direction each is traced in. The band left between them is
                // about 2 units wide.
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    stroke = null,
                    strokeLineWidth = 0f, strokeLineCap = Butt,
                    strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f,
                    pathFillType = EvenOdd
                ) {
                    moveTo(19.874f, 21f)
                    curveTo(18.848f, 21f, 18f, 21.833f, 18f, 22.835f)
                    curveTo(18f, 23.078f, 18.103f, 23.511f, 18.501f, 24.137f)
                    curveTo(18.893f, 24.752f, 19.535f, 25.499f, 20.516f, 26.354f)
                    curveTo(20.707f, 26.51f, 21.221f, 26.932f, 21.813f, 27.363f)
                    curveTo(22.058f, 27.542f, 22.291f, 27.704f, 22.5f, 27.839f)
                    curveTo(22.709f, 27.704f, 22.942f, 27.542f, 23.187f, 27.363f)
                    curveTo(23.779f, 26.932f, 24.293f, 26.51f, 24.484f, 26.354f)
                    curveTo(25.461f, 25.502f, 26.104f, 24.75f, 26.497f, 24.131f)
                    curveTo(26.898f, 23.499f, 27f, 23.066f, 27f, 22.835f)
                    curveTo(27f, 21.833f, 26.152f, 21f, 25.126f, 21f)
                    curveTo(24.694f, 21f, 24.322f, 21.124f, 24.022f, 21.34f)
                    // The inner notch sits at (22.5,22.431) and the outer notch at (22.5,19.97),
                    // about 2.46 units higher, so the band is slightly thicker at the top centre.
                    lineTo(22.5f, 22.431f)
                    lineTo(20.978f, 21.34f)
                    curveTo(20.678f, 21.124f, 20.306f, 21f, 19.874f, 21f)
                    close()
                    moveTo(16f, 22.835f)
                    curveTo(16f, 20.684f, 17.788f, 19f, 19.874f, 19f)
                    curveTo(20.705f, 19f, 21.488f, 19.244f, 22.144f, 19.715f)
                    lineTo(22.5f, 19.97f)
                    lineTo(22.856f, 19.715f)
                    curveTo(23.512f, 19.244f, 24.295f, 19f, 25.126f, 19f)
                    curveTo(27.212f, 19f, 29f, 20.684f, 29f, 22.835f)
                    curveTo(29f, 23.581f, 28.702f, 24.389f, 28.186f, 25.202f)
                    curveTo(27.662f, 26.028f, 26.873f, 26.926f, 25.786f, 27.872f)
                    lineTo(25.775f, 27.881f)
                    lineTo(25.763f, 27.891f)
                    curveTo(25.577f, 28.044f, 25.017f, 28.504f, 24.366f, 28.979f)
                    curveTo(23.958f, 29.277f, 23.534f, 29.565f, 23.166f, 29.776f)
                    curveTo(23.091f, 29.818f, 23.022f, 29.856f, 22.959f, 29.888f)
                    lineTo(22.5f, 30.126f)
                    lineTo(22.041f, 29.888f)
                    curveTo(21.978f, 29.856f, 21.909f, 29.818f, 21.834f, 29.776f)
                    curveTo(21.466f, 29.565f, 21.042f, 29.277f, 20.634f, 28.979f)
                    curveTo(19.983f, 28.504f, 19.423f, 28.044f, 19.236f, 27.891f)
                    lineTo(19.225f, 27.881f)
                    lineTo(19.214f, 27.872f)
                    curveTo(18.127f, 26.926f, 17.338f, 26.034f, 16.814f, 25.211f)
                    curveTo(16.296f, 24.396f, 16f, 23.59f, 16f, 22.835f)
                    close()
                }
            }
                .build()
        // Non-null, because it was assigned from build() just above.
        return _insurance!!
    }

/**
 * The alignment, contentScale, alpha and colorFilter arguments are the same values Image uses by
 * default.
 */
@Composable
@Preview
private fun Preview() {
    Box(modifier = Modifier.padding(12.dp)) {
        Image(
            Icons.Outlined.Insurance,
            contentDescription = "",
            modifier = Modifier,
            alignment = Center,
            contentScale = Fit,
            alpha = DefaultAlpha,
            colorFilter = null
        )
    }
}
