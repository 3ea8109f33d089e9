/*
 * Builds a heart-shaped filled vector icon on Icons.Filled from a single curved outline. The
 * getter creates it on first read, holds it in the private _bookmark and returns that instance on
 * later reads. The preview shows it through Icon and Image.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Preview("Bookmark", showBackground = true, backgroundColor = 0xFFffffff)
@Composable
private fun IconPreview() {
    TravelTheme {
        Row {
            Icon(Icons.Filled.Bookmark, null)
            Image(Icons.Filled.Bookmark, null)
        }
    }
}

val Icons.Filled.Bookmark: ImageVector
    get() {
        // Returning the stored vector avoids rebuilding the path each time the property is read.
        if (_bookmark != null) {
            return _bookmark!!
        }
        _bookmark = ImageVector.Builder(
            name = "Bookmark",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFFBF0000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The outline starts at the top of the right lobe and dips to the centre notch at
                // (12.0324, 5.7001). It rises over the left lobe past (7.214, 3.0), sweeps round
                // near x 1.5 down to the point at (11.8478, 21.75), then climbs the right side out
                // near x 22.49 and back toward the start.
                moveTo(16.9063f, 3.0974f)
                curveTo(14.8478f, 3.0797f, 13.0386f, 4.1243f, 12.0324f, 5.7001f)
                curveTo(11.0632f, 4.1066f, 9.2724f, 3.0177f, 7.214f, 3.0f)
                curveTo(4.094f, 2.9646f, 1.5371f, 5.3814f, 1.5001f, 8.4002f)
                curveTo(1.4171f, 15.4115f, 11.8478f, 21.75f, 11.8478f, 21.75f)
                curveTo(11.8478f, 21.75f, 22.417f, 15.624f, 22.4909f, 8.6126f)
                curveTo(22.5278f, 5.6027f, 20.0171f, 3.1328f, 16.8971f, 3.0974f)
            }
        }.build()
        return _bookmark!!
    }

private var _bookmark: ImageVector? = null
