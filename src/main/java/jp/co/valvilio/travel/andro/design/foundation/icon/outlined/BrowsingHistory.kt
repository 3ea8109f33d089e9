/*
 * Builds a 32 by 32 vector image the first time the Icons.Outlined extension property below is
 * read, and caches it in a private nullable variable that later reads return. Eight filled paths
 * share one colour. There is an L-shaped pair of bars, then six bars 2 units tall in three rows of
 * one short and one long bar at the lower left. The last is a ring 2 units wide, centred at (19,
 * 13), with a gap facing those rows. The preview draws the property through an Image inside the
 * app theme.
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
 * Design-tool preview. A null contentDescription marks the image as decorative, so accessibility
 * services get no label for it.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme { Image(imageVector = Icons.Outlined.BrowsingHistory, contentDescription = null) }
}

/** History of browsing. */
public val Icons.Outlined.BrowsingHistory: ImageVector
    get() {
        // On the first read the getter falls through to the builder; each later read returns the
        // stored ImageVector. checkNotNull stands in for a smart cast, which Kotlin does not allow
        // on a mutable top-level property.
        if (_browsingHistory != null) {
            return checkNotNull(_browsingHistory)
        }

        // One viewport unit equals one dp at the 32 dp default size, so the 2-unit bar heights
        // render 2 dp tall there and 3 dp tall at 48 dp.
        _browsingHistory = ImageVector.Builder(
            name = "BrowsingHistory",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f,
        ).apply {
            // L shape: a vertical bar at x 17–19 from y 8 down to y 15, joined to a horizontal bar
            // at y 13–15 that runs right to x 25. Both ends lie inside the ring's hole, for
            // example (25, 13) is 6 units from the centre against an inner radius of 9, so they
            // never touch the ring.
            path(
                fill = SolidColor(Color(4281545523L)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(x = 17.0f, y = 8.0f)
                verticalLineTo(y = 15.0f)
                horizontalLineTo(x = 25.0f)
                verticalLineTo(y = 13.0f)
                horizontalLineTo(x = 19.0f)
                verticalLineTo(y = 8.0f)
                horizontalLineTo(x = 17.0f)
                close()
            }
            // Short bar of the first row, x 2–5 and y 18–20. Each of these rectangles is one
            // simple contour, so even-odd and non-zero fill give the same result.
            path(
                fill = SolidColor(Color(4281545523L)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(x = 2.0f, y = 20.0f)
                horizontalLineTo(x = 5.0f)
                verticalLineTo(y = 18.0f)
                horizontalLineTo(x = 2.0f)
                verticalLineTo(y = 20.0f)
                close()
            }
            path(
                fill = SolidColor(Color(4281545523L)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(x = 2.0f, y = 25.0f)
                horizontalLineTo(x = 5.0f)
                verticalLineTo(y = 23.0f)
                horizontalLineTo(x = 2.0f)
                verticalLineTo(y = 25.0f)
                close()
            }
            // Long bar of the first row, x 7–14. It leaves a 2-unit gap after the short bar, which
            // ends at x = 5. The rows step down 5 units each: y 18–20, 23–25 and 28–30.
            path(
                fill = SolidColor(Color(4281545523L)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(x = 7.0f, y = 20.0f)
                horizontalLineTo(x = 14.0f)
                verticalLineTo(y = 18.0f)
                horizontalLineTo(x = 7.0f)
                verticalLineTo(y = 20.0f)
                close()
            }
            path(
                fill = SolidColor(Color(4281545523L)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(x = 7.0f, y = 25.0f)
                horizontalLineTo(x = 14.0f)
                verticalLineTo(y = 23.0f)
                horizontalLineTo(x = 7.0f)
                verticalLineTo(y = 25.0f)
                close()
            }
            // Third row. Its bottom edge at y = 30 sits 2 units above the viewport's bottom edge
            // at 32.
            path(
                fill = SolidColor(Color(4281545523L)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(x = 2.0f, y = 30.0f)
                horizontalLineTo(x = 5.0f)
                verticalLineTo(y = 28.0f)
                horizontalLineTo(x = 2.0f)
                verticalLineTo(y = 30.0f)
                close()
            }
            path(
                fill = SolidColor(Color(4281545523L)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(x = 7.0f, y = 30.0f)
                horizontalLineTo(x = 14.0f)
                verticalLineTo(y = 28.0f)
                horizontalLineTo(x = 7.0f)
                verticalLineTo(y = 30.0f)
                close()
            }
            // Ring with outer radius 11 and inner radius 9 around (19, 13), drawn as one closed
            // C-shaped contour. It runs along the outer arc from the top round the left side,
            // crosses to the inner arc and follows it all the way round, then returns along the
            // outer arc from the bottom to the top. Each quarter arc is one Bézier curve. Its
            // control offset, 6.075 on the outer edge, is about 0.552 × 11.
            path(
                fill = SolidColor(Color(4281545523L)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(x = 19.0f, y = 2.0f)
                curveTo(
                    x1 = 12.925f,
                    y1 = 2.0f,
                    x2 = 8.0f,
                    y2 = 6.925f,
                    x3 = 8.0f,
                    y3 = 13.0f,
                )
                curveTo(
                    x1 = 8.0f,
                    y1 = 14.042f,
                    x2 = 8.154f,
                    y2 = 15.045f,
                    x3 = 8.425f,
                    y3 = 16.0f,
                )
                // Left gap edge: a horizontal step at y = 16 from the outer arc (x 8.425) to the
                // inner arc (x 10.525), which opens the ring on its lower left.
                horizontalLineTo(x = 10.525f)
                curveTo(
                    x1 = 10.191f,
                    y1 = 15.06f,
                    x2 = 10.0f,
                    y2 = 14.053f,
                    x3 = 10.0f,
                    y3 = 13.0f,
                )
                curveTo(
                    x1 = 10.0f,
                    y1 = 8.037f,
                    x2 = 14.037f,
                    y2 = 4.0f,
                    x3 = 19.0f,
                    y3 = 4.0f,
                )
                curveTo(
                    x1 = 23.963f,
                    y1 = 4.0f,
                    x2 = 28.0f,
                    y2 = 8.037f,
                    x3 = 28.0f,
                    y3 = 13.0f,
                )
                curveTo(
                    x1 = 28.0f,
                    y1 = 17.962f,
                    x2 = 23.963f,
                    y2 = 22.0f,
                    x3 = 19.0f,
                    y3 = 22.0f,
                )
                curveTo(
                    x1 = 17.947f,
                    y1 = 22.0f,
                    x2 = 16.94f,
                    y2 = 21.809f,
                    x3 = 16.0f,
                    y3 = 21.475f,
                )
                // Bottom gap edge: a vertical step at x = 16 from the inner arc (y 21.475) out to
                // the outer arc (y 23.575). Between this edge and the one at y = 16 the ring is
                // absent. Without the gap the ring would cross the long bars: (12, 19) is about
                // 9.2 units from the centre, inside the ring's band.
                verticalLineTo(y = 23.575f)
                curveTo(
                    x1 = 16.955f,
                    y1 = 23.846f,
                    x2 = 17.959f,
                    y2 = 24.0f,
                    x3 = 19.0f,
                    y3 = 24.0f,
                )
                curveTo(
                    x1 = 25.075f,
                    y1 = 24.0f,
                    x2 = 30.0f,
                    y2 = 19.075f,
                    x3 = 30.0f,
                    y3 = 13.0f,
                )
                curveTo(
                    x1 = 30.0f,
                    y1 = 6.925f,
                    x2 = 25.075f,
                    y2 = 2.0f,
                    x3 = 19.0f,
                    y3 = 2.0f,
                )
                close()
            }
        }.build()

        // Returns the instance just stored, so the builder does not run again for this property.
        return checkNotNull(_browsingHistory)
    }

/**
 * Cache for the getter above. It is private to this file, so that getter is its only writer, and
 * it assigns it once.
 */
private var _browsingHistory: ImageVector? = null
