/*
 * Exposes an outlined eye icon on Icons.Outlined as a 32 by 32 ImageVector named EyeOutline. It is
 * built on the first read, kept in _eye and returned from there later. One even-odd path of four
 * closed contours draws it, so a point is filled when it lies in an odd number of them.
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

val Icons.Outlined.Eye: ImageVector
    get() {
        if (_eye != null) {
            return _eye!!
        }
        _eye = ImageVector.Builder(
            name = "EyeOutline",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Inner almond, spanning x 4.206 to 27.794 and y 8 to 24. Inside the outer almond
                // it leaves a 2-unit outline at top and bottom.
                moveTo(4.206f, 16.005f)
                curveTo(5.285f, 18.133f, 8.903f, 24.0f, 16.0f, 24.0f)
                curveTo(23.055f, 24.0f, 26.712f, 18.104f, 27.794f, 15.995f)
                curveTo(26.716f, 13.867f, 23.097f, 8.0f, 16.0f, 8.0f)
                curveTo(8.945f, 8.0f, 5.288f, 13.896f, 4.206f, 16.005f)
                close()
                // Outer almond from (2,16) to (30,16) through (16,6) and (16,26). Each segment's
                // control point at a tip equals the tip itself, which keeps the tips pointed.
                moveTo(2f, 16f)
                curveTo(2f, 16f, 6f, 6f, 16f, 6f)
                curveTo(26f, 6f, 30f, 16f, 30f, 16f)
                curveTo(30f, 16f, 26f, 26f, 16f, 26f)
                curveTo(6f, 26f, 2f, 16f, 2f, 16f)
                close()
                // Circles of radius 3 and 5 make the pupil. The centre lies in four contours and
                // is empty, the band between the radii lies in three and is filled, and the space
                // out to the inner almond lies in two and is empty.
                moveTo(13f, 16f)
                curveTo(13f, 17.654f, 14.346f, 19f, 16f, 19f)
                curveTo(17.654f, 19f, 19f, 17.654f, 19f, 16f)
                curveTo(19f, 14.346f, 17.654f, 13f, 16f, 13f)
                curveTo(14.346f, 13f, 13f, 14.346f, 13f, 16f)
                close()
                moveTo(11f, 16f)
                curveTo(11f, 13.238f, 13.238f, 11f, 16f, 11f)
                curveTo(18.761f, 11f, 21f, 13.238f, 21f, 16f)
                curveTo(21f, 18.761f, 18.761f, 21f, 16f, 21f)
                curveTo(13.238f, 21f, 11f, 18.761f, 11f, 16f)
                close()
            }
        }.build()
        return _eye!!
    }

/**
 * Null until the getter's first read, then holds the single built vector.
 */
@Suppress("ObjectPropertyName")
private var _eye: ImageVector? = null
