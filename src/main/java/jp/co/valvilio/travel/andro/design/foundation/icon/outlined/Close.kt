/*
 * Builds a 32 by 32 close (X) icon as a single filled outline on first read, caches it in a
 * file-private variable, and returns the cached instance afterwards. The getter follows a check,
 * build, store, return sequence, so the builder runs only while the cache is null. A private
 * composable previews the icon inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Cache for the Close getter; it stays null until the first read.
 */
private var _close: ImageVector? = null

public val Icons.Outlined.Close: ImageVector
    get() {
        if (_close != null) {
            return _close!!
        }
        _close = ImageVector.Builder(
            name = "Close",
            defaultWidth = 32f.dp,
            defaultHeight = 32f.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        )
            .apply {
                // The X is one outline that never crosses itself, so NonZero and EvenOdd fill the
                // same area.
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Traces the outline of the X as a 12-point polygon. Each arm end is cut 1.453
                    // units along both axes, giving an arm width of about 1.453 × √2 ≈ 2.05. The
                    // notches at 16 ± 1.453 mark where the arms meet at the center.
                    moveTo(27f, 6.453f)
                    lineTo(25.547f, 5f)
                    lineTo(16f, 14.547f)
                    lineTo(6.453f, 5f)
                    lineTo(5f, 6.453f)
                    lineTo(14.547f, 16f)
                    lineTo(5f, 25.547f)
                    lineTo(6.453f, 27f)
                    lineTo(16f, 17.453f)
                    lineTo(25.547f, 27f)
                    lineTo(27f, 25.547f)
                    lineTo(17.453f, 16f)
                    // Ends on the start point, so close() adds no visible edge.
                    lineTo(27f, 6.453f)
                    close()
                }
            }
            .build()

        // Non-null because it was assigned just above.
        return _close!!
    }

@Composable
private fun IconPreview() {
    TravelTheme {
        Image(imageVector = Icons.Outlined.Close, contentDescription = null)
    }
}
