/*
 * Builds an outlined icon the first time Icons.Outlined.HometownTax is read: a curved stem with
 * two leaf-shaped lobes, set above two horizontal bars. The result is stored in a private variable
 * and that same instance is returned afterwards. All five contours sit in one even-odd path on a
 * 32 by 32 viewport that matches the 32 dp default size, so a contour lying inside another becomes
 * a hole. A private preview at the end draws the icon through the design system's icon component.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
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
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Cache for the built vector. It is null until the getter below first runs.
 */
private var _hometownTax: ImageVector? = null
public val Icons.Outlined.HometownTax: ImageVector
    get() {
        // Returns the stored instance so the long path below is built only on the first read.
        if (_hometownTax != null) return _hometownTax!!
        _hometownTax = Builder(
            name = "HometownTax",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f,
        ).apply {
            // One path holds every contour. With EvenOdd, the first and third contours lie inside
            // the right and left lobes of the second contour and are punched out, so each lobe
            // shows as an outline rather than a solid shape.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // First contour: the inner edge of the right lobe. This closed loop spans about x
                // 18 to 28 and y 7 to 14.2, inside the lobe the second contour draws from about x
                // 16 to 30 and y 5 to 16.
                moveTo(22.2714f, 7.9616f)
                curveTo(20.9291f, 8.7435f, 19.592f, 10.0478f, 18.761f, 11.365f)
                curveTo(18.348f, 12.0197f, 18.1135f, 12.5934f, 18.0258f, 13.0315f)
                curveTo(17.939f, 13.4653f, 18.0186f, 13.6261f, 18.0344f, 13.6536f)
                curveTo(18.0501f, 13.6812f, 18.1483f, 13.8311f, 18.5641f, 13.9722f)
                curveTo(18.9841f, 14.1146f, 19.5939f, 14.1966f, 20.3624f, 14.1631f)
                curveTo(21.9086f, 14.0957f, 23.6969f, 13.5797f, 25.0392f, 12.7979f)
                curveTo(26.3555f, 12.0313f, 27.2565f, 11.0011f, 27.6996f, 10.0446f)
                curveTo(28.1461f, 9.0808f, 28.0662f, 8.3772f, 27.823f, 7.9523f)
                curveTo(27.5798f, 7.5274f, 27.0158f, 7.1059f, 25.9652f, 7.014f)
                curveTo(24.9225f, 6.9229f, 23.5877f, 7.195f, 22.2714f, 7.9616f)
                close()
                // Second contour: starts at the stem base (16.0361, 17.1135) and sweeps down-left
                // to a tip near (3, 26). It then runs back up into the left lobe, crosses the
                // centre near y 12.94 into the right lobe, and returns down along a second stem
                // curve to the start point.
                moveTo(16.0361f, 17.1135f)
                curveTo(13.1754f, 23.8953f, 7.1424f, 26.5156f, 4.1444f, 26.9885f)
                curveTo(3.5979f, 27.0747f, 3.0903f, 26.6654f, 3.0106f, 26.0743f)
                curveTo(2.9309f, 25.4832f, 3.3093f, 24.9341f, 3.8558f, 24.8479f)
                curveTo(6.4967f, 24.4313f, 11.993f, 22.0103f, 14.4096f, 15.7319f)
                curveTo(12.3021f, 16.6647f, 8.5414f, 16.0246f, 5.971f, 14.5274f)
                curveTo(2.7224f, 12.6353f, 1.1516f, 9.2445f, 2.4626f, 6.9538f)
                curveTo(3.7736f, 4.6631f, 7.4698f, 4.34f, 10.7184f, 6.2321f)
                curveTo(13.2654f, 7.7156f, 15.6744f, 10.6408f, 15.9642f, 12.939f)
                // These two short curves join the lobes across the centre line x 16, running from
                // 15.9642 to 16.0357 at y 12.939, a span of about 0.07 units.
                curveTo(15.9754f, 12.9386f, 15.9866f, 12.9384f, 15.9978f, 12.9384f)
                curveTo(16.0105f, 12.9383f, 16.0231f, 12.9385f, 16.0357f, 12.939f)
                curveTo(16.3256f, 10.6408f, 18.7346f, 7.7156f, 21.2816f, 6.2321f)
                curveTo(24.5302f, 4.34f, 28.2265f, 4.6631f, 29.5374f, 6.9538f)
                curveTo(30.8484f, 9.2445f, 29.2776f, 12.6353f, 26.0291f, 14.5274f)
                curveTo(23.4862f, 16.0084f, 19.7787f, 16.6508f, 17.6591f, 15.7615f)
                curveTo(20.286f, 21.9864f, 26.2242f, 24.4227f, 29.1333f, 24.8463f)
                curveTo(29.6807f, 24.926f, 30.0646f, 25.4705f, 29.9909f, 26.0625f)
                curveTo(29.9173f, 26.6546f, 29.4138f, 27.0699f, 28.8665f, 26.9902f)
                curveTo(25.6698f, 26.5247f, 19.1324f, 23.9255f, 16.0361f, 17.1135f)
                close()
                // Third contour: the right lobe's inner loop mirrored about x 16, where each x
                // equals 32 minus its counterpart (32 - 22.2714 = 9.7286). It cuts the hole in the
                // left lobe.
                moveTo(9.7286f, 7.9616f)
                curveTo(11.0709f, 8.7435f, 12.408f, 10.0478f, 13.239f, 11.365f)
                curveTo(13.652f, 12.0197f, 13.8865f, 12.5934f, 13.9742f, 13.0315f)
                curveTo(14.061f, 13.4653f, 13.9814f, 13.6261f, 13.9656f, 13.6536f)
                curveTo(13.9499f, 13.6812f, 13.8517f, 13.8311f, 13.4359f, 13.9722f)
                curveTo(13.0159f, 14.1146f, 12.4061f, 14.1966f, 11.6376f, 14.1631f)
                curveTo(10.0914f, 14.0957f, 8.3031f, 13.5797f, 6.9608f, 12.7979f)
                curveTo(5.6445f, 12.0313f, 4.7435f, 11.0011f, 4.3004f, 10.0446f)
                curveTo(3.8539f, 9.0808f, 3.9338f, 8.3772f, 4.177f, 7.9523f)
                curveTo(4.4202f, 7.5274f, 4.9842f, 7.1059f, 6.0348f, 7.014f)
                curveTo(7.0775f, 6.9229f, 8.4123f, 7.195f, 9.7286f, 7.9616f)
                close()
                // Fourth contour: a bar from x 2 to 10 and y 18 to 20 with round ends of radius 1.
                // The control offset 0.5523 (for example 18.4477 = 19 - 0.5523) is the standard
                // cubic approximation of a quarter circle.
                moveTo(2.0f, 19.0f)
                curveTo(2.0f, 18.4477f, 2.4477f, 18.0f, 3.0f, 18.0f)
                horizontalLineTo(9.0f)
                curveTo(9.5523f, 18.0f, 10.0f, 18.4477f, 10.0f, 19.0f)
                curveTo(10.0f, 19.5523f, 9.5523f, 20.0f, 9.0f, 20.0f)
                horizontalLineTo(3.0f)
                curveTo(2.4477f, 20.0f, 2.0f, 19.5523f, 2.0f, 19.0f)
                close()
                // Fifth contour: the same bar mirrored to x 22 to 30 and traced in the opposite
                // direction. Under EvenOdd the winding direction does not change which area is
                // filled.
                moveTo(23.0f, 18.0f)
                curveTo(22.4477f, 18.0f, 22.0f, 18.4477f, 22.0f, 19.0f)
                curveTo(22.0f, 19.5523f, 22.4477f, 20.0f, 23.0f, 20.0f)
                horizontalLineTo(29.0f)
                curveTo(29.5523f, 20.0f, 30.0f, 19.5523f, 30.0f, 19.0f)
                curveTo(30.0f, 18.4477f, 29.5523f, 18.0f, 29.0f, 18.0f)
                horizontalLineTo(23.0f)
                close()
            }
        }.build()
        return _hometownTax!!
    }


/**
 * Design-time preview that draws the icon on an opaque white background, inside TravelTheme and
 * through TravelIcon at the theme's large1 icon size. It reads the property, so the first build
 * also runs here.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun IconPreview() {
    TravelTheme {
        TravelIcon(
            icon = IconResource.ImageVector(Icons.Outlined.HometownTax),
            size = TravelTheme.iconSize.large1,
        )
    }
}
