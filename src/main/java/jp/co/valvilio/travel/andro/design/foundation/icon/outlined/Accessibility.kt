/*
 * Lazily builds and caches a 32 by 33 outlined icon from three filled paths. These are a bent bar
 * shape, a small ring near the top left and a thick open arc around the lower left. The getter
 * reads the private cache and runs the builder only when the cache is empty. The preview wraps the
 * same getter in TravelTheme, so both share one instance. Each path has its own fill rule, chosen
 * by whether that path has a hole.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Null until the first read of the getter, then holds the built vector for every later read.
 */
private var _accessibility: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    // The icon is previewed inside TravelTheme rather than a bare Box.
    TravelTheme {
        Image(
            Icons.Outlined.Accessibility,
            ""
        )
    }
}

val Icons.Outlined.Accessibility: ImageVector
    get() {
        // A stored vector is returned at once, so the path data below is only processed once.
        if (_accessibility != null) {
            return _accessibility!!
        }
        // The 33-unit viewport height matches the 33 dp default height, keeping one dp per
        // viewport unit on both axes. The arc in the third path reaches y 30.51.
        _accessibility = ImageVector.Builder(
            name = "Accessibility",
            defaultWidth = 32.0.dp,
            defaultHeight = 33.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 33.0f
        ).apply {
            // This single closed outline has no hole, so nonzero fill simply fills it. It has a
            // vertical bar at x 12.63 to 14.74 from y 10.99 to 19.97, an arm at y 10.99 to 13.09
            // reaching x 21.71, and a base at y 17.87 to 19.97 ending in a slanted leg out to
            // about (27.7, 26).
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(21.3274f, 19.9741f)
                lineTo(26.8711f, 26.7177f)
                lineTo(28.5001f, 25.3776f)
                lineTo(22.3248f, 17.8654f)
                horizontalLineTo(14.7408f)
                verticalLineTo(13.0944f)
                horizontalLineTo(21.7112f)
                verticalLineTo(10.9857f)
                horizontalLineTo(12.6321f)
                verticalLineTo(19.9741f)
                horizontalLineTo(21.3274f)
                close()
            }

            // Even-odd fill turns these two circles, both centred at (13.69, 5.71), into a ring.
            // The outer radius is 3.81 (x 9.88 to 17.49) and the inner radius is 1.70 (x 11.99 to
            // 15.38).
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(9.8804f, 5.7128f)
                curveTo(9.8804f, 7.812f, 11.5874f, 9.519f, 13.6866f, 9.519f)
                curveTo(15.7858f, 9.519f, 17.4928f, 7.812f, 17.4928f, 5.7128f)
                curveTo(17.4928f, 3.6147f, 15.7858f, 1.9066f, 13.6866f, 1.9066f)
                curveTo(11.5874f, 1.9066f, 9.8804f, 3.6147f, 9.8804f, 5.7128f)
                close()
                moveTo(11.9891f, 5.7128f)
                curveTo(11.9891f, 4.7766f, 12.7504f, 4.0153f, 13.6866f, 4.0153f)
                curveTo(14.6229f, 4.0153f, 15.3841f, 4.7766f, 15.3841f, 5.7128f)
                curveTo(15.3841f, 6.6491f, 14.6229f, 7.4103f, 13.6866f, 7.4103f)
                curveTo(12.7504f, 7.4103f, 11.9891f, 6.6491f, 11.9891f, 5.7128f)
                close()
            }

            // A band about 2.1 units thick curves around a centre near (13.69, 20.32). The outer
            // radius is 10.19 (13.69 − 3.50) and the inner radius is about 8.08 (13.69 − 5.61). It
            // is open at the upper right, where the first path's base and leg sit.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The right end of the band is the short edge from (21.13, 23.47) to (22.60,
                // 25.25).
                moveTo(19.3986f, 26.0357f)
                curveTo(20.142f, 25.2923f, 20.724f, 24.4288f, 21.1299f, 23.4683f)
                lineTo(22.5986f, 25.2544f)
                curveTo(22.14f, 26.0831f, 21.5706f, 26.8465f, 20.8895f, 27.5265f)
                curveTo(19.9543f, 28.4628f, 18.8641f, 29.1977f, 17.6516f, 29.709f)
                curveTo(16.3959f, 30.2415f, 15.0621f, 30.5103f, 13.6862f, 30.5103f)
                curveTo(12.3113f, 30.5103f, 10.9776f, 30.2415f, 9.7219f, 29.709f)
                curveTo(8.5093f, 29.1977f, 7.4191f, 28.4628f, 6.4829f, 27.5276f)
                curveTo(5.5466f, 26.5892f, 4.8128f, 25.5f, 4.3014f, 24.2886f)
                curveTo(3.77f, 23.0329f, 3.5001f, 21.6991f, 3.5001f, 20.3242f)
                curveTo(3.5001f, 18.9483f, 3.77f, 17.6146f, 4.3014f, 16.3578f)
                curveTo(4.8128f, 15.1474f, 5.5466f, 14.0582f, 6.4829f, 13.1209f)
                curveTo(7.4191f, 12.1846f, 8.5093f, 11.4508f, 9.7219f, 10.9384f)
                // The left end is cut straight down at x 9.72, from y 10.94 to 13.29, before the
                // inner edge curves back.
                verticalLineTo(13.2896f)
                curveTo(9.085f, 13.6491f, 8.4988f, 14.0888f, 7.9737f, 14.6128f)
                curveTo(7.2315f, 15.3551f, 6.6495f, 16.2196f, 6.2435f, 17.1791f)
                curveTo(5.8218f, 18.1744f, 5.6088f, 19.2319f, 5.6088f, 20.3242f)
                curveTo(5.6088f, 21.4155f, 5.8218f, 22.473f, 6.2435f, 23.4683f)
                curveTo(6.6495f, 24.4288f, 7.2315f, 25.2923f, 7.9737f, 26.0357f)
                curveTo(8.7181f, 26.7779f, 9.5816f, 27.361f, 10.5432f, 27.768f)
                curveTo(12.5327f, 28.6083f, 14.8407f, 28.6083f, 16.8302f, 27.768f)
                curveTo(17.7918f, 27.361f, 18.6553f, 26.7779f, 19.3986f, 26.0357f)
                close()
            }
        }.build()

        return _accessibility!!
    }
