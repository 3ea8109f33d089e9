/*
 * Builds a 29-by-28 vector icon of three filled layers the first time it is read, then reuses it.
 * The Instagram extension property on Icons.Colored checks a private top-level field. It runs
 * ImageVector.Builder only while that field is null, and after that it returns the stored
 * instance. Two gradient-filled copies of one rounded square are painted first, and a white glyph
 * (a square frame, a ring and a dot) is painted over them. A private preview composable renders
 * the property for the IDE preview pane.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Holds the built vector. Null means the getter has not run yet, and only the Instagram getter
 * writes to it.
 */
private var _instagram: ImageVector? = null

/**
 * defaultWidth 29 dp with viewportWidth 29 makes one viewport unit equal one dp, so at a density
 * of 2 the icon is 58 by 56 pixels.
 */
public val Icons.Colored.Instagram: ImageVector
    get() {
        // Once the field is set, no builder work is done again.
        if (_instagram != null) {
            return _instagram!!
        }
        // The result is stored before the return at the end, which reads this field back.
        _instagram = ImageVector.Builder(
            name = "Instagram",
            defaultWidth = 29.0.dp,
            defaultHeight = 28.0.dp,
            viewportWidth = 29.0f,
            viewportHeight = 28.0f
        ).apply {
            // The group has no transform, so every path uses viewport coordinates directly and
            // paints in declaration order, with later paths on top.
            group {
                // Base layer: a radial gradient centred at (8.04, 29.909), just below the bottom
                // edge at y 27.785, with radius 27.327. Stops 0.0 and 0.1 share one colour, so the
                // fill is flat within 2.733 units of the centre. Points beyond the radius take the
                // last stop, because the default tile mode clamps; the top-right corner, about
                // 35.95 units away, is one example. stroke is null, so the width, cap, join and
                // miter settings draw nothing.
                path(
                    fill = Brush.radialGradient(0.0f to Color(0xFFFFDD55), 0.1f to Color(0xFFFFDD55), 0.5f to Color(0xFFFF543E), 1.0f to Color(0xFFC837AB), center = Offset(8.04f, 29.909f), radius = 27.327f),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // Rounded-square outline spanning x 0.715 to 28.295 and y 0.212 to 27.785. The
                    // short curves bend the corners, and the long, nearly straight curves form the
                    // sides.
                    moveTo(14.509f, 0.212f)
                    curveTo(8.752f, 0.212f, 7.068f, 0.218f, 6.741f, 0.245f)
                    curveTo(5.559f, 0.343f, 4.824f, 0.529f, 4.023f, 0.928f)
                    curveTo(3.406f, 1.235f, 2.919f, 1.59f, 2.439f, 2.088f)
                    curveTo(1.564f, 2.996f, 1.033f, 4.114f, 0.841f, 5.442f)
                    curveTo(0.748f, 6.087f, 0.721f, 6.219f, 0.715f, 9.512f)
                    curveTo(0.713f, 10.61f, 0.715f, 12.055f, 0.715f, 13.993f)
                    curveTo(0.715f, 19.746f, 0.722f, 21.428f, 0.749f, 21.755f)
                    curveTo(0.845f, 22.905f, 1.025f, 23.628f, 1.407f, 24.419f)
                    curveTo(2.136f, 25.934f, 3.53f, 27.071f, 5.172f, 27.495f)
                    curveTo(5.74f, 27.641f, 6.368f, 27.722f, 7.174f, 27.76f)
                    curveTo(7.516f, 27.775f, 10.997f, 27.785f, 14.479f, 27.785f)
                    curveTo(17.962f, 27.785f, 21.445f, 27.781f, 21.778f, 27.764f)
                    curveTo(22.712f, 27.72f, 23.254f, 27.648f, 23.853f, 27.493f)
                    curveTo(25.505f, 27.066f, 26.873f, 25.946f, 27.618f, 24.411f)
                    curveTo(27.992f, 23.639f, 28.182f, 22.888f, 28.268f, 21.798f)
                    curveTo(28.287f, 21.56f, 28.295f, 17.773f, 28.295f, 13.99f)
                    curveTo(28.295f, 10.206f, 28.286f, 6.426f, 28.267f, 6.188f)
                    curveTo(28.18f, 5.081f, 27.99f, 4.336f, 27.604f, 3.549f)
                    curveTo(27.287f, 2.905f, 26.935f, 2.424f, 26.424f, 1.932f)
                    curveTo(25.511f, 1.061f, 24.396f, 0.53f, 23.066f, 0.339f)
                    curveTo(22.422f, 0.245f, 22.294f, 0.218f, 18.997f, 0.212f)
                    horizontalLineTo(14.509f)
                    close()
                }
                // Overlay on the identical outline, which must follow the base layer or the base
                // would hide it. Its centre (-3.905, 2.198) lies left of the shape, and the last
                // stop has alpha 00, so the tint fades to fully transparent. The flat zone ends
                // 0.128 × 12.215 ≈ 1.56 units out, near x -2.34, outside the square. The right
                // edge, about 32 units away, shows the base layer unchanged.
                path(
                    fill = Brush.radialGradient(0.0f to Color(0xFF3771C8), 0.128f to Color(0xFF3771C8), 1.0f to Color(0x006600FF), center = Offset(-3.905f, 2.198f), radius = 12.215f),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(14.509f, 0.212f)
                    curveTo(8.752f, 0.212f, 7.068f, 0.218f, 6.741f, 0.245f)
                    curveTo(5.559f, 0.343f, 4.824f, 0.529f, 4.023f, 0.928f)
                    curveTo(3.406f, 1.235f, 2.919f, 1.59f, 2.439f, 2.088f)
                    curveTo(1.564f, 2.996f, 1.033f, 4.114f, 0.841f, 5.442f)
                    curveTo(0.748f, 6.087f, 0.721f, 6.219f, 0.715f, 9.512f)
                    curveTo(0.713f, 10.61f, 0.715f, 12.055f, 0.715f, 13.993f)
                    curveTo(0.715f, 19.746f, 0.722f, 21.428f, 0.749f, 21.755f)
                    curveTo(0.845f, 22.905f, 1.025f, 23.628f, 1.407f, 24.419f)
                    curveTo(2.136f, 25.934f, 3.53f, 27.071f, 5.172f, 27.495f)
                    curveTo(5.74f, 27.641f, 6.368f, 27.722f, 7.174f, 27.76f)
                    curveTo(7.516f, 27.775f, 10.997f, 27.785f, 14.479f, 27.785f)
                    curveTo(17.962f, 27.785f, 21.445f, 27.781f, 21.778f, 27.764f)
                    curveTo(22.712f, 27.72f, 23.254f, 27.648f, 23.853f, 27.493f)
                    curveTo(25.505f, 27.066f, 26.873f, 25.946f, 27.618f, 24.411f)
                    curveTo(27.992f, 23.639f, 28.182f, 22.888f, 28.268f, 21.798f)
                    curveTo(28.287f, 21.56f, 28.295f, 17.773f, 28.295f, 13.99f)
                    curveTo(28.295f, 10.206f, 28.286f, 6.426f, 28.267f, 6.188f)
                    curveTo(28.18f, 5.081f, 27.99f, 4.336f, 27.604f, 3.549f)
                    curveTo(27.287f, 2.905f, 26.935f, 2.424f, 26.424f, 1.932f)
                    curveTo(25.511f, 1.061f, 24.396f, 0.53f, 23.066f, 0.339f)
                    curveTo(22.422f, 0.245f, 22.294f, 0.218f, 18.997f, 0.212f)
                    horizontalLineTo(14.509f)
                    close()
                }
                // Opaque white glyph made of five subpaths. Under NonZero filling, its holes come
                // from winding direction. In screen coordinates the outer square, the dot and the
                // outer circle run counterclockwise, while the inner square and the inner circle
                // run clockwise. Each clockwise subpath cancels the one around it and leaves a
                // hole, and the dot inside the frame's hole is filled again. Reversing any one
                // subpath would fill or empty its area.
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // Outer edge of the frame, x 4.32 to 24.683 and y 3.818 to 24.182, centred on
                    // (14.502, 14.0). It starts at the top and heads left.
                    moveTo(14.502f, 3.818f)
                    curveTo(11.737f, 3.818f, 11.39f, 3.83f, 10.304f, 3.88f)
                    curveTo(9.22f, 3.929f, 8.48f, 4.101f, 7.833f, 4.353f)
                    curveTo(7.163f, 4.613f, 6.595f, 4.961f, 6.029f, 5.527f)
                    curveTo(5.463f, 6.093f, 5.115f, 6.661f, 4.854f, 7.33f)
                    curveTo(4.602f, 7.978f, 4.43f, 8.718f, 4.381f, 9.801f)
                    curveTo(4.333f, 10.887f, 4.32f, 11.235f, 4.32f, 14.0f)
                    curveTo(4.32f, 16.765f, 4.332f, 17.111f, 4.381f, 18.197f)
                    curveTo(4.431f, 19.281f, 4.603f, 20.021f, 4.854f, 20.668f)
                    curveTo(5.115f, 21.338f, 5.462f, 21.906f, 6.029f, 22.472f)
                    curveTo(6.594f, 23.038f, 7.162f, 23.387f, 7.832f, 23.647f)
                    curveTo(8.479f, 23.899f, 9.219f, 24.071f, 10.303f, 24.12f)
                    curveTo(11.389f, 24.17f, 11.736f, 24.182f, 14.501f, 24.182f)
                    curveTo(17.266f, 24.182f, 17.612f, 24.17f, 18.698f, 24.12f)
                    curveTo(19.782f, 24.071f, 20.523f, 23.899f, 21.171f, 23.647f)
                    curveTo(21.84f, 23.387f, 22.407f, 23.038f, 22.973f, 22.472f)
                    curveTo(23.539f, 21.906f, 23.887f, 21.338f, 24.148f, 20.669f)
                    curveTo(24.398f, 20.021f, 24.57f, 19.281f, 24.621f, 18.197f)
                    curveTo(24.67f, 17.111f, 24.683f, 16.765f, 24.683f, 14.0f)
                    curveTo(24.683f, 11.235f, 24.67f, 10.888f, 24.621f, 9.802f)
                    curveTo(24.57f, 8.718f, 24.398f, 7.978f, 24.148f, 7.33f)
                    curveTo(23.887f, 6.661f, 23.539f, 6.093f, 22.973f, 5.527f)
                    curveTo(22.407f, 4.96f, 21.84f, 4.613f, 21.17f, 4.353f)
                    curveTo(20.521f, 4.101f, 19.781f, 3.929f, 18.697f, 3.88f)
                    curveTo(17.611f, 3.83f, 17.265f, 3.818f, 14.499f, 3.818f)
                    horizontalLineTo(14.502f)
                    close()
                    // Inner edge of the frame, x 6.155 to 22.849, which makes the frame about
                    // 1.835 units thick. It runs from the top heading right, which cuts the hole.
                    moveTo(13.589f, 5.653f)
                    curveTo(13.86f, 5.653f, 14.162f, 5.653f, 14.502f, 5.653f)
                    curveTo(17.221f, 5.653f, 17.543f, 5.663f, 18.616f, 5.712f)
                    curveTo(19.609f, 5.757f, 20.148f, 5.923f, 20.507f, 6.062f)
                    curveTo(20.982f, 6.247f, 21.321f, 6.467f, 21.677f, 6.824f)
                    curveTo(22.033f, 7.18f, 22.254f, 7.519f, 22.439f, 7.995f)
                    curveTo(22.578f, 8.353f, 22.744f, 8.892f, 22.789f, 9.885f)
                    curveTo(22.838f, 10.958f, 22.849f, 11.28f, 22.849f, 13.998f)
                    curveTo(22.849f, 16.715f, 22.838f, 17.037f, 22.789f, 18.111f)
                    curveTo(22.744f, 19.103f, 22.578f, 19.642f, 22.439f, 20.001f)
                    curveTo(22.254f, 20.476f, 22.033f, 20.814f, 21.677f, 21.17f)
                    curveTo(21.32f, 21.527f, 20.982f, 21.747f, 20.507f, 21.932f)
                    curveTo(20.148f, 22.072f, 19.609f, 22.237f, 18.616f, 22.283f)
                    curveTo(17.543f, 22.331f, 17.221f, 22.342f, 14.502f, 22.342f)
                    curveTo(11.783f, 22.342f, 11.461f, 22.331f, 10.388f, 22.283f)
                    curveTo(9.395f, 22.237f, 8.857f, 22.071f, 8.497f, 21.932f)
                    curveTo(8.022f, 21.747f, 7.683f, 21.527f, 7.327f, 21.17f)
                    curveTo(6.97f, 20.814f, 6.75f, 20.475f, 6.565f, 20.0f)
                    curveTo(6.425f, 19.641f, 6.259f, 19.103f, 6.214f, 18.11f)
                    curveTo(6.165f, 17.037f, 6.155f, 16.714f, 6.155f, 13.995f)
                    curveTo(6.155f, 11.276f, 6.165f, 10.955f, 6.214f, 9.882f)
                    curveTo(6.259f, 8.889f, 6.425f, 8.351f, 6.565f, 7.992f)
                    curveTo(6.749f, 7.517f, 6.97f, 7.177f, 7.327f, 6.821f)
                    curveTo(7.683f, 6.464f, 8.022f, 6.244f, 8.497f, 6.059f)
                    curveTo(8.856f, 5.919f, 9.395f, 5.753f, 10.388f, 5.708f)
                    curveTo(11.327f, 5.665f, 11.691f, 5.653f, 13.589f, 5.65f)
                    verticalLineTo(5.653f)
                    close()
                    // Dot centred at (19.937, 8.565) with radius 1.222, that is 21.159 minus
                    // 19.937. It turns the same way as the outer square, so it stays filled.
                    moveTo(19.937f, 7.344f)
                    curveTo(19.263f, 7.344f, 18.715f, 7.89f, 18.715f, 8.565f)
                    curveTo(18.715f, 9.24f, 19.263f, 9.787f, 19.937f, 9.787f)
                    curveTo(20.611f, 9.787f, 21.159f, 9.24f, 21.159f, 8.565f)
                    curveTo(21.159f, 7.89f, 20.611f, 7.343f, 19.937f, 7.343f)
                    verticalLineTo(7.344f)
                    close()
                    // Outer circle of the ring, centred at (14.502, 14.0) with radius 5.228, that
                    // is 19.73 minus 14.502.
                    moveTo(14.502f, 8.771f)
                    curveTo(11.615f, 8.771f, 9.274f, 11.112f, 9.274f, 14.0f)
                    curveTo(9.274f, 16.888f, 11.615f, 19.228f, 14.502f, 19.228f)
                    curveTo(17.39f, 19.228f, 19.73f, 16.888f, 19.73f, 14.0f)
                    curveTo(19.73f, 11.112f, 17.39f, 8.771f, 14.502f, 8.771f)
                    close()
                    // Inner circle of radius 3.394, turning the opposite way, so the ring is 1.834
                    // units wide.
                    moveTo(14.502f, 10.606f)
                    curveTo(16.376f, 10.606f, 17.896f, 12.125f, 17.896f, 14.0f)
                    curveTo(17.896f, 15.874f, 16.376f, 17.394f, 14.502f, 17.394f)
                    curveTo(12.628f, 17.394f, 11.108f, 15.874f, 11.108f, 14.0f)
                    curveTo(11.108f, 12.125f, 12.628f, 10.606f, 14.502f, 10.606f)
                    close()
                }
            }
        }
            .build()

        // Returns the field just assigned, so the first read gets the same instance that later
        // reads get.
        return _instagram!!
    }

/**
 * Draws the icon at its default 29 by 28 dp, inside 12 dp of padding at the top-start corner.
 * Because the function is private, it is only visible within this file.
 */
@Preview
@Composable
private fun Preview() {
    Box(
        modifier = Modifier.padding(12.dp),
        contentAlignment = Alignment.TopStart,
        content = {
            Image(imageVector = Icons.Colored.Instagram, "")
        }
    )
}
