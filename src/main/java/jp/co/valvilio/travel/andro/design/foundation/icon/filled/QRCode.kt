/*
 * Builds a QR-code style vector icon on the first read of QRCode, stores it in the file-level
 * qrcode field and returns that same instance on later reads. The drawing is eight filled paths on
 * a 32 by 32 viewport: four L-shaped corner brackets, a 20-unit square with openings cut into it,
 * and three 2 by 2 squares set inside those openings. Unlike the other icons here it is a plain
 * top-level property, not an extension on Icons.Filled.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.foundation.background
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Null until the getter first runs; after that the getter returns this instead of building again.
 */
private var qrcode: ImageVector? = null

@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(
            imageVector = QRCode,
            modifier = Modifier.background(Black),
            contentDescription = null
        )
    }
}

public val QRCode: ImageVector
    get() {
        if (qrcode != null) {
            return qrcode!!
        }
        // The viewport matches the 32dp default size, so one path unit is one dp at that size.
        qrcode = ImageVector.Builder(
            name = "QRCode",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineMiter = 4.0f
            ) {
                // Bottom-left bracket, with y growing downward: it runs down the left side from y
                // 24 to 30 and along the bottom from x 2 to 8, two units thick; the other three
                // brackets mirror it, each 2 units in from the viewport edges.
                moveTo(4.0f, 24.0f)
                horizontalLineTo(2.0f)
                verticalLineTo(30.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(28.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(24.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineMiter = 4.0f
            ) {
                moveTo(4.0f, 4.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(2.0f)
                horizontalLineTo(2.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(4.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineMiter = 4.0f
            ) {
                moveTo(28.0f, 28.0f)
                horizontalLineTo(24.0f)
                verticalLineTo(30.0f)
                horizontalLineTo(30.0f)
                verticalLineTo(24.0f)
                horizontalLineTo(28.0f)
                verticalLineTo(28.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineMiter = 4.0f
            ) {
                moveTo(24.0f, 2.0f)
                verticalLineTo(4.0f)
                horizontalLineTo(28.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(30.0f)
                verticalLineTo(2.0f)
                horizontalLineTo(24.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineMiter = 4.0f
            ) {
                // The square spans 6 to 26 on both axes. The subpaths after it wind the opposite
                // way, so under the default nonzero rule their areas stay unfilled and form the
                // openings; tracing one of them in the square's direction would fill it back in.
                moveTo(6.0f, 26.0f)
                horizontalLineTo(26.0f)
                verticalLineTo(6.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(26.0f)
                close()
                moveTo(18.0f, 24.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(22.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(24.0f)
                close()
                // Opening at x 18 to 24, y 8 to 14, with a 2-unit-wide strip on its right reaching
                // down to y 18.
                moveTo(18.0f, 8.0f)
                horizontalLineTo(24.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(8.0f)
                close()
                // One outline that meets itself at corners such as (14,14) and (16,16); it takes
                // in the blocks at x 8 to 14, y 8 to 14 and y 18 to 24, where two of the small
                // squares below sit, so moving one vertex can reshape several openings.
                moveTo(8.0f, 18.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(12.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(14.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(14.0f)
                verticalLineTo(10.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(14.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(24.0f)
                verticalLineTo(22.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(24.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(14.0f)
                verticalLineTo(24.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(18.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineMiter = 4.0f
            ) {
                // The last three paths are separate 2 by 2 squares, this one at x 20 to 22, y 10
                // to 12; as separate paths they paint over the openings instead of cancelling
                // against the square's winding.
                moveTo(22.0f, 10.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(10.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineMiter = 4.0f
            ) {
                moveTo(12.0f, 20.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(22.0f)
                horizontalLineTo(12.0f)
                verticalLineTo(20.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineMiter = 4.0f
            ) {
                moveTo(12.0f, 10.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(12.0f)
                verticalLineTo(10.0f)
                close()
            }
        }.build()
        return qrcode!!
    }
