/*
 * Lazily builds a 32 by 32 dp vector image holding one closed six-point polygon, and caches it in
 * a private field for later reads. A private preview renders it in TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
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

public val Icons.Outlined.BoldChevronRight: ImageVector
    get() {
        if (_boldChevronRight != null) {
            return _boldChevronRight!!
        }
        _boldChevronRight = Builder(name = "Right", defaultWidth = 32.0.dp, defaultHeight =
                32.0.dp, viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
            // The single contour does not cross itself, so EvenOdd fills it just as non-zero
            // winding would.
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // The polygon is mirrored about y 16: 5.741 and 26.259 sum to 32, as do 3 and 29.
                // The outer tip is at x 25 and the inner corner at x 19.428, so at y 16 the shape
                // is 5.572 units wide.
                moveTo(9.0f, 5.741f)
                lineTo(11.786f, 3.0f)
                lineTo(25.0f, 16.0f)
                lineTo(11.786f, 29.0f)
                lineTo(9.0f, 26.259f)
                lineTo(19.428f, 16.0f)
                lineTo(9.0f, 5.741f)
                close()
            }
        }
        .build()
        return _boldChevronRight!!
    }

/**
 * Only the getter above assigns this field, and it never sets it back to null.
 */
private var _boldChevronRight: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(
            imageVector = Icons.Outlined.BoldChevronRight,
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier.padding(8.dp)
        )
    }
}
