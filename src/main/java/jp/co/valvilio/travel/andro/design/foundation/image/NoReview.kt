/*
 * Draws one fixed illustration as a Compose ImageVector built only from filled paths, and serves
 * it through a top-level property backed by a private nullable variable. Reading the property
 * checks that variable. While it is null, the getter runs the ImageVector builder, stores what
 * build() returns and returns it. A read that finds the variable already set returns the stored
 * object without running the builder again. Inside the builder, one path sits outside any group
 * and two groups hold the rest. Paths paint in the order they are added, so each later shape
 * covers earlier ones where they overlap.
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
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * The IDE preview tooling renders this composable, and showBackground puts a default background
 * behind it there. Because it is private, no other file can call it.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    // Image sizes itself to the vector's intrinsic size, which is 240 by 200 dp from defaultWidth
    // and defaultHeight. With 12 dp of padding on every side, the box measures 264 by 224 dp.
    Box(Modifier.padding(12.dp)) {
        // Image turns the vector into a painter during composition, so this read of NoReview is
        // the one that triggers the first build when the preview renders.
        Image(imageVector = NoReview, contentDescription = "")
    }
}

/**
 * Holds the built vector. It is null until the first read of NoReview, and nothing in this file
 * resets it. Because it is private at file level, only the getter below writes it.
 */
private var _noReview: ImageVector? = null

/**
 * The "no review" illustration, built on first access and cached afterwards.
 */
