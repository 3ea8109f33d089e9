/*
 * Lazily builds and caches a 117 by 90 vector image made of two groups of filled and stroked
 * paths, and shows it in a padded preview. The public getter postReviewUpload checks a private
 * nullable backing field. On the first read it builds the ImageVector with the Compose builder
 * DSL, stores it and returns it; later reads return the stored instance. Paths are painted in the
 * order they are declared: the whole first group first, then the second, so a later path covers an
 * earlier one wherever they overlap. The Preview composable only reads the getter, so it also
 * triggers the first build.
 */
package jp.co.valvilio.travel.andro.design.foundation.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeCap.Companion.Round
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Each read returns the cached ImageVector if one exists. Otherwise the getter builds it, stores
 * it in the private backing field and returns that stored value. Nothing in this file sets the
 * field back to null, so every read after the first yields the same instance and the path data
 * below is turned into nodes only once.
 */
public val postReviewUpload: ImageVector
    get() {
        // The non-null assertion is needed because Kotlin cannot smart-cast a mutable top-level
        // property after a null check. The field is written only by this getter, so it is non-null
        // once the check passes.
        if (_postReviewUpload != null) {
            return _postReviewUpload!!
        }
        // The default size of 117 by 90 dp matches the 117 by 90 viewport, so at the default size
        // one path unit equals one dp. At any other size the viewport is scaled to fit: at 234 dp
        // wide, the point (54.6, 14.93) lands 109.2 dp from the left edge. apply runs the group
        // and path calls with the builder as receiver, and build() turns the collected nodes into
        // the ImageVector stored below.
        _postReviewUpload = ImageVector.Builder(
            name = "Man",
            defaultWidth = 117.0.dp,
            defaultHeight = 90.0.dp,
            viewportWidth = 117.0f,
            viewportHeight = 90.0f
        ).apply {
            // EmptyPath is an empty list of path nodes, so this group sets no clip and only
            // bundles the paths beneath it. All of them are painted before the second group, which
            // therefore sits on top wherever the two overlap.
            group(
                clipPathData = EmptyPath
            ) {
                // With stroke set to null, the stroke alpha, width, cap, join and miter values
                // have no visible effect, and the 0xFF alpha byte with fillAlpha 1.0 gives a fully
                // opaque fill. The same holds for every path below whose stroke is null. This
                // outline is a slanted, round-ended bar running from near (54.6, 14.93) at its
                // lower end to between (61.03, 0.13) and (61.89, 2.28) at its top; one control
                // point dips to y = -0.22, just past the viewport's top edge.
                path(
                    fill = SolidColor(Color(0xFFFFEB99)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(54.6f, 14.93f)
                    curveTo(55.43f, 15.29f, 56.4f, 14.91f, 56.76f, 14.08f)
                    // The line goes from the curve's end (56.76, 14.08) to (56.76, 14.09), a step
                    // of 0.01 units, too small to change the filled area visibly.
                    lineTo(56.76f, 14.09f)
                    curveTo(59.35f, 8.16f, 59.33f, 8.21f, 61.89f, 2.28f)
                    curveTo(62.25f, 1.45f, 61.87f, 0.49f, 61.03f, 0.13f)
                    curveTo(60.2f, -0.22f, 59.23f, 0.16f, 58.88f, 0.99f)
                    curveTo(56.32f, 6.91f, 56.33f, 6.85f, 53.75f, 12.78f)
                    curveTo(53.39f, 13.61f, 53.77f, 14.57f, 54.6f, 14.93f)
                    close()
                }
                // A second round-ended bar in the same pale yellow, nearly upright, spanning about
                // x 43.4 to 47.5 and y 1.0 to 14.9.
                path(
                    fill = SolidColor(Color(0xFFFFEB99)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(45.99f, 14.86f)
                    curveTo(46.89f, 14.75f, 47.54f, 13.94f, 47.43f, 13.04f)
                    // This lineTo targets the point the preceding curve already ends on, so it
                    // adds a zero-length segment and leaves the fill unchanged.
                    lineTo(47.43f, 13.04f)
                    curveTo(46.82f, 7.85f, 46.77f, 7.92f, 46.65f, 2.62f)
                    curveTo(46.63f, 1.72f, 45.87f, 1.0f, 44.97f, 1.02f)
                    curveTo(44.07f, 1.05f, 43.35f, 1.79f, 43.37f, 2.7f)
                    curveTo(43.5f, 8.15f, 43.55f, 8.08f, 44.17f, 13.42f)
                    curveTo(44.28f, 14.32f, 45.09f, 14.96f, 45.99f, 14.86f)
                    close()
                }
                // A third bar in the same colour, running from about (61.4, 16.6) to (70.5, 10.8),
                // so it leans the opposite way from the first two.
                path(
                    fill = SolidColor(Color(0xFFFFEB99)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(61.4f, 16.59f)
                    curveTo(61.89f, 17.35f, 62.9f, 17.57f, 63.66f, 17.08f)
                    lineTo(63.66f, 17.08f)
                    curveTo(66.81f, 15.06f, 66.72f, 15.06f, 69.96f, 13.06f)
                    curveTo(70.73f, 12.58f, 70.97f, 11.57f, 70.49f, 10.8f)
                    curveTo(70.01f, 10.04f, 69.0f, 9.8f, 68.23f, 10.28f)
                    curveTo(64.97f, 12.3f, 65.06f, 12.3f, 61.89f, 14.33f)
                    curveTo(61.13f, 14.82f, 60.9f, 15.83f, 61.4f, 16.59f)
                    close()
                }
                // EvenOdd is applied here to a single contour, so it differs from NonZero only
                // where the outline crosses itself; there, overlapping lobes would come out
                // unfilled. The curve endpoints span about x 8.1 to 60.5 and y 19.9 to 78.8.
                // Control points reach x 1.05 and x 75.98, so the filled shape can bulge beyond
                // the endpoints' box.
                path(
                    fill = SolidColor(Color(0xFFFFEB99)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd
                ) {
                    moveTo(57.51f, 41.53f)
                    curveTo(75.98f, 61.12f, 62.35f, 66.07f, 60.52f, 66.35f)
                    curveTo(54.61f, 67.28f, 45.45f, 57.98f, 44.19f, 56.98f)
                    curveTo(43.6f, 60.54f, 40.97f, 70.12f, 36.82f, 75.47f)
                    curveTo(35.72f, 76.87f, 31.27f, 81.42f, 27.99f, 78.79f)
                    curveTo(22.96f, 74.77f, 23.7f, 60.61f, 23.64f, 59.02f)
                    curveTo(22.44f, 59.35f, 11.56f, 62.29f, 8.12f, 58.77f)
                    curveTo(1.05f, 51.54f, 21.55f, 42.21f, 24.48f, 40.56f)
                    curveTo(24.06f, 39.38f, 20.71f, 29.98f, 21.57f, 25.19f)
                    curveTo(22.23f, 21.46f, 24.73f, 19.91f, 27.99f, 19.91f)
                    curveTo(34.34f, 19.9f, 41.79f, 28.94f, 42.7f, 30.04f)
                    curveTo(46.29f, 27.04f, 55.57f, 17.77f, 59.87f, 23.11f)
                    curveTo(63.33f, 27.41f, 58.27f, 40.51f, 57.51f, 41.53f)
                    // The preceding curve already ends at the starting point (57.51, 41.53), so
                    // this line has zero length and close() adds no visible segment.
                    lineTo(57.51f, 41.53f)
                    close()
                }
                // Another pale yellow bar, from about (19.8, 76.5) down to (13.2, 89.8). Its
                // lowest point, y = 90.23, lies a little past the 90-unit viewport height and so
                // outside the image's nominal bounds.
                path(
                    fill = SolidColor(Color(0xFFFFEB99)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(19.82f, 76.46f)
                    curveTo(19.01f, 76.05f, 18.03f, 76.38f, 17.62f, 77.18f)
                    lineTo(17.62f, 77.17f)
                    curveTo(14.94f, 82.42f, 14.95f, 82.37f, 12.39f, 87.65f)
                    curveTo(12.0f, 88.46f, 12.34f, 89.44f, 13.16f, 89.84f)
                    curveTo(13.97f, 90.23f, 14.95f, 89.89f, 15.35f, 89.07f)
                    curveTo(17.89f, 83.82f, 17.88f, 83.88f, 20.54f, 78.66f)
                    curveTo(20.95f, 77.86f, 20.63f, 76.87f, 19.82f, 76.46f)
                    close()
                }
                // A bar from about (2.5, 79.5) to (14.6, 71.5). After the zero-length step, the
                // extra lineTo to (4.81, 79.95) gives this outline one straight segment of about
                // 0.04 units before the long curve.
                path(
                    fill = SolidColor(Color(0xFFFFEB99)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(2.51f, 79.51f)
                    curveTo(3.0f, 80.26f, 4.02f, 80.47f, 4.78f, 79.97f)
                    lineTo(4.78f, 79.97f)
                    lineTo(4.81f, 79.95f)
                    curveTo(5.68f, 79.37f, 12.14f, 75.09f, 14.11f, 73.78f)
                    curveTo(14.86f, 73.28f, 15.06f, 72.26f, 14.56f, 71.51f)
                    curveTo(14.05f, 70.76f, 13.04f, 70.56f, 12.28f, 71.07f)
                    curveTo(10.3f, 72.4f, 3.71f, 76.75f, 2.96f, 77.24f)
                    curveTo(2.21f, 77.74f, 2.0f, 78.76f, 2.51f, 79.51f)
                    close()
                }
                // The last pale yellow bar, almost horizontal, from about (0.7, 65.5) to (11.6,
                // 65.0), against the viewport's left edge.
                path(
                    fill = SolidColor(Color(0xFFFFEB99)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(0.75f, 65.51f)
                    curveTo(0.8f, 66.42f, 1.56f, 67.11f, 2.47f, 67.07f)
                    lineTo(2.46f, 67.07f)
                    curveTo(6.21f, 66.9f, 6.13f, 66.85f, 9.94f, 66.73f)
                    curveTo(10.85f, 66.71f, 11.56f, 65.95f, 11.53f, 65.05f)
                    curveTo(11.5f, 64.15f, 10.75f, 63.44f, 9.84f, 63.47f)
                    curveTo(6.0f, 63.59f, 6.08f, 63.63f, 2.31f, 63.8f)
                    curveTo(1.41f, 63.85f, 0.71f, 64.61f, 0.75f, 65.51f)
                    close()
                }
                // A pale blue rounded quadrilateral: four corner curves joined by straight sides,
                // covering about x 45.5 to 70.2 and y 34.7 to 59.0. The sides are not
                // axis-aligned; the top side runs from (52.64, 36.86) to (58.83, 35.6), so the
                // shape is slightly rotated. It is declared last in the first group, so it covers
                // any earlier yellow shape it overlaps.
                path(
                    fill = SolidColor(Color(0xFFC9D7FF)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(46.41f, 46.32f)
                    curveTo(45.54f, 41.97f, 48.33f, 37.73f, 52.64f, 36.86f)
                    lineTo(58.83f, 35.6f)
                    curveTo(63.14f, 34.73f, 67.34f, 37.55f, 68.21f, 41.9f)
                    lineTo(69.32f, 47.45f)
                    curveTo(70.19f, 51.8f, 67.41f, 56.03f, 63.1f, 56.91f)
                    lineTo(56.91f, 58.16f)
                    curveTo(52.6f, 59.04f, 48.4f, 56.22f, 47.53f, 51.87f)
                    lineTo(46.41f, 46.32f)
                    close()
                }
            }
            // This group is also unclipped and holds the rest of the paths. Because it is declared
            // second, it is painted entirely above the first group, and within it declaration
            // order is again paint order.
            group(
                clipPathData = EmptyPath
            ) {
                // EvenOdd fills a point when a ray from it crosses the path's contours an odd
                // number of times. (50.7, 43.5) lies only inside the rounded outer contour: count
                // 1, filled. (53, 48) lies inside both the outer contour and the inner rectangle:
                // count 2, left empty, so the pale blue beneath shows. (57.55, 46.95) is also
                // inside the triangle: count 3, filled again.
                path(
                    fill = SolidColor(Color(0xFF686868)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd
                ) {
                    // This first contour is the inner rectangle, with corners (51.18, 43.37),
                    // (62.67, 41.04), (64.55, 50.4) and (53.06, 52.73). On its own it would be a
                    // filled rectangle, but combined with the larger contour that follows it
                    // becomes the unfilled window.
                    moveTo(64.55f, 50.4f)
                    lineTo(53.06f, 52.73f)
                    lineTo(51.18f, 43.37f)
                    lineTo(62.67f, 41.04f)
                    lineTo(64.55f, 50.4f)
                    close()
                    // This rounded contour encloses the rectangle above by about one unit on each
                    // side (its left edge is at x 50.23 against 51.18), which sets the width of
                    // the filled frame between them.
                    moveTo(51.0f, 42.43f)
                    lineTo(62.49f, 40.1f)
                    curveTo(63.02f, 39.99f, 63.53f, 40.33f, 63.63f, 40.84f)
                    lineTo(65.51f, 50.2f)
                    curveTo(65.61f, 50.72f, 65.27f, 51.23f, 64.74f, 51.33f)
                    lineTo(53.25f, 53.66f)
                    curveTo(52.72f, 53.77f, 52.21f, 53.44f, 52.1f, 52.92f)
                    lineTo(50.23f, 43.56f)
                    curveTo(50.12f, 43.04f, 50.47f, 42.54f, 51.0f, 42.43f)
                    close()
                    // Eight small parallelograms follow, four along the top of the window and four
                    // along the bottom, each about 1.4 by 0.95 units. Each lies inside both larger
                    // contours, so it is crossed three times and is filled.
                    moveTo(54.43f, 44.66f)
                    lineTo(53.0f, 44.95f)
                    lineTo(52.81f, 44.01f)
                    lineTo(54.24f, 43.72f)
                    lineTo(54.43f, 44.66f)
                    close()
                    moveTo(54.31f, 51.5f)
                    lineTo(55.75f, 51.21f)
                    lineTo(55.56f, 50.27f)
                    lineTo(54.12f, 50.56f)
                    lineTo(54.31f, 51.5f)
                    close()
                    moveTo(56.83f, 44.17f)
                    lineTo(55.39f, 44.46f)
                    lineTo(55.2f, 43.53f)
                    lineTo(56.64f, 43.24f)
                    lineTo(56.83f, 44.17f)
                    close()
                    moveTo(56.7f, 51.02f)
                    lineTo(58.14f, 50.72f)
                    lineTo(57.95f, 49.79f)
                    lineTo(56.52f, 50.08f)
                    lineTo(56.7f, 51.02f)
                    close()
                    moveTo(59.22f, 43.69f)
                    lineTo(57.78f, 43.98f)
                    lineTo(57.6f, 43.04f)
                    lineTo(59.03f, 42.75f)
                    lineTo(59.22f, 43.69f)
                    close()
                    moveTo(59.1f, 50.53f)
                    lineTo(60.53f, 50.24f)
                    lineTo(60.35f, 49.3f)
                    lineTo(58.91f, 49.59f)
                    lineTo(59.1f, 50.53f)
                    close()
                    moveTo(61.61f, 43.2f)
                    lineTo(60.18f, 43.49f)
                    lineTo(59.99f, 42.56f)
                    lineTo(61.43f, 42.26f)
                    lineTo(61.61f, 43.2f)
                    close()
                    moveTo(61.49f, 50.04f)
                    lineTo(62.93f, 49.75f)
                    lineTo(62.74f, 48.82f)
                    lineTo(61.3f, 49.11f)
                    lineTo(61.49f, 50.04f)
                    close()
                    // The three-point contour (59.78, 46.49), (56.81, 49.05), (56.06, 45.3) forms
                    // a filled triangle in the middle of the window by the same odd count.
                    moveTo(59.78f, 46.49f)
                    lineTo(56.81f, 49.05f)
                    lineTo(56.06f, 45.3f)
                    lineTo(59.78f, 46.49f)
                    close()
                }
                // An opaque orange closed shape spanning about x 66.7 to 110.4 and y 53.7 to 75.3.
                // Its lower edge bulges down to the endpoint (88.5, 75.34).
                path(
                    fill = SolidColor(Color(0xFFF59600)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(70.2f, 60.01f)
                    curveTo(71.77f, 57.65f, 74.92f, 56.59f, 77.55f, 55.21f)
                    curveTo(80.88f, 53.46f, 83.97f, 54.11f, 88.5f, 54.11f)
                    curveTo(93.04f, 54.11f, 96.81f, 53.7f, 100.2f, 55.57f)
                    curveTo(102.68f, 56.94f, 105.3f, 57.75f, 106.79f, 60.01f)
                    curveTo(110.35f, 65.37f, 102.29f, 75.34f, 88.5f, 75.34f)
                    curveTo(74.72f, 75.34f, 66.66f, 65.37f, 70.21f, 60.01f)
                    // The final curve ends at x 70.21, and this horizontal step of 0.01 returns
                    // the contour to the starting x of 70.2 before close().
                    horizontalLineTo(70.2f)
                    close()
                }
                // A beige shape whose endpoints span about x 63.8 to 113.3 and y 40.8 to 111.7.
                // Everything below y = 90 lies past the viewport's bottom edge, so only the upper
                // part falls inside the image's 117 by 90 area. It is painted after the orange
                // shape above and covers it where they overlap.
                path(
                    fill = SolidColor(Color(0xFFF1DFC4)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(63.77f, 73.78f)
                    curveTo(63.77f, 68.64f, 66.78f, 66.25f, 71.92f, 63.86f)
                    curveTo(74.44f, 62.68f, 79.29f, 60.72f, 82.1f, 59.6f)
                    curveTo(84.25f, 58.76f, 84.97f, 54.44f, 85.37f, 52.05f)
                    lineTo(86.79f, 42.45f)
                    curveTo(86.79f, 41.51f, 87.56f, 40.76f, 88.5f, 40.76f)
                    curveTo(89.45f, 40.76f, 90.22f, 41.52f, 90.22f, 42.45f)
                    lineTo(91.64f, 52.05f)
                    curveTo(92.04f, 54.44f, 92.77f, 58.76f, 94.92f, 59.6f)
                    curveTo(97.73f, 60.72f, 102.57f, 62.68f, 105.1f, 63.86f)
                    curveTo(110.23f, 66.25f, 113.25f, 68.64f, 113.25f, 73.78f)
                    curveTo(113.25f, 77.61f, 108.17f, 81.8f, 108.17f, 111.7f)
                    // A horizontal step from x 108.17 to 103.29 at y = 111.7, along the bottom
                    // edge and outside the viewport.
                    horizontalLineTo(103.29f)
                    curveTo(103.29f, 111.7f, 96.65f, 111.04f, 87.52f, 111.04f)
                    curveTo(78.38f, 111.04f, 75.78f, 111.04f, 75.78f, 111.04f)
                    lineTo(67.89f, 111.7f)
                    curveTo(67.89f, 81.8f, 63.78f, 77.61f, 63.78f, 73.78f)
                    horizontalLineTo(63.77f)
                    close()
                }
                // An orange shape painted over the beige one, spanning about x 54.4 to 120.7 and y
                // 57.9 to 119.7. Both its right edge beyond x = 117 and everything below y = 90
                // lie outside the viewport. Between (82.09, 57.86) and (94.91, 57.86) its top dips
                // down to (88.5, 64.37), so the beige above that dip stays uncovered.
                path(
                    fill = SolidColor(Color(0xFFF59600)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(55.58f, 102.98f)
                    curveTo(58.15f, 84.35f, 61.74f, 72.51f, 64.62f, 68.47f)
                    curveTo(67.5f, 64.43f, 78.29f, 57.86f, 82.09f, 57.86f)
                    curveTo(82.09f, 57.86f, 86.06f, 64.37f, 88.5f, 64.37f)
                    curveTo(90.94f, 64.37f, 94.91f, 57.86f, 94.91f, 57.86f)
                    curveTo(98.72f, 57.86f, 109.5f, 64.43f, 112.38f, 68.47f)
                    curveTo(115.26f, 72.51f, 118.66f, 82.79f, 119.5f, 102.98f)
                    curveTo(120.66f, 115.94f, 116.25f, 117.14f, 113.53f, 118.18f)
                    curveTo(109.45f, 119.74f, 65.02f, 118.18f, 65.02f, 118.18f)
                    curveTo(55.02f, 116.77f, 54.44f, 111.25f, 55.58f, 102.98f)
                    close()
                }
                // The fill colour 0x00000000 has a zero alpha byte, so the fill is invisible and
                // only the stroke shows: a grey open curve from (83.35, 66.86) to (81.21, 86.08),
                // 1.81214 units wide. Round caps extend each end by half the width, about 0.91
                // units, as a half disc. There is no close(), so no segment joins the two ends.
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Color(0xFF686868)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.81214f,
                    strokeLineCap = Round,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(83.35f, 66.86f)
                    curveTo(81.89f, 72.18f, 80.99f, 81.41f, 81.21f, 86.08f)
                }
                // Mirror image of the previous stroke about the vertical line x = 88.115: 83.35 +
                // 92.88 and 81.21 + 95.02 both sum to 176.23, while the y values are unchanged.
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Color(0xFF686868)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.81214f,
                    strokeLineCap = Round,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(92.88f, 66.86f)
                    curveTo(94.34f, 72.18f, 95.24f, 81.41f, 95.02f, 86.08f)
                }
                // Four curves approximate a disc centred at (81.21, 82.88) with a radius of about
                // 1.93 (x runs 79.28 to 83.15, y 80.96 to 84.8). It is painted over the left
                // stroke, whose end point (81.21, 86.08) lies 3.2 units below the centre.
                path(
                    fill = SolidColor(Color(0xFF686868)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(81.21f, 84.8f)
                    curveTo(80.14f, 84.8f, 79.28f, 83.94f, 79.28f, 82.88f)
                    curveTo(79.28f, 81.82f, 80.14f, 80.96f, 81.21f, 80.96f)
                    curveTo(82.28f, 80.96f, 83.15f, 81.82f, 83.15f, 82.88f)
                    curveTo(83.15f, 83.94f, 82.28f, 84.8f, 81.21f, 84.8f)
                    close()
                }
                // The same disc mirrored to centre (95.02, 82.88); 81.21 + 95.02 = 176.23 matches
                // the strokes' mirror line.
                path(
                    fill = SolidColor(Color(0xFF686868)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(95.02f, 84.8f)
                    curveTo(93.95f, 84.8f, 93.09f, 83.94f, 93.09f, 82.88f)
                    curveTo(93.09f, 81.82f, 93.95f, 80.96f, 95.02f, 80.96f)
                    curveTo(96.09f, 80.96f, 96.96f, 81.82f, 96.96f, 82.88f)
                    curveTo(96.96f, 83.94f, 96.09f, 84.8f, 95.02f, 84.8f)
                    close()
                }
                // A beige shape with endpoints between about x 30.0 and 45.6 and y 50.5 and 75.0.
                // Its top edge is built from many short curves, and it starts and ends at (37.26,
                // 75.01).
                path(
                    fill = SolidColor(Color(0xFFF1DFC4)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(37.26f, 75.01f)
                    lineTo(43.08f, 73.4f)
                    curveTo(42.57f, 71.55f, 44.59f, 69.99f, 45.55f, 66.6f)
                    curveTo(46.53f, 62.76f, 44.64f, 58.19f, 44.21f, 57.16f)
                    curveTo(43.6f, 55.71f, 40.66f, 56.43f, 41.18f, 58.52f)
                    curveTo(41.41f, 59.42f, 41.58f, 60.33f, 41.69f, 61.25f)
                    curveTo(40.5f, 59.78f, 39.41f, 52.92f, 38.74f, 51.58f)
                    curveTo(38.07f, 50.25f, 35.99f, 50.46f, 35.56f, 51.25f)
                    curveTo(35.44f, 50.97f, 35.21f, 50.74f, 34.9f, 50.6f)
                    curveTo(34.6f, 50.47f, 34.24f, 50.43f, 33.89f, 50.5f)
                    curveTo(33.54f, 50.56f, 33.21f, 50.73f, 32.97f, 50.98f)
                    curveTo(32.74f, 51.22f, 32.6f, 51.52f, 32.58f, 51.83f)
                    curveTo(32.39f, 51.71f, 32.16f, 51.64f, 31.92f, 51.62f)
                    curveTo(31.68f, 51.6f, 31.43f, 51.64f, 31.2f, 51.73f)
                    curveTo(30.97f, 51.81f, 30.77f, 51.95f, 30.61f, 52.12f)
                    curveTo(30.45f, 52.29f, 30.34f, 52.49f, 30.29f, 52.7f)
                    curveTo(30.23f, 53.66f, 30.28f, 54.62f, 30.43f, 55.56f)
                    curveTo(27.75f, 55.79f, 29.29f, 61.97f, 30.03f, 64.22f)
                    curveTo(31.71f, 73.2f, 36.85f, 73.62f, 37.26f, 75.01f)
                    close()
                }
                // This path begins with the same line and first four curves as the previous shape,
                // then returns to (37.26, 75.01) by a shorter route through (39.09, 66.87). It
                // uses the same opaque colour, so where the two overlap the result looks the same
                // as either alone.
                path(
                    fill = SolidColor(Color(0xFFF1DFC4)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(37.26f, 75.01f)
                    lineTo(43.08f, 73.4f)
                    curveTo(42.57f, 71.55f, 44.59f, 69.99f, 45.55f, 66.6f)
                    curveTo(46.53f, 62.76f, 44.64f, 58.19f, 44.21f, 57.16f)
                    curveTo(43.6f, 55.71f, 40.66f, 56.43f, 41.18f, 58.52f)
                    curveTo(41.41f, 59.42f, 41.58f, 60.33f, 41.69f, 61.25f)
                    curveTo(41.9f, 63.23f, 40.01f, 64.66f, 39.09f, 66.87f)
                    curveTo(37.7f, 70.23f, 37.01f, 74.17f, 37.26f, 75.01f)
                    close()
                }
                // A small tilted closed loop of four curves around (40.2, 74.2), about 6 units
                // across. It passes through (37.25, 74.98) and (43.1, 73.43), next to the two
                // points (37.26, 75.01) and (43.08, 73.4) joined by the previous shapes' straight
                // bottom segment.
                path(
                    fill = SolidColor(Color(0xFFF1DFC4)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(40.85f, 76.68f)
                    curveTo(39.23f, 77.11f, 37.62f, 76.35f, 37.25f, 74.98f)
                    curveTo(36.88f, 73.61f, 37.88f, 72.16f, 39.5f, 71.73f)
                    curveTo(41.11f, 71.3f, 42.72f, 72.06f, 43.1f, 73.43f)
                    curveTo(43.47f, 74.8f, 42.46f, 76.25f, 40.85f, 76.68f)
                    close()
                }
                // A dark brown shape spanning about x 70.2 to 107.1 (with a control point at
                // 107.58) and y 13.2 to 52.7. The beige paths that follow are painted over it, so
                // only the parts they leave uncovered stay visible.
                path(
                    fill = SolidColor(Color(0xFF5C3800)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(105.55f, 29.73f)
                    curveTo(105.27f, 25.21f, 104.17f, 21.74f, 101.5f, 18.57f)
                    curveTo(103.49f, 17.54f, 104.78f, 16.28f, 104.54f, 15.72f)
                    curveTo(104.08f, 14.61f, 100.74f, 16.14f, 95.84f, 14.5f)
                    curveTo(93.81f, 13.69f, 91.44f, 13.24f, 88.66f, 13.28f)
                    curveTo(78.15f, 13.28f, 73.73f, 20.39f, 72.3f, 28.2f)
                    curveTo(71.72f, 31.45f, 70.15f, 32.13f, 70.49f, 32.68f)
                    curveTo(70.62f, 32.87f, 72.27f, 32.68f, 73.08f, 32.22f)
                    curveTo(73.08f, 43.68f, 80.09f, 52.72f, 88.66f, 52.72f)
                    curveTo(97.23f, 52.72f, 103.97f, 41.69f, 103.97f, 34.81f)
                    curveTo(104.95f, 35.57f, 106.97f, 35.99f, 107.13f, 35.76f)
                    curveTo(107.58f, 35.18f, 105.82f, 34.26f, 105.55f, 29.73f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFF1DFC4)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // This path has no close(). When an open contour is filled, it is treated as
                    // closed by a straight line back to its start, so the filled area lies between
                    // this arc, from (76.87, 42.55) to (76.17, 34.45), and that chord.
                    moveTo(76.87f, 42.55f)
                    curveTo(75.0f, 42.49f, 73.36f, 41.18f, 72.96f, 39.3f)
                    curveTo(72.49f, 37.08f, 73.92f, 34.92f, 76.17f, 34.45f)
                }
                path(
                    fill = SolidColor(Color(0xFFF1DFC4)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // Mirror of the previous arc about x = 88.6 (76.17 + 101.03 = 177.2, and 72.96
                    // + 104.24 = 177.2). It is likewise filled against the implied chord back to
                    // (101.03, 34.44).
                    moveTo(101.03f, 34.44f)
                    curveTo(103.26f, 34.9f, 104.7f, 37.07f, 104.24f, 39.29f)
                    curveTo(103.84f, 41.18f, 102.19f, 42.49f, 100.32f, 42.54f)
                }
                // A capsule centred on x = 88.6. The top curves meet at (88.6, 19.36) and the
                // bottom curves at (88.6, 54.15), and the straight sides at x = 76.17 and 101.03
                // run between y = 31.66 and 36.76. It is painted after the dark brown shape, so it
                // covers that shape's middle.
                path(
                    fill = SolidColor(Color(0xFFF1DFC4)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(101.03f, 36.76f)
                    curveTo(101.03f, 46.36f, 95.46f, 54.15f, 88.6f, 54.15f)
                    curveTo(81.73f, 54.15f, 76.17f, 46.36f, 76.17f, 36.76f)
                    verticalLineTo(31.66f)
                    curveTo(76.17f, 24.87f, 81.73f, 19.36f, 88.6f, 19.36f)
                    curveTo(95.46f, 19.36f, 101.03f, 24.87f, 101.03f, 31.66f)
                    verticalLineTo(36.76f)
                    close()
                }
                // The next three paths repeat the previous three shapes moved 0.07 units left and
                // 0.21 units down: (76.87, 42.55) becomes (76.8, 42.76), and the capsule's side
                // end at y 36.76 becomes 36.97. In the same opaque colour, they widen the beige
                // area by those amounts where they do not overlap.
                path(
                    fill = SolidColor(Color(0xFFF1DFC4)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(76.8f, 42.76f)
                    curveTo(74.93f, 42.7f, 73.29f, 41.4f, 72.89f, 39.51f)
                    curveTo(72.42f, 37.3f, 73.85f, 35.13f, 76.1f, 34.66f)
                }
                path(
                    fill = SolidColor(Color(0xFFF1DFC4)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(100.96f, 34.66f)
                    curveTo(103.19f, 35.12f, 104.63f, 37.3f, 104.17f, 39.51f)
                    curveTo(103.76f, 41.4f, 102.12f, 42.71f, 100.25f, 42.76f)
                }
                path(
                    fill = SolidColor(Color(0xFFF1DFC4)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(100.96f, 36.97f)
                    curveTo(100.96f, 46.58f, 95.39f, 54.37f, 88.53f, 54.37f)
                    curveTo(81.66f, 54.37f, 76.1f, 46.58f, 76.1f, 36.97f)
                    verticalLineTo(31.88f)
                    curveTo(76.1f, 25.08f, 81.66f, 19.57f, 88.53f, 19.57f)
                    curveTo(95.39f, 19.57f, 100.96f, 25.08f, 100.96f, 31.88f)
                    verticalLineTo(36.97f)
                    close()
                }
                // A disc of radius about 1.7 centred at (88.53, 42.71), in the same beige as the
                // capsule it lies inside, so on its own it adds no visible change there.
                path(
                    fill = SolidColor(Color(0xFFF1DFC4)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(88.53f, 44.4f)
                    curveTo(89.47f, 44.4f, 90.24f, 43.64f, 90.24f, 42.71f)
                    curveTo(90.24f, 41.77f, 89.47f, 41.02f, 88.53f, 41.02f)
                    curveTo(87.58f, 41.02f, 86.82f, 41.77f, 86.82f, 42.71f)
                    curveTo(86.82f, 43.64f, 87.58f, 44.4f, 88.53f, 44.4f)
                    close()
                }
                // A grey shape with one outer contour and two round inner contours. NonZero fills
                // where the winding sum is not zero. The outer contour runs right to left along
                // its top and left to right along its bottom, while the inner ones around (82.96,
                // 37.81) and (94.08, 37.81) run the other way: bottom, left, top, right. Inside an
                // inner contour the sum is 1 + (-1) = 0, so those discs stay empty. What remains
                // is two rings linked by the bar between x 87.57 and 89.49.
                path(
                    fill = SolidColor(Color(0xFF686868)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // The outer contour starts and ends at small tabs near (101.26, 34.41) and
                    // (75.79, 34.42). Its lineTo steps to (98.59, 36.05) and (78.25, 36.76) join
                    // those tabs to the rings.
                    moveTo(101.26f, 34.41f)
                    curveTo(101.13f, 34.24f, 100.88f, 34.22f, 100.71f, 34.35f)
                    lineTo(98.59f, 36.05f)
                    curveTo(97.88f, 34.27f, 96.13f, 33.01f, 94.09f, 33.01f)
                    curveTo(91.95f, 33.01f, 90.13f, 34.4f, 89.49f, 36.31f)
                    horizontalLineTo(87.57f)
                    curveTo(86.93f, 34.4f, 85.11f, 33.01f, 82.97f, 33.01f)
                    curveTo(80.95f, 33.01f, 79.23f, 34.24f, 78.5f, 35.97f)
                    lineTo(76.34f, 34.34f)
                    curveTo(76.17f, 34.21f, 75.92f, 34.25f, 75.79f, 34.42f)
                    curveTo(75.66f, 34.59f, 75.69f, 34.83f, 75.87f, 34.97f)
                    lineTo(78.25f, 36.76f)
                    curveTo(78.17f, 37.09f, 78.14f, 37.44f, 78.14f, 37.8f)
                    curveTo(78.14f, 40.44f, 80.31f, 42.59f, 82.98f, 42.59f)
                    curveTo(85.65f, 42.59f, 87.82f, 40.44f, 87.82f, 37.8f)
                    curveTo(87.82f, 37.56f, 87.8f, 37.32f, 87.76f, 37.09f)
                    horizontalLineTo(89.32f)
                    curveTo(89.28f, 37.32f, 89.26f, 37.55f, 89.26f, 37.8f)
                    curveTo(89.26f, 40.44f, 91.43f, 42.59f, 94.1f, 42.59f)
                    curveTo(96.76f, 42.59f, 98.94f, 40.44f, 98.94f, 37.8f)
                    curveTo(98.94f, 37.47f, 98.91f, 37.16f, 98.84f, 36.85f)
                    lineTo(101.21f, 34.96f)
                    curveTo(101.38f, 34.83f, 101.41f, 34.58f, 101.27f, 34.41f)
                    horizontalLineTo(101.26f)
                    close()
                    // The left inner contour has a radius of about 4.06 (78.9 to 87.02 across) and
                    // sits about 0.8 units inside the outer edge at x 78.14, which sets the ring's
                    // thickness. The point (78.5, 37.8) lies between the two edges, has winding 1
                    // and is filled.
                    moveTo(82.96f, 41.82f)
                    curveTo(80.73f, 41.82f, 78.9f, 40.02f, 78.9f, 37.81f)
                    curveTo(78.9f, 35.6f, 80.73f, 33.79f, 82.96f, 33.79f)
                    curveTo(85.2f, 33.79f, 87.02f, 35.6f, 87.02f, 37.81f)
                    curveTo(87.02f, 40.02f, 85.2f, 41.82f, 82.96f, 41.82f)
                    close()
                    // The right inner contour is the same circle shifted 11.12 units to the right
                    // (82.96 to 94.08).
                    moveTo(94.08f, 41.82f)
                    curveTo(91.84f, 41.82f, 90.02f, 40.02f, 90.02f, 37.81f)
                    curveTo(90.02f, 35.6f, 91.84f, 33.79f, 94.08f, 33.79f)
                    curveTo(96.32f, 33.79f, 98.14f, 35.6f, 98.14f, 37.81f)
                    curveTo(98.14f, 40.02f, 96.32f, 41.82f, 94.08f, 41.82f)
                    close()
                }
                // A disc like the earlier one but moved 0.07 right and 0.22 up, to centre (88.6,
                // 42.49). It is painted after the grey shape, so it covers any grey it overlaps.
                path(
                    fill = SolidColor(Color(0xFFF1DFC4)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(88.6f, 44.18f)
                    curveTo(89.54f, 44.18f, 90.31f, 43.42f, 90.31f, 42.49f)
                    curveTo(90.31f, 41.55f, 89.54f, 40.79f, 88.6f, 40.79f)
                    curveTo(87.65f, 40.79f, 86.89f, 41.55f, 86.89f, 42.49f)
                    curveTo(86.89f, 43.42f, 87.65f, 44.18f, 88.6f, 44.18f)
                    close()
                }
                // These two arcs repeat the earlier open arcs shifted 0.12 units up (start (76.87,
                // 42.55) becomes (76.87, 42.43)). Each is filled against its implied chord in the
                // same way.
                path(
                    fill = SolidColor(Color(0xFFF1DFC4)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(76.87f, 42.43f)
                    curveTo(75.0f, 42.36f, 73.36f, 41.06f, 72.96f, 39.17f)
                    curveTo(72.49f, 36.96f, 73.92f, 34.79f, 76.17f, 34.32f)
                }
                path(
                    fill = SolidColor(Color(0xFFF1DFC4)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(101.03f, 34.32f)
                    curveTo(103.26f, 34.78f, 104.7f, 36.95f, 104.24f, 39.16f)
                    curveTo(103.83f, 41.05f, 102.19f, 42.36f, 100.32f, 42.42f)
                }
                // A dark brown shape spanning about x 74.7 to 104.0 and y 17.4 to 33.0. It is
                // painted after the beige capsules, so it covers their upper parts where it
                // overlaps them.
                path(
                    fill = SolidColor(Color(0xFF5C3800)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(90.12f, 17.39f)
                    curveTo(79.09f, 17.39f, 74.71f, 30.53f, 76.44f, 31.79f)
                    curveTo(77.5f, 32.55f, 83.8f, 33.0f, 88.02f, 31.11f)
                    curveTo(87.6f, 32.09f, 86.41f, 32.62f, 86.96f, 32.97f)
                    curveTo(87.4f, 33.25f, 93.04f, 32.83f, 96.5f, 29.48f)
                    curveTo(97.66f, 30.92f, 99.31f, 32.22f, 101.02f, 32.39f)
                    curveTo(103.98f, 32.69f, 101.14f, 17.39f, 90.11f, 17.39f)
                    // A horizontal step of 0.01, from 90.11 back to the starting x of 90.12,
                    // before closing.
                    horizontalLineTo(90.12f)
                    close()
                }
                // A dark brown shape symmetric about x = 88.66 (78.98 + 98.34 = 177.32). Its outer
                // edge arcs through (88.66, 17.89) and its inner edge dips to (88.66, 24.55). Two
                // narrow tips reach y = 38.3 at x 76.23 and 101.09, beside the capsule's sides.
                path(
                    fill = SolidColor(Color(0xFF5C3800)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(98.34f, 21.68f)
                    curveTo(96.02f, 19.38f, 92.75f, 17.89f, 88.66f, 17.89f)
                    curveTo(84.57f, 17.89f, 81.3f, 19.38f, 78.98f, 21.68f)
                    curveTo(74.93f, 25.69f, 74.75f, 29.9f, 74.81f, 32.62f)
                    curveTo(74.86f, 35.11f, 75.37f, 38.49f, 76.23f, 38.3f)
                    curveTo(76.93f, 38.15f, 76.23f, 29.19f, 78.65f, 27.16f)
                    curveTo(79.75f, 26.23f, 81.8f, 24.55f, 88.66f, 24.55f)
                    curveTo(95.52f, 24.55f, 97.57f, 26.23f, 98.66f, 27.16f)
                    curveTo(101.09f, 29.19f, 100.38f, 38.15f, 101.09f, 38.3f)
                    curveTo(101.94f, 38.48f, 102.45f, 35.1f, 102.51f, 32.62f)
                    curveTo(102.57f, 29.9f, 102.39f, 25.69f, 98.34f, 21.68f)
                    close()
                }
                // A dark grey (0xFF333333) rounded quadrilateral covering about x 25.5 to 44.0 and
                // y 44.3 to 71.0. Its straight sides, such as (25.8, 49.45) to (30.62, 68.98),
                // make it tilted. It covers the earlier beige shapes where they overlap, and the
                // next path paints one of them again on top.
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(25.8f, 49.45f)
                    lineTo(30.62f, 68.98f)
                    curveTo(30.93f, 70.24f, 32.24f, 71.0f, 33.55f, 70.68f)
                    lineTo(41.87f, 68.66f)
                    curveTo(43.18f, 68.34f, 43.98f, 67.06f, 43.67f, 65.8f)
                    lineTo(38.85f, 46.27f)
                    curveTo(38.54f, 45.01f, 37.23f, 44.25f, 35.92f, 44.56f)
                    lineTo(27.6f, 46.59f)
                    curveTo(26.29f, 46.91f, 25.48f, 48.19f, 25.8f, 49.45f)
                    close()
                }
                // Same outline and colour as the earlier beige shape that starts at (37.26, 75.01)
                // and turns back through (39.09, 66.87). Because it is painted after the dark grey
                // shape, it lies over it; declaring it before that shape would let the dark grey
                // cover it.
                path(
                    fill = SolidColor(Color(0xFFF1DFC4)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(37.26f, 75.01f)
                    lineTo(43.08f, 73.4f)
                    curveTo(42.57f, 71.55f, 44.59f, 69.99f, 45.55f, 66.6f)
                    curveTo(46.53f, 62.76f, 44.64f, 58.19f, 44.21f, 57.16f)
                    curveTo(43.6f, 55.71f, 40.66f, 56.43f, 41.18f, 58.52f)
                    curveTo(41.41f, 59.42f, 41.58f, 60.33f, 41.69f, 61.25f)
                    curveTo(41.9f, 63.23f, 40.01f, 64.66f, 39.09f, 66.87f)
                    curveTo(37.7f, 70.23f, 37.01f, 74.17f, 37.26f, 75.01f)
                    close()
                }
                // The small tilted loop around (40.2, 74.2) again, now painted above the dark grey
                // shape and the repainted beige shape.
                path(
                    fill = SolidColor(Color(0xFFF1DFC4)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(40.85f, 76.68f)
                    curveTo(39.23f, 77.11f, 37.62f, 76.35f, 37.25f, 74.98f)
                    curveTo(36.88f, 73.61f, 37.88f, 72.16f, 39.5f, 71.73f)
                    curveTo(41.11f, 71.3f, 42.72f, 72.06f, 43.1f, 73.43f)
                    curveTo(43.47f, 74.8f, 42.46f, 76.25f, 40.85f, 76.68f)
                    close()
                }
                // An orange shape with corners near (39.9, 96.36), (36.62, 75.83), (43.88, 74.26)
                // and (52.5, 94.81). It is painted over whatever earlier shapes it overlaps, and
                // its points below y = 90 fall outside the viewport.
                path(
                    fill = SolidColor(Color(0xFFF59600)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(39.9f, 96.36f)
                    curveTo(38.23f, 87.05f, 37.05f, 79.25f, 37.05f, 79.25f)
                    curveTo(36.43f, 77.9f, 35.75f, 76.01f, 36.62f, 75.83f)
                    lineTo(43.88f, 74.26f)
                    curveTo(44.78f, 74.07f, 45.18f, 76.03f, 45.36f, 77.47f)
                    lineTo(52.5f, 94.81f)
                    lineTo(39.9f, 96.36f)
                    close()
                }
                // A pale green rounded square spanning about x 1.6 to 41.0 and y 0.8 to 40.1. Its
                // straight sides are tilted, with the top side running from (16.26, 1.8) to
                // (34.03, 5.89). The grey paths that follow are drawn inside it.
                path(
                    fill = SolidColor(Color(0xFFBFF4BF)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(6.66f, 7.79f)
                    curveTo(7.66f, 3.49f, 11.95f, 0.8f, 16.26f, 1.8f)
                    lineTo(34.03f, 5.89f)
                    curveTo(38.33f, 6.89f, 41.01f, 11.18f, 40.01f, 15.48f)
                    lineTo(35.92f, 33.15f)
                    curveTo(34.92f, 37.45f, 30.62f, 40.14f, 26.31f, 39.14f)
                    lineTo(8.55f, 35.05f)
                    curveTo(4.24f, 34.06f, 1.56f, 29.76f, 2.56f, 25.46f)
                    lineTo(6.66f, 7.79f)
                    close()
                }
                // A grey frame built the same way as the earlier one, from the inner quadrilateral
                // (10.99, 26.28), (27.99, 30.2), (31.59, 14.66), (14.59, 10.74) and the larger
                // rounded contour around it. (21, 20) lies inside both, count 2, so it is left
                // unfilled and the green shows through. A point between the two contours has count
                // 1 and is filled.
                path(
                    fill = SolidColor(Color(0xFF686868)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd
                ) {
                    moveTo(10.99f, 26.28f)
                    lineTo(27.99f, 30.2f)
                    lineTo(31.59f, 14.66f)
                    lineTo(14.59f, 10.74f)
                    lineTo(10.99f, 26.28f)
                    close()
                    moveTo(31.92f, 13.25f)
                    lineTo(14.92f, 9.33f)
                    curveTo(14.14f, 9.15f, 13.35f, 9.64f, 13.17f, 10.42f)
                    lineTo(9.57f, 25.95f)
                    curveTo(9.39f, 26.73f, 9.88f, 27.51f, 10.66f, 27.69f)
                    lineTo(27.66f, 31.61f)
                    curveTo(28.44f, 31.79f, 29.22f, 31.3f, 29.4f, 30.52f)
                    lineTo(33.01f, 14.99f)
                    curveTo(33.19f, 14.21f, 32.7f, 13.43f, 31.92f, 13.25f)
                    close()
                }
                // A small disc, about 1.2 units across, centred near (25.05, 18.73) inside this
                // frame's window.
                path(
                    fill = SolidColor(Color(0xFF686868)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd
                ) {
                    moveTo(24.8f, 19.79f)
                    curveTo(25.39f, 19.93f, 25.98f, 19.56f, 26.11f, 18.98f)
                    curveTo(26.25f, 18.39f, 25.88f, 17.81f, 25.3f, 17.67f)
                    curveTo(24.71f, 17.54f, 24.12f, 17.9f, 23.99f, 18.49f)
                    curveTo(23.85f, 19.07f, 24.22f, 19.66f, 24.8f, 19.79f)
                    close()
                }
                // EvenOdd again. The last contour, with corners (12.73, 25.19), (26.9, 28.46),
                // (29.85, 15.75) and (15.68, 12.48), encloses the other two. At x = 17, the point
                // (17, 20) lies only in that enclosing contour: count 1, filled. (17, 22) also
                // lies in the jagged lower contour: count 2, unfilled. So both jagged contours
                // become green holes, separated by a grey band.
                path(
                    fill = SolidColor(Color(0xFF686868)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd
                ) {
                    moveTo(16.77f, 14.22f)
                    lineTo(28.1f, 16.83f)
                    lineTo(26.53f, 23.6f)
                    lineTo(24.6f, 20.51f)
                    lineTo(21.98f, 22.13f)
                    lineTo(19.26f, 17.79f)
                    lineTo(15.38f, 20.2f)
                    lineTo(16.77f, 14.22f)
                    close()
                    moveTo(14.47f, 24.11f)
                    lineTo(14.92f, 22.2f)
                    lineTo(18.79f, 19.78f)
                    lineTo(22.13f, 25.11f)
                    lineTo(23.37f, 24.34f)
                    lineTo(22.75f, 23.36f)
                    lineTo(24.13f, 22.5f)
                    lineTo(26.07f, 25.59f)
                    lineTo(25.81f, 26.72f)
                    lineTo(14.47f, 24.11f)
                    close()
                    moveTo(12.73f, 25.19f)
                    lineTo(26.9f, 28.46f)
                    lineTo(29.85f, 15.75f)
                    lineTo(15.68f, 12.48f)
                    lineTo(12.73f, 25.19f)
                    close()
                }
            }
        }.build()
        // The field was assigned just above, so the assertion holds here. Returning the field also
        // gives the caller the same instance that every later read will return.
        return _postReviewUpload!!
    }

/**
 * Private to this file and null until the first read of postReviewUpload, whose getter is its only
 * writer.
 */
private var _postReviewUpload: ImageVector? = null

/**
 * Renders the image in the tooling preview; because it is private, no other file can call it.
 */
@Composable
@Preview
private fun Preview() {
    // The Image has no size modifier, so it takes the vector's default size of 117 by 90 dp. With
    // 12 dp of padding on every side, the previewed box measures 141 by 114 dp.
    Box(modifier = Modifier.padding(12.0.dp)) {
        Image(
            imageVector = postReviewUpload, contentDescription = ""
        )
    }
}
