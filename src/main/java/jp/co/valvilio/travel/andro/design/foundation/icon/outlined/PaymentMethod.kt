/*
 * Lazily builds a 32-by-32 vector under Icons.Outlined and caches it in cachedPaymentMethod, as
 * the other icons here do. One even-odd path holds six contours: an outer silhouette and five
 * cut-outs inside it. The visible strokes are the 2-unit strips left between neighbouring
 * contours, which form a rectangular panel at top left and three stacked rounded bands under an
 * oval at bottom right.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Holds the vector once it is built, and stays null only until the first read.
 */
private var cachedPaymentMethod: ImageVector? = null

public val Icons.Outlined.PaymentMethod: ImageVector
    get() {
        if (cachedPaymentMethod != null) {
            return cachedPaymentMethod!!
        }
        cachedPaymentMethod = ImageVector.Builder(
            name = "PaymentMethod",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // Each cut-out lies inside only the outer silhouette, so it is inside two contours and
            // even-odd leaves it empty. Between the top slot (bottom edge y 8.4656) and the panel
            // cut-out (top edge y 10.4666), for example, lies a solid strip 2.001 units tall.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // This is the lower panel cut-out. Its right edge stops at y 13.6186 and curves
                // left to x 10.55, so it clears the oval drawn further down.
                moveTo(4.0838f, 17.4036f)
                verticalLineTo(10.4666f)
                horizontalLineTo(24.8458f)
                verticalLineTo(13.6186f)
                curveTo(23.4648f, 13.2436f, 21.8598f, 13.0316f, 20.1178f, 13.0316f)
                curveTo(14.9498f, 13.0316f, 10.9828f, 14.8816f, 10.5488f, 17.4036f)
                horizontalLineTo(4.0838f)
                close()
                // This rectangle is the top slot, x 4.08–24.85 by y 4.47–8.47. It sits 2 units in
                // from the silhouette's top edge at y 2.4656.
                moveTo(4.0838f, 8.4656f)
                horizontalLineTo(24.8458f)
                verticalLineTo(4.4656f)
                horizontalLineTo(4.0838f)
                verticalLineTo(8.4656f)
                close()
                // This band is bounded by a lower arc reaching y 24.58 and an upper arc reaching y
                // 22.70. The oval's bottom arc reaches 20.70, so the two leave a 2-unit strip
                // between them.
                moveTo(27.7298f, 21.7486f)
                curveTo(27.7298f, 22.9046f, 24.7648f, 24.5836f, 20.1178f, 24.5836f)
                curveTo(15.4718f, 24.5836f, 12.5058f, 22.9046f, 12.5058f, 21.7486f)
                verticalLineTo(20.8826f)
                curveTo(14.2348f, 22.0026f, 16.9478f, 22.7006f, 20.1178f, 22.7006f)
                curveTo(23.2878f, 22.7006f, 26.0008f, 22.0026f, 27.7298f, 20.8826f)
                verticalLineTo(21.7486f)
                close()
                // This is the oval cut-out, spanning x 12.51–27.73 and y about 15.03–20.70. It
                // sits 2 units inside the silhouette's sides at x 10.51 and 29.73.
                moveTo(27.7298f, 17.8656f)
                curveTo(27.7298f, 19.0216f, 24.7648f, 20.7006f, 20.1178f, 20.7006f)
                curveTo(17.3838f, 20.7006f, 15.2368f, 20.1176f, 13.9298f, 19.4036f)
                curveTo(13.0148f, 18.9046f, 12.5058f, 18.3406f, 12.5058f, 17.8656f)
                curveTo(12.5058f, 17.7186f, 12.5548f, 17.5626f, 12.6478f, 17.4036f)
                curveTo(13.2888f, 16.3096f, 16.0628f, 15.0316f, 20.1178f, 15.0316f)
                curveTo(22.0008f, 15.0316f, 23.6008f, 15.3086f, 24.8458f, 15.7146f)
                curveTo(25.6838f, 15.9866f, 26.3598f, 16.3146f, 26.8458f, 16.6596f)
                curveTo(27.4188f, 17.0666f, 27.7298f, 17.4936f, 27.7298f, 17.8656f)
                close()
                moveTo(27.7298f, 25.6316f)
                curveTo(27.7298f, 26.7876f, 24.7648f, 28.4666f, 20.1178f, 28.4666f)
                curveTo(15.4718f, 28.4666f, 12.5058f, 26.7876f, 12.5058f, 25.6316f)
                verticalLineTo(24.7646f)
                curveTo(14.2348f, 25.8846f, 16.9478f, 26.5836f, 20.1178f, 26.5836f)
                curveTo(23.2878f, 26.5836f, 26.0008f, 25.8846f, 27.7298f, 24.7646f)
                verticalLineTo(25.6316f)
                close()
                // This outer silhouette is drawn last, but even-odd ignores contour order. It
                // starts at x 26.85, which is 2 units right of the panel cut-out's edge at 24.85,
                // and the corner at (10.51, 19.40) steps the outline out to enclose the bands.
                moveTo(26.8458f, 14.3546f)
                verticalLineTo(3.4656f)
                curveTo(26.8458f, 2.9136f, 26.3978f, 2.4656f, 25.8458f, 2.4656f)
                horizontalLineTo(3.0838f)
                curveTo(2.5308f, 2.4656f, 2.0838f, 2.9136f, 2.0838f, 3.4656f)
                verticalLineTo(18.4036f)
                curveTo(2.0838f, 18.9566f, 2.5308f, 19.4036f, 3.0838f, 19.4036f)
                horizontalLineTo(10.5058f)
                verticalLineTo(25.6316f)
                curveTo(10.5058f, 28.3876f, 14.6388f, 30.4666f, 20.1178f, 30.4666f)
                curveTo(25.5978f, 30.4666f, 29.7298f, 28.3876f, 29.7298f, 25.6316f)
                verticalLineTo(17.8656f)
                curveTo(29.7298f, 16.4536f, 28.6408f, 15.2216f, 26.8458f, 14.3546f)
                close()
            }
        }.build()
        return cachedPaymentMethod!!
    }


/**
 * Previews the icon under TravelTheme. The null contentDescription keeps it out of accessibility
 * output.
 */
@Preview
@Composable
private fun IconPreview() = TravelTheme {
    Icon(imageVector = Icons.Outlined.PaymentMethod, contentDescription = null)
}