val NoReview: ImageVector
    get() {
        // Once a build has been stored, a read returns that same object instead of rebuilding
        // hundreds of path commands.
        if (_noReview != null) {
            // The !! is needed even right after the null check. Kotlin does not smart-cast a
            // mutable top-level property, because as far as the compiler knows, another write
            // could land between the check and this read.
            return _noReview!!
        }
        // The viewport and the default size are both 240 by 200, so one path unit maps to one dp
        // at the default size. Laid out at 480 by 400 dp, every coordinate and the 1-unit stroke
        // further down would double. All coordinates below are in these units, with x from 0 to
        // 240 and y from 0 to 200, and y grows downwards.
        _noReview = ImageVector.Builder(
            name = "Illustration=guest review",
            defaultWidth = 240.dp,
            defaultHeight = 200.dp,
            viewportWidth = 240f,
            viewportHeight = 200f,
        )
            .apply {
                // This path is drawn first and outside both groups, so any later path that
                // overlaps it paints on top, such as the grey outline right after it.
                // Color(0xFF...) is ARGB with an alpha of FF, so this fill is opaque and fillAlpha
                // 1f keeps it that way. Because stroke is null, the stroke width, cap, join and
                // miter arguments have no visible effect here or on any other unstroked path.
                path(
                    fill = SolidColor(Color(0xFFC9D7FF)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Builds a rounded quadrilateral. Four straight edges (the lineTo calls)
                    // alternate with four cubic corners, spanning roughly x 182.8 to 212.8 and y
                    // 25.2 to 57. The last lineTo lands exactly on the starting point, so close()
                    // adds no visible edge.
                    moveTo(188.7f, 31.12f)
                    curveTo(190.47f, 27.07f, 195.19f, 25.22f, 199.24f, 26.98f)
                    lineTo(208.7f, 31.09f)
                    curveTo(212.75f, 32.86f, 214.6f, 37.57f, 212.83f, 41.62f)
                    lineTo(208.71f, 51.03f)
                    curveTo(206.95f, 55.08f, 202.23f, 56.94f, 198.18f, 55.17f)
                    lineTo(188.72f, 51.06f)
                    curveTo(184.67f, 49.3f, 182.82f, 44.58f, 184.59f, 40.54f)
                    lineTo(188.7f, 31.12f)
                    close()
                }
                group {
                    // The enclosing group takes no arguments, so it applies no rotation, scale,
                    // translation or clip. It only collects this path and the five after it, which
                    // are drawn in listed order.
                    path(
                        fill = SolidColor(Color(0xFF828282)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        // The first subpath is the outer rounded outline. It turns clockwise on
                        // screen: down the right side, left along the bottom and up the left side.
                        // Under NonZero, a point is painted when the windings of the subpaths
                        // around it do not sum to zero. So the direction of each following subpath
                        // decides whether it adds area or cuts it away.
                        moveTo(207.84f, 37.5f)
                        curveTo(208.43f, 37.75f, 208.69f, 38.43f, 208.44f, 39.01f)
                        lineTo(203.82f, 49.59f)
                        curveTo(203.56f, 50.18f, 202.88f, 50.45f, 202.3f, 50.19f)
                        lineTo(189.58f, 44.66f)
                        curveTo(188.99f, 44.4f, 188.73f, 43.72f, 188.98f, 43.14f)
                        lineTo(193.6f, 32.56f)
                        curveTo(193.86f, 31.97f, 194.54f, 31.71f, 195.12f, 31.96f)
                        lineTo(207.84f, 37.5f)
                        close()
                        // This inner rectangle, x 190.04 to 207.38, turns the opposite way to the
                        // outer outline. Inside it the windings cancel to zero and the area stays
                        // unpainted, which leaves a grey frame. Reversing its point order would
                        // fill the whole outline instead.
                        moveTo(190.04f, 43.6f)
                        lineTo(202.76f, 49.13f)
                        lineTo(207.38f, 38.55f)
                        lineTo(194.66f, 33.02f)
                        lineTo(190.04f, 43.6f)
                        close()
                        // This mark, and every four-point mark and the triangle that follow, turns
                        // the same way as the outer outline. Each lies inside the unpainted
                        // rectangle, where the winding is zero, so it brings the winding back to
                        // one and is painted. This first mark spans x 192.09 to 194.14 and y 42.17
                        // to 43.92.
                        moveTo(193.68f, 43.92f)
                        lineTo(192.09f, 43.23f)
                        lineTo(192.55f, 42.17f)
                        lineTo(194.14f, 42.87f)
                        lineTo(193.68f, 43.92f)
                        close()
                        // Each mark in this row repeats the previous one shifted by about 2.65 in
                        // x and 1.15 in y (193.68 to 196.33, 43.92 to 45.08). The row therefore
                        // follows the tilt of the frame, and it ends with the fourth mark at 114.
                        moveTo(196.33f, 45.08f)
                        lineTo(194.74f, 44.39f)
                        lineTo(195.21f, 43.33f)
                        lineTo(196.79f, 44.02f)
                        lineTo(196.33f, 45.08f)
                        close()
                        moveTo(198.98f, 46.23f)
                        lineTo(197.39f, 45.54f)
                        lineTo(197.85f, 44.48f)
                        lineTo(199.44f, 45.17f)
                        lineTo(198.98f, 46.23f)
                        close()
                        moveTo(201.63f, 47.38f)
                        lineTo(200.04f, 46.69f)
                        lineTo(200.5f, 45.63f)
                        lineTo(202.09f, 46.33f)
                        lineTo(201.63f, 47.38f)
                        close()
                        // The triangle runs from (200.83, 42.0) to (196.2, 42.5) to (198.04,
                        // 38.27). It turns the same way as the outer outline, so like the marks it
                        // fills inside the empty rectangle.
                        moveTo(200.83f, 42.0f)
                        lineTo(196.2f, 42.5f)
                        lineTo(198.04f, 38.27f)
                        lineTo(200.83f, 42.0f)
                        close()
                        // A second row of four marks starts here, using the same 2.65 by 1.15
                        // step. It sits about 7.4 units above the first row in y (36.52 against
                        // 43.92).
                        moveTo(196.92f, 36.52f)
                        lineTo(195.33f, 35.83f)
                        lineTo(195.79f, 34.77f)
                        lineTo(197.38f, 35.46f)
                        lineTo(196.92f, 36.52f)
                        close()
                        moveTo(199.57f, 37.67f)
                        lineTo(197.98f, 36.98f)
                        lineTo(198.44f, 35.92f)
                        lineTo(200.03f, 36.61f)
                        lineTo(199.57f, 37.67f)
                        close()
                        moveTo(202.22f, 38.83f)
                        lineTo(200.63f, 38.13f)
                        lineTo(201.09f, 37.08f)
                        lineTo(202.68f, 37.77f)
                        lineTo(202.22f, 38.83f)
                        close()
                        moveTo(204.87f, 39.98f)
                        lineTo(203.28f, 39.29f)
                        lineTo(203.74f, 38.23f)
                        lineTo(205.33f, 38.92f)
                        lineTo(204.87f, 39.98f)
                        close()
                    }
                    // EvenOdd is set, but for a single subpath that does not cross itself, EvenOdd
                    // and NonZero fill the same area. The rule only matters if this outline is
                    // split into several subpaths.
                    path(
                        fill = SolidColor(Color(0xFFDFF4FF)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.EvenOdd,
                    ) {
                        // The outline spans roughly x 55.75 to 158.07 and y 75.73 to 175.73,
                        // counting control points. The two lineTo calls at 162 and 168 form a
                        // point at (154.13, 159.86). Every shape in the second group is drawn
                        // later and covers this fill wherever they overlap.
                        moveTo(154.13f, 159.86f)
                        lineTo(141.63f, 158.47f)
                        curveTo(136.76f, 162.43f, 125.43f, 167.21f, 119.01f, 168.64f)
                        curveTo(87.64f, 175.73f, 56.29f, 154.25f, 56.0f, 123.52f)
                        curveTo(55.75f, 97.55f, 78.35f, 76.29f, 106.53f, 76.0f)
                        curveTo(134.67f, 75.73f, 157.7f, 96.52f, 158.0f, 122.56f)
                        curveTo(158.07f, 131.65f, 155.33f, 140.54f, 150.17f, 147.98f)
                        lineTo(154.13f, 159.86f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFFFF79D1)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.EvenOdd,
                    ) {
                        // Builds a ten-vertex outline. Each inner vertex is a lineTo-lineTo
                        // junction and stays sharp, while each of the five outer tips is rounded
                        // by a pair of short cubics, for example the tip near (23.07, 75.4)
                        // between 184 and 187. The outline spans about x 19 to 29.2 and y 75.3 to
                        // 86.1.
                        moveTo(28.72f, 77.55f)
                        lineTo(25.59f, 77.97f)
                        lineTo(23.52f, 75.54f)
                        curveTo(23.41f, 75.4f, 23.24f, 75.35f, 23.07f, 75.4f)
                        curveTo(22.9f, 75.44f, 22.77f, 75.58f, 22.75f, 75.75f)
                        lineTo(22.23f, 78.9f)
                        lineTo(19.32f, 80.14f)
                        curveTo(19.17f, 80.2f, 19.06f, 80.35f, 19.05f, 80.51f)
                        curveTo(19.04f, 80.68f, 19.13f, 80.83f, 19.28f, 80.92f)
                        lineTo(22.1f, 82.47f)
                        lineTo(22.4f, 85.7f)
                        curveTo(22.41f, 85.87f, 22.52f, 86.02f, 22.69f, 86.07f)
                        curveTo(22.85f, 86.13f, 23.03f, 86.09f, 23.15f, 85.97f)
                        lineTo(25.38f, 83.76f)
                        lineTo(28.43f, 84.51f)
                        curveTo(28.59f, 84.55f, 28.77f, 84.5f, 28.88f, 84.36f)
                        curveTo(28.99f, 84.23f, 29.01f, 84.05f, 28.94f, 83.9f)
                        lineTo(27.53f, 80.98f)
                        lineTo(29.16f, 78.19f)
                        curveTo(29.24f, 78.05f, 29.24f, 77.87f, 29.14f, 77.73f)
                        curveTo(29.05f, 77.6f, 28.89f, 77.53f, 28.72f, 77.55f)
                        close()
                    }
                    // This path uses the same colour and the same ten-vertex construction as the
                    // previous one.
                    path(
                        fill = SolidColor(Color(0xFFFF79D1)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.EvenOdd,
                    ) {
                        // This outline spans about x 134.8 to 157.2 and y 45.9 to 69.8. At about
                        // 22.4 units wide, it is more than twice as wide as the one at 182, which
                        // is about 10.2 wide.
                        moveTo(156.64f, 56.68f)
                        lineTo(150.26f, 53.82f)
                        lineTo(149.26f, 46.84f)
                        curveTo(149.21f, 46.47f, 148.94f, 46.16f, 148.57f, 46.05f)
                        curveTo(148.2f, 45.94f, 147.8f, 46.05f, 147.55f, 46.33f)
                        lineTo(142.89f, 51.63f)
                        lineTo(135.99f, 50.56f)
                        curveTo(135.62f, 50.5f, 135.25f, 50.65f, 135.04f, 50.95f)
                        curveTo(134.82f, 51.25f, 134.8f, 51.64f, 134.99f, 51.96f)
                        lineTo(138.46f, 58.19f)
                        lineTo(135.22f, 64.59f)
                        curveTo(135.05f, 64.92f, 135.09f, 65.32f, 135.33f, 65.62f)
                        curveTo(135.57f, 65.91f, 135.95f, 66.04f, 136.32f, 65.96f)
                        lineTo(143.09f, 64.43f)
                        lineTo(147.93f, 69.4f)
                        curveTo(148.19f, 69.68f, 148.59f, 69.77f, 148.95f, 69.66f)
                        curveTo(149.31f, 69.54f, 149.56f, 69.23f, 149.6f, 68.86f)
                        lineTo(150.39f, 61.73f)
                        lineTo(156.71f, 58.41f)
                        curveTo(157.04f, 58.24f, 157.23f, 57.9f, 157.22f, 57.53f)
                        curveTo(157.2f, 57.17f, 156.98f, 56.84f, 156.64f, 56.68f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFFFFD633)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.EvenOdd,
                    ) {
                        // Another ten-vertex outline with rounded outer tips, spanning about x
                        // 167.1 to 178.4 and y 15.7 to 27.0.
                        moveTo(176.31f, 16.52f)
                        lineTo(173.18f, 17.81f)
                        lineTo(170.38f, 15.85f)
                        curveTo(170.23f, 15.75f, 170.03f, 15.74f, 169.87f, 15.83f)
                        curveTo(169.71f, 15.93f, 169.61f, 16.1f, 169.63f, 16.29f)
                        lineTo(169.96f, 19.69f)
                        lineTo(167.29f, 21.77f)
                        curveTo(167.15f, 21.88f, 167.08f, 22.06f, 167.11f, 22.23f)
                        curveTo(167.15f, 22.41f, 167.28f, 22.54f, 167.45f, 22.59f)
                        lineTo(170.81f, 23.43f)
                        lineTo(172.0f, 26.7f)
                        curveTo(172.06f, 26.87f, 172.22f, 26.98f, 172.4f, 27.0f)
                        curveTo(172.58f, 27.01f, 172.76f, 26.92f, 172.85f, 26.76f)
                        lineTo(174.56f, 23.86f)
                        lineTo(177.92f, 23.81f)
                        curveTo(178.11f, 23.81f, 178.27f, 23.7f, 178.35f, 23.53f)
                        curveTo(178.43f, 23.37f, 178.4f, 23.17f, 178.29f, 23.04f)
                        lineTo(176.02f, 20.39f)
                        lineTo(176.95f, 17.06f)
                        curveTo(176.99f, 16.89f, 176.94f, 16.71f, 176.8f, 16.59f)
                        curveTo(176.67f, 16.48f, 176.48f, 16.45f, 176.31f, 16.52f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFFFFD633)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.EvenOdd,
                    ) {
                        // Every point here equals the matching point at 250 shifted by +33 in x
                        // and +111 in y, within 0.01; for example, 176.31, 16.52 becomes 209.31,
                        // 127.52. The two are separate literals, so editing one leaves the other
                        // unchanged.
                        moveTo(209.31f, 127.52f)
                        lineTo(206.18f, 128.81f)
                        lineTo(203.38f, 126.85f)
                        curveTo(203.23f, 126.75f, 203.03f, 126.74f, 202.87f, 126.83f)
                        curveTo(202.71f, 126.93f, 202.61f, 127.1f, 202.63f, 127.29f)
                        lineTo(202.96f, 130.69f)
                        lineTo(200.29f, 132.77f)
                        curveTo(200.15f, 132.88f, 200.08f, 133.06f, 200.11f, 133.23f)
                        curveTo(200.15f, 133.41f, 200.28f, 133.54f, 200.45f, 133.59f)
                        lineTo(203.81f, 134.43f)
                        lineTo(205.0f, 137.7f)
                        curveTo(205.06f, 137.87f, 205.22f, 137.98f, 205.4f, 138.0f)
                        curveTo(205.58f, 138.01f, 205.76f, 137.92f, 205.85f, 137.76f)
                        lineTo(207.56f, 134.86f)
                        lineTo(210.92f, 134.81f)
                        curveTo(211.11f, 134.81f, 211.27f, 134.7f, 211.35f, 134.53f)
                        curveTo(211.43f, 134.37f, 211.4f, 134.18f, 211.29f, 134.04f)
                        lineTo(209.02f, 131.39f)
                        lineTo(209.95f, 128.06f)
                        curveTo(209.99f, 127.89f, 209.94f, 127.71f, 209.8f, 127.59f)
                        curveTo(209.67f, 127.48f, 209.48f, 127.45f, 209.31f, 127.52f)
                        close()
                    }
                }
                group {
                    // The second group also takes no arguments, so it adds no transform or clip.
                    // It holds this path and the eighteen after it, and all of them are drawn over
                    // everything in the first group.
                    path(
                        fill = SolidColor(Color(0xFFFBE9CE)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        // The outline spans about x 155.8 to 173.7 and y 143.6 to 173.2. Its
                        // bottom is the straight lineTo from x 168.57 to 162.24 at y of about
                        // 173.2, and the chain of short curves from 328 to 335 walks along its top
                        // edge.
                        moveTo(168.57f, 173.21f)
                        lineTo(162.24f, 173.13f)
                        curveTo(162.24f, 170.82f, 159.77f, 169.63f, 157.87f, 165.97f)
                        curveTo(155.82f, 161.81f, 156.48f, 155.9f, 156.62f, 154.57f)
                        curveTo(156.83f, 152.69f, 160.0f, 152.62f, 160.05f, 155.21f)
                        curveTo(160.07f, 156.33f, 160.15f, 157.45f, 160.3f, 158.56f)
                        curveTo(161.1f, 156.48f, 160.3f, 148.15f, 160.6f, 146.39f)
                        curveTo(160.91f, 144.63f, 163.07f, 144.23f, 163.73f, 145.01f)
                        curveTo(163.77f, 144.65f, 163.94f, 144.31f, 164.21f, 144.06f)
                        curveTo(164.48f, 143.8f, 164.83f, 143.65f, 165.21f, 143.62f)
                        curveTo(165.58f, 143.59f, 165.95f, 143.69f, 166.26f, 143.9f)
                        curveTo(166.57f, 144.11f, 166.79f, 144.41f, 166.9f, 144.76f)
                        curveTo(167.06f, 144.57f, 167.27f, 144.41f, 167.51f, 144.32f)
                        curveTo(167.74f, 144.22f, 168.0f, 144.19f, 168.26f, 144.22f)
                        curveTo(168.52f, 144.25f, 168.76f, 144.35f, 168.97f, 144.5f)
                        curveTo(169.18f, 144.65f, 169.34f, 144.85f, 169.45f, 145.08f)
                        curveTo(169.77f, 146.18f, 169.99f, 147.31f, 170.09f, 148.45f)
                        curveTo(172.87f, 147.89f, 173.01f, 155.56f, 172.89f, 158.41f)
                        curveTo(173.67f, 169.38f, 168.6f, 171.46f, 168.57f, 173.21f)
                        close()
                    }
                    // This path has the same colour as the one above and repeats its start and
                    // first five segments (352 to 357 equal 320 to 325). The two outlines part at
                    // 358. Where they overlap, the same opaque colour is painted twice, which
                    // looks the same as painting it once.
                    path(
                        fill = SolidColor(Color(0xFFFBE9CE)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        moveTo(168.57f, 173.21f)
                        lineTo(162.24f, 173.13f)
                        curveTo(162.24f, 170.82f, 159.77f, 169.63f, 157.87f, 165.97f)
                        curveTo(155.82f, 161.81f, 156.48f, 155.9f, 156.62f, 154.57f)
                        curveTo(156.83f, 152.69f, 160.0f, 152.62f, 160.05f, 155.21f)
                        curveTo(160.07f, 156.33f, 160.15f, 157.45f, 160.3f, 158.56f)
                        curveTo(160.63f, 160.93f, 162.93f, 162.01f, 164.47f, 164.29f)
                        curveTo(166.8f, 167.77f, 168.59f, 172.15f, 168.57f, 173.21f)
                        close()
                    }
                    // Four cubics approximate an ellipse centred at (165.4, 173.17), with a
                    // half-width of 3.17 (x 162.23 to 168.57) and a half-height of 3.09 (y 170.08
                    // to 176.26). Its left and right extremes match the x values where the two
                    // outlines above meet y of about 173.2, so it rounds off the straight bottom
                    // edge they share.
                    path(
                        fill = SolidColor(Color(0xFFFBE9CE)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        moveTo(165.4f, 176.26f)
                        curveTo(167.15f, 176.26f, 168.57f, 174.88f, 168.57f, 173.17f)
                        curveTo(168.57f, 171.46f, 167.15f, 170.08f, 165.4f, 170.08f)
                        curveTo(163.65f, 170.08f, 162.23f, 171.46f, 162.23f, 173.17f)
                        curveTo(162.23f, 174.88f, 163.65f, 176.26f, 165.4f, 176.26f)
                        close()
                    }
                    // This path has no close(). A fill still treats an open subpath as closed by a
                    // straight line back to its start, which here runs from (101.87, 152.03) to
                    // (116.85, 152.03), a horizontal edge 14.98 units long. The light shapes at
                    // 402 and 466 are added later, so they paint over whatever part of this dark
                    // area they overlap.
                    path(
                        fill = SolidColor(Color(0xFF5C3800)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        moveTo(116.85f, 152.03f)
                        curveTo(118.9f, 152.03f, 129.73f, 153.52f, 130.85f, 138.3f)
                        curveTo(131.57f, 128.35f, 131.95f, 123.68f, 128.7f, 117.21f)
                        curveTo(127.08f, 114.01f, 124.67f, 111.25f, 121.69f, 109.18f)
                        curveTo(118.71f, 107.11f, 115.24f, 105.8f, 111.61f, 105.37f)
                        curveTo(110.12f, 105.22f, 108.61f, 105.22f, 107.12f, 105.37f)
                        curveTo(103.49f, 105.8f, 100.03f, 107.11f, 97.04f, 109.18f)
                        curveTo(94.06f, 111.25f, 91.65f, 114.01f, 90.03f, 117.21f)
                        curveTo(86.77f, 123.68f, 87.14f, 128.35f, 87.87f, 138.3f)
                        curveTo(89.0f, 153.52f, 99.79f, 152.0f, 101.87f, 152.03f)
                    }
                    path(
                        fill = SolidColor(Color(0xFFFBE9CE)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        // The outline is symmetric about x of roughly 108.2. The narrow top edge
                        // at y 139.45 runs from 105.95 to 110.46, because horizontalLineTo keeps y
                        // unchanged. The bottom edge at y 199.69 runs from 84.67 to 131.73, and
                        // both edges are centred there. The bottom sits 0.31 units above the
                        // viewport's lower edge at y 200.
                        moveTo(131.73f, 199.69f)
                        curveTo(131.73f, 199.69f, 136.75f, 194.13f, 138.7f, 187.44f)
                        curveTo(139.79f, 183.68f, 140.53f, 181.12f, 140.53f, 179.82f)
                        curveTo(140.53f, 173.19f, 136.6f, 170.13f, 129.9f, 167.03f)
                        curveTo(127.07f, 165.72f, 121.98f, 163.7f, 118.27f, 162.23f)
                        curveTo(117.66f, 161.99f, 117.1f, 161.76f, 116.58f, 161.56f)
                        curveTo(113.79f, 160.47f, 112.83f, 154.9f, 112.31f, 151.82f)
                        lineTo(110.46f, 139.45f)
                        horizontalLineTo(105.95f)
                        lineTo(104.09f, 151.82f)
                        lineTo(104.09f, 151.82f)
                        curveTo(103.57f, 154.91f, 102.63f, 160.47f, 99.82f, 161.56f)
                        curveTo(96.15f, 162.99f, 89.82f, 165.51f, 86.5f, 167.03f)
                        curveTo(79.81f, 170.13f, 75.87f, 173.19f, 75.87f, 179.82f)
                        curveTo(75.87f, 181.12f, 76.62f, 183.68f, 77.71f, 187.45f)
                        curveTo(79.65f, 194.13f, 84.67f, 199.69f, 84.67f, 199.69f)
                        horizontalLineTo(131.73f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFFFBE9CE)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        // This is another open arc. The fill closes it with a straight chord from
                        // (93.0, 129.42) back to (93.92, 139.86), so only the sliver between the
                        // arc and the chord is painted, reaching left to x 88.59.
                        moveTo(93.92f, 139.86f)
                        curveTo(92.59f, 139.82f, 91.33f, 139.31f, 90.37f, 138.42f)
                        curveTo(89.41f, 137.53f, 88.81f, 136.33f, 88.7f, 135.04f)
                        curveTo(88.59f, 133.75f, 88.96f, 132.47f, 89.75f, 131.43f)
                        curveTo(90.55f, 130.4f, 91.7f, 129.68f, 93.0f, 129.42f)
                    }
                    path(
                        fill = SolidColor(Color(0xFFFBE9CE)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        // This arc mirrors the previous one. The pairs 93.0 and 125.46, and 93.92
                        // and 124.54, both average 109.23, so the two arcs are reflections across
                        // x = 109.23, the same centre line as the outline at 477.
                        moveTo(125.46f, 129.42f)
                        curveTo(126.75f, 129.68f, 127.91f, 130.4f, 128.7f, 131.43f)
                        curveTo(129.49f, 132.47f, 129.87f, 133.75f, 129.75f, 135.04f)
                        curveTo(129.64f, 136.33f, 129.04f, 137.53f, 128.08f, 138.42f)
                        curveTo(127.12f, 139.31f, 125.86f, 139.82f, 124.54f, 139.86f)
                    }
                    path(
                        fill = SolidColor(Color(0xFFFBE9CE)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        // The outline is 32.46 wide (x 93 to 125.46) and centred on x 109.23. The
                        // verticalLineTo calls at 480 and 489 give it straight sides between y
                        // 125.84 and 132.39. Curves rise above them to a top at y 109.98 and fall
                        // below them to a bottom at y 154.81.
                        moveTo(125.46f, 132.39f)
                        curveTo(125.46f, 144.78f, 118.19f, 154.81f, 109.23f, 154.81f)
                        curveTo(100.26f, 154.81f, 93.0f, 144.8f, 93.0f, 132.39f)
                        verticalLineTo(125.84f)
                        curveTo(93.0f, 123.75f, 93.42f, 121.69f, 94.23f, 119.77f)
                        curveTo(95.05f, 117.85f, 96.24f, 116.1f, 97.75f, 114.63f)
                        curveTo(99.26f, 113.15f, 101.05f, 111.99f, 103.02f, 111.19f)
                        curveTo(104.99f, 110.39f, 107.1f, 109.98f, 109.23f, 109.98f)
                        curveTo(111.36f, 109.98f, 113.47f, 110.39f, 115.44f, 111.19f)
                        curveTo(117.41f, 111.99f, 119.2f, 113.15f, 120.71f, 114.63f)
                        curveTo(122.21f, 116.1f, 123.41f, 117.85f, 124.22f, 119.77f)
                        curveTo(125.04f, 121.69f, 125.46f, 123.75f, 125.46f, 125.84f)
                        verticalLineTo(132.39f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFF5C3800)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        // This path is drawn right after 477 in the dark colour, so it paints over
                        // the upper part of that light shape. It has straight sides at x 92.36 and
                        // 126.24 from y 115.72 to 133.89, and a peak at (109.08, 107.36). The two
                        // bottom curves meet at (109.54, 122.77), which cuts a notch upwards into
                        // the middle. Since 92.36 is below 93 and 126.24 is above 125.46, it
                        // overhangs the light shape by less than a unit on each side.
                        moveTo(126.24f, 133.89f)
                        curveTo(126.24f, 133.89f, 113.13f, 132.67f, 109.54f, 122.77f)
                        curveTo(105.92f, 132.78f, 92.36f, 133.89f, 92.36f, 133.89f)
                        verticalLineTo(115.72f)
                        lineTo(109.08f, 107.36f)
                        lineTo(126.24f, 115.72f)
                        verticalLineTo(133.89f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFFFFCC00)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        // The bottom edge lies on y = 200, the viewport's lower edge, and runs
                        // from x 155.97 to 168.23 via horizontalLineTo. The shape narrows upwards
                        // to a short top edge near y 174 to 175.
                        moveTo(168.23f, 200.0f)
                        curveTo(168.7f, 188.62f, 168.87f, 179.11f, 168.87f, 179.11f)
                        curveTo(169.3f, 177.4f, 169.73f, 175.04f, 168.87f, 174.95f)
                        lineTo(161.73f, 174.15f)
                        curveTo(160.85f, 174.05f, 160.71f, 176.45f, 160.71f, 178.2f)
                        lineTo(155.97f, 200.0f)
                        horizontalLineTo(168.23f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFFFFCC00)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        // The bottom edge lies along y = 200, from x 70 to 152.57. The two curves
                        // at 550 and 551 meet at (108.25, 170.85), and the lineTo points beside
                        // them, 125.54 and 90.97, average 108.255, so that dip is centred there.
                        // This path comes after 413, so it hides that outline's lower part where
                        // they overlap.
                        moveTo(152.57f, 200.0f)
                        curveTo(150.83f, 196.62f, 149.02f, 193.18f, 147.22f, 189.76f)
                        curveTo(145.29f, 179.82f, 140.47f, 170.84f, 134.52f, 167.44f)
                        curveTo(133.88f, 167.08f, 135.26f, 167.27f, 134.52f, 167.44f)
                        curveTo(133.04f, 166.4f, 129.38f, 165.22f, 127.75f, 164.42f)
                        curveTo(126.04f, 163.88f, 124.24f, 163.7f, 122.47f, 163.9f)
                        lineTo(125.54f, 165.14f)
                        curveTo(125.54f, 165.14f, 121.81f, 170.85f, 108.25f, 170.85f)
                        curveTo(94.7f, 170.85f, 90.97f, 165.14f, 90.97f, 165.14f)
                        lineTo(94.04f, 163.9f)
                        curveTo(92.27f, 163.7f, 90.47f, 163.88f, 88.77f, 164.42f)
                        curveTo(86.32f, 165.61f, 84.03f, 167.09f, 81.95f, 168.82f)
                        curveTo(81.93f, 168.84f, 81.9f, 168.86f, 81.87f, 168.88f)
                        curveTo(80.42f, 169.88f, 79.14f, 171.22f, 78.02f, 172.84f)
                        curveTo(76.42f, 175.0f, 75.27f, 177.4f, 74.48f, 180.01f)
                        curveTo(72.41f, 185.74f, 71.1f, 192.79f, 70.0f, 200.0f)
                        horizontalLineTo(152.57f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFF333333)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        // Builds a rounded rectangle of about 16.4 by 30.1 units, spanning x 158.3
                        // to 174.7 and y 135.9 to 166. The lineTo calls draw its sides and the
                        // cubics draw its corners. It is added after the light outlines at 320 and
                        // 352, so where they overlap, around x 160 to 172 and y 144 to 166, this
                        // dark shape covers them.
                        moveTo(158.67f, 138.74f)
                        lineTo(158.34f, 162.99f)
                        curveTo(158.31f, 164.55f, 159.59f, 165.84f, 161.2f, 165.86f)
                        lineTo(171.4f, 165.99f)
                        curveTo(173.0f, 166.02f, 174.32f, 164.77f, 174.34f, 163.2f)
                        lineTo(174.68f, 138.95f)
                        curveTo(174.7f, 137.39f, 173.42f, 136.1f, 171.82f, 136.08f)
                        lineTo(161.61f, 135.95f)
                        curveTo(160.01f, 135.93f, 158.7f, 137.18f, 158.67f, 138.74f)
                        close()
                    }
                    // This is the only stroked path: a white fill plus a 1-unit grey stroke
                    // centred on the outline, so 0.5 unit of the stroke lies outside the fill.
                    // Because the path is closed, StrokeCap.Butt never shows. StrokeJoin.Miter
                    // governs the sharp joins around the tail, and any join whose miter would
                    // exceed the limit of 4 is drawn bevelled.
                    path(
                        fill = SolidColor(Color(0xFFFFFFFF)),
                        fillAlpha = 1f,
                        stroke = SolidColor(Color(0xFFB6B6B6)),
                        strokeAlpha = 1f,
                        strokeLineWidth = 1f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        // The body spans x 147.81 to 181.92 (34.11 wide) and y 100.93 to about
                        // 125.6. Each corner is a single cubic about 3.2 units across.
                        moveTo(178.64f, 100.93f)
                        horizontalLineTo(151.08f)
                        curveTo(149.21f, 100.93f, 147.81f, 102.31f, 147.81f, 104.11f)
                        verticalLineTo(122.35f)
                        curveTo(147.81f, 124.15f, 149.21f, 125.53f, 151.08f, 125.53f)
                        // A tail splits the bottom edge. From x 160.02 it runs down to a rounded
                        // tip at about (165.46, 132.36), 6.83 below the edge, then back up to x
                        // 170.74. The left part of the bottom edge sits at y 125.53 and the right
                        // part at 125.65.
                        horizontalLineTo(160.02f)
                        lineTo(160.18f, 125.72f)
                        lineTo(164.6f, 131.34f)
                        lineTo(164.62f, 131.36f)
                        lineTo(164.63f, 131.38f)
                        curveTo(164.88f, 131.79f, 165.0f, 131.93f, 165.25f, 132.31f)
                        curveTo(165.26f, 132.31f, 165.27f, 132.32f, 165.3f, 132.33f)
                        curveTo(165.34f, 132.35f, 165.39f, 132.36f, 165.46f, 132.36f)
                        curveTo(165.62f, 132.36f, 165.72f, 132.3f, 165.75f, 132.26f)
                        curveTo(165.82f, 132.18f, 165.92f, 132.03f, 166.03f, 131.85f)
                        curveTo(166.13f, 131.7f, 166.25f, 131.5f, 166.33f, 131.37f)
                        lineTo(166.34f, 131.36f)
                        lineTo(166.35f, 131.34f)
                        lineTo(170.59f, 125.85f)
                        lineTo(170.74f, 125.65f)
                        horizontalLineTo(178.64f)
                        curveTo(180.52f, 125.65f, 181.92f, 124.27f, 181.92f, 122.48f)
                        verticalLineTo(104.11f)
                        curveTo(181.92f, 102.31f, 180.52f, 100.93f, 178.64f, 100.93f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFFF59600)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.EvenOdd,
                    ) {
                        // The outline is symmetric about x = 164.86: the side points 157.68 and
                        // 172.04, the inner points 162.3 and 167.43, and the lower points 160.71
                        // and 169.01 all average to that. It lies inside the bubble drawn just
                        // before it, so it shows on top of the white fill.
                        moveTo(172.04f, 110.86f)
                        lineTo(167.43f, 110.24f)
                        lineTo(165.46f, 105.97f)
                        curveTo(165.35f, 105.74f, 165.12f, 105.59f, 164.86f, 105.59f)
                        curveTo(164.6f, 105.59f, 164.37f, 105.74f, 164.27f, 105.97f)
                        lineTo(162.3f, 110.24f)
                        lineTo(157.68f, 110.86f)
                        curveTo(157.43f, 110.89f, 157.23f, 111.06f, 157.15f, 111.29f)
                        curveTo(157.07f, 111.52f, 157.13f, 111.77f, 157.31f, 111.94f)
                        lineTo(160.71f, 115.26f)
                        lineTo(159.86f, 119.97f)
                        curveTo(159.82f, 120.21f, 159.92f, 120.46f, 160.13f, 120.6f)
                        curveTo(160.33f, 120.74f, 160.61f, 120.76f, 160.83f, 120.63f)
                        lineTo(164.86f, 118.37f)
                        lineTo(168.89f, 120.63f)
                        curveTo(169.12f, 120.76f, 169.39f, 120.74f, 169.6f, 120.6f)
                        curveTo(169.8f, 120.46f, 169.91f, 120.21f, 169.86f, 119.97f)
                        lineTo(169.01f, 115.26f)
                        lineTo(172.41f, 111.94f)
                        curveTo(172.59f, 111.77f, 172.65f, 111.52f, 172.57f, 111.29f)
                        curveTo(172.49f, 111.06f, 172.29f, 110.89f, 172.04f, 110.86f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFFFFD633)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.EvenOdd,
                    ) {
                        // This is the largest of the ten-vertex outlines, spanning about x 26.3 to
                        // 53.9 and y 148.3 to 175. It uses the same colour as the pair at 250 and
                        // 284.
                        moveTo(53.39f, 163.17f)
                        lineTo(47.26f, 157.79f)
                        lineTo(48.54f, 149.64f)
                        curveTo(48.61f, 149.21f, 48.42f, 148.77f, 48.04f, 148.52f)
                        curveTo(47.67f, 148.27f, 47.18f, 148.26f, 46.81f, 148.49f)
                        lineTo(39.77f, 152.81f)
                        lineTo(32.43f, 149.24f)
                        curveTo(32.04f, 149.04f, 31.58f, 149.09f, 31.24f, 149.35f)
                        curveTo(30.9f, 149.61f, 30.74f, 150.04f, 30.83f, 150.46f)
                        lineTo(32.56f, 158.61f)
                        lineTo(26.74f, 164.65f)
                        curveTo(26.43f, 164.96f, 26.34f, 165.42f, 26.51f, 165.83f)
                        curveTo(26.67f, 166.24f, 27.06f, 166.53f, 27.5f, 166.56f)
                        lineTo(35.59f, 167.17f)
                        lineTo(39.27f, 174.39f)
                        curveTo(39.48f, 174.79f, 39.89f, 175.03f, 40.33f, 175.02f)
                        curveTo(40.77f, 175.02f, 41.16f, 174.76f, 41.34f, 174.36f)
                        lineTo(44.67f, 166.66f)
                        lineTo(52.88f, 165.12f)
                        curveTo(53.3f, 165.04f, 53.64f, 164.73f, 53.75f, 164.32f)
                        curveTo(53.86f, 163.91f, 53.72f, 163.46f, 53.39f, 163.17f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFFBFF4BF)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        // Builds a rounded quadrilateral like the one at 57, spanning about x 40.7
                        // to 81.1 and y 11.6 to 52. Its straight edges are tilted. For example,
                        // the edge from (46.13, 21.18) to (60.75, 13.64) is about 16.45 units
                        // long.
                        moveTo(42.7f, 31.95f)
                        curveTo(40.67f, 28.03f, 42.2f, 23.2f, 46.13f, 21.18f)
                        lineTo(60.75f, 13.64f)
                        curveTo(64.68f, 11.61f, 69.51f, 13.15f, 71.54f, 17.08f)
                        lineTo(79.09f, 31.66f)
                        curveTo(81.12f, 35.58f, 79.58f, 40.41f, 75.65f, 42.43f)
                        lineTo(61.03f, 49.97f)
                        curveTo(57.1f, 52.0f, 52.27f, 50.46f, 50.24f, 46.53f)
                        lineTo(42.7f, 31.95f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFF828282)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.EvenOdd,
                    ) {
                        // Under EvenOdd, this rectangle lies wholly inside the rounded outline
                        // that starts at 728. Points inside it are enclosed by two subpaths, an
                        // even count, so they stay unpainted and the grey shows as a frame between
                        // the two outlines. Unlike the NonZero frame at 69, this result does not
                        // depend on which way either subpath turns.
                        moveTo(57.02f, 42.32f)
                        lineTo(71.72f, 34.74f)
                        lineTo(64.76f, 21.29f)
                        lineTo(50.06f, 28.87f)
                        lineTo(57.02f, 42.32f)
                        close()
                        moveTo(64.13f, 20.07f)
                        lineTo(49.43f, 27.65f)
                        curveTo(48.75f, 27.99f, 48.49f, 28.83f, 48.84f, 29.5f)
                        lineTo(55.8f, 42.95f)
                        curveTo(56.15f, 43.63f, 56.98f, 43.89f, 57.65f, 43.54f)
                        lineTo(72.36f, 35.96f)
                        curveTo(73.03f, 35.61f, 73.3f, 34.78f, 72.95f, 34.11f)
                        lineTo(65.99f, 20.66f)
                        curveTo(65.64f, 19.98f, 64.8f, 19.72f, 64.13f, 20.07f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFF828282)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.EvenOdd,
                    ) {
                        // Four cubics approximate a small circle of radius about 1.03. Its
                        // on-curve points form two opposite pairs whose averages both give the
                        // centre (62.54, 28.25).
                        moveTo(63.01f, 29.16f)
                        curveTo(63.52f, 28.9f, 63.72f, 28.28f, 63.46f, 27.77f)
                        curveTo(63.2f, 27.26f, 62.57f, 27.06f, 62.07f, 27.33f)
                        curveTo(61.56f, 27.59f, 61.36f, 28.21f, 61.62f, 28.72f)
                        curveTo(61.88f, 29.22f, 62.51f, 29.42f, 63.01f, 29.16f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFF828282)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.EvenOdd,
                    ) {
                        // This path has three subpaths under EvenOdd, and the third one, from 788,
                        // is a rectangle that encloses most of the area. Inside that rectangle,
                        // anywhere covered by only that subpath is painted. Where the first or
                        // second outline also lies inside it, the count becomes two and that area
                        // stays unpainted.
                        moveTo(53.78f, 30.05f)
                        lineTo(63.58f, 25.0f)
                        lineTo(66.61f, 30.85f)
                        lineTo(63.31f, 29.8f)
                        lineTo(62.42f, 32.58f)
                        lineTo(57.77f, 31.11f)
                        lineTo(56.46f, 35.23f)
                        lineTo(53.78f, 30.05f)
                        close()
                        moveTo(58.21f, 38.61f)
                        lineTo(57.35f, 36.96f)
                        lineTo(58.67f, 32.84f)
                        lineTo(64.36f, 34.65f)
                        lineTo(64.78f, 33.34f)
                        lineTo(63.73f, 33.0f)
                        lineTo(64.2f, 31.53f)
                        lineTo(67.5f, 32.58f)
                        lineTo(68.01f, 33.56f)
                        lineTo(58.21f, 38.61f)
                        close()
                        moveTo(57.61f, 40.47f)
                        lineTo(69.86f, 34.15f)
                        lineTo(64.17f, 23.14f)
                        lineTo(51.92f, 29.46f)
                        lineTo(57.61f, 40.47f)
                        close()
                    }
                }
            }.build()
        // The !! is needed here for the same reason as the early return: Kotlin cannot smart-cast
        // the top-level var after assigning it.
        return _noReview!!
    }
