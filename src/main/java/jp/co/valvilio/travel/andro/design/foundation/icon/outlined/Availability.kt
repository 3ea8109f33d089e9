/*
 * Defines Icons.Outlined.Availability as an 8 by 8 dp ImageVector: one fully opaque path of two
 * circles centred on (4, 4), built on first read and cached in the private _availability field.
 * Later reads return that same instance, and a private preview passes it to Icon untinted and
 * tinted black.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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

/**
 * Null until the getter first builds the vector; only that getter writes it.
 */
private var _availability: ImageVector? = null

val Icons.Outlined.Availability: ImageVector
    get() {
        if (_availability != null) {
            return _availability!!
        }
        // An 8-unit viewport at 8 dp makes one path unit one dp, so the ring is 1 dp wide at
        // default size.
        _availability = Builder(
            name = "Availability", defaultWidth = 8.0.dp, defaultHeight = 8.0.dp,
            viewportWidth = 8.0f, viewportHeight = 8.0f
        ).apply {
            // Two concentric circles filled even-odd, leaving a ring.
            path(
                fill = SolidColor(Color(0xFF228622)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                moveTo(4.0f, 7.0f)
                // Each circle is four cubic quarter-arcs whose control points sit 0.5523 of the
                // radius from the axis points, a standard Bézier approximation: for radius 3, 4 +
                // 3 × 0.5523 ≈ 5.65685, and for radius 4, 4 + 4 × 0.5523 ≈ 6.20914.
                curveTo(5.65685f, 7.0f, 7.0f, 5.65685f, 7.0f, 4.0f)
                curveTo(7.0f, 2.34315f, 5.65685f, 1.0f, 4.0f, 1.0f)
                curveTo(2.34315f, 1.0f, 1.0f, 2.34315f, 1.0f, 4.0f)
                curveTo(1.0f, 5.65685f, 2.34315f, 7.0f, 4.0f, 7.0f)
                close()
                moveTo(4.0f, 8.0f)
                curveTo(6.20914f, 8.0f, 8.0f, 6.20914f, 8.0f, 4.0f)
                curveTo(8.0f, 1.79086f, 6.20914f, 0.0f, 4.0f, 0.0f)
                curveTo(1.79086f, 0.0f, 0.0f, 1.79086f, 0.0f, 4.0f)
                curveTo(0.0f, 6.20914f, 1.79086f, 8.0f, 4.0f, 8.0f)
                close()
            }
        }
            .build()
        return _availability!!
    }

@Preview(showBackground = true, widthDp = 480)
@Composable
private fun IconPreview() {
    TravelTheme {
        GrayBackground { // Outlined.Availability
            Icon(Icons.Outlined.Availability, Modifier.padding(20.dp))
            Icon(Icons.Outlined.Availability, Modifier.padding(20.dp), tint = Color.Black)
        }
    }
}
