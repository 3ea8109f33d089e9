/*
 * Builds a 32 by 32 vector image from ten filled shapes the first time Change is read. It keeps
 * the result in a private file-level variable, so later reads reuse the same ImageVector, and a
 * design-time preview draws it. The getter is the only writer of that variable: it checks it,
 * builds and stores the image with ImageVector.Builder, then returns what it stored. Every shape
 * uses the same opaque dark gray fill and no stroke. Only the first shape needs EvenOdd to cut its
 * inner outline out as a hole.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Cache for the built image; null until the first read of Change, then set by the getter and never
 * cleared in this file.
 */
private var _change: ImageVector? = null

/**
 * Top-level property in this package, not an extension on Icons.Outlined, so callers refer to it
 * simply as Change.
 */
val Change: ImageVector
    get() {
        if (_change != null) {
            return _change!!
        }
        // The 32 by 32 unit viewport maps onto a 32 by 32 dp default size, so one path unit is one
        // dp. Drawn at 80 dp, as in the preview, each unit becomes 2.5 dp.
        _change = Builder(
            name = "Change",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f
        ).apply {
            // The first subpath is a band from y 5 to 14 with two tabs rising to y 3. The second
            // lies inside it, so even-odd filling turns it into a hole and leaves a frame 2 units
            // thick, for example x 2.5498 to 4.5498 on the left and y 12 to 14 at the bottom.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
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
                // These two cubic segments round the corner from (4.5498, 5) to (2.5498, 7), a
                // radius of 2 units.
                curveTo(4.0194f, 5.0f, 3.5107f, 5.2107f, 3.1356f, 5.5858f)
                curveTo(2.7605f, 5.9609f, 2.5498f, 6.4696f, 2.5498f, 7.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(28.5498f)
                verticalLineTo(7.0f)
                curveTo(28.5498f, 6.4696f, 28.3391f, 5.9609f, 27.964f, 5.5858f)
                curveTo(27.5889f, 5.2107f, 27.0802f, 5.0f, 26.5498f, 5.0f)
                close()
                // Inner hole. Its notches go only down to y 10 under each tab, so the tabs stay
                // solid from y 3 to y 10.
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
            // L-shaped bar 2 units thick down the left from y 16 to 29 and along the bottom to x
            // 13.0429, with the same 2-unit rounded corner. It has one outline, so NonZero gives
            // the same result as EvenOdd.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(13.0429f, 27.0f)
                horizontalLineTo(4.5498f)
                verticalLineTo(16.0f)
                horizontalLineTo(2.5498f)
                verticalLineTo(27.0f)
                curveTo(2.5498f, 27.5304f, 2.7605f, 28.0391f, 3.1356f, 28.4142f)
                curveTo(3.5107f, 28.7893f, 4.0194f, 29.0f, 4.5498f, 29.0f)
                horizontalLineTo(13.0429f)
                verticalLineTo(27.0f)
                close()
            }
            // Three small rectangles, each 2 units tall. This one and the next span x 7.5498 to
            // 11.5498 at y 18 to 20 and 22 to 24.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(11.5498f, 20.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(7.5498f)
                verticalLineTo(20.0f)
                horizontalLineTo(11.5498f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(11.5498f, 22.0f)
                verticalLineTo(24.0f)
                horizontalLineTo(7.5498f)
                verticalLineTo(22.0f)
                horizontalLineTo(11.5498f)
                close()
            }
            // Narrower than the two before it: 15.9803 minus 13.5526 is about 2.43 units.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(15.9803f, 20.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(13.5526f)
                verticalLineTo(20.0f)
                horizontalLineTo(15.9803f)
                close()
            }
            // Lower-left arc, 2 units thick: its outer edge reaches x 16.0953 and y 30, and its
            // inner edge x 18.0953 and y 28. Its end at (17.1598, 24.1368) is also a corner of the
            // next shape, so the two touch there.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                moveTo(18.1008f, 23.1773f)
                curveTo(18.096f, 23.2326f, 18.0953f, 23.2994f, 18.0953f, 23.4143f)
                curveTo(18.0953f, 25.9888f, 20.0747f, 28.0f, 22.4112f, 28.0f)
                curveTo(23.4868f, 28.0f, 24.4855f, 27.5743f, 25.2502f, 26.8654f)
                lineTo(25.2545f, 26.8614f)
                lineTo(25.3392f, 26.7838f)
                lineTo(26.6902f, 28.2585f)
                lineTo(26.6077f, 28.3341f)
                curveTo(25.5002f, 29.3599f, 24.0253f, 30.0f, 22.4112f, 30.0f)
                curveTo(18.8767f, 30.0f, 16.0953f, 26.9976f, 16.0953f, 23.4143f)
                curveTo(16.0953f, 23.4101f, 16.0953f, 23.4058f, 16.0953f, 23.4014f)
                curveTo(16.0953f, 23.3025f, 17.1464f, 24.2882f, 17.1598f, 24.1368f)
                lineTo(18.1008f, 23.1773f)
                close()
            }
            // Bent bar with its outer corner at (16.5809, 21.3236) and inner corner at (17.1598,
            // 24.1368), forming the head at the end of the lower-left arc.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                moveTo(16.5809f, 21.3236f)
                lineTo(20.5091f, 23.9971f)
                lineTo(19.3839f, 25.6505f)
                lineTo(17.1598f, 24.1368f)
                lineTo(15.714f, 26.4056f)
                lineTo(14.0273f, 25.3308f)
                lineTo(16.5809f, 21.3236f)
                close()
            }
            // Upper-right arc, also 2 units thick: outer edge at x 28.8684 and y 17.209, inner
            // edge at x 26.8684 and y 19.209. It ends near (28.8551, 24.2074) and (26.8629,
            // 24.0316).
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                moveTo(22.5525f, 19.209f)
                curveTo(21.4768f, 19.209f, 20.4781f, 19.6347f, 19.7135f, 20.3436f)
                lineTo(19.7092f, 20.3476f)
                lineTo(19.6245f, 20.4252f)
                lineTo(18.2734f, 18.9505f)
                lineTo(18.356f, 18.8748f)
                curveTo(19.4635f, 17.8491f, 20.9383f, 17.209f, 22.5525f, 17.209f)
                curveTo(26.087f, 17.209f, 28.8684f, 20.2113f, 28.8684f, 23.7946f)
                lineTo(28.8684f, 23.8076f)
                curveTo(28.8684f, 23.9065f, 28.8685f, 24.056f, 28.8551f, 24.2074f)
                lineTo(26.8629f, 24.0316f)
                curveTo(26.8677f, 23.9764f, 26.8684f, 23.9095f, 26.8684f, 23.7946f)
                curveTo(26.8684f, 21.2201f, 24.889f, 19.209f, 22.5525f, 19.209f)
                close()
            }
            // Head for the upper-right arc, a bent bar with outer corner (28.6834, 26.09) and
            // inner corner (27.94, 23.3158).
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                moveTo(28.6834f, 26.09f)
                lineTo(24.6047f, 23.6523f)
                lineTo(25.6308f, 21.9356f)
                lineTo(27.94f, 23.3158f)
                lineTo(29.2499f, 20.9658f)
                lineTo(30.9968f, 21.9396f)
                lineTo(28.6834f, 26.09f)
                close()
            }
        }.build()
        // The !! holds because the cache was assigned from build() just above.
        return _change!!
    }

/**
 * Design-time preview only. Being private, its name can repeat in other files of this package.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        // tint = Color.Black makes Icon recolor all shapes black, so the path fill does not show
        // here. A null contentDescription leaves the image without an accessibility label.
        Icon(
            modifier = Modifier.size(80.dp), imageVector = Change,
            contentDescription = null, tint = Color.Black
        )
    }
}
