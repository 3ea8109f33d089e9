/*
 * Builds a 32-by-32 vector icon as an extension property on Icons.Outlined. On first access the
 * getter assembles one even-odd path with ImageVector.Builder and stores it in a private top-level
 * variable, and later calls return that variable. The private preview shows the result through
 * Material3's Icon inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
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

public val Icons.Outlined.Camping: ImageVector
    get() {
        // A top-level var cannot be smart-cast after a null check, so the cached value is read
        // back with !! here and again at the final return.
        if (_camping != null) {
            return _camping!!
        }
        // A 32dp default size over a 32-unit viewport makes one path unit equal 1dp; drawn at
        // 24dp, each unit shrinks to 0.75dp.
        _camping = Builder(name = "Camping", defaultWidth = 32.0.dp, defaultHeight =
                32.0.dp, viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
            // Stroke is null, so only the fill is drawn. Under EvenOdd a point is filled when an
            // odd number of subpaths enclose it: (16, 15) lies in both the first and second
            // subpaths and stays empty, which leaves only an outline band.
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = EvenOdd) {
                moveTo(x = 16.0066f, y = 7.0096f)
                lineTo(x = 14.269f, y = 4.0001f)
                lineTo(x = 12.537f, y = 5.0001f)
                lineTo(x = 14.8519f, y = 9.0096f)
                lineTo(x = 5.0424f, y = 26.0001f)
                horizontalLineTo(x = 2.0f)
                verticalLineTo(y = 28.0001f)
                horizontalLineTo(x = 30.0f)
                verticalLineTo(y = 26.0001f)
                horizontalLineTo(x = 26.9708f)
                lineTo(x = 17.1613f, y = 9.0096f)
                lineTo(x = 19.4762f, y = 5.0f)
                lineTo(x = 17.7441f, y = 4.0f)
                lineTo(x = 16.0066f, y = 7.0096f)
                close()
                moveTo(x = 7.3518f, y = 26.0001f)
                horizontalLineTo(x = 11.956f)
                lineTo(x = 15.1344f, y = 20.4997f)
                curveTo(x1 = 15.3131f, y1 = 20.1904f, x2 = 15.6433f, y2 = 19.9999f, x3 =
                        16.0005f, y3 = 20.0001f)
                curveTo(x1 = 16.3578f, y1 = 20.0002f, x2 = 16.6878f, y2 = 20.1909f, x3 =
                        16.8664f, y3 = 20.5003f)
                lineTo(x = 20.0394f, y = 26.0001f)
                horizontalLineTo(x = 24.6613f)
                lineTo(x = 16.0066f, y = 11.0096f)
                lineTo(x = 7.3518f, y = 26.0001f)
                close()
                // This small triangle lies inside the first subpath but outside the second, so a
                // point like (16, 25) is covered twice and left empty.
                moveTo(x = 17.7304f, y = 26.0001f)
                lineTo(x = 15.9995f, y = 22.9999f)
                lineTo(x = 14.2659f, y = 26.0001f)
                horizontalLineTo(x = 17.7304f)
                close()
            }
        }.build()
        return _camping!!
    }

// Built on first access, then reused.
private var _camping: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(Icons.Outlined.Camping, contentDescription = null)
    }
}
