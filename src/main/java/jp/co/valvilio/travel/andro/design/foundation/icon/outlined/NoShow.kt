/*
 * Builds and caches a 32 by 32 outlined icon as a plain top-level property, NoShow, rather than an
 * extension on Icons.Outlined, so callers read it by its bare name. The getter returns the cached
 * vector when there is one. Otherwise it builds seven filled paths, stores the result and returns
 * it. The shapes are a header band with two tabs, an L-shaped left and bottom border, five
 * 2-unit-high bars and a ring with one of those bars inside it. All of them share one opaque dark
 * gray fill. A private composable shows the icon with Material 3 Icon.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Null until the getter first runs, then reused on every later read.
 */
private var _noshow: ImageVector? = null

/**
 * No show
 */
val NoShow: ImageVector
    get() {
        // Skips the builder once the vector exists.
        if (_noshow != null) return _noshow!!
        _noshow = ImageVector.Builder(
            name = "NoShow",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // The outer subpath spans y 3 to 14, and the second subpath (from y 7 to 12) is a hole
            // under EvenOdd. That leaves 2-unit borders at y 5 to 7 and y 12 to 14. The hole
            // traces around the tabs at x 7.55 to 9.55 and x 21.55 to 23.55, so they stay solid
            // from y 3 down to y 10.
            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(26.5498f, 5.0f)
                horizontalLineTo(23.5498f)
                verticalLineTo(3.0f)
                horizontalLineTo(21.5498f)
                verticalLineTo(5.0f)
                horizontalLineTo(9.5498f)
                verticalLineTo(3.0f)
                horizontalLineTo(7.5498f)
                verticalLineTo(5.0f)
                horizontalLineTo(4.5498f)
                // Each pair of curves rounds a corner with radius 2, going from x 2.5498 to 4.5498
                // and from y 5 to 7.
                curveTo(4.0194f, 5.0f, 3.5107f, 5.2107f, 3.1356f, 5.5858f)
                curveTo(2.7605f, 5.9609f, 2.5498f, 6.4696f, 2.5498f, 7.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(28.5498f)
                verticalLineTo(7.0f)
                curveTo(28.5498f, 6.4696f, 28.3391f, 5.9609f, 27.964f, 5.5858f)
                curveTo(27.5889f, 5.2107f, 27.0802f, 5.0f, 26.5498f, 5.0f)
                close()
                moveTo(26.5498f, 12.0f)
                horizontalLineTo(4.5498f)
                verticalLineTo(7.0f)
                horizontalLineTo(7.5498f)
                verticalLineTo(10.0f)
                horizontalLineTo(9.5498f)
                verticalLineTo(7.0f)
                horizontalLineTo(21.5498f)
                verticalLineTo(10.0f)
                horizontalLineTo(23.5498f)
                verticalLineTo(7.0f)
                horizontalLineTo(26.5498f)
                verticalLineTo(12.0f)
                close()
            }

            // The L border starts at y 16, 2 units below the header's bottom edge at y 14. Its
            // bottom edge stops at x≈16.04, which leaves the lower right open for the ring.
            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(16.0429f, 27.0f)
                horizontalLineTo(4.5498f)
                verticalLineTo(16.0f)
                horizontalLineTo(2.5498f)
                verticalLineTo(27.0f)
                curveTo(2.5498f, 27.5304f, 2.7605f, 28.0391f, 3.1356f, 28.4142f)
                curveTo(3.5107f, 28.7893f, 4.0194f, 29.0f, 4.5498f, 29.0f)
                horizontalLineTo(16.0429f)
                verticalLineTo(27.0f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This bar is 4 by 2 (x 7.55 to 11.55, y 18 to 20). The next path repeats it in
                // the row y 22 to 24.
                moveTo(11.5498f, 20.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(7.5498f)
                verticalLineTo(20.0f)
                horizontalLineTo(11.5498f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(11.5498f, 22.0f)
                verticalLineTo(24.0f)
                horizontalLineTo(7.5498f)
                verticalLineTo(22.0f)
                horizontalLineTo(11.5498f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This bar is narrower, about 3.02 wide (x 13.55 to 16.57), and sits in the first
                // row at y 18 to 20.
                moveTo(16.5732f, 20.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(13.5526f)
                verticalLineTo(20.0f)
                horizontalLineTo(16.5732f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The bar spans x 21.43 to 26.42, about 2.49 either side of the ring's center x
                // 23.9253, and y 23.0022 to 24.9978 around y 24. It stays within the ring's inner
                // radius of 3.97, so it sits in the hole without touching the ring.
                moveTo(26.4167f, 24.9978f)
                verticalLineTo(23.0022f)
                horizontalLineTo(21.4343f)
                verticalLineTo(24.9978f)
                horizontalLineTo(26.4167f)
                close()
            }

            // Two circles centered at (23.9253, 24) are each drawn with four cubic curves: the
            // outer has radius 5.9688 (29.8941−23.9253) and the inner 3.9688. Under EvenOdd the
            // inner circle is a hole, leaving a ring 2 units thick.
            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(23.9253f, 27.9688f)
                curveTo(26.1172f, 27.9688f, 27.8941f, 26.1919f, 27.8941f, 24.0f)
                curveTo(27.8941f, 21.8081f, 26.1172f, 20.0312f, 23.9253f, 20.0312f)
                curveTo(21.7334f, 20.0312f, 19.9566f, 21.8081f, 19.9566f, 24.0f)
                curveTo(19.9566f, 26.1919f, 21.7334f, 27.9688f, 23.9253f, 27.9688f)
                close()
                moveTo(23.9253f, 29.9688f)
                curveTo(27.2218f, 29.9688f, 29.8941f, 27.2964f, 29.8941f, 24.0f)
                curveTo(29.8941f, 20.7036f, 27.2218f, 18.0312f, 23.9253f, 18.0312f)
                curveTo(20.6289f, 18.0312f, 17.9566f, 20.7036f, 17.9566f, 24.0f)
                curveTo(17.9566f, 27.2964f, 20.6289f, 29.9688f, 23.9253f, 29.9688f)
                close()
            }
        }.build()
        return _noshow!!
    }

/**
 * Material 3 Icon tints with the current content color by default, so this preview shows that tint
 * instead of the built dark gray fill.
 */
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(NoShow, contentDescription = null)
    }
}
