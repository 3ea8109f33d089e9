/*
 * Builds a 224 by 100 vector image from filled Compose paths and hands it out through the public
 * postReviewWide property. The property getter checks the private _postReviewWide slot first. On
 * the first read it runs an ImageVector.Builder, adds two groups of paths, stores the built vector
 * in the slot and returns it, so later reads get that same object back. Paths paint in the order
 * they are added, so a later path covers earlier ones wherever they overlap. A private @Preview
 * composable reads the property only to show the image in the IDE preview.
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
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Android Studio renders this function in its preview pane. Because it is private, no other file
 * can call it, and its read of postReviewWide fills the cache like any other first read.
 */
@Preview
@Composable
private fun Preview() {
    // Adds 12 dp on every side of the image, whose default size is 224 by 100 dp, so the previewed
    // box is 248 by 124 dp.
    Box(modifier = Modifier.padding(12.dp)) {
        // No size modifier is given, so Image draws the vector through a painter at its default
        // 224 by 100 dp size.
        Image(imageVector = postReviewWide,
                contentDescription = "",
        )
    }
}

/**
 * The Suppress annotation silences the naming inspection that flags the leading underscore. The
 * slot is null until postReviewWide is first read, and the getter below is the only place that
 * writes it.
 */
@Suppress("ObjectPropertyName")
private var _postReviewWide: ImageVector? = null

/**
 * This getter runs on every read. It returns the stored vector when one exists, and otherwise
 * builds, stores and returns a new one, so only a read that finds the slot empty pays for building
 * the paths.
 */
