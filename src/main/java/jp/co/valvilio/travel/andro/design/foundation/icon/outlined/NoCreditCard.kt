/*
 * Builds the Icons.Outlined.NoCreditCard vector on first read and caches it in a file-private
 * field for later reads. Three paths draw a rounded rectangle with a top border and a band below
 * it. A slanted gap splits the rectangle, and its right-hand parts join a diagonal bar that runs
 * from the top-left to the bottom-right corner. Two more paths add circles of radius 1.5. Every
 * slanted edge has the same slope, dx/dy ≈ 0.769 (e.g. 10.0344 − 7.7269 = 2.3075 over 3 units of
 * y), so the pieces line up along parallel lines.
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
 * Null until the first read; only the getter below assigns it.
 */
private var _noCreditCard: ImageVector? = null

@Suppress("UnusedReceiverParameter")
val Icons.Outlined.NoCreditCard: ImageVector
    get() {
        // Returns the cached vector, so the paths are not rebuilt on later reads.
        _noCreditCard?.let { return it }
        _noCreditCard = ImageVector.Builder(
            name = "NoCreditCard",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // The contour runs the diagonal bar, 2.523 units wide (5.2039 to 7.7269 at the top),
            // into the card's right edge and top-right section. The second subpath lies inside it,
            // and EvenOdd turns it into a hole that separates the top border (y 5 to 7) from the
            // band (y 10 to 14).
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(26.7419f, 30.0001f)
                horizontalLineTo(29.2649f)
                lineTo(26.9572f, 27.0f)
                horizontalLineTo(27.9365f)
                curveTo(29.0365f, 27.0f, 29.9365f, 26.1f, 29.9365f, 25.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(27.9365f)
                verticalLineTo(25.0f)
                horizontalLineTo(25.4187f)
                lineTo(16.9574f, 14.0f)
                horizontalLineTo(29.9365f)
                verticalLineTo(7.0f)
                curveTo(29.9365f, 5.9f, 29.0365f, 5.0f, 27.9365f, 5.0f)
                horizontalLineTo(10.0344f)
                lineTo(7.7269f, 2.0001f)
                horizontalLineTo(5.2039f)
                lineTo(26.7419f, 30.0001f)
                close()
                moveTo(11.5728f, 7.0f)
                lineTo(13.8805f, 10.0f)
                horizontalLineTo(27.9365f)
                verticalLineTo(7.0f)
                horizontalLineTo(11.5728f)
                close()
            }
            // The left edge and bottom border stop at x 21.9654 on y 27. The bar's left edge is at
            // about 24.43 there, so a gap of about 2.47 units is left between them.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineMiter = 4f
            ) {
                moveTo(20.427f, 25.0f)
                lineTo(21.9654f, 27.0f)
                horizontalLineTo(3.9365f)
                curveTo(2.8365f, 27.0f, 1.9365f, 26.1f, 1.9365f, 25.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(3.9365f)
                verticalLineTo(25.0f)
                horizontalLineTo(20.427f)
                close()
            }
            // This path traces around the notch x 3.9365 to 8.8887, y 7 to 10 instead of using a
            // second subpath, so the default fill rule is enough.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineMiter = 4f
            ) {
                moveTo(11.9656f, 14.0f)
                lineTo(8.8887f, 10.0f)
                horizontalLineTo(3.9365f)
                verticalLineTo(7.0f)
                horizontalLineTo(6.5811f)
                lineTo(5.0427f, 5.0f)
                horizontalLineTo(3.9365f)
                curveTo(2.8365f, 5.0f, 1.9365f, 5.9f, 1.9365f, 7.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(11.9656f)
                close()
            }
            // A circle of radius 1.5 at (7.4365, 21.5), drawn as four cubics. The control offset
            // 0.828 equals 1.5 × 0.552, the usual quarter-circle factor. The next path is the same
            // circle shifted 5 units right.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineMiter = 4f
            ) {
                moveTo(7.4365f, 23.0f)
                curveTo(8.2645f, 23.0f, 8.9365f, 22.328f, 8.9365f, 21.5f)
                curveTo(8.9365f, 20.672f, 8.2645f, 20.0f, 7.4365f, 20.0f)
                curveTo(6.6085f, 20.0f, 5.9365f, 20.672f, 5.9365f, 21.5f)
                curveTo(5.9365f, 22.328f, 6.6085f, 23.0f, 7.4365f, 23.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineMiter = 4f
            ) {
                moveTo(13.9365f, 21.5f)
                curveTo(13.9365f, 20.672f, 13.2645f, 20.0f, 12.4365f, 20.0f)
                curveTo(11.6085f, 20.0f, 10.9365f, 20.672f, 10.9365f, 21.5f)
                curveTo(10.9365f, 22.328f, 11.6085f, 23.0f, 12.4365f, 23.0f)
                curveTo(13.2645f, 23.0f, 13.9365f, 22.328f, 13.9365f, 21.5f)
                close()
            }
        }.build()
        // The field was assigned just above, so the !! does not throw here.
        return _noCreditCard!!
    }

/**
 * Renders the icon inside TravelTheme with no content description.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(imageVector = Icons.Outlined.NoCreditCard, contentDescription = null)
    }
}
