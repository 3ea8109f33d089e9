/*
 * Builds a 32 by 32 vector drawing from four filled dark-grey paths and exposes it as an extension
 * property on Icons.Filled. The getter checks a private lateinit field, builds and stores the
 * vector on the first read, and returns that stored instance on every later read, so the path data
 * is turned into an ImageVector only once. A private preview composable reads the property inside
 * TravelTheme so the drawing can be inspected.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Holds the vector once it is built. It is lateinit so that isInitialized can tell the getter
 * whether the builder still has to run.
 */
private lateinit var _map: ImageVector

public val Icons.Filled.Map: ImageVector
    get() {
        // This check must come first, or every read would rebuild all four paths and return a new
        // ImageVector instance.
        if (::_map.isInitialized) {
            return _map
        }

        _map = ImageVector.Builder(
            name = "Map",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // Left piece spanning x 2 to 10. Its two curves round its upper-left and lower-left
            // corners.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(2.0f, 11.5958f)
                verticalLineTo(25.5748f)
                curveTo(2.0f, 26.4668f, 2.579f, 27.2548f, 3.426f, 27.5118f)
                lineTo(10.0f, 29.5058f)
                verticalLineTo(11.3048f)
                lineTo(4.574f, 9.6587f)
                curveTo(3.291f, 9.2697f, 2.0f, 10.2408f, 2.0f, 11.5958f)
                close()
            }

            // Right piece spanning x 21 to 29. Its upper-left edge dips to a V whose bottom is
            // (23, 22.8281), which is 2.83 units below the fourth path's lowest point at (23, 20).
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(23.0f, 22.8281f)
                lineTo(21.586f, 21.4141f)
                curveTo(21.448f, 21.2761f, 21.242f, 21.0661f, 21.0f, 20.8131f)
                verticalLineTo(27.4161f)
                lineTo(26.367f, 29.2251f)
                curveTo(27.662f, 29.6621f, 29.0f, 28.6861f, 29.0f, 27.3071f)
                verticalLineTo(16.0061f)
                curveTo(27.181f, 18.5751f, 25.087f, 20.7411f, 24.414f, 21.4141f)
                lineTo(23.0f, 22.8281f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(12.0f, 12.0f)
                verticalLineTo(30.0f)
                lineTo(19.0f, 27.458f)
                verticalLineTo(18.583f)
                curveTo(17.245f, 16.502f, 15.183f, 13.669f, 14.365f, 11.073f)
                lineTo(12.0f, 12.0f)
                close()
            }

            // Two subpaths make up one path. The first is a circle of radius 2.5 centred at (23,
            // 9). The second is an outline that is round on top, spans x 16 to 30 and tapers down
            // to (23, 20). The circle lies inside the outline, so under EvenOdd its area is
            // covered twice and stays unfilled. The two subpaths also wind in opposite directions,
            // so NonZero would leave the same hole.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(20.5f, 9.0f)
                curveTo(20.5f, 7.619f, 21.619f, 6.5f, 23.0f, 6.5f)
                curveTo(24.381f, 6.5f, 25.5f, 7.619f, 25.5f, 9.0f)
                curveTo(25.5f, 10.381f, 24.381f, 11.5f, 23.0f, 11.5f)
                curveTo(21.619f, 11.5f, 20.5f, 10.381f, 20.5f, 9.0f)
                close()
                moveTo(30.0f, 9.0f)
                curveTo(30.0f, 5.134f, 26.866f, 2.0f, 23.0f, 2.0f)
                curveTo(19.134f, 2.0f, 16.0f, 5.134f, 16.0f, 9.0f)
                curveTo(16.0f, 13.0f, 23.0f, 20.0f, 23.0f, 20.0f)
                curveTo(23.0f, 20.0f, 30.0f, 13.0f, 30.0f, 9.0f)
                close()
            }
        }.build()

        return _map
    }

/**
 * Each IconPreview is private to its own file, so the icon files in this package do not clash.
 * Material3 Icon tints the drawing with the current content colour instead of showing the
 * 0xFF333333 fill.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme { Icon(Icons.Filled.Map, null) }
}
