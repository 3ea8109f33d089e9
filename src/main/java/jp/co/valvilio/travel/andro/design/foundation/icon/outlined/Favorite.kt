/*
 * Exposes an outlined heart icon on Icons.Outlined as a 26 by 26 ImageVector, so at its default
 * size one viewport unit is one dp. It is built on the first read, kept in _favorite and returned
 * from there later. One even-odd path of two heart contours fills only the band between them.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
private fun IconPreview() {
    TravelTheme {}
}

val Icons.Outlined.Favorite: ImageVector
    get() {
        if (_favorite != null) {
            return _favorite!!
        }
        _favorite = ImageVector.Builder(
            name = "Favorite",
            defaultWidth = 26.0.dp,
            defaultHeight = 26.0.dp,
            viewportWidth = 26.0f,
            viewportHeight = 26.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Inner heart: from its right side down to the bottom tip (12.865,21.692), around
                // the left lobe, through a V notch at (13.005,9.225) and around the right lobe.
                moveTo(17.505f, 18.1248f)
                curveTo(15.715f, 19.7647f, 13.895f, 21.0211f, 12.865f, 21.6924f)
                curveTo(11.845f, 21.0019f, 10.065f, 19.7072f, 8.305f, 18.0289f)
                curveTo(5.975f, 15.8231f, 3.215f, 12.476f, 3.255f, 9.1098f)
                curveTo(3.285f, 6.7122f, 5.325f, 4.7749f, 7.805f, 4.8037f)
                curveTo(9.3951f, 4.8229f, 10.825f, 5.6285f, 11.635f, 6.9615f)
                lineTo(13.005f, 9.2249f)
                lineTo(14.425f, 6.9903f)
                curveTo(15.265f, 5.6764f, 16.715f, 4.8996f, 18.305f, 4.9092f)
                curveTo(20.785f, 4.938f, 22.785f, 6.904f, 22.755f, 9.3016f)
                curveTo(22.715f, 12.6678f, 19.875f, 15.9478f, 17.505f, 18.1152f)
                // Outer heart, with its top dip at (13.035,6.175) and bottom tip at
                // (12.835,23.563). The band is about 9.225 - 6.175 = 3.05 units tall at the notch
                // and 23.563 - 21.692 = 1.87 at the tip.
                moveTo(18.315f, 3.3555f)
                curveTo(16.085f, 3.3364f, 14.125f, 4.468f, 13.035f, 6.1751f)
                curveTo(11.985f, 4.4489f, 10.045f, 3.2692f, 7.8151f, 3.2501f)
                curveTo(4.4351f, 3.2117f, 1.6651f, 5.8299f, 1.625f, 9.1002f)
                curveTo(1.5351f, 16.6958f, 12.835f, 23.5626f, 12.835f, 23.5626f)
                curveTo(12.835f, 23.5626f, 24.285f, 16.926f, 24.365f, 9.3304f)
                curveTo(24.405f, 6.0696f, 21.685f, 3.3939f, 18.305f, 3.3555f)
            }
        }.build()
        return _favorite!!
    }

/**
 * Null until the getter's first read, then holds the single built vector.
 */
@Suppress("ObjectPropertyName")
private var _favorite: ImageVector? = null
