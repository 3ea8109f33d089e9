/*
 * Builds a downward chevron, one outline of six points in a 32 by 32 image, the first time
 * Icons.Outlined.ChevronDown is read. It caches the image in a private variable for later reads,
 * and a private preview draws it at 80 dp.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

private var _down: ImageVector? = null

val Icons.Outlined.ChevronDown: ImageVector
    get() {
        if (_down != null) {
            return _down!!
        }
        // The builder name is "Down"; nothing in this file reads that name.
        _down = Builder(
            name = "Down", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
            viewportWidth = 32.0f, viewportHeight = 32.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Symmetric about x 16, with the ends at x 3 and 29, 13 units either side. The
                // outer tip (16, 23.207) and inner tip (16, 20.379) are 2.828 apart vertically,
                // which for 45-degree arms means a bar about 2 units thick.
                moveTo(29.0f, 10.207f)
                lineTo(27.586f, 8.793f)
                lineTo(16.0f, 20.379f)
                lineTo(4.414f, 8.793f)
                lineTo(3.0f, 10.207f)
                lineTo(16.0f, 23.207f)
                lineTo(29.0f, 10.207f)
                close()
            }
        }.build()
        // The !! holds because _down was just assigned.
        return _down!!
    }

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(
            modifier = Modifier.size(80.dp), imageVector = Icons.Outlined.ChevronDown,
            contentDescription = null, tint = Color.Black
        )
    }
}
