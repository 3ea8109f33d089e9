/*
 * Builds a left-pointing arrow, 32 by 32, on the first read of `Icons.Outlined.ArrowLeft` and
 * caches it in a private field, so every later read returns the same instance.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

@Suppress("UnusedReceiverParameter")
val Icons.Outlined.ArrowLeft: ImageVector
    get() {
        if (_arrowLeft != null) {
            return _arrowLeft!!
        }
        _arrowLeft = Builder(
            name = "ArrowLeft", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
            viewportWidth = 32.0f, viewportHeight = 32.0f
        ).apply {
            path(fill = SolidColor(Color(0xFF333333)), pathFillType = PathFillType.EvenOdd) {
                // One closed polygon. The tip sits at (1.5, 16), the shaft is the band from y 15
                // to 17 running out to x 29.91, and the two head edges meet the shaft at x 5.33.
                moveTo(10.1571f, 24.6565f)
                lineTo(11.5711f, 23.2425f)
                lineTo(5.3281f, 17.0005f)
                lineTo(29.9141f, 17.0005f)
                lineTo(29.9141f, 15.0005f)
                lineTo(5.3281f, 15.0005f)
                lineTo(11.5711f, 8.7575f)
                lineTo(10.1571f, 7.3435f)
                lineTo(1.5001f, 16.0005f)
                lineTo(10.1571f, 24.6565f)
                close()
            }
        }.build()
        return _arrowLeft!!
    }

/**
 * Null until the getter's first call fills it.
 */
private var _arrowLeft: ImageVector? = null
