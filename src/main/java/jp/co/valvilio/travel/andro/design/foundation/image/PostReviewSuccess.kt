/*
 * Builds one Compose ImageVector, a 294 by 250 unit illustration made of filled and stroked paths,
 * and a preview that shows it. The public PostReviewSuccess getter checks the private
 * _postReviewSuccess field. Only while that field is null does it run ImageVector.Builder, store
 * the result and return it, so later reads get the same instance. Inside the builder, groups and
 * paths are drawn in source order, so each later shape paints over earlier ones where they
 * overlap. The Preview composable only reads the getter and shows the result in a padded Box.
 */
package jp.co.valvilio.travel.andro.design.foundation.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Read-only top-level property whose custom getter acts as a memoised factory. Nothing is built
 * until the first read; from then on the built vector lives in _postReviewSuccess. Callers such as
 * Image(imageVector = ...) can read it on every recomposition, because after the first call only
 * the null check runs.
 */
val PostReviewSuccess: ImageVector
    get() {
        // Fast path for every read after the first. _postReviewSuccess is a mutable top-level var,
        // so Kotlin cannot smart-cast it to non-null after this check. The !! on the next line
        // turns it back into the non-null type the property declares.
        if (_postReviewSuccess != null) {
            return _postReviewSuccess!!
        }
        // The default size equals the viewport (294 dp for 294 units, 250 dp for 250 units), so at
        // default size one path unit is one dp. If a caller draws the image 147 dp wide, every x
        // coordinate is scaled by 147 / 294 = 0.5, so x = 260.69 lands near 130.3 dp. apply
        // returns the builder itself, and the build() call after the block turns the collected
        // groups and paths into the immutable ImageVector.
        _postReviewSuccess = ImageVector.Builder(
            name = "Component",
            defaultWidth = 294.0.dp,
            defaultHeight = 250.0.dp,
            viewportWidth = 294.0f,
            viewportHeight = 250.0f
        ).apply {
            group {
            }
            group {
                // Coordinates use a top-left origin with y pointing down. Each curveTo takes two
                // control points and an end point, forming a cubic Bézier from the current point,
                // while lineTo draws a straight edge. This pale outline is rounded everywhere
                // except the corner at (149.81, 169.69), where two straight edges meet. Its group
                // is drawn first, so every later shape paints over it.
                path(fill = SolidColor(Color(0xFFDFF4FF)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                    // EvenOdd differs from the default non-zero rule only where contours of the
                    // same path overlap or a contour crosses itself; otherwise both rules fill the
                    // same area.
                    moveTo(149.81f, 169.69f)
                    lineTo(135.39f, 168.16f)
                    curveTo(129.77f, 172.5f, 116.69f, 177.74f, 109.3f, 179.31f)
                    curveTo(73.1f, 187.09f, 36.93f, 163.53f, 36.6f, 129.85f)
                    curveTo(36.31f, 101.39f, 62.38f, 78.08f, 94.9f, 77.76f)
                    curveTo(127.35f, 77.47f, 153.93f, 100.25f, 154.27f, 128.79f)
                    curveTo(154.36f, 138.76f, 151.2f, 148.5f, 145.24f, 156.66f)
                    // This straight edge, together with the one from (149.81, 169.69) to (135.39,
                    // 168.16), forms the only sharp corner of the outline. Turning either into a
                    // curve would round that corner off.
                    lineTo(149.81f, 169.69f)
                    close()
                }
                // Second pale outline in the same colour, laid out as a mirror of the first: its
                // sharp corner sits at (183.57, 132.84), on the lower left of the curved part
                // rather than the lower right.
                path(fill = SolidColor(Color(0xFFDFF4FF)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                    moveTo(183.57f, 132.84f)
                    lineTo(193.75f, 128.0f)
                    curveTo(198.99f, 129.73f, 209.91f, 130.19f, 215.74f, 129.43f)
                    curveTo(244.26f, 125.79f, 264.68f, 99.21f, 256.23f, 74.45f)
                    curveTo(249.1f, 53.52f, 223.99f, 43.17f, 200.09f, 51.33f)
                    curveTo(176.24f, 59.49f, 162.65f, 83.03f, 169.76f, 104.03f)
                    curveTo(172.27f, 111.35f, 177.1f, 117.67f, 183.57f, 122.11f)
                    // Vertical edge from y = 122.11 to y = 132.84, 10.73 units long; with the
                    // lineTo to (193.75, 128.0) it encloses the pointed corner.
                    lineTo(183.57f, 132.84f)
                    close()
                }
            }
            group {
                // Start of the group of small scattered shapes. None of them passes a
                // pathFillType, so they use the default non-zero rule. This one is a thin sliver:
                // it bows out along one curve to (77.95, 74.76), comes back along a second curve
                // that ends at (27.87, 59.06), and the lineTo closes a gap of about 4.9 units (dx
                // 2.16, dy 4.44) to the start.
                path(fill = SolidColor(Color(0xFF5FD95F)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(25.71f, 63.5f)
                    curveTo(40.19f, 55.52f, 66.57f, 67.68f, 77.95f, 74.76f)
                    curveTo(50.49f, 53.43f, 33.12f, 55.4f, 27.87f, 59.06f)
                    lineTo(25.71f, 63.5f)
                    close()
                }
                // Same sliver pattern in another colour. The two curves leave and return by nearly
                // the same route, so they enclose only a narrow band; the closing lineTo from
                // (86.56, 18.69) to (90.65, 17.31), about 4.3 units, sets how wide the band is at
                // that end.
                path(fill = SolidColor(Color(0xFFC9D7FF)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(90.65f, 17.31f)
                    curveTo(84.68f, 29.16f, 100.05f, 53.95f, 108.48f, 64.86f)
                    curveTo(83.96f, 38.01f, 83.65f, 22.89f, 86.56f, 18.69f)
                    lineTo(90.65f, 17.31f)
                    close()
                }
                // Counterpart on the right of the first green sliver, tapering toward (208.17,
                // 112.04). Its closing edge from (258.73, 98.68) to (260.69, 103.21) is about 4.9
                // units (dx 1.96, dy 4.53), the same width as the sliver on the left.
                path(fill = SolidColor(Color(0xFF5FD95F)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(260.69f, 103.21f)
                    curveTo(246.63f, 94.6f, 219.82f, 105.51f, 208.17f, 112.04f)
                    curveTo(236.48f, 92.05f, 253.68f, 94.81f, 258.73f, 98.68f)
                    lineTo(260.69f, 103.21f)
                    close()
                }
                // Counterpart at the top right of the blue sliver near the top left. Its closing
                // edge from (222.78, 16.36) to (218.04, 14.76) is about 5.0 units (dx 4.74, dy
                // 1.6).
                path(fill = SolidColor(Color(0xFFC9D7FF)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(218.04f, 14.76f)
                    curveTo(224.96f, 28.52f, 207.12f, 57.3f, 197.34f, 69.98f)
                    curveTo(225.8f, 38.79f, 226.16f, 21.24f, 222.78f, 16.36f)
                    lineTo(218.04f, 14.76f)
                    close()
                }
                // Four-point polygon made only of lineTo steps. The last lineTo already returns to
                // the start, so close() adds no visible edge; it only marks the contour as closed,
                // which would affect the joins if a stroke were added. Sides: (75.17, 57.37) to
                // (79.88, 52.78) is about 6.6 units, and (79.88, 52.78) to (72.07, 44.71) about
                // 11.2, giving a small tilted bar.
                path(fill = SolidColor(Color(0xFF82A3FF)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(75.17f, 57.37f)
                    lineTo(79.88f, 52.78f)
                    lineTo(72.07f, 44.71f)
                    lineTo(68.23f, 50.2f)
                    lineTo(75.17f, 57.37f)
                    close()
                }
                // Matching bar at the top right. Its vertex (277.13, 0.0) lies exactly on the top
                // edge of the viewport, so at default size the shape touches the image's upper
                // boundary.
                path(fill = SolidColor(Color(0xFF82A3FF)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(273.99f, 12.81f)
                    lineTo(269.23f, 8.17f)
                    lineTo(277.13f, 0.0f)
                    lineTo(281.01f, 5.55f)
                    lineTo(273.99f, 12.81f)
                    close()
                }
                // Pale-green bar with the same proportions as the blue ones: (274.87, 73.68) to
                // (273.07, 80.09) is about 6.7 units (dx -1.8, dy 6.41), and (273.07, 80.09) to
                // (262.15, 77.01) about 11.3 (dx -10.92, dy -3.08).
                path(fill = SolidColor(Color(0xFFBFF4BF)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(274.87f, 73.68f)
                    lineTo(273.07f, 80.09f)
                    lineTo(262.15f, 77.01f)
                    lineTo(265.16f, 70.94f)
                    lineTo(274.87f, 73.68f)
                    close()
                }
                // Yellow bar whose long side runs from (222.29, 80.09) down to (224.87, 91.18),
                // about 11.4 units (dx 2.58, dy 11.09), so it stands nearly upright.
                path(fill = SolidColor(Color(0xFFFFD633)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(215.83f, 81.61f)
                    lineTo(222.29f, 80.09f)
                    lineTo(224.87f, 91.18f)
                    lineTo(218.12f, 91.46f)
                    lineTo(215.83f, 81.61f)
                    close()
                }
                // Yellow bar at the upper right. Its long side from (260.55, 44.69) to (253.56,
                // 35.72) is about 11.4 units (dx -6.99, dy -8.97), tilted the other way from the
                // bar before it.
                path(fill = SolidColor(Color(0xFFFFD633)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(265.77f, 40.58f)
                    lineTo(260.55f, 44.69f)
                    lineTo(253.56f, 35.72f)
                    lineTo(259.56f, 32.61f)
                    lineTo(265.77f, 40.58f)
                    close()
                }
                // Pale-green bar on the left, matching the one near the right edge. Its long side
                // from (31.94, 80.11) to (38.64, 89.13) is about 11.2 units (dx 6.7, dy 9.02).
                path(fill = SolidColor(Color(0xFFBFF4BF)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(37.19f, 76.18f)
                    lineTo(31.94f, 80.11f)
                    lineTo(38.64f, 89.13f)
                    lineTo(43.15f, 84.19f)
                    lineTo(37.19f, 76.18f)
                    close()
                }
                // Yellow bar in the top-left corner. Its long side from (17.44, 18.48) to (24.35,
                // 9.62) is about 11.2 units (dx 6.91, dy -8.86). Because the vertices run in order
                // around the shape, the outline does not cross itself.
                path(fill = SolidColor(Color(0xFFFFD633)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(12.28f, 14.43f)
                    lineTo(17.44f, 18.48f)
                    lineTo(24.35f, 9.62f)
                    lineTo(18.42f, 6.55f)
                    lineTo(12.28f, 14.43f)
                    close()
                }
                // Yellow bar above the middle left. Its long side from (121.18, 20.89) to (111.84,
                // 27.11) is about 11.2 units (dx -9.34, dy 6.22), so all bars in this group share
                // a long side of roughly 11.2 to 11.4 units.
                path(fill = SolidColor(Color(0xFFFFD633)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(124.85f, 26.34f)
                    lineTo(121.18f, 20.89f)
                    lineTo(111.84f, 27.11f)
                    lineTo(116.54f, 31.88f)
                    lineTo(124.85f, 26.34f)
                    close()
                }
                // Five-pointed star with rounded tips. The lineTo steps alternate between inner
                // corners, such as (181.52, 21.56), and the start of each tip, such as (177.28,
                // 15.6). Each tip is then rounded by a pair of short curves before the next
                // straight edge. Tips and inner corners together give ten straight edges, and the
                // shape spans about x 165.7 to 190.1 and y 15.1 to 39.6, roughly 24 units each
                // way.
                path(fill = SolidColor(Color(0xFFFFD633)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                    moveTo(188.93f, 21.23f)
                    lineTo(181.52f, 21.56f)
                    lineTo(177.28f, 15.6f)
                    // One of the five tip roundings. The first curve reaches the tip point
                    // (176.24, 15.19) and the second leaves it for (175.41, 15.93), so the tip is
                    // a small arc rather than a corner. Every tip in the stars below uses the same
                    // two-curve pattern.
                    curveTo(177.05f, 15.28f, 176.65f, 15.12f, 176.24f, 15.19f)
                    curveTo(175.84f, 15.26f, 175.52f, 15.55f, 175.41f, 15.93f)
                    lineTo(173.48f, 22.99f)
                    lineTo(166.4f, 25.21f)
                    curveTo(166.02f, 25.33f, 165.75f, 25.65f, 165.69f, 26.02f)
                    curveTo(165.63f, 26.39f, 165.79f, 26.76f, 166.11f, 26.98f)
                    lineTo(172.35f, 31.1f)
                    lineTo(172.28f, 38.51f)
                    curveTo(172.27f, 38.89f, 172.51f, 39.24f, 172.87f, 39.4f)
                    curveTo(173.23f, 39.56f, 173.66f, 39.51f, 173.98f, 39.26f)
                    lineTo(179.69f, 34.68f)
                    lineTo(186.63f, 37.02f)
                    curveTo(187.01f, 37.15f, 187.44f, 37.05f, 187.72f, 36.78f)
                    curveTo(188.01f, 36.5f, 188.11f, 36.09f, 187.97f, 35.73f)
                    lineTo(185.36f, 28.79f)
                    lineTo(189.81f, 22.78f)
                    curveTo(190.04f, 22.47f, 190.07f, 22.07f, 189.88f, 21.74f)
                    curveTo(189.69f, 21.41f, 189.33f, 21.21f, 188.93f, 21.23f)
                    close()
                }
                // Smaller pink star built the same way: five tips, each rounded by two curves,
                // joined by straight edges through five inner corners. It spans about x 140.4 to
                // 154.6 and y 50.4 to 64.7, about 14 units each way, a little more than half the
                // size of the yellow star above.
                path(fill = SolidColor(Color(0xFFFF79D1)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                    moveTo(154.16f, 56.55f)
                    lineTo(150.08f, 55.02f)
                    lineTo(149.17f, 50.83f)
                    curveTo(149.12f, 50.6f, 148.94f, 50.42f, 148.71f, 50.37f)
                    curveTo(148.47f, 50.31f, 148.23f, 50.39f, 148.09f, 50.57f)
                    lineTo(145.42f, 53.94f)
                    lineTo(141.09f, 53.51f)
                    curveTo(140.86f, 53.49f, 140.64f, 53.59f, 140.52f, 53.78f)
                    curveTo(140.4f, 53.97f, 140.4f, 54.2f, 140.53f, 54.39f)
                    lineTo(142.94f, 58.05f)
                    lineTo(141.2f, 62.03f)
                    curveTo(141.11f, 62.24f, 141.15f, 62.48f, 141.31f, 62.65f)
                    curveTo(141.47f, 62.82f, 141.71f, 62.89f, 141.94f, 62.83f)
                    lineTo(146.08f, 61.68f)
                    lineTo(149.28f, 64.53f)
                    curveTo(149.46f, 64.69f, 149.71f, 64.74f, 149.93f, 64.65f)
                    curveTo(150.15f, 64.57f, 150.29f, 64.37f, 150.3f, 64.15f)
                    lineTo(150.49f, 59.81f)
                    lineTo(154.27f, 57.59f)
                    curveTo(154.47f, 57.47f, 154.58f, 57.26f, 154.55f, 57.04f)
                    curveTo(154.53f, 56.82f, 154.38f, 56.63f, 154.16f, 56.55f)
                    close()
                }
                // Pink star on the right, same construction. It spans about x 231.5 to 249.3 and y
                // 111.1 to 128.3, so about 17 to 18 units across, between the two earlier stars in
                // size.
                path(fill = SolidColor(Color(0xFFFF79D1)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                    moveTo(248.58f, 116.42f)
                    lineTo(243.25f, 116.07f)
                    lineTo(240.68f, 111.47f)
                    curveTo(240.54f, 111.22f, 240.26f, 111.07f, 239.97f, 111.1f)
                    curveTo(239.68f, 111.11f, 239.42f, 111.3f, 239.32f, 111.56f)
                    lineTo(237.38f, 116.46f)
                    lineTo(232.14f, 117.5f)
                    curveTo(231.86f, 117.56f, 231.63f, 117.76f, 231.56f, 118.02f)
                    curveTo(231.49f, 118.28f, 231.58f, 118.56f, 231.79f, 118.74f)
                    lineTo(235.93f, 122.18f)
                    lineTo(235.3f, 127.48f)
                    curveTo(235.27f, 127.75f, 235.4f, 128.02f, 235.65f, 128.16f)
                    curveTo(235.9f, 128.31f, 236.21f, 128.3f, 236.46f, 128.15f)
                    lineTo(240.91f, 125.32f)
                    lineTo(245.69f, 127.54f)
                    curveTo(245.95f, 127.66f, 246.26f, 127.62f, 246.49f, 127.45f)
                    curveTo(246.72f, 127.27f, 246.82f, 126.99f, 246.75f, 126.72f)
                    lineTo(245.43f, 121.55f)
                    lineTo(249.08f, 117.6f)
                    curveTo(249.27f, 117.39f, 249.32f, 117.11f, 249.21f, 116.86f)
                    curveTo(249.11f, 116.61f, 248.86f, 116.43f, 248.58f, 116.42f)
                    close()
                }
                // Orange star that stands upright, symmetric about x = 130.34. Its top tip is
                // centred on that line at (130.34, 119.52), and its lowest inner corner sits on it
                // at (130.34, 131.7). Each left point mirrors a right one: for example, 123.3 and
                // 137.38 both lie 7.04 units from the line.
                path(fill = SolidColor(Color(0xFFF59600)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                    moveTo(137.38f, 124.54f)
                    lineTo(132.85f, 123.95f)
                    lineTo(130.92f, 119.88f)
                    curveTo(130.82f, 119.66f, 130.59f, 119.52f, 130.34f, 119.52f)
                    curveTo(130.09f, 119.52f, 129.86f, 119.66f, 129.76f, 119.88f)
                    lineTo(127.82f, 123.95f)
                    lineTo(123.3f, 124.54f)
                    curveTo(123.06f, 124.57f, 122.86f, 124.73f, 122.78f, 124.95f)
                    curveTo(122.7f, 125.17f, 122.76f, 125.41f, 122.93f, 125.58f)
                    lineTo(126.27f, 128.74f)
                    lineTo(125.43f, 133.23f)
                    curveTo(125.39f, 133.46f, 125.49f, 133.7f, 125.7f, 133.83f)
                    curveTo(125.9f, 133.97f, 126.17f, 133.98f, 126.38f, 133.87f)
                    lineTo(130.34f, 131.7f)
                    lineTo(134.3f, 133.87f)
                    curveTo(134.51f, 133.98f, 134.78f, 133.97f, 134.98f, 133.83f)
                    curveTo(135.19f, 133.7f, 135.29f, 133.46f, 135.24f, 133.23f)
                    lineTo(134.41f, 128.74f)
                    lineTo(137.75f, 125.58f)
                    curveTo(137.92f, 125.41f, 137.98f, 125.17f, 137.9f, 124.95f)
                    curveTo(137.82f, 124.73f, 137.62f, 124.57f, 137.38f, 124.54f)
                    close()
                }
                // Orange star rotated so no tip points straight up. The tips lie near (177.7,
                // 79.8), (163.6, 83.9), (163.3, 98.6), (177.2, 103.3) and (185.9, 91.8), so it
                // spans about 22.8 units across and 23.6 down.
                path(fill = SolidColor(Color(0xFFF59600)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                    moveTo(185.38f, 90.97f)
                    lineTo(179.04f, 87.67f)
                    lineTo(178.39f, 80.65f)
                    curveTo(178.35f, 80.27f, 178.09f, 79.94f, 177.72f, 79.81f)
                    curveTo(177.35f, 79.67f, 176.94f, 79.75f, 176.67f, 80.02f)
                    lineTo(171.65f, 84.97f)
                    lineTo(164.68f, 83.41f)
                    curveTo(164.3f, 83.33f, 163.92f, 83.46f, 163.69f, 83.74f)
                    curveTo(163.46f, 84.02f, 163.42f, 84.41f, 163.59f, 84.74f)
                    lineTo(166.8f, 91.19f)
                    lineTo(163.16f, 97.34f)
                    curveTo(162.97f, 97.65f, 162.99f, 98.06f, 163.22f, 98.37f)
                    curveTo(163.45f, 98.68f, 163.84f, 98.84f, 164.21f, 98.78f)
                    lineTo(171.19f, 97.72f)
                    lineTo(175.85f, 103.02f)
                    curveTo(176.1f, 103.31f, 176.5f, 103.44f, 176.88f, 103.35f)
                    curveTo(177.25f, 103.25f, 177.52f, 102.96f, 177.58f, 102.6f)
                    lineTo(178.76f, 95.55f)
                    lineTo(185.36f, 92.69f)
                    curveTo(185.71f, 92.54f, 185.92f, 92.21f, 185.93f, 91.85f)
                    curveTo(185.93f, 91.48f, 185.72f, 91.14f, 185.38f, 90.97f)
                    close()
                }
                // Pink star at the upper left. It spans about x 35.4 to 59.2 and y 23.7 to 47.1,
                // close in size to the yellow star near the top centre.
                path(fill = SolidColor(Color(0xFFFF79D1)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                    moveTo(58.2f, 30.39f)
                    lineTo(51.0f, 30.23f)
                    lineTo(47.29f, 24.17f)
                    curveTo(47.09f, 23.85f, 46.71f, 23.66f, 46.31f, 23.71f)
                    curveTo(45.92f, 23.75f, 45.58f, 24.01f, 45.46f, 24.37f)
                    lineTo(43.12f, 31.08f)
                    lineTo(36.12f, 32.77f)
                    curveTo(35.75f, 32.86f, 35.46f, 33.14f, 35.38f, 33.5f)
                    curveTo(35.29f, 33.86f, 35.43f, 34.23f, 35.73f, 34.46f)
                    lineTo(41.49f, 38.85f)
                    lineTo(40.94f, 46.03f)
                    curveTo(40.91f, 46.4f, 41.11f, 46.75f, 41.45f, 46.93f)
                    curveTo(41.79f, 47.11f, 42.21f, 47.08f, 42.53f, 46.86f)
                    lineTo(48.37f, 42.81f)
                    lineTo(54.93f, 45.53f)
                    curveTo(55.29f, 45.67f, 55.71f, 45.61f, 56.01f, 45.36f)
                    curveTo(56.3f, 45.11f, 56.42f, 44.73f, 56.31f, 44.37f)
                    lineTo(54.24f, 37.48f)
                    lineTo(58.94f, 31.95f)
                    curveTo(59.18f, 31.67f, 59.24f, 31.28f, 59.08f, 30.95f)
                    curveTo(58.92f, 30.62f, 58.58f, 30.4f, 58.2f, 30.39f)
                    close()
                }
                // Largest star in the group. It spans about x 89.2 to 121.8 and y 51.7 to 85.6,
                // roughly 33 units each way. The edges between its corners are longer (for example
                // (120.08, 58.03) to (110.03, 59.7) is about 10.2 units), but it follows the same
                // tip-rounding pattern as the others.
                path(fill = SolidColor(Color(0xFFFFD633)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                    moveTo(120.08f, 58.03f)
                    lineTo(110.03f, 59.7f)
                    lineTo(103.28f, 52.25f)
                    curveTo(102.92f, 51.85f, 102.34f, 51.69f, 101.8f, 51.86f)
                    curveTo(101.26f, 52.02f, 100.87f, 52.47f, 100.79f, 53.0f)
                    lineTo(99.29f, 62.94f)
                    lineTo(90.01f, 67.13f)
                    curveTo(89.51f, 67.35f, 89.19f, 67.82f, 89.16f, 68.34f)
                    curveTo(89.14f, 68.86f, 89.43f, 69.34f, 89.9f, 69.58f)
                    lineTo(99.07f, 74.18f)
                    lineTo(100.18f, 84.3f)
                    curveTo(100.24f, 84.83f, 100.61f, 85.27f, 101.13f, 85.43f)
                    curveTo(101.65f, 85.59f, 102.24f, 85.44f, 102.62f, 85.05f)
                    lineTo(109.67f, 77.88f)
                    lineTo(119.51f, 79.94f)
                    curveTo(120.05f, 80.05f, 120.62f, 79.85f, 120.96f, 79.43f)
                    curveTo(121.31f, 79.01f, 121.37f, 78.44f, 121.13f, 77.97f)
                    lineTo(116.44f, 68.93f)
                    lineTo(121.53f, 60.01f)
                    curveTo(121.79f, 59.55f, 121.76f, 59.0f, 121.46f, 58.58f)
                    curveTo(121.15f, 58.16f, 120.62f, 57.95f, 120.08f, 58.03f)
                    close()
                }
                // Rounded four-sided shape: four straight edges, such as (230.4, 44.23) to
                // (246.84, 49.4) at about 17.2 units, joined by single curves that round each
                // corner. It spans about x 213.5 to 252.2 and y 43.0 to 81.6. The grey drawing at
                // the start of the next group sits inside it and is drawn over it.
                path(fill = SolidColor(Color(0xFFC9D7FF)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(220.2f, 49.4f)
                    curveTo(221.62f, 45.22f, 226.19f, 42.9f, 230.4f, 44.23f)
                    lineTo(246.84f, 49.4f)
                    curveTo(251.05f, 50.73f, 253.32f, 55.2f, 251.9f, 59.38f)
                    lineTo(246.58f, 75.08f)
                    curveTo(245.17f, 79.26f, 240.6f, 81.58f, 236.39f, 80.25f)
                    lineTo(219.95f, 75.08f)
                    curveTo(215.73f, 73.75f, 213.46f, 69.28f, 214.88f, 65.1f)
                    lineTo(220.2f, 49.4f)
                    close()
                }
            }
            group {
                // First path of the last group, with several contours under the default non-zero
                // rule. The outer outline, about x 221.1 to 245.7 and y 51.2 to 73.2, turns one
                // way. The shoelace sum of its four corners, taken with y down, is about +602.
                path(fill = SolidColor(Color(0xFF828282)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(244.51f, 56.74f)
                    curveTo(245.27f, 56.98f, 245.69f, 57.79f, 245.44f, 58.53f)
                    lineTo(240.85f, 72.09f)
                    curveTo(240.59f, 72.83f, 239.76f, 73.24f, 238.99f, 73.0f)
                    lineTo(222.28f, 67.74f)
                    curveTo(221.51f, 67.5f, 221.09f, 66.7f, 221.35f, 65.95f)
                    lineTo(225.94f, 52.4f)
                    curveTo(226.19f, 51.65f, 227.02f, 51.24f, 227.79f, 51.48f)
                    lineTo(244.51f, 56.74f)
                    close()
                    // This inner rectangle is traced the opposite way: its shoelace sum is about
                    // -502, about 251 square units. Under the non-zero rule the two windings
                    // cancel inside it, so it becomes a hole and the lilac shape below shows
                    // through. If this contour were traced in the same direction as the outer one,
                    // the whole rectangle would be filled solid grey.
                    moveTo(222.74f, 66.39f)
                    lineTo(239.45f, 71.65f)
                    lineTo(244.05f, 58.1f)
                    lineTo(227.33f, 52.83f)
                    lineTo(222.74f, 66.39f)
                    close()
                    // Small dash inside the hole, traced the same way as the outer outline
                    // (shoelace sum about +5, so about 2.6 square units). Inside the hole the
                    // winding count goes from 0 to 1, so the dash is filled. Each of the eight
                    // dashes below follows the same rule, spaced about 3.48 units apart along x.
                    moveTo(227.38f, 66.35f)
                    lineTo(225.29f, 65.69f)
                    lineTo(225.75f, 64.33f)
                    lineTo(227.84f, 64.99f)
                    lineTo(227.38f, 66.35f)
                    close()
                    moveTo(230.86f, 67.44f)
                    lineTo(228.77f, 66.78f)
                    lineTo(229.23f, 65.43f)
                    lineTo(231.32f, 66.09f)
                    lineTo(230.86f, 67.44f)
                    close()
                    moveTo(234.34f, 68.54f)
                    lineTo(232.25f, 67.88f)
                    lineTo(232.71f, 66.53f)
                    lineTo(234.8f, 67.18f)
                    lineTo(234.34f, 68.54f)
                    close()
                    moveTo(237.82f, 69.63f)
                    lineTo(235.73f, 68.98f)
                    lineTo(236.19f, 67.62f)
                    lineTo(238.28f, 68.28f)
                    lineTo(237.82f, 69.63f)
                    close()
                    // Triangle inside the hole, traced in the same direction as the outer outline
                    // (shoelace sum about +29), so it is filled for the same reason as the dashes.
                    moveTo(236.18f, 63.12f)
                    lineTo(230.39f, 64.29f)
                    lineTo(232.22f, 58.87f)
                    lineTo(236.18f, 63.12f)
                    close()
                    moveTo(230.59f, 56.86f)
                    lineTo(228.5f, 56.2f)
                    lineTo(228.96f, 54.85f)
                    lineTo(231.05f, 55.5f)
                    lineTo(230.59f, 56.86f)
                    close()
                    moveTo(234.07f, 57.96f)
                    lineTo(231.99f, 57.3f)
                    lineTo(232.45f, 55.94f)
                    lineTo(234.53f, 56.6f)
                    lineTo(234.07f, 57.96f)
                    close()
                    moveTo(237.56f, 59.05f)
                    lineTo(235.47f, 58.39f)
                    lineTo(235.93f, 57.04f)
                    lineTo(238.02f, 57.7f)
                    lineTo(237.56f, 59.05f)
                    close()
                    moveTo(241.04f, 60.15f)
                    lineTo(238.95f, 59.49f)
                    lineTo(239.41f, 58.13f)
                    lineTo(241.5f, 58.79f)
                    lineTo(241.04f, 60.15f)
                    close()
                }
                // Pale-green rounded shape built like the lilac one: straight sides such as
                // (66.53, 105.59) to (82.44, 97.61), about 17.8 units, with curved corners. It
                // spans about x 61.1 to 103.5 and y 95.6 to 136.9. The grey paths that follow are
                // drawn over it.
                path(fill = SolidColor(Color(0xFFBFF4BF)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(63.14f, 116.24f)
                    curveTo(61.06f, 112.34f, 62.58f, 107.57f, 66.53f, 105.59f)
                    lineTo(82.44f, 97.61f)
                    curveTo(86.39f, 95.63f, 91.28f, 97.18f, 93.35f, 101.08f)
                    lineTo(101.44f, 116.29f)
                    curveTo(103.52f, 120.19f, 102.0f, 124.96f, 98.05f, 126.94f)
                    lineTo(82.14f, 134.92f)
                    curveTo(78.19f, 136.9f, 73.3f, 135.34f, 71.23f, 131.44f)
                    lineTo(63.14f, 116.24f)
                    close()
                }
                // Two contours with EvenOdd. The first is a tilted rectangle (78.24, 126.98) to
                // (93.64, 119.25) to (86.34, 105.55) to (70.95, 113.27); the second is a slightly
                // larger rounded outline around it. A point inside both is crossed twice and stays
                // empty, while the band between them is crossed once and is filled. The result is
                // a thin grey frame whatever direction each contour is traced in.
                path(fill = SolidColor(Color(0xFF828282)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                    moveTo(78.24f, 126.98f)
                    lineTo(93.64f, 119.25f)
                    lineTo(86.34f, 105.55f)
                    lineTo(70.95f, 113.27f)
                    lineTo(78.24f, 126.98f)
                    close()
                    moveTo(85.68f, 104.31f)
                    lineTo(70.28f, 112.03f)
                    curveTo(69.57f, 112.38f, 69.3f, 113.23f, 69.66f, 113.92f)
                    lineTo(76.95f, 127.62f)
                    curveTo(77.32f, 128.31f, 78.19f, 128.58f, 78.9f, 128.22f)
                    lineTo(94.3f, 120.5f)
                    curveTo(95.01f, 120.14f, 95.29f, 119.3f, 94.92f, 118.61f)
                    lineTo(87.63f, 104.91f)
                    curveTo(87.26f, 104.22f, 86.39f, 103.95f, 85.68f, 104.31f)
                    close()
                }
                // Small round dot about 2 units across, built from four curves. The end point of
                // each curve lies on the dot's edge, and the last curve returns to (84.52, 113.57)
                // before close().
                path(fill = SolidColor(Color(0xFF828282)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                    moveTo(84.52f, 113.57f)
                    curveTo(85.05f, 113.3f, 85.26f, 112.67f, 84.98f, 112.15f)
                    curveTo(84.71f, 111.64f, 84.05f, 111.43f, 83.52f, 111.7f)
                    curveTo(82.99f, 111.97f, 82.78f, 112.6f, 83.06f, 113.12f)
                    curveTo(83.33f, 113.63f, 83.98f, 113.84f, 84.52f, 113.57f)
                    close()
                }
                // Three contours with EvenOdd. The last one, (78.86, 125.09) to (91.69, 118.65) to
                // (85.72, 107.44) to (72.89, 113.88), is the outer quad, and the first two lie
                // inside it. Points inside only the outer quad are filled, while points also
                // inside one of the first two contours are crossed twice and left empty. The first
                // two contours are therefore cut out of the grey quad.
                path(fill = SolidColor(Color(0xFF828282)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                    moveTo(74.84f, 114.48f)
                    lineTo(85.1f, 109.33f)
                    lineTo(88.28f, 115.29f)
                    lineTo(84.82f, 114.22f)
                    lineTo(83.89f, 117.06f)
                    lineTo(79.02f, 115.55f)
                    lineTo(77.64f, 119.75f)
                    lineTo(74.84f, 114.48f)
                    close()
                    moveTo(79.48f, 123.2f)
                    lineTo(78.58f, 121.51f)
                    lineTo(79.96f, 117.31f)
                    lineTo(85.92f, 119.16f)
                    lineTo(86.36f, 117.82f)
                    lineTo(85.26f, 117.49f)
                    lineTo(85.76f, 115.99f)
                    lineTo(89.22f, 117.06f)
                    lineTo(89.74f, 118.05f)
                    lineTo(79.48f, 123.2f)
                    close()
                    moveTo(78.86f, 125.09f)
                    lineTo(91.69f, 118.65f)
                    lineTo(85.72f, 107.44f)
                    lineTo(72.89f, 113.88f)
                    lineTo(78.86f, 125.09f)
                    close()
                }
                // Start of the left-hand layered drawing. This dark, irregular closed shape spans
                // about x 52.0 to 93.1 and y 153.3 to 198.0. The pale shapes after it are painted
                // over its middle, so only its edges stay visible.
                path(fill = SolidColor(Color(0xFF5C3800)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(84.22f, 158.03f)
                    curveTo(80.91f, 154.5f, 75.56f, 153.33f, 70.73f, 153.87f)
                    curveTo(66.41f, 154.35f, 62.33f, 156.49f, 59.35f, 159.66f)
                    curveTo(53.79f, 165.6f, 52.99f, 173.98f, 52.45f, 181.68f)
                    curveTo(52.04f, 187.64f, 53.29f, 194.99f, 54.69f, 195.49f)
                    curveTo(55.9f, 195.91f, 56.01f, 193.84f, 56.44f, 192.53f)
                    curveTo(58.78f, 197.36f, 82.14f, 200.35f, 88.93f, 192.37f)
                    curveTo(91.8f, 189.0f, 93.07f, 183.56f, 92.39f, 177.68f)
                    curveTo(91.45f, 169.65f, 88.89f, 162.99f, 84.22f, 158.03f)
                    close()
                }
                // Open path with no close(). A fill still joins the last point, (59.88, 175.6),
                // straight back to the start, (60.59, 183.87). So it fills the region between
                // these two curves and that 8.3-unit chord.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(60.59f, 183.87f)
                    curveTo(58.71f, 183.81f, 57.05f, 182.48f, 56.65f, 180.55f)
                    curveTo(56.18f, 178.29f, 57.62f, 176.08f, 59.88f, 175.6f)
                }
                // Mirror of the previous open path on the right side. It fills the region between
                // its curves and the straight chord from (84.18, 183.87) back to (84.89, 175.6).
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(84.89f, 175.6f)
                    curveTo(87.15f, 176.07f, 88.59f, 178.29f, 88.12f, 180.55f)
                    curveTo(87.72f, 182.48f, 86.06f, 183.82f, 84.18f, 183.87f)
                }
                // Capsule: the two curves along the bottom meet at (72.38, 195.71), and the two
                // along the top meet at (72.38, 160.2). Between them, verticalLineTo draws
                // straight sides from y = 177.96 up to 172.76, 5.2 units long. The shape is 25.01
                // units wide (59.88 to 84.89) and 35.51 tall.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(84.89f, 177.96f)
                    curveTo(84.89f, 187.76f, 79.29f, 195.71f, 72.38f, 195.71f)
                    curveTo(65.47f, 195.71f, 59.88f, 187.76f, 59.88f, 177.96f)
                    verticalLineTo(172.76f)
                    curveTo(59.88f, 165.82f, 65.47f, 160.2f, 72.38f, 160.2f)
                    curveTo(79.29f, 160.2f, 84.89f, 165.82f, 84.89f, 172.76f)
                    verticalLineTo(177.96f)
                    close()
                }
                // Circle of radius about 1.73 centred at (72.38, 183.82). Four curves each run a
                // quarter turn: the first from the bottom, (72.38, 185.54), to the right side,
                // (74.11, 183.82).
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(72.38f, 185.54f)
                    curveTo(73.34f, 185.54f, 74.11f, 184.77f, 74.11f, 183.82f)
                    curveTo(74.11f, 182.86f, 73.34f, 182.09f, 72.38f, 182.09f)
                    curveTo(71.43f, 182.09f, 70.66f, 182.86f, 70.66f, 183.82f)
                    curveTo(70.66f, 184.77f, 71.43f, 185.54f, 72.38f, 185.54f)
                    close()
                }
                // Dark shape drawn after the capsule, so it covers the capsule's upper part. It is
                // wide and round at the top, near y = 158.9. Its two lower points, (59.87, 179.73)
                // and (84.89, 179.73), reach just below the capsule's straight sides, and the edge
                // between them rises to y = 165.69 in the middle.
                path(fill = SolidColor(Color(0xFF5C3800)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(82.12f, 162.77f)
                    curveTo(79.78f, 160.42f, 76.49f, 158.9f, 72.38f, 158.9f)
                    curveTo(68.26f, 158.9f, 64.97f, 160.42f, 62.63f, 162.77f)
                    curveTo(58.56f, 166.86f, 58.38f, 171.15f, 58.44f, 173.93f)
                    curveTo(58.49f, 176.47f, 59.0f, 179.92f, 59.87f, 179.73f)
                    curveTo(60.58f, 179.58f, 59.87f, 170.43f, 62.31f, 168.36f)
                    curveTo(63.41f, 167.41f, 65.47f, 165.69f, 72.38f, 165.69f)
                    curveTo(79.28f, 165.69f, 81.34f, 167.41f, 82.45f, 168.36f)
                    curveTo(84.89f, 170.43f, 84.18f, 179.58f, 84.89f, 179.73f)
                    curveTo(85.75f, 179.91f, 86.26f, 176.47f, 86.32f, 173.93f)
                    curveTo(86.38f, 171.15f, 86.2f, 166.86f, 82.12f, 162.77f)
                    close()
                }
                // Another dark layer over the same top area. It runs from the top point (72.38,
                // 158.9) down to lower corners at (58.4, 175.71) and (88.1, 175.71). Its lower
                // edge rises inward to (75.6, 170.41), so that edge is not symmetric about x =
                // 72.38.
                path(fill = SolidColor(Color(0xFF5C3800)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(72.38f, 158.9f)
                    curveTo(58.4f, 158.9f, 58.4f, 170.62f, 58.4f, 175.71f)
                    curveTo(64.66f, 175.71f, 71.15f, 173.74f, 75.6f, 170.41f)
                    curveTo(78.83f, 173.74f, 83.54f, 175.71f, 88.1f, 175.71f)
                    curveTo(88.1f, 170.62f, 86.36f, 158.9f, 72.38f, 158.9f)
                    close()
                }
                // Circle of radius about 5.9 centred near (35.96, 172.8). The points (41.48,
                // 170.78) and (30.43, 174.82) on its curves are where the wide end of the next bar
                // meets it.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(37.97f, 178.35f)
                    curveTo(41.02f, 177.24f, 42.6f, 173.85f, 41.48f, 170.78f)
                    curveTo(40.37f, 167.72f, 37.0f, 166.14f, 33.94f, 167.25f)
                    curveTo(30.89f, 168.37f, 29.32f, 171.76f, 30.43f, 174.82f)
                    curveTo(31.54f, 177.89f, 34.91f, 179.47f, 37.97f, 178.35f)
                    close()
                }
                // Tapered bar. Its wide end, (41.5, 170.78) to (30.43, 174.82), is about 11.8
                // units, matching the circle above, which caps it. Its narrow end, (17.58, 129.24)
                // to (22.16, 127.57), is about 4.9 units.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(41.5f, 170.78f)
                    lineTo(30.43f, 174.82f)
                    lineTo(17.58f, 129.24f)
                    lineTo(22.16f, 127.57f)
                    lineTo(41.5f, 170.78f)
                    close()
                }
                // Circle of radius about 2.44 centred at (19.87, 128.41). Its diameter of about
                // 4.9 matches the bar's narrow end, so it rounds off that end.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(19.87f, 130.86f)
                    curveTo(21.22f, 130.86f, 22.31f, 129.77f, 22.31f, 128.41f)
                    curveTo(22.31f, 127.05f, 21.22f, 125.96f, 19.87f, 125.96f)
                    curveTo(18.52f, 125.96f, 17.43f, 127.05f, 17.43f, 128.41f)
                    curveTo(17.43f, 129.77f, 18.52f, 130.86f, 19.87f, 130.86f)
                    close()
                }
                // Irregular shape above the small circle. Its straight edge from (22.16, 127.61)
                // to (17.58, 129.28) runs 0.04 units below the bar's narrow end, so the two meet
                // without a visible gap.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(23.48f, 121.14f)
                    curveTo(23.05f, 124.36f, 21.54f, 125.9f, 22.16f, 127.61f)
                    lineTo(17.58f, 129.28f)
                    curveTo(16.79f, 127.13f, 14.55f, 125.23f, 12.49f, 119.55f)
                    curveTo(11.26f, 116.15f, 15.17f, 114.7f, 17.23f, 114.11f)
                    curveTo(17.12f, 112.86f, 19.21f, 111.73f, 20.23f, 113.69f)
                    curveTo(20.91f, 114.99f, 21.1f, 114.02f, 21.67f, 114.01f)
                    curveTo(22.15f, 114.1f, 22.61f, 114.32f, 22.98f, 114.65f)
                    curveTo(23.35f, 114.97f, 23.63f, 115.39f, 23.79f, 115.86f)
                    curveTo(24.2f, 116.87f, 24.29f, 118.28f, 23.48f, 121.14f)
                    close()
                }
                // Quad running down from (41.3, 170.3) and (30.63, 175.29) to (48.31, 219.15) and
                // (63.26, 212.14). It widens from about 11.8 units at the top to about 16.5 at the
                // bottom.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(41.3f, 170.3f)
                    lineTo(30.63f, 175.29f)
                    lineTo(48.31f, 219.15f)
                    lineTo(63.26f, 212.14f)
                    lineTo(41.3f, 170.3f)
                    close()
                }
                // Circle of radius about 8.3 centred at (55.85, 215.62). It spans 47.53 to 64.18
                // in x and 207.26 to 223.97 in y, enough to cover the lower end of the quad before
                // it.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(55.85f, 223.97f)
                    curveTo(60.45f, 223.97f, 64.18f, 220.23f, 64.18f, 215.62f)
                    curveTo(64.18f, 211.0f, 60.45f, 207.26f, 55.85f, 207.26f)
                    curveTo(51.26f, 207.26f, 47.53f, 211.0f, 47.53f, 215.62f)
                    curveTo(47.53f, 220.23f, 51.26f, 223.97f, 55.85f, 223.97f)
                    close()
                }
                // Large pale shape whose lowest point, (72.42, 285.16), lies 35 units below the
                // viewport's height of 250. The part below y = 250 falls outside the image's
                // default bounds.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(97.32f, 215.74f)
                    curveTo(97.32f, 210.49f, 94.29f, 208.05f, 89.12f, 205.61f)
                    curveTo(86.58f, 204.41f, 81.7f, 202.41f, 78.87f, 201.27f)
                    curveTo(76.71f, 200.4f, 75.98f, 195.99f, 75.58f, 193.55f)
                    lineTo(74.15f, 183.76f)
                    curveTo(74.15f, 182.8f, 73.38f, 182.03f, 72.43f, 182.03f)
                    curveTo(71.48f, 182.03f, 70.71f, 182.81f, 70.71f, 183.76f)
                    lineTo(69.28f, 193.55f)
                    curveTo(68.87f, 195.99f, 68.14f, 200.4f, 65.98f, 201.27f)
                    curveTo(63.15f, 202.41f, 58.27f, 204.41f, 55.73f, 205.61f)
                    curveTo(50.57f, 208.05f, 47.53f, 210.49f, 47.53f, 215.74f)
                    curveTo(47.53f, 219.64f, 55.78f, 237.91f, 55.78f, 268.43f)
                    // This curve and the verticalLineTo on the right side each cover only 0.03
                    // units. They keep the outline continuous where the long curves from above
                    // meet the rounded bottom.
                    curveTo(55.78f, 268.44f, 55.78f, 268.45f, 55.78f, 268.46f)
                    curveTo(55.78f, 277.68f, 63.23f, 285.16f, 72.42f, 285.16f)
                    curveTo(81.61f, 285.16f, 89.06f, 277.68f, 89.06f, 268.46f)
                    verticalLineTo(268.43f)
                    curveTo(89.06f, 237.91f, 97.31f, 219.64f, 97.31f, 215.74f)
                    // Steps from x = 97.31 to 97.32, a 0.01-unit edge that brings the outline back
                    // to its start point before close().
                    horizontalLineTo(97.32f)
                    close()
                }
                // Quad from (113.08, 242.32) and (120.36, 233.03) at one end to (94.14, 209.19)
                // and (83.84, 222.32) at the other. Its narrower end, about 11.8 units, meets the
                // circle drawn next.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(113.08f, 242.32f)
                    lineTo(120.36f, 233.03f)
                    lineTo(94.14f, 209.19f)
                    lineTo(83.84f, 222.32f)
                    lineTo(113.08f, 242.32f)
                    close()
                }
                // Circle of radius about 5.9 centred at (116.72, 237.67). It covers the narrower
                // end of the quad above.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(116.72f, 243.58f)
                    curveTo(119.97f, 243.58f, 122.6f, 240.93f, 122.6f, 237.67f)
                    curveTo(122.6f, 234.41f, 119.97f, 231.77f, 116.72f, 231.77f)
                    curveTo(113.47f, 231.77f, 110.83f, 234.41f, 110.83f, 237.67f)
                    curveTo(110.83f, 240.93f, 113.47f, 243.58f, 116.72f, 243.58f)
                    close()
                }
                // Circle of radius about 8.3 centred at (88.99, 215.75). It covers the wider end
                // of the quad above, about 16.7 units.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(88.99f, 224.11f)
                    curveTo(93.59f, 224.11f, 97.31f, 220.37f, 97.31f, 215.75f)
                    curveTo(97.31f, 211.14f, 93.59f, 207.4f, 88.99f, 207.4f)
                    curveTo(84.39f, 207.4f, 80.67f, 211.14f, 80.67f, 215.75f)
                    curveTo(80.67f, 220.37f, 84.39f, 224.11f, 88.99f, 224.11f)
                    close()
                }
                // Irregular shape built like the one on the far left. Its straight edge from
                // (115.47, 189.99) to (110.73, 191.14) lines up with the circle and bar drawn just
                // after it.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(117.48f, 183.71f)
                    curveTo(116.71f, 186.87f, 115.04f, 188.22f, 115.47f, 189.99f)
                    lineTo(110.73f, 191.14f)
                    curveTo(110.19f, 188.92f, 108.16f, 186.78f, 106.73f, 180.92f)
                    curveTo(105.87f, 177.4f, 109.92f, 176.38f, 112.07f, 176.02f)
                    curveTo(112.11f, 174.77f, 114.29f, 173.92f, 115.1f, 175.94f)
                    curveTo(115.64f, 177.3f, 115.92f, 176.37f, 116.5f, 176.42f)
                    curveTo(116.97f, 176.56f, 117.4f, 176.83f, 117.73f, 177.2f)
                    curveTo(118.06f, 177.56f, 118.3f, 178.01f, 118.4f, 178.49f)
                    curveTo(118.67f, 179.57f, 118.6f, 180.99f, 117.48f, 183.71f)
                    close()
                }
                // Circle of radius about 2.44 centred at (113.1, 190.57), matching the 4.87-unit
                // narrow end of the next bar.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(113.1f, 193.02f)
                    curveTo(114.45f, 193.02f, 115.54f, 191.93f, 115.54f, 190.57f)
                    curveTo(115.54f, 189.22f, 114.45f, 188.12f, 113.1f, 188.12f)
                    curveTo(111.75f, 188.12f, 110.66f, 189.22f, 110.66f, 190.57f)
                    curveTo(110.66f, 191.93f, 111.75f, 193.02f, 113.1f, 193.02f)
                    close()
                }
                // Tapered bar: about 4.87 units wide at the top, (110.68, 190.76) to (115.53,
                // 190.38), and about 11.76 at the bottom, (122.58, 237.22) to (110.85, 238.12). It
                // runs almost straight down.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(122.58f, 237.22f)
                    lineTo(110.85f, 238.12f)
                    lineTo(110.68f, 190.76f)
                    lineTo(115.53f, 190.38f)
                    lineTo(122.58f, 237.22f)
                    close()
                }
                // This circle is drawn after the bar, so it lies over the bar's top end; with the
                // same colour, that end reads as rounded.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(113.1f, 193.02f)
                    curveTo(114.45f, 193.02f, 115.54f, 191.93f, 115.54f, 190.57f)
                    curveTo(115.54f, 189.22f, 114.45f, 188.12f, 113.1f, 188.12f)
                    curveTo(111.75f, 188.12f, 110.66f, 189.22f, 110.66f, 190.57f)
                    curveTo(110.66f, 191.93f, 111.75f, 193.02f, 113.1f, 193.02f)
                    close()
                }
                // Drawn after the bar as well, this circle of radius about 5.9 lies over the bar's
                // wider bottom end.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(116.72f, 243.58f)
                    curveTo(119.97f, 243.58f, 122.6f, 240.93f, 122.6f, 237.67f)
                    curveTo(122.6f, 234.41f, 119.97f, 231.77f, 116.72f, 231.77f)
                    curveTo(113.47f, 231.77f, 110.83f, 234.41f, 110.83f, 237.67f)
                    curveTo(110.83f, 240.93f, 113.47f, 243.58f, 116.72f, 243.58f)
                    close()
                }
                // Large yellow shape drawn after the pale shapes, so it covers them wherever they
                // overlap. It reaches y = 302.59 at its lowest on-curve point, more than 50 units
                // below the viewport's height. The final lineTo from (98.55, 249.24) to (98.54,
                // 249.25) closes a 0.01-unit gap.
                path(fill = SolidColor(Color(0xFFFFD633)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(98.54f, 249.25f)
                    curveTo(98.35f, 226.47f, 97.16f, 210.25f, 93.53f, 207.03f)
                    curveTo(91.99f, 205.67f, 88.74f, 204.01f, 87.49f, 203.55f)
                    curveTo(86.57f, 203.21f, 85.76f, 204.12f, 85.76f, 204.12f)
                    curveTo(85.76f, 204.12f, 82.51f, 208.64f, 72.44f, 208.64f)
                    curveTo(62.37f, 208.64f, 59.11f, 204.12f, 59.11f, 204.12f)
                    curveTo(59.11f, 204.12f, 58.31f, 203.22f, 57.38f, 203.55f)
                    curveTo(56.13f, 204.01f, 52.91f, 205.71f, 51.34f, 207.03f)
                    curveTo(47.01f, 210.66f, 48.55f, 225.82f, 47.55f, 250.46f)
                    curveTo(46.56f, 275.1f, 43.09f, 302.09f, 45.26f, 302.48f)
                    curveTo(61.38f, 305.38f, 86.54f, 303.26f, 98.8f, 302.59f)
                    curveTo(102.58f, 302.39f, 98.75f, 272.93f, 98.55f, 249.24f)
                    lineTo(98.54f, 249.25f)
                    close()
                }
                // Yellow shape extending up and to the right from near (87.49, 203.56) to about y
                // = 192.5 at x = 116.6. The verticalLineTo at the end moves only 0.01 units to
                // rejoin the start.
                path(fill = SolidColor(Color(0xFFFFD633)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(87.49f, 203.56f)
                    curveTo(91.61f, 204.74f, 105.6f, 215.13f, 109.89f, 222.42f)
                    curveTo(110.23f, 215.21f, 108.38f, 192.98f, 109.96f, 193.15f)
                    curveTo(111.2f, 193.28f, 115.46f, 191.47f, 116.63f, 192.48f)
                    curveTo(117.8f, 193.5f, 125.82f, 232.61f, 124.15f, 238.51f)
                    curveTo(122.55f, 244.14f, 116.99f, 246.43f, 111.07f, 243.25f)
                    curveTo(103.52f, 239.19f, 96.65f, 234.99f, 90.94f, 230.55f)
                    curveTo(86.94f, 227.45f, 83.37f, 202.36f, 87.49f, 203.55f)
                    verticalLineTo(203.56f)
                    close()
                }
                // Yellow shape starting at (17.45, 130.99), just below the small circle of radius
                // 2.44. It runs down to (47.99, 230.7), covering the pale bars on the left.
                path(fill = SolidColor(Color(0xFFFFD633)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(17.45f, 130.99f)
                    curveTo(19.15f, 131.0f, 23.13f, 129.27f, 24.38f, 129.39f)
                    curveTo(24.83f, 129.44f, 38.83f, 162.02f, 42.51f, 170.48f)
                    curveTo(47.6f, 182.13f, 58.28f, 201.39f, 59.11f, 204.12f)
                    lineTo(47.99f, 230.7f)
                    curveTo(43.19f, 218.54f, 35.03f, 194.89f, 28.57f, 178.09f)
                    curveTo(25.45f, 169.97f, 16.97f, 130.99f, 17.45f, 130.99f)
                    close()
                }
                // Start of the right-hand layered drawing. Circle of radius about 6.2 centred near
                // (256.28, 155.66), spanning 250.4 to 262.14 in x.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(254.14f, 161.55f)
                    curveTo(250.9f, 160.37f, 249.23f, 156.77f, 250.41f, 153.52f)
                    curveTo(251.59f, 150.27f, 255.17f, 148.59f, 258.41f, 149.77f)
                    curveTo(261.65f, 150.96f, 263.32f, 154.55f, 262.14f, 157.81f)
                    curveTo(260.96f, 161.06f, 257.38f, 162.74f, 254.14f, 161.55f)
                    close()
                }
                // Tapered bar. Its wide end, (250.4, 153.51) to (262.14, 157.8), is about 12.5
                // units and lies on the circle above. Its narrow end, (275.77, 109.43) to (270.91,
                // 107.66), is about 5.2 units.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(250.4f, 153.51f)
                    lineTo(262.14f, 157.8f)
                    lineTo(275.77f, 109.43f)
                    lineTo(270.91f, 107.66f)
                    lineTo(250.4f, 153.51f)
                    close()
                }
                // Circle of radius about 2.6 centred at (273.35, 108.55). It covers the bar's
                // narrow end.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(273.35f, 111.15f)
                    curveTo(271.91f, 111.15f, 270.76f, 109.99f, 270.76f, 108.55f)
                    curveTo(270.76f, 107.11f, 271.91f, 105.95f, 273.35f, 105.95f)
                    curveTo(274.78f, 105.95f, 275.93f, 107.11f, 275.93f, 108.55f)
                    curveTo(275.93f, 109.99f, 274.78f, 111.15f, 273.35f, 111.15f)
                    close()
                }
                // Irregular shape above the small circle. Its straight edge from (270.91, 107.7)
                // to (275.77, 109.47) is offset only 0.04 in y from the bar's narrow end.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(269.51f, 100.83f)
                    curveTo(269.98f, 104.25f, 271.58f, 105.88f, 270.91f, 107.7f)
                    lineTo(275.77f, 109.47f)
                    curveTo(276.61f, 107.19f, 278.99f, 105.18f, 281.18f, 99.15f)
                    curveTo(282.49f, 95.54f, 278.34f, 94.0f, 276.15f, 93.37f)
                    curveTo(276.26f, 92.05f, 274.05f, 90.85f, 272.97f, 92.93f)
                    curveTo(272.24f, 94.3f, 272.04f, 93.28f, 271.43f, 93.27f)
                    curveTo(270.92f, 93.36f, 270.44f, 93.6f, 270.04f, 93.94f)
                    curveTo(269.65f, 94.29f, 269.36f, 94.73f, 269.19f, 95.23f)
                    curveTo(268.75f, 96.3f, 268.65f, 97.8f, 269.51f, 100.83f)
                    close()
                }
                // Quad running down from (250.6, 153.01) and (261.93, 158.31) to (243.16, 204.85)
                // and (227.15, 197.35). It widens from about 12.5 to about 17.7 units.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(250.6f, 153.01f)
                    lineTo(261.93f, 158.31f)
                    lineTo(243.16f, 204.85f)
                    lineTo(227.15f, 197.35f)
                    lineTo(250.6f, 153.01f)
                    close()
                }
                // Circle of radius about 8.8 centred at (235.16, 201.1). It covers the lower end
                // of the quad above.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(235.16f, 209.97f)
                    curveTo(230.28f, 209.97f, 226.32f, 206.0f, 226.32f, 201.1f)
                    curveTo(226.32f, 196.2f, 230.28f, 192.23f, 235.16f, 192.23f)
                    curveTo(240.04f, 192.23f, 243.99f, 196.2f, 243.99f, 201.1f)
                    curveTo(243.99f, 206.0f, 240.04f, 209.97f, 235.16f, 209.97f)
                    close()
                }
                // Quad from (174.43, 229.44) and (166.7, 219.59), about 12.5 units apart, to
                // (194.53, 194.28) and (205.46, 208.21), about 17.7 apart.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(174.43f, 229.44f)
                    lineTo(166.7f, 219.59f)
                    lineTo(194.53f, 194.28f)
                    lineTo(205.46f, 208.21f)
                    lineTo(174.43f, 229.44f)
                    close()
                }
                // Circle of radius about 6.25 centred at (170.56, 224.51). It covers the quad's
                // narrower end.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(170.56f, 230.78f)
                    curveTo(167.12f, 230.78f, 164.32f, 227.97f, 164.32f, 224.51f)
                    curveTo(164.32f, 221.05f, 167.12f, 218.24f, 170.56f, 218.24f)
                    curveTo(174.01f, 218.24f, 176.81f, 221.05f, 176.81f, 224.51f)
                    curveTo(176.81f, 227.97f, 174.01f, 230.78f, 170.56f, 230.78f)
                    close()
                }
                // Circle of radius about 8.8 centred at (199.99, 201.24). It covers the quad's
                // wider end.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(199.99f, 210.11f)
                    curveTo(195.11f, 210.11f, 191.16f, 206.14f, 191.16f, 201.24f)
                    curveTo(191.16f, 196.35f, 195.11f, 192.38f, 199.99f, 192.38f)
                    curveTo(204.87f, 192.38f, 208.82f, 196.35f, 208.82f, 201.24f)
                    curveTo(208.82f, 206.14f, 204.87f, 210.11f, 199.99f, 210.11f)
                    close()
                }
                // Irregular shape built like the others of its kind. Its straight edge from
                // (171.89, 173.91) to (176.91, 175.13) lines up with the small circle drawn next.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(169.75f, 167.24f)
                    curveTo(170.57f, 170.59f, 172.35f, 172.02f, 171.89f, 173.91f)
                    lineTo(176.91f, 175.13f)
                    curveTo(177.49f, 172.76f, 179.65f, 170.5f, 181.16f, 164.27f)
                    curveTo(182.08f, 160.54f, 177.78f, 159.46f, 175.49f, 159.08f)
                    curveTo(175.46f, 157.75f, 173.13f, 156.85f, 172.28f, 158.99f)
                    curveTo(171.7f, 160.44f, 171.41f, 159.45f, 170.8f, 159.5f)
                    curveTo(170.29f, 159.65f, 169.84f, 159.94f, 169.49f, 160.33f)
                    curveTo(169.14f, 160.72f, 168.89f, 161.19f, 168.78f, 161.7f)
                    curveTo(168.49f, 162.84f, 168.56f, 164.35f, 169.75f, 167.24f)
                    close()
                }
                // Circle of radius about 2.6 centred at (174.4, 174.52). Its 5.18-unit diameter
                // matches the narrow end of the next bar.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(174.4f, 177.12f)
                    curveTo(172.97f, 177.12f, 171.81f, 175.96f, 171.81f, 174.52f)
                    curveTo(171.81f, 173.09f, 172.97f, 171.92f, 174.4f, 171.92f)
                    curveTo(175.83f, 171.92f, 176.99f, 173.09f, 176.99f, 174.52f)
                    curveTo(176.99f, 175.96f, 175.83f, 177.12f, 174.4f, 177.12f)
                    close()
                }
                // Tapered bar from the narrow end (176.97, 174.73) to (171.82, 174.32) down to the
                // wide end (164.33, 224.03) to (176.79, 224.99), about 12.5 units.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(164.33f, 224.03f)
                    lineTo(176.79f, 224.99f)
                    lineTo(176.97f, 174.73f)
                    lineTo(171.82f, 174.32f)
                    lineTo(164.33f, 224.03f)
                    close()
                }
                // Drawn after the bar, this circle lies over the bar's narrow top end.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(174.4f, 177.12f)
                    curveTo(172.97f, 177.12f, 171.81f, 175.96f, 171.81f, 174.52f)
                    curveTo(171.81f, 173.09f, 172.97f, 171.92f, 174.4f, 171.92f)
                    curveTo(175.83f, 171.92f, 176.99f, 173.09f, 176.99f, 174.52f)
                    curveTo(176.99f, 175.96f, 175.83f, 177.12f, 174.4f, 177.12f)
                    close()
                }
                // Drawn after the bar, this circle of radius about 6.25 lies over its wide bottom
                // end. Its control points differ from the earlier circle at this spot only by 0.01
                // in x.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(170.56f, 230.78f)
                    curveTo(167.11f, 230.78f, 164.32f, 227.97f, 164.32f, 224.51f)
                    curveTo(164.32f, 221.05f, 167.11f, 218.24f, 170.56f, 218.24f)
                    curveTo(174.01f, 218.24f, 176.81f, 221.05f, 176.81f, 224.51f)
                    curveTo(176.81f, 227.97f, 174.01f, 230.78f, 170.56f, 230.78f)
                    close()
                }
                // Orange shape drawn before the large pale shape below, so that shape covers most
                // of it. Only the parts outside that shape, around x 195.5 to 239.5 and y 179.4 to
                // 202.9, stay visible. The closing horizontalLineTo moves 0.01 units.
                path(fill = SolidColor(Color(0xFFF59600)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(198.03f, 186.32f)
                    curveTo(199.71f, 183.76f, 203.07f, 182.61f, 205.87f, 181.11f)
                    curveTo(209.43f, 179.22f, 212.73f, 179.92f, 217.57f, 179.92f)
                    curveTo(222.42f, 179.92f, 226.45f, 179.48f, 230.07f, 181.51f)
                    curveTo(232.72f, 182.99f, 235.51f, 183.87f, 237.11f, 186.32f)
                    curveTo(240.91f, 192.12f, 232.3f, 202.93f, 217.57f, 202.93f)
                    curveTo(202.85f, 202.93f, 194.24f, 192.12f, 198.04f, 186.32f)
                    horizontalLineTo(198.03f)
                    close()
                }
                // Large pale shape mirroring the one on the left. It narrows at the top to the
                // 3.65-unit span between (215.75, 167.29) and (219.4, 167.29) and reaches y =
                // 274.91 at the bottom, beyond the viewport. The one-unit curve and the
                // verticalLineTo around y = 257.15 join the long sides to the rounded bottom.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(191.16f, 201.24f)
                    curveTo(191.16f, 195.66f, 194.37f, 193.07f, 199.86f, 190.48f)
                    curveTo(202.55f, 189.21f, 207.73f, 187.09f, 210.74f, 185.87f)
                    curveTo(213.03f, 184.96f, 213.8f, 180.28f, 214.23f, 177.69f)
                    lineTo(215.75f, 167.29f)
                    curveTo(215.75f, 166.28f, 216.57f, 165.46f, 217.57f, 165.46f)
                    curveTo(218.58f, 165.46f, 219.4f, 166.29f, 219.4f, 167.29f)
                    lineTo(220.92f, 177.69f)
                    curveTo(221.35f, 180.28f, 222.13f, 184.96f, 224.42f, 185.87f)
                    curveTo(227.42f, 187.09f, 232.6f, 189.21f, 235.3f, 190.48f)
                    curveTo(240.77f, 193.07f, 244.0f, 195.66f, 244.0f, 201.24f)
                    curveTo(244.0f, 205.38f, 235.24f, 224.76f, 235.24f, 257.15f)
                    curveTo(235.24f, 257.16f, 235.24f, 257.17f, 235.24f, 257.18f)
                    curveTo(235.24f, 266.97f, 227.34f, 274.91f, 217.58f, 274.91f)
                    curveTo(207.83f, 274.91f, 199.92f, 266.97f, 199.92f, 257.18f)
                    verticalLineTo(257.15f)
                    curveTo(199.92f, 224.76f, 191.16f, 205.38f, 191.16f, 201.24f)
                    horizontalLineTo(191.16f)
                    close()
                }
                // Orange shape drawn over the pale one. Its points at (210.73, 183.99) and
                // (224.42, 183.99) dip inward to (217.57, 191.04), leaving a notch 7 units deep.
                // It extends to y = 292.38, so the part below y = 250 lies outside the image's
                // default bounds.
                path(fill = SolidColor(Color(0xFFF59600)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(186.03f, 232.87f)
                    curveTo(188.77f, 212.69f, 188.99f, 199.86f, 192.07f, 195.48f)
                    curveTo(195.15f, 191.11f, 206.66f, 183.99f, 210.73f, 183.99f)
                    curveTo(210.73f, 183.99f, 214.97f, 191.04f, 217.57f, 191.04f)
                    curveTo(220.18f, 191.04f, 224.42f, 183.99f, 224.42f, 183.99f)
                    curveTo(228.49f, 183.99f, 240.0f, 191.1f, 243.08f, 195.48f)
                    curveTo(246.15f, 199.86f, 246.16f, 211.0f, 247.07f, 232.87f)
                    curveTo(247.97f, 254.73f, 259.69f, 283.19f, 244.08f, 285.14f)
                    curveTo(244.33f, 287.41f, 245.43f, 291.27f, 243.99f, 292.38f)
                    curveTo(240.99f, 294.71f, 203.63f, 290.85f, 191.15f, 292.38f)
                    curveTo(189.58f, 292.58f, 190.42f, 287.11f, 191.05f, 285.23f)
                    curveTo(176.25f, 283.87f, 183.28f, 253.04f, 186.03f, 232.87f)
                    close()
                }
                // Open stroked line. The fill colour has alpha 00, so the fill draws nothing and
                // only the grey stroke shows. With a width of 1.81214 and round caps, each end
                // extends about 0.91 units past its end point.
                path(fill = SolidColor(Color(0x00000000)), fillAlpha = 1.0f, stroke = SolidColor(Color(0xFF828282)), strokeAlpha = 1.0f, strokeLineWidth = 1.81214f, strokeLineCap = StrokeCap.Round, strokeLineMiter = 4.0f) {
                    moveTo(212.07f, 193.73f)
                    curveTo(210.51f, 199.5f, 209.55f, 209.5f, 209.79f, 214.56f)
                }
                // Mirror of the previous stroke about x = 217.16. 212.07 and 222.25 lie 5.09 units
                // on either side, and the end points 209.79 and 224.53 lie 7.37 units on either
                // side.
                path(fill = SolidColor(Color(0x00000000)), fillAlpha = 1.0f, stroke = SolidColor(Color(0xFF828282)), strokeAlpha = 1.0f, strokeLineWidth = 1.81214f, strokeLineCap = StrokeCap.Round, strokeLineMiter = 4.0f) {
                    moveTo(222.25f, 193.73f)
                    curveTo(223.81f, 199.5f, 224.77f, 209.5f, 224.53f, 214.56f)
                }
                // Grey dot of radius about 2.07 centred at (209.79, 211.09). It sits on the left
                // stroke, 3.47 units above that stroke's end at (209.79, 214.56).
                path(fill = SolidColor(Color(0xFF828282)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(209.79f, 213.17f)
                    curveTo(208.65f, 213.17f, 207.72f, 212.24f, 207.72f, 211.09f)
                    curveTo(207.72f, 209.94f, 208.65f, 209.01f, 209.79f, 209.01f)
                    curveTo(210.93f, 209.01f, 211.86f, 209.94f, 211.86f, 211.09f)
                    curveTo(211.86f, 212.24f, 210.93f, 213.17f, 209.79f, 213.17f)
                    close()
                }
                // Matching dot centred at (224.54, 211.09) on the right stroke. Its x is within
                // 0.01 of that stroke's end point.
                path(fill = SolidColor(Color(0xFF828282)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(224.54f, 213.17f)
                    curveTo(223.4f, 213.17f, 222.47f, 212.24f, 222.47f, 211.09f)
                    curveTo(222.47f, 209.94f, 223.4f, 209.01f, 224.54f, 209.01f)
                    curveTo(225.68f, 209.01f, 226.61f, 209.94f, 226.61f, 211.09f)
                    curveTo(226.61f, 212.24f, 225.68f, 213.17f, 224.54f, 213.17f)
                    close()
                }
                // Orange shape running from (231.46, 189.9) up to near (275.68, 110.96). Its last
                // lineTo from (231.47, 189.91) moves 0.01 units back to the start.
                path(fill = SolidColor(Color(0xFFF59600)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(231.46f, 189.9f)
                    curveTo(233.93f, 178.93f, 243.93f, 165.56f, 249.32f, 153.2f)
                    curveTo(250.93f, 149.52f, 265.56f, 114.01f, 267.93f, 112.32f)
                    curveTo(268.31f, 110.79f, 269.06f, 108.26f, 269.87f, 108.59f)
                    lineTo(275.68f, 110.96f)
                    curveTo(276.47f, 111.28f, 274.52f, 114.92f, 274.52f, 114.92f)
                    curveTo(274.08f, 126.85f, 265.64f, 160.02f, 264.6f, 162.73f)
                    curveTo(257.76f, 180.55f, 250.04f, 204.85f, 244.0f, 219.6f)
                    curveTo(244.0f, 219.6f, 228.23f, 197.76f, 231.47f, 189.91f)
                    lineTo(231.46f, 189.9f)
                    close()
                }
                path(fill = SolidColor(Color(0xFFF59600)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(258.24f, 131.75f)
                    curveTo(258.21f, 131.82f, 258.17f, 131.9f, 258.15f, 131.97f)
                    curveTo(258.19f, 131.86f, 258.22f, 131.8f, 258.24f, 131.75f)
                    close()
                }
                // Orange shape on the left side, spanning about x 160.6 to 205.0 and y 176.4 to
                // 232.3. Its closing horizontalLineTo has zero length because the preceding curve
                // already ends at (170.13, 180.77).
                path(fill = SolidColor(Color(0xFFF59600)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(170.13f, 180.77f)
                    curveTo(170.06f, 179.08f, 170.12f, 176.37f, 171.01f, 176.46f)
                    lineTo(177.67f, 177.17f)
                    curveTo(178.59f, 177.27f, 178.03f, 180.02f, 177.62f, 181.65f)
                    curveTo(177.62f, 181.65f, 178.81f, 193.6f, 178.81f, 206.82f)
                    curveTo(184.22f, 199.23f, 197.49f, 189.48f, 201.59f, 188.3f)
                    curveTo(205.97f, 187.05f, 202.17f, 213.67f, 197.93f, 216.96f)
                    curveTo(191.87f, 221.67f, 184.58f, 226.13f, 176.56f, 230.43f)
                    curveTo(170.28f, 233.82f, 164.38f, 231.39f, 162.68f, 225.4f)
                    curveTo(159.18f, 213.5f, 170.13f, 180.77f, 170.13f, 180.77f)
                    horizontalLineTo(170.13f)
                    close()
                }
                // Small orange wedge with two straight edges, (242.16, 221.2) to (243.18, 215.0)
                // and on to (248.06, 209.02). A curve brings it back down to (246.81, 226.33).
                path(fill = SolidColor(Color(0xFFF59600)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(248.06f, 209.02f)
                    curveTo(246.66f, 212.79f, 246.72f, 221.24f, 246.81f, 226.33f)
                    curveTo(246.9f, 231.42f, 242.16f, 221.2f, 242.16f, 221.2f)
                    lineTo(243.18f, 215.0f)
                    lineTo(248.06f, 209.02f)
                    close()
                }
                // Dark irregular shape spanning about x 198 to 237.9 and y 135.6 to 178.4. The
                // pale capsules drawn next cover its middle.
                path(fill = SolidColor(Color(0xFF5C3800)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(235.78f, 153.52f)
                    curveTo(235.48f, 148.61f, 234.3f, 144.86f, 231.45f, 141.43f)
                    curveTo(233.58f, 140.31f, 234.95f, 138.94f, 234.7f, 138.33f)
                    curveTo(234.21f, 137.13f, 230.64f, 138.78f, 225.41f, 137.01f)
                    curveTo(223.24f, 136.13f, 220.71f, 135.65f, 217.74f, 135.7f)
                    curveTo(206.52f, 135.7f, 201.8f, 143.4f, 200.27f, 151.85f)
                    curveTo(199.64f, 155.38f, 197.97f, 156.12f, 198.34f, 156.71f)
                    curveTo(198.47f, 156.92f, 200.24f, 156.71f, 201.1f, 156.21f)
                    curveTo(201.1f, 168.63f, 208.59f, 178.41f, 217.74f, 178.41f)
                    curveTo(226.89f, 178.41f, 234.09f, 166.47f, 234.09f, 159.01f)
                    curveTo(235.14f, 159.84f, 237.29f, 160.29f, 237.47f, 160.05f)
                    curveTo(237.95f, 159.41f, 236.07f, 158.42f, 235.78f, 153.52f)
                    close()
                }
                // Open path; as with the others, the fill closes it with a straight chord back
                // from (204.4, 158.62) to (205.15, 167.4).
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(205.15f, 167.4f)
                    curveTo(203.15f, 167.33f, 201.39f, 165.92f, 200.97f, 163.87f)
                    curveTo(200.47f, 161.48f, 202.0f, 159.13f, 204.4f, 158.62f)
                }
                // Open path mirroring the previous one. Its fill is closed by the chord from
                // (230.19, 167.39) back to (230.95, 158.62).
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(230.95f, 158.62f)
                    curveTo(233.34f, 159.11f, 234.87f, 161.47f, 234.38f, 163.87f)
                    curveTo(233.95f, 165.91f, 232.19f, 167.33f, 230.19f, 167.39f)
                }
                // Capsule 26.55 units wide (204.4 to 230.95). Its straight sides run from y =
                // 161.12 up to 155.6, 5.52 units, and the curves meet at (217.67, 179.97) at the
                // bottom and (217.67, 142.28) at the top.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(230.95f, 161.12f)
                    curveTo(230.95f, 171.53f, 225.01f, 179.97f, 217.67f, 179.97f)
                    curveTo(210.34f, 179.97f, 204.4f, 171.53f, 204.4f, 161.12f)
                    verticalLineTo(155.6f)
                    curveTo(204.4f, 148.24f, 210.34f, 142.28f, 217.67f, 142.28f)
                    curveTo(225.01f, 142.28f, 230.95f, 148.24f, 230.95f, 155.6f)
                    verticalLineTo(161.12f)
                    close()
                }
                // Same shape as the open path above, offset by about (-0.08, +0.23). In the same
                // colour, the two layers together widen the filled area by that offset.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(205.07f, 167.63f)
                    curveTo(203.08f, 167.57f, 201.32f, 166.15f, 200.89f, 164.11f)
                    curveTo(200.4f, 161.71f, 201.92f, 159.36f, 204.32f, 158.86f)
                }
                // Matches the earlier right-hand open path with the same offset of about (-0.08,
                // +0.23).
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(230.87f, 158.86f)
                    curveTo(233.26f, 159.35f, 234.79f, 161.71f, 234.3f, 164.11f)
                    curveTo(233.87f, 166.15f, 232.11f, 167.57f, 230.12f, 167.63f)
                }
                // Capsule offset from the earlier one by about (-0.08, +0.23), with the same 26.55
                // width and 5.51-unit straight sides.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(230.87f, 161.35f)
                    curveTo(230.87f, 171.76f, 224.93f, 180.2f, 217.6f, 180.2f)
                    curveTo(210.26f, 180.2f, 204.32f, 171.76f, 204.32f, 161.35f)
                    verticalLineTo(155.84f)
                    curveTo(204.32f, 148.47f, 210.26f, 142.51f, 217.6f, 142.51f)
                    curveTo(224.93f, 142.51f, 230.87f, 148.47f, 230.87f, 155.84f)
                    verticalLineTo(161.35f)
                    close()
                }
                // Small circle of radius about 1.83 centred at (217.6, 167.57).
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(217.6f, 169.41f)
                    curveTo(218.61f, 169.41f, 219.42f, 168.59f, 219.42f, 167.57f)
                    curveTo(219.42f, 166.56f, 218.61f, 165.74f, 217.6f, 165.74f)
                    curveTo(216.59f, 165.74f, 215.77f, 166.56f, 215.77f, 167.57f)
                    curveTo(215.77f, 168.59f, 216.59f, 169.41f, 217.6f, 169.41f)
                    close()
                }
                // Grey path with three contours under the non-zero rule. The first traces an
                // outline around two circles joined by the bar at y = 160.64 to 161.48, plus two
                // short arms ending near (231.2, 158.59) and (203.99, 158.6). The circles have
                // radius about 5.17, centred near (211.67, 162.26) and (223.55, 162.26).
                path(fill = SolidColor(Color(0xFF828282)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(231.2f, 158.59f)
                    curveTo(231.06f, 158.4f, 230.79f, 158.38f, 230.61f, 158.52f)
                    lineTo(228.34f, 160.35f)
                    curveTo(227.59f, 158.43f, 225.72f, 157.06f, 223.54f, 157.06f)
                    curveTo(221.25f, 157.06f, 219.3f, 158.57f, 218.63f, 160.64f)
                    horizontalLineTo(216.57f)
                    curveTo(215.89f, 158.57f, 213.95f, 157.06f, 211.66f, 157.06f)
                    curveTo(209.51f, 157.06f, 207.66f, 158.39f, 206.88f, 160.27f)
                    lineTo(204.58f, 158.51f)
                    curveTo(204.4f, 158.37f, 204.13f, 158.41f, 203.99f, 158.6f)
                    curveTo(203.85f, 158.78f, 203.89f, 159.04f, 204.08f, 159.18f)
                    lineTo(206.62f, 161.13f)
                    curveTo(206.54f, 161.49f, 206.5f, 161.87f, 206.5f, 162.26f)
                    curveTo(206.5f, 165.12f, 208.82f, 167.45f, 211.67f, 167.45f)
                    curveTo(214.52f, 167.45f, 216.84f, 165.12f, 216.84f, 162.26f)
                    curveTo(216.84f, 161.99f, 216.82f, 161.73f, 216.77f, 161.48f)
                    horizontalLineTo(218.44f)
                    curveTo(218.4f, 161.73f, 218.38f, 161.99f, 218.38f, 162.26f)
                    curveTo(218.38f, 165.12f, 220.7f, 167.45f, 223.55f, 167.45f)
                    curveTo(226.4f, 167.45f, 228.72f, 165.12f, 228.72f, 162.26f)
                    curveTo(228.72f, 161.9f, 228.68f, 161.56f, 228.62f, 161.23f)
                    lineTo(231.15f, 159.18f)
                    curveTo(231.32f, 159.03f, 231.36f, 158.76f, 231.21f, 158.59f)
                    // Moves 0.01 units back to the start before close().
                    horizontalLineTo(231.2f)
                    close()
                    // Inner circle of radius about 4.33 around the left centre, traced bottom,
                    // left, top, right: the opposite turn to the outline's pass around that
                    // circle. Under non-zero the two cancel inside it, leaving a hole and a grey
                    // ring about 0.84 units thick (5.17 minus 4.33).
                    moveTo(211.65f, 166.61f)
                    curveTo(209.26f, 166.61f, 207.32f, 164.66f, 207.32f, 162.26f)
                    curveTo(207.32f, 159.87f, 209.26f, 157.91f, 211.65f, 157.91f)
                    curveTo(214.04f, 157.91f, 215.99f, 159.87f, 215.99f, 162.26f)
                    curveTo(215.99f, 164.66f, 214.04f, 166.61f, 211.65f, 166.61f)
                    close()
                    // Same construction around the right centre (223.53, 162.26), giving a second
                    // ring of the same thickness.
                    moveTo(223.53f, 166.61f)
                    curveTo(221.14f, 166.61f, 219.2f, 164.66f, 219.2f, 162.26f)
                    curveTo(219.2f, 159.87f, 221.14f, 157.91f, 223.53f, 157.91f)
                    curveTo(225.92f, 157.91f, 227.86f, 159.87f, 227.86f, 162.26f)
                    curveTo(227.86f, 164.66f, 225.92f, 166.61f, 223.53f, 166.61f)
                    close()
                }
                // Circle of radius about 1.83 centred at (217.67, 167.33), drawn after the grey
                // path, so it covers any of that path lying beneath it.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(217.67f, 169.17f)
                    curveTo(218.68f, 169.17f, 219.5f, 168.35f, 219.5f, 167.33f)
                    curveTo(219.5f, 166.32f, 218.68f, 165.5f, 217.67f, 165.5f)
                    curveTo(216.66f, 165.5f, 215.85f, 166.32f, 215.85f, 167.33f)
                    curveTo(215.85f, 168.35f, 216.66f, 169.17f, 217.67f, 169.17f)
                    close()
                }
                // Open path offset slightly from the earlier left-hand ones. Drawn after the grey
                // path, it lies over any grey that overlaps it.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(205.15f, 167.26f)
                    curveTo(203.16f, 167.2f, 201.4f, 165.78f, 200.97f, 163.74f)
                    curveTo(200.47f, 161.34f, 202.0f, 158.99f, 204.4f, 158.49f)
                }
                // Right-hand open path offset the same way and drawn over the grey path for the
                // same reason.
                path(fill = SolidColor(Color(0xFFFBE9CE)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(230.95f, 158.48f)
                    curveTo(233.34f, 158.98f, 234.87f, 161.33f, 234.38f, 163.73f)
                    curveTo(233.95f, 165.77f, 232.19f, 167.2f, 230.19f, 167.26f)
                }
                // Dark shape over the top of the capsules, from (219.3, 140.14) down to points
                // near y = 155 to 157. The small curve through (215.92, 157.02) makes a notch in
                // its lower edge.
                path(fill = SolidColor(Color(0xFF5C3800)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(219.3f, 140.14f)
                    curveTo(207.51f, 140.14f, 202.85f, 154.38f, 204.69f, 155.74f)
                    curveTo(205.82f, 156.57f, 212.55f, 157.06f, 217.05f, 155.01f)
                    curveTo(216.61f, 156.07f, 215.33f, 156.65f, 215.92f, 157.02f)
                    curveTo(216.39f, 157.33f, 222.41f, 156.87f, 226.11f, 153.24f)
                    curveTo(227.35f, 154.79f, 229.11f, 156.21f, 230.94f, 156.39f)
                    curveTo(234.1f, 156.71f, 231.07f, 140.14f, 219.29f, 140.14f)
                    horizontalLineTo(219.3f)
                    close()
                }
                // Last path in the vector, so it paints over everything before it. It is a dark
                // band across the capsule's top, from y = 140.68 down to 162.8 at its two lower
                // points, (204.46, 162.8) and (231.01, 162.8).
                path(fill = SolidColor(Color(0xFF5C3800)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(228.08f, 144.79f)
                    curveTo(225.6f, 142.3f, 222.11f, 140.68f, 217.74f, 140.68f)
                    curveTo(213.37f, 140.68f, 209.88f, 142.3f, 207.4f, 144.79f)
                    curveTo(203.07f, 149.13f, 202.89f, 153.69f, 202.95f, 156.64f)
                    curveTo(203.01f, 159.34f, 203.54f, 163.0f, 204.46f, 162.8f)
                    curveTo(205.22f, 162.64f, 204.46f, 152.93f, 207.05f, 150.72f)
                    curveTo(208.23f, 149.72f, 210.41f, 147.9f, 217.74f, 147.9f)
                    curveTo(225.07f, 147.9f, 227.25f, 149.72f, 228.43f, 150.72f)
                    curveTo(231.01f, 152.93f, 230.26f, 162.64f, 231.01f, 162.8f)
                    curveTo(231.93f, 162.99f, 232.47f, 159.33f, 232.53f, 156.64f)
                    curveTo(232.6f, 153.69f, 232.41f, 149.13f, 228.08f, 144.79f)
                    close()
                }
            }
        }.build()
        // After the assignment the field is non-null, but because it is a var the compiler still
        // cannot smart-cast it, so !! is needed again to return the declared non-null type.
        return _postReviewSuccess!!
    }

/**
 * Cache behind the PostReviewSuccess getter. It is null until the first read; only that getter
 * writes it, which is possible because it is private to this file.
 */
private var _postReviewSuccess: ImageVector? = null

@Preview
@Composable
private fun Preview() {
    // No size modifier is given, so the image takes its default size of 294 by 250 dp. With 12 dp
    // of padding on each side, the Box measures 318 by 274 dp.
    Box(modifier = Modifier.padding(12.dp)) {
        // Reading PostReviewSuccess here runs the builder only on the first composition; later
        // recompositions get the cached vector.
        Image(imageVector = PostReviewSuccess, contentDescription = "")
    }
}
