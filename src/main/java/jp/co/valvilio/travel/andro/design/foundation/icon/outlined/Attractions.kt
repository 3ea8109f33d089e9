/*
 * Builds the `Icons.Outlined.Attractions` vector once, on first read, keeps it in a private
 * file-level field and returns that instance on every later read. Its four subpaths share one
 * even-odd path, so how many subpaths enclose a point decides whether that point is painted. A
 * private preview composable shows the result at 28dp inside `TravelTheme`.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

val Icons.Outlined.Attractions: ImageVector
    get() {
        if (_attractions != null) {
            return _attractions!!
        }
        _attractions = Builder(
            name = "Attractions", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
            viewportWidth = 32.0f, viewportHeight = 32.0f
        ).apply {
            path(fill = SolidColor(Color(0xFF333333)), pathFillType = PathFillType.EvenOdd) {
                // Inner teardrop, 18 units wide, running from y 4.0 down to a point at (16.0,
                // 27.62).
                moveTo(15.9998f, 3.9996f)
                curveTo(11.0368f, 3.9996f, 6.9998f, 8.0366f, 6.9998f, 12.9996f)
                curveTo(6.9998f, 18.4576f, 13.8098f, 25.5006f, 15.9998f, 27.6236f)
                curveTo(18.1898f, 25.5006f, 24.9998f, 18.4576f, 24.9998f, 12.9996f)
                curveTo(24.9998f, 8.0366f, 20.9628f, 3.9996f, 15.9998f, 3.9996f)
                close()
                // The same shape 2 units larger on each side, spanning x 5 to 27 and y 2 to 30.
                // The first subpath lies inside it, so even-odd paints only the 2-unit band
                // between them and the pin appears as an outline.
                moveTo(15.9998f, 29.9996f)
                curveTo(15.7608f, 29.9996f, 15.5208f, 29.9136f, 15.3308f, 29.7426f)
                curveTo(14.9088f, 29.3626f, 4.9998f, 20.3596f, 4.9998f, 12.9996f)
                curveTo(4.9998f, 6.9346f, 9.9348f, 1.9996f, 15.9998f, 1.9996f)
                curveTo(22.0648f, 1.9996f, 26.9998f, 6.9346f, 26.9998f, 12.9996f)
                curveTo(26.9998f, 20.3596f, 17.0908f, 29.3626f, 16.6688f, 29.7426f)
                curveTo(16.4788f, 29.9136f, 16.2388f, 29.9996f, 15.9998f, 29.9996f)
                close()
                // Circle of radius 2 centred at (16.0, 13.10), lying inside the next shape.
                moveTo(15.9998f, 15.0963f)
                curveTo(14.8968f, 15.0963f, 13.9998f, 14.1993f, 13.9998f, 13.0963f)
                curveTo(13.9998f, 11.9923f, 14.8968f, 11.0953f, 15.9998f, 11.0953f)
                curveTo(17.1038f, 11.0953f, 18.0008f, 11.9923f, 18.0008f, 13.0963f)
                curveTo(18.0008f, 14.1993f, 17.1038f, 15.0963f, 15.9998f, 15.0963f)
                close()
                // Rectangle with corners of radius 1 over x 9.87 to 22.13 and y 9.30 to 17.67,
                // with a tab rising to y 7.33 from the middle of its top edge. A point in the
                // rectangle is enclosed three times and is painted. A point in the circle, such as
                // (16.0, 13.10), is enclosed four times and is left clear.
                moveTo(21.1258f, 9.3003f)
                horizontalLineTo(19.4908f)
                lineTo(19.0418f, 7.9993f)
                curveTo(18.9018f, 7.5973f, 18.5228f, 7.3263f, 18.0968f, 7.3263f)
                horizontalLineTo(13.9028f)
                curveTo(13.4768f, 7.3263f, 13.0978f, 7.5973f, 12.9578f, 7.9993f)
                lineTo(12.5088f, 9.3003f)
                horizontalLineTo(10.8748f)
                curveTo(10.3218f, 9.3003f, 9.8748f, 9.7473f, 9.8748f, 10.3003f)
                verticalLineTo(16.6733f)
                curveTo(9.8748f, 17.2263f, 10.3218f, 17.6733f, 10.8748f, 17.6733f)
                horizontalLineTo(21.1258f)
                curveTo(21.6788f, 17.6733f, 22.1258f, 17.2263f, 22.1258f, 16.6733f)
                verticalLineTo(10.3003f)
                curveTo(22.1258f, 9.7473f, 21.6788f, 9.3003f, 21.1258f, 9.3003f)
                close()
            }
        }.build()
        return _attractions!!
    }

private var _attractions: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(
            Icons.Outlined.Attractions,
            contentDescription = null,
            modifier = Modifier.size(28.dp),
        )
    }
}
