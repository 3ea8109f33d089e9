/*
 * Defines a colored card icon, 32 by 32 dp, as an extension property on Icons.Colored, and caches
 * it in a file-private field. The getter returns the cached ImageVector if one exists. Otherwise
 * it builds seven filled paths, stores the result and returns it, so later reads reuse that one
 * instance. Paths are painted in the order they are added, later ones over earlier ones: a stroked
 * white card, a white inner panel, then green, blue and red rounded columns. Two small green
 * shapes sit inside a notch in the green column.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Holds the built vector after the first read of Icons.Colored.Jcb. It is null before that, and
 * nothing in this file sets it back to null.
 */
private var _jcb: ImageVector? = null

val Icons.Colored.Jcb: ImageVector
    get() {
        // Returns the cached instance, so the path data below is turned into an ImageVector only
        // on the first read.
        if (_jcb != null) {
            return _jcb!!
        }
        // The viewport equals the 32 dp default size, so one path unit is one dp when the icon is
        // drawn at its default size.
        _jcb = ImageVector.Builder(
            name = "Jcb",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f,
        ).apply {
            // Card background: a white rounded rectangle with a light grey stroke 0.5 wide. Its
            // edges sit at x 2.25 and 29.75 and y 6.25 and 25.75. The stroke is centered on the
            // path, so its outer edge lands at 2.0 to 30.0 by 6.0 to 26.0, a 28 by 20 card. Each
            // corner curve spans 1.75 units, for example from (2.25, 8.0) to (4.0, 6.25).
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = SolidColor(Color(0xFFD1D1D1)),
                strokeLineWidth = 0.5f,
            ) {
                moveTo(2.25f, 8.0f)
                curveTo(2.25f, 7.0335f, 3.0335f, 6.25f, 4.0f, 6.25f)
                horizontalLineTo(28.0f)
                curveTo(28.9665f, 6.25f, 29.75f, 7.0335f, 29.75f, 8.0f)
                verticalLineTo(24.0f)
                curveTo(29.75f, 24.9665f, 28.9665f, 25.75f, 28.0f, 25.75f)
                horizontalLineTo(4.0f)
                curveTo(3.0335f, 25.75f, 2.25f, 24.9665f, 2.25f, 24.0f)
                verticalLineTo(8.0f)
                close()
            }
            // Unstroked white panel from x 7 to 25 and y 9 to 23. Only its top-left and
            // bottom-right corners are curved; the top-right and bottom-left corners are square.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
            ) {
                moveTo(25.0f, 20.1778f)
                curveTo(25.0f, 21.7333f, 23.7457f, 23.0f, 22.2054f, 23.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(11.8222f)
                curveTo(7.0f, 10.2667f, 8.2543f, 9.0f, 9.7946f, 9.0f)
                horizontalLineTo(25.0f)
                verticalLineTo(20.1778f)
                close()
            }
            // Lower of the two shapes inside the green column's notch, spanning x 20.05 to 21.75
            // and y 16.24 to 17.29. It is added before the column but does not overlap it, so the
            // column does not cover it. The gradient's start and end share one y, so the colour
            // changes only from left to right, across about x 19.07 to 24.01.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(0xFF007940),
                    0.2285f to Color(0xFF00873F),
                    0.7433f to Color(0xFF40A737),
                    1.0f to Color(0xFF5CB531),
                    start = Offset(19.0678f, 16.7678f),
                    end = Offset(24.012f, 16.7678f),
                ),
            ) {
                moveTo(20.0488f, 17.2946f)
                horizontalLineTo(21.2041f)
                curveTo(21.2371f, 17.2946f, 21.3141f, 17.2836f, 21.3471f, 17.2836f)
                curveTo(21.5672f, 17.2396f, 21.7542f, 17.0416f, 21.7542f, 16.7665f)
                curveTo(21.7542f, 16.5024f, 21.5672f, 16.3044f, 21.3471f, 16.2494f)
                curveTo(21.3141f, 16.2384f, 21.2481f, 16.2384f, 21.2041f, 16.2384f)
                horizontalLineTo(20.0488f)
                verticalLineTo(17.2946f)
                close()
            }
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(0xFF007940),
                    0.2285f to Color(0xFF00873F),
                    0.7433f to Color(0xFF40A737),
                    1.0f to Color(0xFF5CB531),
                    start = Offset(19.0091f, 15.9952f),
                    end = Offset(24.0137f, 15.9952f),
                ),
            ) {
                // Green column from x 19 to 24 and y 10 to 22, with rounded top-left and
                // bottom-right corners. The outline cuts a notch in from the left edge between y
                // 14.0807 and 17.9303, where the two small green shapes sit against the white
                // panel.
                moveTo(21.0f, 10.0f)
                curveTo(19.8864f, 10.0f, 19.0f, 10.8891f, 19.0f, 12.0f)
                verticalLineTo(14.0807f)
                horizontalLineTo(21.8731f)
                curveTo(21.9399f, 14.0807f, 22.0178f, 14.0807f, 22.0735f, 14.0917f)
                curveTo(22.7194f, 14.1247f, 23.1982f, 14.4546f, 23.1982f, 15.0266f)
                curveTo(23.1982f, 15.4775f, 22.8753f, 15.8625f, 22.2739f, 15.9395f)
                verticalLineTo(15.9615f)
                curveTo(22.931f, 16.0055f, 23.4321f, 16.3685f, 23.4321f, 16.9294f)
                curveTo(23.4321f, 17.5344f, 22.8753f, 17.9303f, 22.1403f, 17.9303f)
                horizontalLineTo(19.0f)
                verticalLineTo(19.9652f)
                verticalLineTo(22.0f)
                horizontalLineTo(22.0f)
                curveTo(23.1136f, 22.0f, 24.0f, 21.1091f, 24.0f, 19.9982f)
                verticalLineTo(10.0f)
                horizontalLineTo(21.0f)
                close()
            }
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(0xFF007940),
                    0.2285f to Color(0xFF00873F),
                    0.7433f to Color(0xFF40A737),
                    1.0f to Color(0xFF5CB531),
                    start = Offset(19.0676f, 15.1588f),
                    end = Offset(24.0121f, 15.1588f),
                ),
            ) {
                // Upper shape in the same notch, spanning x 20.05 to 21.61 and y 14.68 to 15.64.
                // Its gradient runs over almost the same x range as the column's, so the greens
                // match where they sit side by side.
                moveTo(21.6112f, 15.1601f)
                curveTo(21.6112f, 14.8961f, 21.4241f, 14.72f, 21.2041f, 14.687f)
                curveTo(21.1821f, 14.687f, 21.1271f, 14.676f, 21.0941f, 14.676f)
                horizontalLineTo(20.0488f)
                verticalLineTo(15.6442f)
                horizontalLineTo(21.0941f)
                curveTo(21.1271f, 15.6442f, 21.1931f, 15.6442f, 21.2041f, 15.6332f)
                curveTo(21.4241f, 15.6002f, 21.6112f, 15.4242f, 21.6112f, 15.1601f)
                close()
            }
            // The blue gradient runs horizontally from x 8.009 to 13.09, slightly wider than the 8
            // to 13 column it fills.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(0xFF1F286F),
                    0.4751f to Color(0xFF004E94),
                    0.8261f to Color(0xFF0066B1),
                    1.0f to Color(0xFF006FBC),
                    start = Offset(8.00878f, 16.0007f),
                    end = Offset(13.0904f, 16.0007f),
                ),
            ) {
                // Blue column from x 8 to 13 and y 10 to 22, with rounded top-left and
                // bottom-right corners. The curves between y 14.07 and 18.04 carve an inner gap
                // bounded by x 10.84 and 12.58, so the white panel shows through.
                moveTo(10.0f, 10.0f)
                curveTo(8.8864f, 10.0f, 8.0f, 10.8917f, 8.0f, 12.0037f)
                verticalLineTo(16.9468f)
                curveTo(8.5679f, 17.222f, 9.1693f, 17.3982f, 9.7595f, 17.3982f)
                curveTo(10.461f, 17.3982f, 10.8396f, 16.9798f, 10.8396f, 16.4073f)
                verticalLineTo(14.0734f)
                horizontalLineTo(12.5768f)
                verticalLineTo(16.3963f)
                curveTo(12.5768f, 17.2991f, 12.0089f, 18.0367f, 10.0824f, 18.0367f)
                curveTo(8.9131f, 18.0367f, 8.0f, 17.7835f, 8.0f, 17.7835f)
                verticalLineTo(22.0f)
                horizontalLineTo(11.0f)
                curveTo(12.1136f, 22.0f, 13.0f, 21.1083f, 13.0f, 19.9963f)
                verticalLineTo(10.0f)
                horizontalLineTo(10.0f)
                close()
            }
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(0xFF6C2C2F),
                    0.1735f to Color(0xFF882730),
                    0.5731f to Color(0xFFBE1833),
                    0.8585f to Color(0xFFDC0436),
                    1.0f to Color(0xFFE60039),
                    start = Offset(13.507f, 15.997f),
                    end = Offset(18.3833f, 15.997f),
                ),
            ) {
                // Red column from x 13.5 to 18.5 and y 10 to 22, with rounded top-left and
                // bottom-right corners. Between y 13.98 and 18.10 the outline curves in to about x
                // 14.67 and out again, leaving a rounded opening against the right edge.
                moveTo(15.5f, 10.0f)
                curveTo(14.3998f, 10.0f, 13.5f, 10.8912f, 13.5f, 12.0024f)
                verticalLineTo(14.621f)
                curveTo(14.0061f, 14.1919f, 14.9218f, 13.9169f, 16.3411f, 13.9829f)
                curveTo(17.1003f, 14.0159f, 17.9144f, 14.2249f, 17.9144f, 14.2249f)
                verticalLineTo(15.0721f)
                curveTo(17.5073f, 14.8631f, 17.0232f, 14.676f, 16.3961f, 14.632f)
                curveTo(15.3179f, 14.555f, 14.6687f, 15.0831f, 14.6687f, 16.0073f)
                curveTo(14.6687f, 16.9425f, 15.3179f, 17.4707f, 16.3961f, 17.3826f)
                curveTo(17.0232f, 17.3386f, 17.5073f, 17.1406f, 17.9144f, 16.9425f)
                verticalLineTo(17.7897f)
                curveTo(17.9144f, 17.7897f, 17.1113f, 17.9988f, 16.3411f, 18.0318f)
                curveTo(14.9218f, 18.0978f, 14.0061f, 17.8227f, 13.5f, 17.3936f)
                verticalLineTo(22.0f)
                horizontalLineTo(16.5f)
                curveTo(17.6002f, 22.0f, 18.5f, 21.1112f, 18.5f, 20.0f)
                verticalLineTo(15.0f)
                verticalLineTo(10.0f)
                horizontalLineTo(15.5f)
                close()
            }
        }.build()
        // The field was assigned just above, so this returns the vector built during this call.
        return _jcb!!
    }

@Suppress("UnusedPrivateMember")
@Composable
private fun IconPreview() {
    TravelTheme {
    }
}
