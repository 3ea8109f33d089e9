/*
 * Builds a solid circle as a small Compose vector icon on Icons.Filled. The getter draws it once,
 * stores it in the private _badge and returns the stored vector from then on. The preview shows it
 * tinted by Icon and in its own fill colour through Image.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Preview("Badge", showBackground = true, backgroundColor = 0xFFffffff)
@Composable
private fun IconPreview() {
    TravelTheme {
        Row {
            Icon(Icons.Filled.Badge, null)
            Image(Icons.Filled.Badge, null)
        }
    }
}

val Icons.Filled.Badge: ImageVector
    get() {
        if (_badge != null) {
            return _badge!!
        }
        // The viewport and the default size are both 8, so the circle is 8dp across and touches
        // every edge of the icon.
        _badge = ImageVector.Builder(
            name = "Badge",
            defaultWidth = 8.dp,
            defaultHeight = 8.dp,
            viewportWidth = 8f,
            viewportHeight = 8f
        ).apply {
            path(
                fill = SolidColor(Color(0xFFBF0000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(4f, 4f)
                // From the centre (4, 4) this steps left by the radius to (0, 4), the leftmost
                // point of the circle.
                moveToRelative(-4f, 0f)
                // An arc whose start and end points coincide is not drawn, so the circle is made
                // of two radius-4 half arcs: one over to (8, 4) and one back to (0, 4).
                arcToRelative(4f, 4f, 0f, isMoreThanHalf = true, isPositiveArc = true, 8f, 0f)
                arcToRelative(4f, 4f, 0f, isMoreThanHalf = true, isPositiveArc = true, -8f, 0f)
            }
        }.build()
        return _badge!!
    }

private var _badge: ImageVector? = null
