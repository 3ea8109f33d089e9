/*
 * Builds a downward-pointing filled triangle as a Compose vector icon exposed on Icons.Filled. The
 * getter creates the ImageVector on its first read, keeps it in the file-private _arrow and
 * returns that stored instance on later reads. The preview draws it through Icon and Image side by
 * side.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@androidx.compose.ui.tooling.preview.Preview(showBackground = true)
@androidx.compose.runtime.Composable
private fun IconPreview() {
    TravelTheme {
        Row {
            // Icon tints the vector with the current content colour, while Image keeps the fill
            // set on the path.
            Icon(Icons.Filled.Arrow, null)
            Image(Icons.Filled.Arrow, null)
        }
    }
}

val Icons.Filled.Arrow: ImageVector
    get() {
        if (_arrow != null) {
            return _arrow!!
        }
        _arrow = ImageVector.Builder(
            name = "Arrow",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The apex is at (16, 24) and the top edge runs from x 7.3397 to 24.6603 at y 9.
                // That edge is 17.3206 wide, and each slanted side is sqrt(8.6603² + 15²) ≈ 17.32
                // long, so the triangle is equilateral and centred on x 16.
                moveTo(16f, 24f)
                lineTo(24.6603f, 9.0f)
                horizontalLineTo(7.3397f)
                lineTo(16f, 24f)
                close()
            }
        }.build()
        return _arrow!!
    }

private var _arrow: ImageVector? = null
