/*
 * Defines the Wifi outlined icon as a lazily cached ImageVector in a 32 by 32 viewport, plus a
 * tooling preview. The getter builds the vector on the first read, stores it in the private field
 * and returns that instance afterwards. Four non-zero paths share one solid fill. Three of them
 * are arc bands that shrink toward a common center, and the fourth is the filled dot at that
 * center.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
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

public val Icons.Outlined.Wifi: ImageVector
    get() {
        // The non-null assertion remains because a mutable top-level property cannot be
        // smart-cast.
        if (_wifi != null) {
            return _wifi!!
        }
        _wifi = Builder(name = "Wifi", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
                viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Outer band: both arcs are circles around the dot's center (16, 23.9669), with
                // radius 19.615 (23.9669 − 4.3518) and 17.615. Each lineTo step of 1.414 on both
                // axes equals a 2-unit width measured along the 45-degree ends.
                moveTo(2.1305f, 10.0968f)
                lineTo(3.5445f, 11.5108f)
                curveTo(6.8715f, 8.1838f, 11.2945f, 6.3518f,
                        16.0005f, 6.3518f)
                curveTo(20.7055f, 6.3518f, 25.1285f, 8.1838f,
                        28.4555f, 11.5108f)
                lineTo(29.8695f, 10.0968f)
                curveTo(26.1645f, 6.3918f, 21.2395f, 4.3518f, 16.0005f,
                        4.3518f)
                curveTo(10.7605f, 4.3518f, 5.8355f, 6.3918f, 2.1305f,
                        10.0968f)
                close()
            }
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Middle band on the same center, with outer radius about 14.08 and inner radius
                // about 12.08, and ends again stepped by 1.414 on each axis.
                moveTo(7.456f, 15.422f)
                curveTo(12.167f, 10.711f, 19.833f, 10.711f, 24.544f,
                        15.422f)
                lineTo(25.958f, 14.008f)
                curveTo(20.466f, 8.517f, 11.532f, 8.519f, 6.042f, 14.008f)
                lineTo(7.456f, 15.422f)
                close()
            }
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Inner band with outside radius 8.4 (23.9669 − 15.5665) and inside radius 6.4,
                // matching the other bands' 2-unit width.
                moveTo(20.5255f, 19.4415f)
                curveTo(19.3165f, 18.2325f, 17.7095f, 17.5665f,
                        16.0005f, 17.5665f)
                curveTo(14.2905f, 17.5665f, 12.6835f, 18.2325f,
                        11.4745f, 19.4415f)
                lineTo(10.0605f, 18.0275f)
                curveTo(11.6475f, 16.4405f, 13.7565f, 15.5665f,
                        16.0005f, 15.5665f)
                curveTo(18.2435f, 15.5665f, 20.3535f, 16.4405f,
                        21.9395f, 18.0275f)
                lineTo(20.5255f, 19.4415f)
                close()
            }
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Dot of radius about 2.68 drawn as four quarter curves; its center is the shared
                // center of all three bands.
                moveTo(15.9997f, 26.6489f)
                curveTo(17.4807f, 26.6489f, 18.6817f, 25.4469f,
                        18.6817f, 23.9669f)
                curveTo(18.6817f, 22.4859f, 17.4807f, 21.2849f,
                        15.9997f, 21.2849f)
                curveTo(14.5187f, 21.2849f, 13.3187f, 22.4859f,
                        13.3187f, 23.9669f)
                curveTo(13.3187f, 25.4469f, 14.5187f, 26.6489f,
                        15.9997f, 26.6489f)
                close()
            }
        }
            .build()
        return _wifi!!
    }

/**
 * Cache for the getter, null until the first read assigns it.
 */
private var _wifi: ImageVector? = null

/**
 * The IDE preview renders the icon inside TravelTheme through a Material3 Icon, which tints the
 * fixed fill with the content color. Private top-level functions are scoped to their file, so each
 * icon file can declare its own IconPreview.
 */
@Preview(group = "icon")
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(imageVector = Icons.Outlined.Wifi, contentDescription = "")
    }
}
