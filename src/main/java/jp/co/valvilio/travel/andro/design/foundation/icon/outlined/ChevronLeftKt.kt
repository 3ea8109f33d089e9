/*
 * Builds a left-pointing chevron, one outline in a 32 by 32 image, the first time
 * Icons.Outlined.ChevronLeft is read, and caches it in a private variable for later reads.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

private var _chevronLeft: ImageVector? = null

val Icons.Outlined.ChevronLeft: ImageVector
    get() {
        if (_chevronLeft != null) {
            return _chevronLeft!!
        }
        _chevronLeft = Builder(
            name = "ChevronLeft", defaultWidth = 32.0.dp, defaultHeight =
            32.0.dp, viewportWidth = 32.0f, viewportHeight = 32.0f
        ).apply {
            // Only the fill and fill type are given; the stroke settings are left to the builder's
            // defaults.
            path(fill = SolidColor(Color(0xFF333333)), pathFillType = EvenOdd) {
                // The ChevronDown shape turned a quarter. The outer tip (x 7.793) and inner tip (x
                // 10.621) differ by 2.828, so the bar is about 2 units thick, and the ends sit at
                // y 3 and 29 around the centre line y 16.
                moveTo(20.793f, 29.0f)
                lineTo(22.207f, 27.586f)
                lineTo(10.621f, 16.0f)
                lineTo(22.207f, 4.414f)
                lineTo(20.793f, 3.0f)
                lineTo(7.793f, 16.0f)
                lineTo(20.793f, 29.0f)
                close()
            }
        }.build()
        return _chevronLeft!!
    }
