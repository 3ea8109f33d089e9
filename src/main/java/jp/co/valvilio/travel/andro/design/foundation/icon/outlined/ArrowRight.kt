/*
 * Builds a right-pointing 32-by-32 arrow on the first read of `Icons.Outlined.ArrowRight`, caches
 * it in a private field and returns that instance on every later read.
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
val Icons.Outlined.ArrowRight: ImageVector
    get() {
        if (_arrowRight != null) {
            return _arrowRight!!
        }
        _arrowRight = Builder(
            name = "ArrowRight", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
            viewportWidth = 32.0f, viewportHeight = 32.0f
        ).apply {
            path(fill = SolidColor(Color(0xFF333333)), pathFillType = PathFillType.EvenOdd) {
                // Single closed polygon starting at the upper head corner. The tip is at (29.91,
                // 16.0), and the shaft is the band from y 15.0 to 17.0 running from x 1.5 to
                // 26.09, where the head edges join it.
                moveTo(21.257f, 7.3435f)
                lineTo(19.843f, 8.7575f)
                lineTo(26.086f, 14.9995f)
                horizontalLineTo(1.5f)
                verticalLineTo(16.9995f)
                horizontalLineTo(26.086f)
                lineTo(19.843f, 23.2425f)
                lineTo(21.257f, 24.6565f)
                lineTo(29.914f, 15.9995f)
                lineTo(21.257f, 7.3435f)
                close()
            }
        }.build()
        return _arrowRight!!
    }

/**
 * Cache for the getter; it stays null until first access.
 */
private var _arrowRight: ImageVector? = null