public val postReviewWide: ImageVector
    get() {
        // Kotlin cannot smart-cast a mutable top-level var after a null check, because the value
        // could change between the check and the use, so the return below needs !! to yield a
        // non-null ImageVector.
        if (_postReviewWide != null) {
            return _postReviewWide!!
        }
        // The builder's result is named path, although it is the whole ImageVector. defaultWidth
        // and defaultHeight equal viewportWidth and viewportHeight, so at default size one
        // viewport unit is one dp. If a caller sizes the image to 112 by 50 dp, every coordinate
        // below is scaled by 0.5. The name string is stored as the vector's name.
        val path = ImageVector.Builder(name = "Size=medium",
                defaultWidth = 224.0.dp,
                defaultHeight = 100.0.dp,
                viewportWidth = 224f,
                viewportHeight = 100f).apply {
            // An empty clipPathData list means the group clips nothing. This first group holds a
            // single path. The second group holds every other path and paints after this one.
            group(clipPathData = emptyList()) {
                // These paths are fill only: stroke is null and the width is 0, so the cap, join
                // and miter arguments change nothing. The same holds for every path below except
                // the one that sets a stroke of width 1.
                path(fill = SolidColor(Color(0xFFC9D7FF)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = Butt,
                        strokeLineJoin = Miter,
                        strokeLineMiter = 4f,
                        pathFillType = NonZero) {
                    // Four straight sides joined by four cubic curves make a tilted quadrilateral
                    // with rounded corners. A cubic stays inside the hull of its points and
                    // control points, so the shape lies within x 181.13 to 222.07 and y 30.57 to
                    // 71.44. The frame drawn by the second group's first path falls inside it.
                    moveTo(189.79f, 36.47f)
                    curveTo(191.56f, 32.43f, 196.28f, 30.57f, 200.33f, 32.34f)
                    lineTo(216.16f, 39.23f)
                    curveTo(220.22f, 40.99f, 222.07f, 45.7f, 220.3f, 49.75f)
                    lineTo(213.4f, 65.53f)
                    curveTo(211.63f, 69.58f, 206.92f, 71.44f, 202.87f, 69.67f)
                    lineTo(187.03f, 62.78f)
                    curveTo(182.98f, 61.02f, 181.13f, 56.31f, 182.9f, 52.26f)
                    lineTo(189.79f, 36.47f)
                    close()
                }
            }

            // The second group is also unclipped. Everything it draws lands on top of the first
            // group's shape where the two overlap.
            group(clipPathData = emptyList()) {
                // EvenOdd is what hollows this shape: a point is painted only if a ray from it
                // crosses the outlines an odd number of times. A point inside both the inner quad
                // and the rounded outer outline sees two crossings and stays empty, which leaves a
                // band about 1.46 units wide. The small quads and the triangle later in this path
                // sit inside both outlines, so they get three crossings and are painted again.
                path(fill = SolidColor(Color(0xFF828282)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = Butt,
                        strokeLineJoin = Miter,
                        strokeLineMiter = 4f,
                        pathFillType = EvenOdd) {
                    // First subpath: the inner quad with corners (206.72, 61.19), (190.64, 54.19),
                    // (196.48, 40.82) and (212.56, 47.82). Under even-odd it cuts the hole.
                    moveTo(206.72f, 61.19f)
                    lineTo(190.64f, 54.19f)
                    lineTo(196.48f, 40.82f)
                    lineTo(212.56f, 47.82f)
                    lineTo(206.72f, 61.19f)
                    close()
                    // Second subpath: the outer outline. Its straight sides run parallel to the
                    // inner quad's, offset about 1.46 units outward, and each corner is rounded by
                    // one short curve.
                    moveTo(197.06f, 39.48f)
                    lineTo(213.15f, 46.48f)
                    curveTo(213.89f, 46.8f, 214.22f, 47.66f, 213.9f, 48.4f)
                    lineTo(208.06f, 61.78f)
                    curveTo(207.74f, 62.51f, 206.88f, 62.85f, 206.13f, 62.53f)
                    lineTo(190.05f, 55.53f)
                    curveTo(189.31f, 55.21f, 188.98f, 54.35f, 189.3f, 53.61f)
                    lineTo(195.14f, 40.23f)
                    curveTo(195.46f, 39.5f, 196.32f, 39.16f, 197.06f, 39.48f)
                    close()
                    // Eight small quads follow, each about 2.19 by 1.46 units, in two rows of
                    // four. Within a row, each quad is shifted by (3.35, 1.46) from the one
                    // before, for example from (199.33, 45.24) to (202.68, 46.7). That step is
                    // parallel to the hole's long sides.
                    moveTo(199.33f, 45.24f)
                    lineTo(197.32f, 44.37f)
                    lineTo(197.91f, 43.03f)
                    lineTo(199.92f, 43.9f)
                    lineTo(199.33f, 45.24f)
                    close()
                    moveTo(193.23f, 53.73f)
                    lineTo(195.24f, 54.61f)
                    lineTo(195.83f, 53.27f)
                    lineTo(193.82f, 52.39f)
                    lineTo(193.23f, 53.73f)
                    close()
                    moveTo(202.68f, 46.7f)
                    lineTo(200.67f, 45.83f)
                    lineTo(201.26f, 44.49f)
                    lineTo(203.27f, 45.36f)
                    lineTo(202.68f, 46.7f)
                    close()
                    moveTo(196.58f, 55.19f)
                    lineTo(198.59f, 56.06f)
                    lineTo(199.18f, 54.73f)
                    lineTo(197.17f, 53.85f)
                    lineTo(196.58f, 55.19f)
                    close()
                    moveTo(206.03f, 48.16f)
                    lineTo(204.02f, 47.28f)
                    lineTo(204.61f, 45.95f)
                    lineTo(206.62f, 46.82f)
                    lineTo(206.03f, 48.16f)
                    close()
                    moveTo(199.93f, 56.65f)
                    lineTo(201.94f, 57.52f)
                    lineTo(202.53f, 56.18f)
                    lineTo(200.52f, 55.31f)
                    lineTo(199.93f, 56.65f)
                    close()
                    moveTo(209.38f, 49.62f)
                    lineTo(207.37f, 48.74f)
                    lineTo(207.96f, 47.4f)
                    lineTo(209.97f, 48.28f)
                    lineTo(209.38f, 49.62f)
                    close()
                    moveTo(203.28f, 58.1f)
                    lineTo(205.29f, 58.98f)
                    lineTo(205.88f, 57.64f)
                    lineTo(203.87f, 56.77f)
                    lineTo(203.28f, 58.1f)
                    close()
                    // A triangle with vertices (204.28, 52.17), (198.42, 52.81) and (200.76,
                    // 47.45). Like the small quads, it is painted wherever it lies inside both
                    // outlines.
                    moveTo(204.28f, 52.17f)
                    lineTo(198.42f, 52.81f)
                    lineTo(200.76f, 47.45f)
                    lineTo(204.28f, 52.17f)
                    close()
                }
                // One closed contour of lines and curves in a single colour, spanning roughly x
                // 69.5 to 156. It reaches y = 0 at (112.4, 0.0), the top edge of the viewport.
                // With only one contour, even-odd and non-zero give different results only where
                // the contour crosses itself.
                path(fill = SolidColor(Color(0xFFDFF4FF)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = Butt,
                        strokeLineJoin = Miter,
                        strokeLineMiter = 4f,
                        pathFillType = EvenOdd) {
                    moveTo(152.65f, 70.19f)
                    lineTo(142.08f, 69.02f)
                    curveTo(137.96f, 72.34f, 128.38f, 76.34f, 122.95f, 77.53f)
                    curveTo(96.42f, 83.47f, 69.91f, 65.49f, 69.67f, 39.77f)
                    curveTo(69.45f, 18.04f, 88.56f, 0.24f, 112.4f, 0.0f)
                    curveTo(136.19f, -0.22f, 155.67f, 17.17f, 155.92f, 38.96f)
                    curveTo(155.98f, 46.57f, 153.67f, 54.01f, 149.3f, 60.24f)
                    // This segment ends at the start point (152.65, 70.19), so close() adds no
                    // further edge.
                    lineTo(152.65f, 70.19f)
                    close()
                }
                // Five-tipped star. Each straight edge runs from an inner corner to near a tip,
                // then two short curves round the tip before the next straight edge leads to the
                // next inner corner. This star spans about x 1.55 to 11.74. The next path uses the
                // same colour and pattern at about twice the size, x 181.5 to 202.35.
                path(fill = SolidColor(Color(0xFFFF79D1)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = Butt,
                        strokeLineJoin = Miter,
                        strokeLineMiter = 4f,
                        pathFillType = EvenOdd) {
                    moveTo(11.22f, 48.05f)
                    lineTo(8.09f, 48.48f)
                    lineTo(6.02f, 46.04f)
                    curveTo(5.91f, 45.91f, 5.74f, 45.85f, 5.57f, 45.9f)
                    curveTo(5.4f, 45.95f, 5.27f, 46.09f, 5.25f, 46.25f)
                    lineTo(4.73f, 49.4f)
                    lineTo(1.82f, 50.64f)
                    curveTo(1.67f, 50.71f, 1.56f, 50.85f, 1.55f, 51.02f)
                    curveTo(1.54f, 51.18f, 1.63f, 51.34f, 1.78f, 51.42f)
                    lineTo(4.6f, 52.98f)
                    lineTo(4.9f, 56.21f)
                    curveTo(4.91f, 56.38f, 5.02f, 56.52f, 5.19f, 56.58f)
                    curveTo(5.35f, 56.63f, 5.53f, 56.59f, 5.65f, 56.47f)
                    lineTo(7.88f, 54.26f)
                    lineTo(10.93f, 55.02f)
                    curveTo(11.09f, 55.06f, 11.27f, 55.0f, 11.38f, 54.87f)
                    curveTo(11.49f, 54.74f, 11.51f, 54.56f, 11.44f, 54.41f)
                    lineTo(10.03f, 51.48f)
                    lineTo(11.66f, 48.7f)
                    curveTo(11.74f, 48.55f, 11.74f, 48.38f, 11.64f, 48.24f)
                    curveTo(11.55f, 48.1f, 11.39f, 48.03f, 11.22f, 48.05f)
                    close()
                }
                path(fill = SolidColor(Color(0xFFFF79D1)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = Butt,
                        strokeLineJoin = Miter,
                        strokeLineMiter = 4f,
                        pathFillType = EvenOdd) {
                    // Same construction as the star above. Its rounded tips sit near (194.3,
                    // 63.45), (181.71, 68.01), (181.99, 81.64), (194.65, 85.4) and (202.34,
                    // 74.13).
                    moveTo(201.8f, 73.34f)
                    lineTo(195.88f, 70.68f)
                    lineTo(194.94f, 64.18f)
                    curveTo(194.9f, 63.84f, 194.64f, 63.55f, 194.3f, 63.45f)
                    curveTo(193.95f, 63.34f, 193.58f, 63.45f, 193.35f, 63.71f)
                    lineTo(189.02f, 68.64f)
                    lineTo(182.6f, 67.64f)
                    curveTo(182.25f, 67.59f, 181.91f, 67.73f, 181.71f, 68.01f)
                    curveTo(181.52f, 68.28f, 181.5f, 68.65f, 181.66f, 68.95f)
                    lineTo(184.9f, 74.74f)
                    lineTo(181.88f, 80.69f)
                    curveTo(181.72f, 81.0f, 181.76f, 81.37f, 181.99f, 81.64f)
                    curveTo(182.21f, 81.92f, 182.57f, 82.04f, 182.91f, 81.97f)
                    lineTo(189.21f, 80.54f)
                    lineTo(193.7f, 85.17f)
                    curveTo(193.95f, 85.42f, 194.32f, 85.51f, 194.65f, 85.4f)
                    curveTo(194.99f, 85.29f, 195.22f, 85.0f, 195.26f, 84.66f)
                    lineTo(195.99f, 78.03f)
                    lineTo(201.87f, 74.94f)
                    curveTo(202.17f, 74.78f, 202.35f, 74.47f, 202.34f, 74.13f)
                    curveTo(202.33f, 73.79f, 202.12f, 73.48f, 201.8f, 73.34f)
                    close()
                }
                // The star pattern again, in its own colour, within about x 202.8 to 214.2 and y
                // 14.5 to 25.8.
                path(fill = SolidColor(Color(0xFFFFD633)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = Butt,
                        strokeLineJoin = Miter,
                        strokeLineMiter = 4f,
                        pathFillType = EvenOdd) {
                    moveTo(212.06f, 15.31f)
                    lineTo(208.93f, 16.61f)
                    lineTo(206.13f, 14.65f)
                    curveTo(205.97f, 14.54f, 205.77f, 14.54f, 205.61f, 14.63f)
                    curveTo(205.45f, 14.72f, 205.36f, 14.9f, 205.38f, 15.08f)
                    lineTo(205.71f, 18.49f)
                    lineTo(203.03f, 20.56f)
                    curveTo(202.89f, 20.68f, 202.82f, 20.86f, 202.86f, 21.03f)
                    curveTo(202.89f, 21.2f, 203.02f, 21.34f, 203.2f, 21.38f)
                    lineTo(206.56f, 22.23f)
                    lineTo(207.75f, 25.49f)
                    curveTo(207.81f, 25.66f, 207.96f, 25.78f, 208.15f, 25.79f)
                    curveTo(208.33f, 25.81f, 208.51f, 25.72f, 208.6f, 25.56f)
                    lineTo(210.3f, 22.66f)
                    lineTo(213.67f, 22.61f)
                    curveTo(213.85f, 22.61f, 214.02f, 22.5f, 214.1f, 22.33f)
                    curveTo(214.18f, 22.17f, 214.15f, 21.97f, 214.03f, 21.84f)
                    lineTo(211.77f, 19.19f)
                    lineTo(212.69f, 15.86f)
                    curveTo(212.74f, 15.69f, 212.68f, 15.51f, 212.55f, 15.39f)
                    curveTo(212.41f, 15.27f, 212.23f, 15.24f, 212.06f, 15.31f)
                    close()
                }
                // The next three paths share one opaque colour and non-zero fill. This path and
                // the next begin with the same six commands. Where they overlap, the same colour
                // is painted twice, which looks the same as a single coat.
                path(fill = SolidColor(Color(0xFFFBE9CE)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = Butt,
                        strokeLineJoin = Miter,
                        strokeLineMiter = 4f,
                        pathFillType = NonZero) {
                    // The run of short curves from here to the end traces a long outline. The last
                    // curve ends at the start point (165.76, 75.93), so close() draws no extra
                    // edge.
                    moveTo(165.76f, 75.93f)
                    lineTo(160.08f, 75.86f)
                    curveTo(160.08f, 73.78f, 157.86f, 72.71f, 156.15f, 69.43f)
                    curveTo(154.3f, 65.69f, 154.89f, 60.38f, 155.02f, 59.19f)
                    curveTo(155.22f, 57.5f, 158.06f, 57.43f, 158.11f, 59.76f)
                    curveTo(158.12f, 60.77f, 158.2f, 61.77f, 158.33f, 62.77f)
                    curveTo(159.05f, 60.89f, 158.33f, 53.41f, 158.6f, 51.83f)
                    curveTo(158.88f, 50.25f, 160.82f, 49.89f, 161.41f, 50.6f)
                    curveTo(161.45f, 50.27f, 161.6f, 49.97f, 161.85f, 49.74f)
                    curveTo(162.09f, 49.51f, 162.4f, 49.37f, 162.74f, 49.35f)
                    curveTo(163.07f, 49.32f, 163.41f, 49.41f, 163.69f, 49.59f)
                    curveTo(163.96f, 49.78f, 164.16f, 50.06f, 164.26f, 50.37f)
                    curveTo(164.4f, 50.2f, 164.59f, 50.06f, 164.8f, 49.97f)
                    curveTo(165.02f, 49.89f, 165.25f, 49.86f, 165.48f, 49.89f)
                    curveTo(165.71f, 49.91f, 165.93f, 50.0f, 166.12f, 50.13f)
                    curveTo(166.3f, 50.27f, 166.45f, 50.45f, 166.55f, 50.65f)
                    curveTo(166.84f, 51.64f, 167.03f, 52.66f, 167.13f, 53.68f)
                    curveTo(169.62f, 53.18f, 169.75f, 60.08f, 169.64f, 62.63f)
                    curveTo(170.34f, 72.49f, 165.78f, 74.36f, 165.76f, 75.93f)
                    close()
                }
                path(fill = SolidColor(Color(0xFFFBE9CE)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = Butt,
                        strokeLineJoin = Miter,
                        strokeLineMiter = 4f,
                        pathFillType = NonZero) {
                    moveTo(165.76f, 75.93f)
                    lineTo(160.08f, 75.86f)
                    curveTo(160.08f, 73.78f, 157.86f, 72.71f, 156.15f, 69.43f)
                    curveTo(154.3f, 65.69f, 154.89f, 60.38f, 155.02f, 59.19f)
                    curveTo(155.22f, 57.5f, 158.06f, 57.43f, 158.11f, 59.76f)
                    curveTo(158.12f, 60.77f, 158.2f, 61.77f, 158.33f, 62.77f)
                    // Here this path parts from the one above. Instead of the long run of small
                    // curves, two curves lead straight back to the start point (165.76, 75.93).
                    curveTo(158.62f, 64.9f, 160.69f, 65.87f, 162.07f, 67.92f)
                    curveTo(164.17f, 71.05f, 165.77f, 74.98f, 165.76f, 75.93f)
                    close()
                }
                path(fill = SolidColor(Color(0xFFFBE9CE)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = Butt,
                        strokeLineJoin = Miter,
                        strokeLineMiter = 4f,
                        pathFillType = NonZero) {
                    // Four cubic curves approximate an ellipse centred near (162.91, 75.89). x
                    // runs from 160.07 to 165.76, a horizontal radius of about 2.85, and y runs
                    // from 73.11 to 78.67, a vertical radius of 2.78. Its right edge touches x
                    // 165.76, where both paths above begin.
                    moveTo(162.91f, 78.67f)
                    curveTo(164.48f, 78.67f, 165.76f, 77.43f, 165.76f, 75.89f)
                    curveTo(165.76f, 74.36f, 164.48f, 73.11f, 162.91f, 73.11f)
                    curveTo(161.34f, 73.11f, 160.07f, 74.36f, 160.07f, 75.89f)
                    curveTo(160.07f, 77.43f, 161.34f, 78.67f, 162.91f, 78.67f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF5C3800)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = Butt,
                        strokeLineJoin = Miter,
                        strokeLineMiter = 4f,
                        pathFillType = NonZero) {
                    // This path has no close(). When the path is filled, its open end is joined
                    // back to the start by a straight edge. The start (119.29, 56.9) and end
                    // (105.83, 56.9) share y = 56.9, so that edge is horizontal and 13.46 units
                    // long.
                    moveTo(119.29f, 56.9f)
                    curveTo(121.13f, 56.9f, 130.87f, 58.24f, 131.87f, 44.56f)
                    curveTo(132.52f, 35.62f, 132.86f, 31.43f, 129.94f, 25.62f)
                    curveTo(128.48f, 22.74f, 126.32f, 20.26f, 123.64f, 18.4f)
                    curveTo(120.96f, 16.55f, 117.85f, 15.37f, 114.59f, 14.98f)
                    curveTo(113.25f, 14.85f, 111.89f, 14.85f, 110.55f, 14.98f)
                    curveTo(107.29f, 15.37f, 104.18f, 16.55f, 101.5f, 18.4f)
                    curveTo(98.82f, 20.26f, 96.65f, 22.74f, 95.2f, 25.62f)
                    curveTo(92.26f, 31.43f, 92.6f, 35.62f, 93.26f, 44.56f)
                    curveTo(94.27f, 58.24f, 103.96f, 56.87f, 105.83f, 56.9f)
                }
                path(fill = SolidColor(Color(0xFFFBE9CE)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = Butt,
                        strokeLineJoin = Miter,
                        strokeLineMiter = 4f,
                        pathFillType = NonZero) {
                    // Nearly mirror-symmetric about x ≈ 111.52. The pairs 140.57 and 82.48, 132.66
                    // and 90.38, and 113.55 and 109.5 each average to that value. The base is the
                    // horizontalLineTo back to x 132.66 at y 99.72, 0.28 units above the
                    // viewport's bottom.
                    moveTo(132.66f, 99.72f)
                    curveTo(132.66f, 99.72f, 137.17f, 94.72f, 138.92f, 88.72f)
                    curveTo(139.9f, 85.33f, 140.57f, 83.04f, 140.57f, 81.87f)
                    curveTo(140.57f, 75.91f, 137.03f, 73.16f, 131.02f, 70.38f)
                    curveTo(128.47f, 69.2f, 123.9f, 67.39f, 120.57f, 66.06f)
                    curveTo(120.02f, 65.85f, 119.52f, 65.65f, 119.05f, 65.46f)
                    curveTo(116.54f, 64.48f, 115.68f, 59.48f, 115.21f, 56.71f)
                    lineTo(113.55f, 45.6f)
                    // horizontalLineTo changes only x, moving from (113.55, 45.6) to (109.5,
                    // 45.6), a top edge 4.05 units long.
                    horizontalLineTo(109.5f)
                    lineTo(107.83f, 56.71f)
                    // This lineTo moves only 0.01 units, from y 56.71 to 56.72, before the curves
                    // of the left side begin.
                    lineTo(107.83f, 56.72f)
                    curveTo(107.36f, 59.49f, 106.51f, 64.48f, 103.99f, 65.46f)
                    curveTo(100.7f, 66.75f, 95.01f, 69.01f, 92.02f, 70.38f)
                    curveTo(86.01f, 73.16f, 82.48f, 75.91f, 82.48f, 81.87f)
                    curveTo(82.48f, 83.04f, 83.15f, 85.34f, 84.13f, 88.72f)
                    curveTo(85.87f, 94.73f, 90.38f, 99.72f, 90.38f, 99.72f)
                    horizontalLineTo(132.66f)
                    close()
                }
                path(fill = SolidColor(Color(0xFFFBE9CE)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = Butt,
                        strokeLineJoin = Miter,
                        strokeLineMiter = 4f,
                        pathFillType = NonZero) {
                    // This path and the next have no close(). Each is one arc of four curves whose
                    // ends are joined by a straight edge when filled. This arc runs from (98.69,
                    // 45.96) round to (97.86, 36.59). The next arc mirrors it about x = 112.445,
                    // since 98.69 and 126.2, and 97.86 and 127.03, each average to that.
                    moveTo(98.69f, 45.96f)
                    curveTo(97.5f, 45.93f, 96.37f, 45.47f, 95.5f, 44.67f)
                    curveTo(94.64f, 43.87f, 94.1f, 42.79f, 94.0f, 41.64f)
                    curveTo(93.9f, 40.48f, 94.24f, 39.32f, 94.95f, 38.39f)
                    curveTo(95.66f, 37.46f, 96.7f, 36.82f, 97.86f, 36.59f)
                }
                path(fill = SolidColor(Color(0xFFFBE9CE)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = Butt,
                        strokeLineJoin = Miter,
                        strokeLineMiter = 4f,
                        pathFillType = NonZero) {
                    // Mirror of the arc above. It starts where that arc ends, reflected, and
                    // finishes at (126.2, 45.96).
                    moveTo(127.03f, 36.59f)
                    curveTo(128.19f, 36.82f, 129.23f, 37.46f, 129.94f, 38.39f)
                    curveTo(130.65f, 39.32f, 130.99f, 40.48f, 130.88f, 41.64f)
                    curveTo(130.78f, 42.79f, 130.25f, 43.87f, 129.38f, 44.67f)
                    curveTo(128.52f, 45.47f, 127.39f, 45.93f, 126.2f, 45.96f)
                }
                path(fill = SolidColor(Color(0xFFFBE9CE)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = Butt,
                        strokeLineJoin = Miter,
                        strokeLineMiter = 4f,
                        pathFillType = NonZero) {
                    // Closed outline symmetric about x ≈ 112.44. Its straight sides are at x 97.86
                    // and 127.03, its top at y 19.12 and its lowest point at (112.44, 59.4). The
                    // two arcs above share this colour and meet its sides at x 97.86 and 127.03.
                    moveTo(127.03f, 39.26f)
                    curveTo(127.03f, 50.39f, 120.5f, 59.4f, 112.44f, 59.4f)
                    curveTo(104.39f, 59.4f, 97.86f, 50.41f, 97.86f, 39.26f)
                    // verticalLineTo keeps x at 97.86 and moves y from 39.26 up to 33.37. The
                    // matching call at the end of the path does the reverse on the right side at x
                    // 127.03.
                    verticalLineTo(33.37f)
                    curveTo(97.86f, 31.5f, 98.24f, 29.64f, 98.97f, 27.92f)
                    curveTo(99.71f, 26.19f, 100.78f, 24.62f, 102.13f, 23.3f)
                    curveTo(103.49f, 21.97f, 105.1f, 20.92f, 106.86f, 20.21f)
                    curveTo(108.63f, 19.49f, 110.53f, 19.12f, 112.44f, 19.12f)
                    curveTo(114.36f, 19.12f, 116.26f, 19.49f, 118.03f, 20.21f)
                    curveTo(119.79f, 20.92f, 121.4f, 21.97f, 122.76f, 23.3f)
                    curveTo(124.11f, 24.62f, 125.18f, 26.19f, 125.92f, 27.92f)
                    curveTo(126.65f, 29.64f, 127.03f, 31.5f, 127.03f, 33.37f)
                    verticalLineTo(39.26f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF5C3800)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = Butt,
                        strokeLineJoin = Miter,
                        strokeLineMiter = 4f,
                        pathFillType = NonZero) {
                    // Painted after the outline above and slightly wider than it (x 97.29 to
                    // 127.73, against 97.86 to 127.03), so this darker shape covers that outline's
                    // top. The sides are straight from y 40.61 up to 24.28 and meet at a peak at
                    // (112.32, 16.77). The lower edge is two curves that rise to (112.72, 30.62)
                    // between the sides.
                    moveTo(127.73f, 40.61f)
                    curveTo(127.73f, 40.61f, 115.95f, 39.51f, 112.72f, 30.62f)
                    curveTo(109.47f, 39.61f, 97.29f, 40.61f, 97.29f, 40.61f)
                    verticalLineTo(24.28f)
                    lineTo(112.32f, 16.77f)
                    lineTo(127.73f, 24.28f)
                    verticalLineTo(40.61f)
                    close()
                }
                path(fill = SolidColor(Color(0xFFFFCC00)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = Butt,
                        strokeLineJoin = Miter,
                        strokeLineMiter = 4f,
                        pathFillType = NonZero) {
                    // Starts and ends on y = 100, the bottom of the viewport. horizontalLineTo
                    // closes the base from x 154.44 back to 165.45, an edge 11.01 units long.
                    moveTo(165.45f, 100.0f)
                    curveTo(165.88f, 89.78f, 166.03f, 81.23f, 166.03f, 81.23f)
                    curveTo(166.42f, 79.7f, 166.8f, 77.57f, 166.03f, 77.49f)
                    lineTo(159.62f, 76.77f)
                    curveTo(158.83f, 76.68f, 158.7f, 78.84f, 158.7f, 80.42f)
                    lineTo(154.44f, 100.0f)
                    horizontalLineTo(165.45f)
                    close()
                }
                path(fill = SolidColor(Color(0xFFFFCC00)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = Butt,
                        strokeLineJoin = Miter,
                        strokeLineMiter = 4f,
                        pathFillType = NonZero) {
                    // The other path that reaches y = 100. Its base runs from x 77.2 to 151.39,
                    // 74.19 units wide, and is closed by the horizontalLineTo at the end.
                    moveTo(151.39f, 100.0f)
                    curveTo(149.82f, 96.96f, 148.2f, 93.87f, 146.58f, 90.8f)
                    curveTo(144.84f, 81.87f, 140.51f, 73.8f, 135.17f, 70.75f)
                    // This curve starts and ends at (135.17, 70.75), so only its control points
                    // give it any extent.
                    curveTo(134.59f, 70.42f, 135.83f, 70.6f, 135.17f, 70.75f)
                    curveTo(133.84f, 69.81f, 130.55f, 68.75f, 129.08f, 68.03f)
                    curveTo(127.55f, 67.54f, 125.94f, 67.38f, 124.34f, 67.57f)
                    lineTo(127.1f, 68.68f)
                    // These two curves form a lower edge through (111.57, 73.81), mirrored about x
                    // = 111.57 between the points at x 127.1 and 96.04.
                    curveTo(127.1f, 68.68f, 123.75f, 73.81f, 111.57f, 73.81f)
                    curveTo(99.39f, 73.81f, 96.04f, 68.68f, 96.04f, 68.68f)
                    lineTo(98.8f, 67.57f)
                    curveTo(97.21f, 67.39f, 95.59f, 67.55f, 94.06f, 68.03f)
                    curveTo(91.87f, 69.11f, 89.81f, 70.43f, 87.94f, 71.98f)
                    curveTo(87.91f, 72.0f, 87.89f, 72.02f, 87.87f, 72.04f)
                    curveTo(86.56f, 72.94f, 85.42f, 74.14f, 84.41f, 75.6f)
                    curveTo(82.97f, 77.54f, 81.93f, 79.7f, 81.23f, 82.04f)
                    curveTo(79.37f, 87.18f, 78.18f, 93.52f, 77.2f, 100.0f)
                    horizontalLineTo(151.39f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF333333)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = Butt,
                        strokeLineJoin = Miter,
                        strokeLineMiter = 4f,
                        pathFillType = NonZero) {
                    // Rounded rectangle with straight sides spanning about x 156.6 to 171.2 and y
                    // 42.45 to 69.45. Each corner is rounded by a single curve.
                    moveTo(156.87f, 44.96f)
                    lineTo(156.57f, 66.75f)
                    curveTo(156.55f, 68.15f, 157.7f, 69.31f, 159.13f, 69.33f)
                    lineTo(168.3f, 69.45f)
                    curveTo(169.74f, 69.47f, 170.93f, 68.34f, 170.94f, 66.94f)
                    lineTo(171.25f, 45.15f)
                    curveTo(171.27f, 43.75f, 170.12f, 42.59f, 168.68f, 42.57f)
                    lineTo(159.51f, 42.45f)
                    curveTo(158.07f, 42.43f, 156.89f, 43.56f, 156.87f, 44.96f)
                    close()
                }
                // The only path with a stroke. The fill is painted first, then a stroke of width 1
                // centred on the outline, so the stroke reaches 0.5 units past each edge. For
                // example, the top edge at y 11.04 is stroked up to y 10.54.
                path(fill = SolidColor(Color(0xFFFFFFFF)),
                        stroke = SolidColor(Color(0xFFB6B6B6)),
                        strokeLineWidth = 1.0f,
                        strokeLineCap = Butt,
                        strokeLineJoin = Miter,
                        strokeLineMiter = 4f,
                        pathFillType = NonZero) {
                    // A box from x 147.16 to 177.7 and y 11.04 to about 33.1 with rounded corners.
                    // On its bottom edge, a point drops from (158.11, 33.04) to its lowest spot
                    // near (162.97, 39.18), then rises back to (167.68, 33.15).
                    moveTo(174.81f, 11.04f)
                    horizontalLineTo(150.05f)
                    curveTo(148.39f, 11.04f, 147.16f, 12.26f, 147.16f, 13.85f)
                    verticalLineTo(30.24f)
                    curveTo(147.16f, 31.82f, 148.39f, 33.04f, 150.05f, 33.04f)
                    horizontalLineTo(158.11f)
                    // Segments here are 0.01 to 0.03 units long. Together with the small curves
                    // that follow, they shape the lowest spot of the point.
                    lineTo(158.26f, 33.23f)
                    lineTo(162.23f, 38.28f)
                    lineTo(162.25f, 38.3f)
                    lineTo(162.26f, 38.33f)
                    curveTo(162.49f, 38.69f, 162.59f, 38.81f, 162.82f, 39.14f)
                    curveTo(162.82f, 39.14f, 162.83f, 39.15f, 162.84f, 39.15f)
                    curveTo(162.87f, 39.17f, 162.91f, 39.18f, 162.97f, 39.18f)
                    curveTo(163.1f, 39.18f, 163.17f, 39.13f, 163.19f, 39.11f)
                    curveTo(163.25f, 39.03f, 163.34f, 38.9f, 163.44f, 38.75f)
                    curveTo(163.52f, 38.61f, 163.63f, 38.43f, 163.71f, 38.31f)
                    lineTo(163.72f, 38.3f)
                    lineTo(163.73f, 38.28f)
                    lineTo(167.53f, 33.35f)
                    lineTo(167.68f, 33.15f)
                    horizontalLineTo(174.81f)
                    curveTo(176.47f, 33.15f, 177.7f, 31.93f, 177.7f, 30.35f)
                    verticalLineTo(13.85f)
                    curveTo(177.7f, 12.26f, 176.47f, 11.04f, 174.81f, 11.04f)
                    close()
                }
                // A five-tipped star in the same pattern as the earlier ones. It lies within x
                // 155.5 to 169.43 and y 15.18 to 28.8, inside the stroked box painted just before
                // it.
                path(fill = SolidColor(Color(0xFFF59600)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = Butt,
                        strokeLineJoin = Miter,
                        strokeLineMiter = 4f,
                        pathFillType = EvenOdd) {
                    moveTo(168.88f, 19.91f)
                    lineTo(164.73f, 19.35f)
                    lineTo(162.96f, 15.52f)
                    curveTo(162.87f, 15.31f, 162.66f, 15.18f, 162.43f, 15.18f)
                    curveTo(162.2f, 15.18f, 161.99f, 15.31f, 161.89f, 15.52f)
                    lineTo(160.13f, 19.35f)
                    lineTo(155.98f, 19.91f)
                    curveTo(155.76f, 19.94f, 155.57f, 20.09f, 155.5f, 20.3f)
                    curveTo(155.43f, 20.5f, 155.49f, 20.73f, 155.64f, 20.89f)
                    lineTo(158.7f, 23.87f)
                    lineTo(157.93f, 28.09f)
                    curveTo(157.89f, 28.31f, 157.99f, 28.54f, 158.17f, 28.66f)
                    curveTo(158.36f, 28.79f, 158.61f, 28.8f, 158.8f, 28.69f)
                    lineTo(162.43f, 26.66f)
                    lineTo(166.05f, 28.69f)
                    curveTo(166.25f, 28.8f, 166.5f, 28.79f, 166.68f, 28.66f)
                    curveTo(166.87f, 28.54f, 166.96f, 28.31f, 166.92f, 28.09f)
                    lineTo(166.15f, 23.87f)
                    lineTo(169.21f, 20.89f)
                    curveTo(169.37f, 20.73f, 169.43f, 20.5f, 169.36f, 20.3f)
                    curveTo(169.29f, 20.09f, 169.1f, 19.94f, 168.88f, 19.91f)
                    close()
                }
                path(fill = SolidColor(Color(0xFFFFD633)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = Butt,
                        strokeLineJoin = Miter,
                        strokeLineMiter = 4f,
                        pathFillType = EvenOdd) {
                    // The largest of the stars, about 27.5 units across (x 8.27 to 35.79) and 26.8
                    // high (y 65.32 to 92.09).
                    moveTo(35.32f, 80.24f)
                    lineTo(29.19f, 74.85f)
                    lineTo(30.47f, 66.71f)
                    curveTo(30.54f, 66.27f, 30.35f, 65.83f, 29.97f, 65.58f)
                    curveTo(29.6f, 65.33f, 29.11f, 65.32f, 28.74f, 65.55f)
                    lineTo(21.7f, 69.87f)
                    lineTo(14.36f, 66.3f)
                    curveTo(13.97f, 66.11f, 13.51f, 66.15f, 13.17f, 66.41f)
                    curveTo(12.83f, 66.67f, 12.67f, 67.1f, 12.76f, 67.52f)
                    lineTo(14.49f, 75.67f)
                    lineTo(8.67f, 81.71f)
                    curveTo(8.36f, 82.02f, 8.27f, 82.49f, 8.44f, 82.9f)
                    curveTo(8.6f, 83.31f, 8.99f, 83.59f, 9.43f, 83.62f)
                    lineTo(17.52f, 84.23f)
                    lineTo(21.2f, 91.45f)
                    curveTo(21.41f, 91.85f, 21.82f, 92.09f, 22.26f, 92.09f)
                    curveTo(22.7f, 92.08f, 23.09f, 91.82f, 23.27f, 91.42f)
                    lineTo(26.6f, 83.73f)
                    lineTo(34.81f, 82.18f)
                    curveTo(35.23f, 82.11f, 35.57f, 81.79f, 35.68f, 81.38f)
                    curveTo(35.79f, 80.97f, 35.65f, 80.53f, 35.32f, 80.24f)
                    close()
                }
                path(fill = SolidColor(Color(0xFFBFF4BF)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = Butt,
                        strokeLineJoin = Miter,
                        strokeLineMiter = 4f,
                        pathFillType = NonZero) {
                    // A rounded quadrilateral built the same way as the first group's shape:
                    // straight sides joined by one curve per corner. Its points and control points
                    // bound it to x 24.58 to 77.0 and y 14.98 to 67.3, and the next path draws a
                    // frame inside it.
                    moveTo(26.62f, 39.38f)
                    curveTo(24.58f, 35.46f, 26.12f, 30.63f, 30.05f, 28.61f)
                    lineTo(52.56f, 17.0f)
                    curveTo(56.49f, 14.98f, 61.32f, 16.51f, 63.35f, 20.44f)
                    lineTo(74.97f, 42.9f)
                    curveTo(77.0f, 46.82f, 75.47f, 51.64f, 71.54f, 53.67f)
                    lineTo(49.03f, 65.27f)
                    curveTo(45.1f, 67.3f, 40.27f, 65.76f, 38.24f, 61.84f)
                    lineTo(26.62f, 39.38f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF828282)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = Butt,
                        strokeLineJoin = Miter,
                        strokeLineMiter = 4f,
                        pathFillType = EvenOdd) {
                    // The same even-odd frame as in the first group. The inner quad comes first
                    // and the rounded outer outline second. Even-odd ignores subpath order, so
                    // only the band between the two outlines is painted.
                    moveTo(45.87f, 54.53f)
                    lineTo(64.59f, 44.88f)
                    lineTo(55.72f, 27.75f)
                    lineTo(37.0f, 37.4f)
                    lineTo(45.87f, 54.53f)
                    close()
                    moveTo(54.92f, 26.19f)
                    lineTo(36.19f, 35.84f)
                    curveTo(35.33f, 36.29f, 35.0f, 37.34f, 35.44f, 38.2f)
                    lineTo(44.31f, 55.33f)
                    curveTo(44.75f, 56.19f, 45.81f, 56.53f, 46.67f, 56.09f)
                    lineTo(65.39f, 46.43f)
                    curveTo(66.25f, 45.99f, 66.59f, 44.93f, 66.15f, 44.07f)
                    lineTo(57.28f, 26.94f)
                    curveTo(56.84f, 26.08f, 55.78f, 25.74f, 54.92f, 26.19f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF828282)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = Butt,
                        strokeLineJoin = Miter,
                        strokeLineMiter = 4f,
                        pathFillType = EvenOdd) {
                    // A small circle of four curves centred near (52.89, 36.6) with a radius of
                    // about 1.3. It is drawn after the frame and inside its hole.
                    moveTo(53.5f, 37.77f)
                    curveTo(54.14f, 37.44f, 54.4f, 36.64f, 54.06f, 36.0f)
                    curveTo(53.73f, 35.35f, 52.94f, 35.1f, 52.29f, 35.43f)
                    curveTo(51.64f, 35.77f, 51.39f, 36.56f, 51.72f, 37.2f)
                    curveTo(52.06f, 37.85f, 52.85f, 38.1f, 53.5f, 37.77f)
                    close()
                }
                // Three subpaths under even-odd. A point covered by exactly two of them stays
                // unpainted, while a point covered by one or by all three is painted.
                path(fill = SolidColor(Color(0xFF828282)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = Butt,
                        strokeLineJoin = Miter,
                        strokeLineMiter = 4f,
                        pathFillType = EvenOdd) {
                    // First subpath: an eight-corner polygon whose lower part steps between
                    // (53.87, 38.59), (52.74, 42.13) and (46.82, 40.25) before returning to
                    // (41.73, 38.9).
                    moveTo(41.73f, 38.9f)
                    lineTo(54.21f, 32.47f)
                    lineTo(58.07f, 39.93f)
                    lineTo(53.87f, 38.59f)
                    lineTo(52.74f, 42.13f)
                    lineTo(46.82f, 40.25f)
                    lineTo(45.14f, 45.5f)
                    lineTo(41.73f, 38.9f)
                    close()
                    // Second subpath: another eight-corner polygon, from (47.37, 49.8) round to
                    // the edge from (59.86, 43.37) back to the start.
                    moveTo(47.37f, 49.8f)
                    lineTo(46.28f, 47.7f)
                    lineTo(47.96f, 42.45f)
                    lineTo(55.21f, 44.76f)
                    lineTo(55.74f, 43.09f)
                    lineTo(54.41f, 42.66f)
                    lineTo(55.01f, 40.79f)
                    lineTo(59.21f, 42.13f)
                    lineTo(59.86f, 43.37f)
                    lineTo(47.37f, 49.8f)
                    close()
                    // Third subpath: a quad with corners (46.62, 52.17), (62.22, 44.12), (54.97,
                    // 30.11) and (39.37, 38.15). Its sides are about 17.56 and 15.77 units long.
                    moveTo(46.62f, 52.17f)
                    lineTo(62.22f, 44.12f)
                    lineTo(54.97f, 30.11f)
                    lineTo(39.37f, 38.15f)
                    lineTo(46.62f, 52.17f)
                    close()
                }
            }
        }
            .build()

        // Stored before returning, so every later read takes the early return and gets this same
        // instance.
        _postReviewWide = path
        return path
    }
