/*
 * Builds a 241×200 vector illustration from filled paths, once, on first use. The first read of
 * requireLogin runs an ImageVector.Builder, stores the result in the private _requireLogin, and
 * returns it; every later read returns that stored instance without rebuilding. Inside the builder
 * each path(...) call appends one shape, and shapes are painted in call order. So the large circle
 * added first lies behind everything, and paths added later cover earlier ones where they overlap.
 * Every path passes stroke = null, so each shape shows only its fill, and the stroke width, cap,
 * join and miter arguments have no visible effect.
 */
package jp.co.valvilio.travel.andro.design.foundation.image

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Holds the built vector between reads. It is private to this file and only the getter below
 * writes it, always with a non-null value, so once set it never goes back to null.
 */
private var _requireLogin: ImageVector? = null

/**
 * Callers read this property rather than the backing field. The first read pays the cost of
 * building every path, and later reads are a null check and a return. If two threads pass the null
 * check before either writes, each builds its own vector; both results are non-null and the last
 * write is the one kept.
 */
val requireLogin: ImageVector
    get() {
        // A mutable top-level var cannot be smart-cast after this check, which is why the return
        // still needs !!. The field is only ever assigned non-null values, so that assertion
        // cannot throw here.
        if (_requireLogin != null) {
            return _requireLogin!!
        }
        // defaultWidth and defaultHeight equal the viewport size, so one path unit maps to one dp
        // at the default size. Drawn at 120.5×100 dp instead, every coordinate is scaled by 0.5.
        // apply runs the path calls against the Builder, and build() then turns the collected
        // paths into the ImageVector that is cached.
        _requireLogin = Builder(
            name = "RequireLogin",
            defaultWidth = 241.0.dp,
            defaultHeight = 200.0.dp,
            viewportWidth = 241.0f,
            viewportHeight = 200.0f,
        ).apply {
            // Added first, so this fill is the backdrop that every later path paints over.
            path(
                fill = SolidColor(Color(0xFFE9EFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // These four commands trace a full circle of radius 56.246 centred on (120.793,
                // 118.754). The relative move shifts the pen to the leftmost point, x = 64.547.
                // The first half-arc sweeps over to x = 177.039, and the second sweeps back to the
                // start. The circle spans y 62.508 to 175.0. Two arcs are needed because an arc
                // whose end point equals its start point draws nothing.
                moveTo(120.793f, 118.754f)
                moveToRelative(-56.246f, 0f)
                arcToRelative(56.246f, 56.246f, 0f, true, true, 112.492f, 0f)
                arcToRelative(56.246f, 56.246f, 0f, true, true, -112.492f, 0f)
            }
            // A thin bar with rounded ends, about 18 units tall (y 6.677 to 24.642), centred near
            // x = 125. It sits wholly above the top of the backdrop circle at y 62.508.
            path(
                fill = SolidColor(Color(0xFFFFD633)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(124.698f, 24.642f)
                curveTo(124.698f, 24.642f, 124.611f, 24.642f, 124.567f, 24.642f)
                curveTo(123.359f, 24.565f, 122.437f, 23.534f, 122.503f, 22.316f)
                lineTo(123.326f, 8.738f)
                curveTo(123.403f, 7.532f, 124.457f, 6.6f, 125.653f, 6.677f)
                curveTo(126.861f, 6.753f, 127.783f, 7.784f, 127.717f, 9.002f)
                lineTo(126.894f, 22.58f)
                curveTo(126.828f, 23.742f, 125.851f, 24.642f, 124.709f, 24.642f)
                // Returns x to the move-to value 124.698 from 124.709, so close() joins the start
                // point with only a zero-length segment.
                horizontalLineTo(124.698f)
                close()
            }
            // A horizontal bar with rounded ends, spanning x 35.259 to 52.83 and y about 80.3 to
            // 85.0. It lies left of the circle's leftmost point at x 64.547.
            path(
                fill = SolidColor(Color(0xFFFFD633)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(51.546f, 84.851f)
                curveTo(51.246f, 84.988f, 50.915f, 85.055f, 50.572f, 85.044f)
                lineTo(37.393f, 84.694f)
                curveTo(36.181f, 84.659f, 35.223f, 83.65f, 35.259f, 82.439f)
                curveTo(35.296f, 81.228f, 36.295f, 80.274f, 37.517f, 80.305f)
                lineTo(50.696f, 80.655f)
                curveTo(51.908f, 80.69f, 52.866f, 81.699f, 52.83f, 82.91f)
                curveTo(52.805f, 83.778f, 52.284f, 84.512f, 51.546f, 84.851f)
                verticalLineTo(84.851f)
                close()
            }
            // This path and the three after it are short bars drawn at an angle. Each is built as
            // two straight sides joined by rounded end curves. This one runs from about (66.8,
            // 36.8) to (75.8, 44.8).
            path(
                fill = SolidColor(Color(0xFFBFF4BF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(74.162f, 45.568f)
                curveTo(73.635f, 45.568f, 73.108f, 45.382f, 72.691f, 45.009f)
                lineTo(66.983f, 39.876f)
                curveTo(66.083f, 39.064f, 66.007f, 37.682f, 66.819f, 36.783f)
                curveTo(67.631f, 35.884f, 69.014f, 35.807f, 69.925f, 36.618f)
                lineTo(75.633f, 41.751f)
                curveTo(76.533f, 42.563f, 76.61f, 43.945f, 75.798f, 44.844f)
                curveTo(75.359f, 45.327f, 74.766f, 45.568f, 74.162f, 45.568f)
                close()
            }
            // A longer slanted bar, from about (89.3, 11.9) down to (102.1, 38.5). Its straight
            // sides run 89.256→102.076 in x while y climbs from 14.716 to 35.588.
            path(
                fill = SolidColor(Color(0xFFBFF4BF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(100.024f, 38.582f)
                curveTo(99.146f, 38.582f, 98.311f, 38.055f, 97.982f, 37.178f)
                lineTo(89.256f, 14.716f)
                curveTo(88.816f, 13.586f, 89.376f, 12.314f, 90.507f, 11.875f)
                curveTo(91.638f, 11.437f, 92.911f, 11.996f, 93.35f, 13.126f)
                lineTo(102.076f, 35.588f)
                curveTo(102.515f, 36.717f, 101.956f, 37.989f, 100.825f, 38.428f)
                curveTo(100.562f, 38.527f, 100.298f, 38.582f, 100.035f, 38.582f)
                horizontalLineTo(100.024f)
                close()
            }
            // A slanted bar rising to the right, from about (164.0, 46.3) up to (180.7, 28.0). Its
            // two straight sides are the lineTo segments at 177.441 and 167.309.
            path(
                fill = SolidColor(Color(0xFFFFD633)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(165.674f, 46.873f)
                curveTo(165.158f, 46.873f, 164.631f, 46.687f, 164.214f, 46.325f)
                curveTo(163.303f, 45.524f, 163.226f, 44.132f, 164.027f, 43.232f)
                lineTo(177.441f, 28.152f)
                curveTo(178.242f, 27.241f, 179.636f, 27.164f, 180.536f, 27.965f)
                curveTo(181.447f, 28.766f, 181.524f, 30.159f, 180.723f, 31.058f)
                lineTo(167.309f, 46.139f)
                curveTo(166.87f, 46.621f, 166.277f, 46.873f, 165.663f, 46.873f)
                horizontalLineTo(165.674f)
                close()
            }
            // The shortest slanted bar, from about (146.3, 25.6) to (152.5, 20.6). The final
            // lineTo steps 0.011 back to the move-to point before closing.
            path(
                fill = SolidColor(Color(0xFFBFF4BF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(148.255f, 28.711f)
                curveTo(147.958f, 28.711f, 147.651f, 28.645f, 147.355f, 28.513f)
                curveTo(146.246f, 28.02f, 145.752f, 26.715f, 146.257f, 25.618f)
                lineTo(148.496f, 20.639f)
                curveTo(148.99f, 19.531f, 150.286f, 19.037f, 151.394f, 19.531f)
                curveTo(152.503f, 20.024f, 152.997f, 21.329f, 152.492f, 22.426f)
                lineTo(150.253f, 27.406f)
                curveTo(149.89f, 28.217f, 149.089f, 28.7f, 148.244f, 28.7f)
                lineTo(148.255f, 28.711f)
                close()
            }
            // A triangle with corners (213.372, 87.361), (223.051, 99.732) and (228.929, 85.16).
            // The next path repeats this exact triangle, shifted by (-205.47, -17.116).
            path(
                fill = SolidColor(Color(0xFFF7F7F7)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(213.372f, 87.361f)
                lineTo(223.051f, 99.732f)
                lineTo(228.929f, 85.16f)
                lineTo(213.372f, 87.361f)
                close()
            }
            // Same edge vectors as the triangle above: 9.679 right and 12.371 down to the second
            // corner, then 15.557 right and about 2.2 up to the third. Only the start point
            // differs.
            path(
                fill = SolidColor(Color(0xFFF7F7F7)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(7.902f, 70.245f)
                lineTo(17.581f, 82.616f)
                lineTo(23.459f, 68.045f)
                lineTo(7.902f, 70.245f)
                close()
            }
            // A triangle with corners near (199.16, 70.12), (184.614, 80.133) and (200.563,
            // 87.734). The horizontalLineTo moves 0.011 back to the starting x before closing.
            path(
                fill = SolidColor(Color(0xFF82A3FF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(199.169f, 70.119f)
                lineTo(184.614f, 80.133f)
                lineTo(200.563f, 87.734f)
                lineTo(199.158f, 70.119f)
                horizontalLineTo(199.169f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFBFF4BF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // A triangle pointing left. Its right side is vertical at x = 169.167 and 9.191
                // units long (y 114.185 to 123.376). Its apex at (161.198, 118.78) sits at the
                // vertical midpoint of that side.
                moveTo(169.167f, 114.185f)
                lineTo(161.198f, 118.78f)
                lineTo(169.167f, 123.376f)
                verticalLineTo(114.185f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF82A3FF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // A small triangle near the left edge of the backdrop circle, with corners at
                // about (61.36, 99.09), (63.755, 109.959) and (71.977, 102.468).
                moveTo(61.362f, 99.09f)
                lineTo(63.755f, 109.959f)
                lineTo(71.977f, 102.468f)
                lineTo(61.351f, 99.09f)
                horizontalLineTo(61.362f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF82A3FF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // A small triangle with corners at about (20.72, 98.78), (29.104, 106.1) and
                // (31.265, 95.189). The last two lineTo calls step 0.01 units back to the move-to
                // point.
                moveTo(20.721f, 98.779f)
                lineTo(29.104f, 106.1f)
                lineTo(31.265f, 95.189f)
                lineTo(20.712f, 98.786f)
                lineTo(20.721f, 98.779f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFBFF4BF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // A triangle with corners at about (24.31, 33.87), (34.514, 45.861) and (39.814,
                // 31.05). It closes through a point 0.014 units off the start.
                moveTo(24.314f, 33.872f)
                lineTo(34.514f, 45.861f)
                lineTo(39.814f, 31.05f)
                lineTo(24.3f, 33.88f)
                lineTo(24.314f, 33.872f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFFD633)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // A triangle with edges 10.609 right and 3.362 down, then 8.232 right and 7.504
                // up, from (30.064, 143.362). The next path reuses these edge vectors from
                // (166.555, 10.213), and the path after that negates them.
                moveTo(30.064f, 143.362f)
                lineTo(40.673f, 146.724f)
                lineTo(38.296f, 135.858f)
                lineTo(30.058f, 143.371f)
                lineTo(30.064f, 143.362f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFF79D1)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Same triangle as the one above, translated by about (136.49, -133.15). The edge
                // vectors agree to within 0.001.
                moveTo(166.555f, 10.213f)
                lineTo(177.165f, 13.575f)
                lineTo(174.788f, 2.71f)
                lineTo(166.55f, 10.222f)
                lineTo(166.555f, 10.213f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFBFF4BF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Edge vectors here are the negatives of the two triangles above (-10.609, -3.362
                // and -8.233, +7.504). So this is the same triangle turned half a turn, starting
                // at (220.729, 33.503).
                moveTo(220.729f, 33.503f)
                lineTo(210.12f, 30.141f)
                lineTo(212.496f, 41.007f)
                lineTo(220.735f, 33.494f)
                lineTo(220.729f, 33.503f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFF79D1)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // A triangle below the circle, with corners at about (63.92, 163.04), (56.375,
                // 171.215) and (67.222, 173.677).
                moveTo(63.924f, 163.038f)
                lineTo(56.375f, 171.215f)
                lineTo(67.222f, 173.677f)
                lineTo(63.918f, 163.029f)
                lineTo(63.924f, 163.038f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFF79D1)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // A triangle with edges 7.364 right and 4.706 down, then 7.77 right and 4.018 up.
                // The path after next uses the same edges, shifted by (24.905, -57.445).
                moveTo(192.594f, 150.829f)
                lineTo(199.958f, 155.535f)
                lineTo(200.364f, 146.811f)
                lineTo(192.588f, 150.835f)
                lineTo(192.594f, 150.829f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFFD633)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Same triangle as the one two paths above, starting instead at (217.499, 93.384).
                moveTo(217.499f, 93.384f)
                lineTo(224.863f, 98.09f)
                lineTo(225.269f, 89.366f)
                lineTo(217.493f, 93.39f)
                lineTo(217.499f, 93.384f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF82A3FF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // A triangle near the top left, with corners at about (61.36, 9.875), (64.663,
                // 17.966) and (70.024, 11.071).
                moveTo(61.36f, 9.875f)
                lineTo(64.663f, 17.966f)
                lineTo(70.024f, 11.071f)
                lineTo(61.351f, 9.877f)
                lineTo(61.36f, 9.875f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFEFCDAB)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // A freeform shape spanning about x 98.4 to 162.4 and y 136.97 to 174.7. Its top
                // edge is the straight horizontalLineTo at y = 136.969, from x 144.796 back to
                // 104.219. It is added before the rounded rectangle at the path with the 46.136
                // top, so that rectangle covers its part above y 146.179 between x 97.149 and
                // 147.29.
                moveTo(99.205f, 143.497f)
                curveTo(99.294f, 143.497f, 99.475f, 143.585f, 99.563f, 143.585f)
                curveTo(100.01f, 143.762f, 100.461f, 143.943f, 100.996f, 144.124f)
                curveTo(103.503f, 145.195f, 106.368f, 146.986f, 106.73f, 148.239f)
                curveTo(106.907f, 148.953f, 107.177f, 149.668f, 107.446f, 150.386f)
                curveTo(107.623f, 150.832f, 107.804f, 151.37f, 108.074f, 151.816f)
                curveTo(112.013f, 159.865f, 120.701f, 164.783f, 129.123f, 169.255f)
                curveTo(129.751f, 169.701f, 132.112f, 173.185f, 133.186f, 174.707f)
                lineTo(147.587f, 170.332f)
                lineTo(162.352f, 162.493f)
                curveTo(156.98f, 154.982f, 158.771f, 156.914f, 156.265f, 153.514f)
                curveTo(156.083f, 153.245f, 155.818f, 152.976f, 155.725f, 152.711f)
                curveTo(151.428f, 146.986f, 144.796f, 136.969f, 144.796f, 136.969f)
                horizontalLineTo(104.219f)
                curveTo(104.219f, 136.969f, 102.605f, 138.31f, 101.084f, 139.744f)
                curveTo(100.549f, 140.282f, 100.01f, 140.816f, 99.652f, 141.265f)
                curveTo(98.847f, 142.337f, 98.396f, 143.232f, 99.205f, 143.501f)
                verticalLineTo(143.497f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFEFCDAB)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // A freeform shape spanning about x 89.6 to 109 and y 86.6 to 106.6. Like the one
                // above, it is added before the large rounded rectangle, so its portion right of x
                // 97.149 is hidden beneath it.
                moveTo(106.279f, 96.277f)
                curveTo(102.968f, 93.684f, 99.652f, 90.641f, 98.219f, 88.766f)
                curveTo(96.787f, 86.887f, 95.889f, 86.618f, 94.187f, 86.618f)
                curveTo(91.68f, 86.618f, 89.62f, 88.673f, 89.62f, 91.178f)
                curveTo(89.62f, 92.431f, 89.978f, 93.146f, 90.964f, 94.398f)
                curveTo(93.201f, 97.53f, 96.247f, 100.211f, 98.666f, 102.805f)
                curveTo(101.084f, 105.31f, 104.13f, 106.563f, 104.13f, 106.563f)
                curveTo(104.13f, 106.563f, 109.595f, 98.871f, 106.279f, 96.277f)
                verticalLineTo(96.277f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF00B900)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // A rounded rectangle 50.141 wide (x 97.149 to 147.29) and 100.043 tall (y 46.136
                // to 146.179). Each corner is one cubic whose control points sit about 0.5523 of
                // the corner size from the straight edge ends. For example, horizontally 7.162 ×
                // 0.5523 ≈ 3.956, and 104.311 − 3.956 = 100.355, the first control x. This gives a
                // near-circular corner of radius about 7.15.
                moveTo(140.128f, 46.136f)
                horizontalLineTo(104.311f)
                curveTo(100.355f, 46.136f, 97.149f, 49.335f, 97.149f, 53.282f)
                verticalLineTo(139.033f)
                curveTo(97.149f, 142.98f, 100.355f, 146.179f, 104.311f, 146.179f)
                horizontalLineTo(140.128f)
                curveTo(144.084f, 146.179f, 147.29f, 142.98f, 147.29f, 139.033f)
                verticalLineTo(53.282f)
                curveTo(147.29f, 49.335f, 144.084f, 46.136f, 140.128f, 46.136f)
                close()
            }
            // An inset rounded rectangle, x 100.424 to 144.019 and y 52.187 to 140.128. That is
            // about 3.27 in from the rectangle above at each side and 6.051 in at the top and
            // bottom. Corners use radius 4: 4 × 0.5523 ≈ 2.209, and 104.424 − 2.209 = 102.215, the
            // control x of the first corner.
            path(
                fill = SolidColor(Color(0xFF828282)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(144.015f, 140.128f)
                horizontalLineTo(104.424f)
                curveTo(102.215f, 140.128f, 100.424f, 138.337f, 100.424f, 136.128f)
                verticalLineTo(56.187f)
                curveTo(100.424f, 53.978f, 102.215f, 52.187f, 104.424f, 52.187f)
                horizontalLineTo(140.019f)
                curveTo(142.228f, 52.187f, 144.019f, 53.978f, 144.019f, 56.187f)
                verticalLineTo(140.124f)
                // This curve covers only about 0.004 units, so the bottom-right corner is
                // practically square, unlike the other three radius-4 corners.
                curveTo(144.019f, 140.126f, 144.018f, 140.128f, 144.015f, 140.128f)
                verticalLineTo(140.128f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF828282)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(144.015f, 140.128f)
                horizontalLineTo(104.424f)
                curveTo(102.215f, 140.128f, 100.424f, 138.337f, 100.424f, 136.128f)
                verticalLineTo(56.187f)
                curveTo(100.424f, 53.978f, 102.215f, 52.187f, 104.424f, 52.187f)
                horizontalLineTo(140.019f)
                curveTo(142.228f, 52.187f, 144.019f, 53.978f, 144.019f, 56.187f)
                verticalLineTo(140.124f)
                curveTo(144.019f, 140.126f, 144.018f, 140.128f, 144.015f, 140.128f)
                verticalLineTo(140.128f)
                close()
            }
            // Traces the same inset outline as the two paths above, within 0.001 units. Because it
            // is painted after them, its fill is what shows inside that outline.
            path(
                fill = SolidColor(Color(0xFFF7F7F7)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(144.015f, 140.128f)
                horizontalLineTo(104.424f)
                curveTo(102.215f, 140.128f, 100.424f, 138.337f, 100.424f, 136.128f)
                verticalLineTo(56.187f)
                curveTo(100.424f, 53.978f, 102.215f, 52.187f, 104.424f, 52.187f)
                horizontalLineTo(140.019f)
                curveTo(142.228f, 52.187f, 144.019f, 53.978f, 144.019f, 56.187f)
                verticalLineTo(140.124f)
                curveTo(144.019f, 140.126f, 144.017f, 140.128f, 144.015f, 140.128f)
                verticalLineTo(140.128f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFD1D1D1)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // A bar 27.895 wide (x 108.274 to 136.169) and 5.623 tall, drawn inside the inset
                // rectangle. The next path is the same bar moved 8.314 lower, leaving a 2.691 gap
                // between them.
                moveTo(136.169f, 85.143f)
                horizontalLineTo(108.274f)
                verticalLineTo(90.766f)
                horizontalLineTo(136.169f)
                verticalLineTo(85.143f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFD1D1D1)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Same width and height as the bar above, covering y 93.457 to 99.08.
                moveTo(136.169f, 93.457f)
                horizontalLineTo(108.274f)
                verticalLineTo(99.08f)
                horizontalLineTo(136.169f)
                verticalLineTo(93.457f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFD1D1D1)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // A circle of radius about 5.32 centred on (122.003, 68.713), built from four
                // cubic quarters. The control offset is 2.934 ≈ 5.313 × 0.5523, from 122.003 to
                // 124.937.
                moveTo(122.003f, 74.035f)
                curveTo(124.937f, 74.035f, 127.316f, 71.652f, 127.316f, 68.713f)
                curveTo(127.316f, 65.774f, 124.937f, 63.391f, 122.003f, 63.391f)
                curveTo(119.07f, 63.391f, 116.691f, 65.774f, 116.691f, 68.713f)
                curveTo(116.691f, 71.652f, 119.07f, 74.035f, 122.003f, 74.035f)
                close()
            }
            // A thin strip 23.711 wide and 1.574 tall, below the two bars. EvenOdd is the only
            // non-NonZero fill type here. For a single rectangle that never crosses itself, both
            // rules fill the same area.
            path(
                fill = SolidColor(Color(0xFFD1D1D1)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                moveTo(110.146f, 104.716f)
                horizontalLineTo(133.857f)
                verticalLineTo(106.29f)
                horizontalLineTo(110.146f)
                verticalLineTo(104.716f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFEFCDAB)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // A tall freeform shape spanning about x 137.1 to 156.7 and y 95.3 to 172.4. It is
                // added after the rounded rectangles, so it paints over their right-hand edges
                // near x 144 to 147.29.
                moveTo(137.806f, 150.382f)
                curveTo(137.895f, 150.92f, 137.895f, 151.366f, 137.983f, 151.811f)
                curveTo(138.253f, 154.047f, 138.523f, 155.477f, 138.523f, 155.477f)
                lineTo(140.494f, 172.378f)
                lineTo(144.884f, 169.967f)
                lineTo(148.377f, 166.653f)
                curveTo(148.377f, 166.653f, 153.572f, 163.253f, 155.186f, 159.676f)
                curveTo(155.725f, 158.423f, 156.083f, 156.275f, 156.349f, 153.594f)
                curveTo(156.707f, 149.121f, 156.618f, 143.22f, 156.437f, 137.852f)
                curveTo(156.167f, 129.714f, 155.182f, 128.462f, 154.107f, 123.901f)
                curveTo(152.228f, 116.033f, 154.107f, 113.797f, 150.256f, 107.891f)
                curveTo(148.824f, 105.743f, 148.377f, 95.281f, 144.884f, 95.995f)
                curveTo(144.345f, 96.084f, 143.899f, 96.353f, 143.452f, 96.622f)
                curveTo(141.034f, 98.32f, 139.871f, 102.792f, 139.959f, 107.084f)
                curveTo(140.136f, 113.435f, 142.736f, 112.72f, 142.647f, 117.189f)
                curveTo(142.47f, 123.54f, 139.332f, 125.776f, 137.899f, 134.183f)
                curveTo(137.722f, 135.078f, 137.629f, 136.061f, 137.541f, 137.045f)
                curveTo(137.094f, 141.517f, 137.452f, 146.704f, 137.811f, 150.37f)
                lineTo(137.806f, 150.382f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFEFCDAB)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // The first of three rounded shapes stacked down the left side, covering y 109.959
                // to 123.376 and x 90.876 to about 103.4. All three are added after the rounded
                // rectangles, so they paint over the rectangles' left edge at x 97.149.
                moveTo(90.876f, 115.415f)
                curveTo(90.876f, 118.277f, 96.159f, 123.376f, 98.935f, 123.376f)
                curveTo(101.712f, 123.376f, 104.577f, 120.871f, 102.875f, 116.667f)
                curveTo(101.8f, 113.805f, 98.754f, 109.959f, 95.889f, 109.959f)
                curveTo(93.024f, 109.959f, 90.876f, 112.107f, 90.876f, 115.415f)
                verticalLineTo(115.415f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFEFCDAB)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // The middle rounded shape, covering about y 123.3 to 135.7. It starts and ends at
                // (91.322, 129.99), and the verticalLineTo closes the 0.004 gap.
                moveTo(91.322f, 129.992f)
                curveTo(92.039f, 132.497f, 98.038f, 135.717f, 100.549f, 134.91f)
                curveTo(103.056f, 134.195f, 104.847f, 131.245f, 102.34f, 127.932f)
                curveTo(100.638f, 125.696f, 97.861f, 123.283f, 94.996f, 123.729f)
                curveTo(92.397f, 124.086f, 90.429f, 127.037f, 91.322f, 129.988f)
                verticalLineTo(129.992f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFEFCDAB)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // The lowest rounded shape, covering about y 133.5 to 144.5. The horizontalLineTo
                // moves x back 0.004 to the move-to value before closing.
                moveTo(94.187f, 141.085f)
                curveTo(95.531f, 143.14f, 101.712f, 144.485f, 103.772f, 143.232f)
                curveTo(105.832f, 141.98f, 106.73f, 138.848f, 103.595f, 136.524f)
                curveTo(101.535f, 134.914f, 98.4f, 133.485f, 95.893f, 134.645f)
                curveTo(93.656f, 135.54f, 92.578f, 138.579f, 94.191f, 141.085f)
                horizontalLineTo(94.187f)
                close()
            }
        }.build()
        // Returns the vector just stored, which later reads also return.
        return _requireLogin!!
    }
