/*
 * Builds a 32-by-32 vector icon, exposed as a plain top-level property rather than on
 * Icons.Outlined, and caches it in a private variable on first access. The image combines one
 * even-odd path with a cut-out band near the top and seven separate non-zero paths below it: an
 * L-shaped band, four small rectangles and two crossing bars. Each path is filled on its own, so
 * its fill rule only decides holes within that path. The preview refers to the property
 * unqualified from the same package.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

public val Cancel: ImageVector
    get() {
        // Return early once the vector is built; the !! is needed because a top-level var is not
        // smart-cast by the null check.
        if (cancel != null) {
            return cancel!!
        }
        // Viewport and default size are both 32, so a coordinate such as x 16.5498 lands 16.5498dp
        // from the left at default size.
        cancel = Builder(name = "Cancel", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
                viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
            // The first subpath spans y 5 to 14 with rounded upper corners and two 2-unit-wide
            // tabs rising to y 3; stroke is null, so only the fill shows.
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = EvenOdd) {
                moveTo(x = 26.5498f, y = 5.0f)
                horizontalLineTo(x = 23.5498f)
                verticalLineTo(y = 3.0f)
                horizontalLineTo(x = 21.5498f)
                verticalLineTo(y = 5.0f)
                horizontalLineTo(x = 9.5498f)
                verticalLineTo(y = 3.0f)
                horizontalLineTo(x = 7.5498f)
                verticalLineTo(y = 5.0f)
                horizontalLineTo(x = 4.5498f)
                curveTo(x1 = 4.0194f, y1 = 5.0f, x2 = 3.5107f, y2 = 5.2107f, x3 = 3.1356f,
                        y3 = 5.5858f)
                curveTo(x1 = 2.7605f, y1 = 5.9609f, x2 = 2.5498f, y2 = 6.4696f, x3 =
                        2.5498f, y3 = 7.0f)
                verticalLineTo(y = 14.0f)
                horizontalLineTo(x = 28.5498f)
                verticalLineTo(y = 7.0f)
                curveTo(x1 = 28.5498f, y1 = 6.4696f, x2 = 28.3391f, y2 = 5.9609f, x3 =
                        27.964f, y3 = 5.5858f)
                curveTo(x1 = 27.5889f, y1 = 5.2107f, x2 = 27.0802f, y2 = 5.0f, x3 =
                        26.5498f, y3 = 5.0f)
                close()
                // The second subpath cuts the hollow: (15, 9) lies in both subpaths and stays
                // empty, while (8.5, 8) falls in the notch under a tab, inside the first subpath
                // only, so the tab stays filled from y 3 down to y 10.
                moveTo(x = 26.5498f, y = 12.0f)
                horizontalLineTo(x = 4.5498f)
                verticalLineTo(y = 7.0f)
                horizontalLineTo(x = 7.5498f)
                verticalLineTo(y = 10.0f)
                horizontalLineTo(x = 9.5498f)
                verticalLineTo(y = 7.0f)
                horizontalLineTo(x = 21.5498f)
                verticalLineTo(y = 10.0f)
                horizontalLineTo(x = 23.5498f)
                verticalLineTo(y = 7.0f)
                horizontalLineTo(x = 26.5498f)
                verticalLineTo(y = 12.0f)
                close()
            }
            // An L-shaped band 2 units thick runs down the left side from y 16 and along the
            // bottom to x 16.5498, with a rounded lower-left corner.
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                moveTo(x = 16.5498f, y = 27.0f)
                horizontalLineTo(x = 4.5498f)
                verticalLineTo(y = 16.0f)
                horizontalLineTo(x = 2.5498f)
                verticalLineTo(y = 27.0f)
                curveTo(x1 = 2.5498f, y1 = 27.5304f, x2 = 2.7605f, y2 = 28.0391f, x3 =
                        3.1356f, y3 = 28.4142f)
                curveTo(x1 = 3.5107f, y1 = 28.7893f, x2 = 4.0194f, y2 = 29.0f, x3 =
                        4.5498f, y3 = 29.0f)
                horizontalLineTo(x = 16.5498f)
                verticalLineTo(y = 27.0f)
                close()
            }
            // This and the next three paths are solid rectangles: 3 by 2 units at x 13.5498 to
            // 16.5498 and 4 by 2 units at x 7.5498 to 11.5498, in the rows y 18 to 20 and y 22 to
            // 24.
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                moveTo(x = 16.5498f, y = 22.0f)
                verticalLineTo(y = 24.0f)
                horizontalLineTo(x = 13.5498f)
                verticalLineTo(y = 22.0f)
                horizontalLineTo(x = 16.5498f)
                close()
            }
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                moveTo(x = 16.5498f, y = 18.0f)
                verticalLineTo(y = 20.0f)
                horizontalLineTo(x = 13.5498f)
                verticalLineTo(y = 18.0f)
                horizontalLineTo(x = 16.5498f)
                close()
            }
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                moveTo(x = 11.5498f, y = 20.0f)
                verticalLineTo(y = 18.0f)
                horizontalLineTo(x = 7.5498f)
                verticalLineTo(y = 20.0f)
                horizontalLineTo(x = 11.5498f)
                close()
            }
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                moveTo(x = 11.5498f, y = 22.0f)
                verticalLineTo(y = 24.0f)
                horizontalLineTo(x = 7.5498f)
                verticalLineTo(y = 22.0f)
                horizontalLineTo(x = 11.5498f)
                close()
            }
            // A diagonal bar: its ends differ by (8.4853, 8.4853), about 12 units, and its long
            // sides are offset by (1.4142, 1.4142), about 2 units thick.
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                moveTo(x = 20.964f, y = 19.0f)
                lineTo(x = 29.4493f, y = 27.4853f)
                lineTo(x = 28.0351f, y = 28.8995f)
                lineTo(x = 19.5498f, y = 20.4142f)
                lineTo(x = 20.964f, y = 19.0f)
                close()
            }
            // The mirrored bar shares the same centre, (24.5, 23.95), so the two cross at right
            // angles; because they are separate paths, their overlap is painted twice rather than
            // cancelled.
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                moveTo(x = 29.4493f, y = 20.4142f)
                lineTo(x = 20.964f, y = 28.8995f)
                lineTo(x = 19.5498f, y = 27.4853f)
                lineTo(x = 28.0351f, y = 19.0f)
                lineTo(x = 29.4493f, y = 20.4142f)
                close()
            }
        }.build()
        return cancel!!
    }

// Built on first access, then reused.
private var cancel: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        // Icon draws with its default tint rather than the 0xFF333333 fill, and a null
        // contentDescription leaves it without an accessibility label.
        Icon(Cancel, contentDescription = null)
    }
}
