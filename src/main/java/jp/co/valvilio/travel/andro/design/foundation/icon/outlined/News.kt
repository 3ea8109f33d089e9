/*
 * Builds a 32 by 32 vector on the first read of the Icons.Outlined.News extension property and
 * stores it in a file-private field, so later reads return that same instance without rebuilding
 * it. The drawing is four dark grey filled paths: three 11 by 2 bars, and an even-odd outline
 * whose inner subpath is cut out of the outer shape to leave 2-unit walls. A preview composable
 * shows the result inside TravelTheme.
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
 * Null until the getter first runs; only the getter below assigns it.
 */
private var _news: ImageVector? = null

@Suppress("UnusedReceiverParameter")
val Icons.Outlined.News: ImageVector
    get() {
        // On a cache hit the getter returns here, so the builder only runs while the field is
        // still null.
        _news?.let { return it }
        // The viewport matches the dp size, so at default size one path unit draws as 1dp.
        _news = ImageVector.Builder(
            name = "News",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // The bars span x 8 to 19, and each following bar sits 4 units lower (10.01, 14.01,
            // 18.01).
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineMiter = 4f
            ) {
                moveTo(8f, 10.01f)
                horizontalLineTo(19f)
                verticalLineTo(12.01f)
                horizontalLineTo(8f)
                verticalLineTo(10.01f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineMiter = 4f
            ) {
                moveTo(8f, 14.01f)
                horizontalLineTo(19f)
                verticalLineTo(16.01f)
                horizontalLineTo(8f)
                verticalLineTo(14.01f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineMiter = 4f
            ) {
                moveTo(19f, 18.01f)
                horizontalLineTo(8f)
                verticalLineTo(20.01f)
                horizontalLineTo(19f)
                verticalLineTo(18.01f)
                close()
            }
            // With EvenOdd, points inside both subpaths are crossed twice and stay unfilled, so
            // the inner subpath from (5, 25) becomes a hole; the outer contour also leaves out the
            // top-right block x 24 to 29, y 3 to 7.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(7f, 29f)
                horizontalLineTo(25f)
                // Each corner is two cubics that meet at the 45 degree point, e.g. 27.8284 = 25 +
                // 4 × 0.7071, approximating a radius-4 arc around (25, 25); the inner corners use
                // radius 2, which gives 26.4142.
                curveTo(26.0609f, 29f, 27.0783f, 28.5786f, 27.8284f, 27.8284f)
                curveTo(28.5786f, 27.0783f, 29f, 26.0609f, 29f, 25f)
                verticalLineTo(7f)
                horizontalLineTo(24f)
                verticalLineTo(3f)
                horizontalLineTo(3f)
                verticalLineTo(25f)
                curveTo(3f, 26.0609f, 3.4214f, 27.0783f, 4.1716f, 27.8284f)
                curveTo(4.9217f, 28.5786f, 5.9391f, 29f, 7f, 29f)
                close()
                moveTo(5f, 25f)
                verticalLineTo(5f)
                horizontalLineTo(22f)
                verticalLineTo(25f)
                horizontalLineTo(24f)
                verticalLineTo(9f)
                horizontalLineTo(27f)
                verticalLineTo(25f)
                curveTo(27f, 25.5304f, 26.7893f, 26.0391f, 26.4142f, 26.4142f)
                curveTo(26.0391f, 26.7893f, 25.5304f, 27f, 25f, 27f)
                horizontalLineTo(7f)
                curveTo(6.4696f, 27f, 5.9609f, 26.7893f, 5.5858f, 26.4142f)
                curveTo(5.2107f, 26.0391f, 5f, 25.5304f, 5f, 25f)
                close()
            }
        }.build()
        return _news!!
    }

/**
 * Icon applies its default tint, so the preview shows the shape in the current content color
 * instead of the 0xFF333333 fill.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(imageVector = Icons.Outlined.News, contentDescription = null)
    }
}
