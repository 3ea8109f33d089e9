/*
 * Builds an outlined vector icon on Icons.Outlined with a 32 by 33 viewport. It is created once on
 * first read and then served from a private cache variable. Its single even-odd path is an outer
 * silhouette followed by one inner subpath that removes most of the interior. What remains is a
 * band about 2 units thick plus a filled wedge in the middle. A private preview shows the icon
 * inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Null until Glamping is first read; afterwards the getter returns this instance instead of
 * building a new one.
 */
private var _glamping: ImageVector? = null

public val Icons.Outlined.Glamping: ImageVector
    get() {
        if (_glamping != null) {
            return _glamping!!
        }
        // Height is 33 in both the viewport and the default dp size, so the icon keeps one unit
        // per dp and comes out one unit taller than wide.
        _glamping = ImageVector.Builder(
            name = "Glamping",
            defaultWidth = 32.dp,
            defaultHeight = 33.dp,
            viewportWidth = 32f,
            viewportHeight = 33f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(30f, 17.5f)
                curveTo(29.3186f, 17.5f, 28.6515f, 17.4486f, 28f, 17.3526f)
                verticalLineTo(26f)
                horizontalLineTo(30f)
                verticalLineTo(28f)
                horizontalLineTo(2f)
                verticalLineTo(26f)
                horizontalLineTo(4f)
                verticalLineTo(17.3526f)
                curveTo(3.3485f, 17.4486f, 2.6814f, 17.5f, 2f, 17.5f)
                verticalLineTo(15.5f)
                curveTo(6.601f, 15.5f, 10.6078f, 12.728f, 13.5429f, 9.7929f)
                curveTo(13.9474f, 9.3884f, 14.3287f, 8.9836f, 14.6855f, 8.5864f)
                curveTo(14.2054f, 7.9953f, 13.7885f, 7.444f, 13.4393f, 6.9605f)
                curveTo(13.0213f, 6.3817f, 12.6987f, 5.8979f, 12.4791f, 5.5564f)
                curveTo(12.3693f, 5.3856f, 12.2852f, 5.2502f, 12.2278f, 5.1562f)
                curveTo(12.199f, 5.1092f, 12.177f, 5.0725f, 12.1617f, 5.0469f)
                // These lineTo steps, each under 0.02 units long, trace the rounded end of the
                // left tip before the curve back to (13, 4.5).
                lineTo(12.1438f, 5.0168f)
                lineTo(12.1387f, 5.0082f)
                lineTo(12.1372f, 5.0055f)
                lineTo(12.1366f, 5.0045f)
                curveTo(12.1366f, 5.0045f, 12.1362f, 5.0039f, 13f, 4.5f)
                lineTo(13.8048f, 4.0307f)
                curveTo(13.8639f, 3.9963f, 13.8638f, 3.9962f, 13.8638f, 3.9962f)
                lineTo(13.8664f, 4.0006f)
                lineTo(13.8791f, 4.022f)
                curveTo(13.8909f, 4.0418f, 13.9094f, 4.0725f, 13.9343f, 4.1133f)
                curveTo(13.9843f, 4.1951f, 14.0604f, 4.3176f, 14.1615f, 4.4749f)
                curveTo(14.3638f, 4.7896f, 14.6662f, 5.2433f, 15.0607f, 5.7895f)
                curveTo(15.3319f, 6.165f, 15.6458f, 6.5832f, 16f, 7.0292f)
                curveTo(16.3542f, 6.5832f, 16.6681f, 6.165f, 16.9393f, 5.7895f)
                curveTo(17.3338f, 5.2433f, 17.6362f, 4.7896f, 17.8385f, 4.4749f)
                curveTo(17.9396f, 4.3176f, 18.0157f, 4.1951f, 18.0657f, 4.1133f)
                curveTo(18.0906f, 4.0725f, 18.1091f, 4.0418f, 18.1209f, 4.022f)
                lineTo(18.1336f, 4.0006f)
                lineTo(18.1362f, 3.9962f)
                curveTo(18.1362f, 3.9962f, 18.1361f, 3.9963f, 18.1952f, 4.0307f)
                lineTo(19f, 4.5f)
                // Mirror of the left tip: the same tiny steps round off the right tip near (19.86,
                // 5.0).
                curveTo(19.8638f, 5.0039f, 19.8634f, 5.0045f, 19.8634f, 5.0045f)
                lineTo(19.8628f, 5.0055f)
                lineTo(19.8613f, 5.0082f)
                lineTo(19.8562f, 5.0168f)
                lineTo(19.8383f, 5.0469f)
                curveTo(19.823f, 5.0725f, 19.801f, 5.1092f, 19.7722f, 5.1562f)
                curveTo(19.7148f, 5.2502f, 19.6307f, 5.3856f, 19.5209f, 5.5564f)
                curveTo(19.3013f, 5.8979f, 18.9787f, 6.3817f, 18.5607f, 6.9605f)
                curveTo(18.2115f, 7.444f, 17.7946f, 7.9953f, 17.3145f, 8.5864f)
                curveTo(17.6713f, 8.9836f, 18.0526f, 9.3884f, 18.4571f, 9.7929f)
                curveTo(21.3922f, 12.728f, 25.399f, 15.5f, 30f, 15.5f)
                verticalLineTo(17.5f)
                close()
                // Inner subpath, lying wholly inside the outer one, so EvenOdd leaves what it
                // encloses unfilled. It follows the inner roof from (6, 16.91) up to (16, 10.11)
                // and down to (26, 16.91), then runs along y 26. Between x 10.867 and 21.133 it
                // turns up to a 2-unit gap at y 15 (x 15 to 17). Example: (16, 20) is outside this
                // subpath but inside the outer one, so it stays filled. That forms a wedge
                // widening from 2 units at y 15 to about 10.27 units at the floor.
                moveTo(6f, 16.9104f)
                curveTo(9.6286f, 15.8405f, 12.6852f, 13.479f, 14.9571f, 11.2071f)
                curveTo(15.3232f, 10.841f, 15.6711f, 10.4751f, 16f, 10.1144f)
                curveTo(16.3289f, 10.4751f, 16.6768f, 10.841f, 17.0429f, 11.2071f)
                curveTo(19.3148f, 13.479f, 22.3714f, 15.8405f, 26f, 16.9104f)
                verticalLineTo(26f)
                horizontalLineTo(21.133f)
                curveTo(17f, 22.7997f, 17f, 15f, 17f, 15f)
                horizontalLineTo(15f)
                curveTo(15f, 15f, 15f, 22.7997f, 10.867f, 26f)
                horizontalLineTo(6f)
                verticalLineTo(16.9104f)
                close()
            }
        }.build()
        // Non-null because the assignment above has just run; !! is still required since Kotlin
        // will not smart-cast a mutable top-level property.
        return _glamping!!
    }

/**
 * Private, so the same preview name can be reused in every icon file of this package.
 */
@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(
            imageVector = Icons.Outlined.Glamping,
            contentDescription = null,
        )
    }
}
