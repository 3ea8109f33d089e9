/*
 * Builds a 32 by 32 vector image the first time the Icons.Outlined extension property below is
 * read, and keeps it in a private nullable variable that every later read returns. The image has
 * five filled paths in one colour, all using even-odd fill. In the first two, an inner contour
 * cuts a hole in the outer one. The paths are a rectangle with rounded corners and half-round
 * notches in both sides, a hollow trapezoid, and a hollow loop joined to the trapezoid's right
 * wall. Two matching wavy bands sit above the trapezoid. The preview only reads the property
 * inside the app theme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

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
 * Design-tool preview. Reading the property inside TravelTheme runs the getter below, so the
 * builder code executes when the preview renders.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme { Icons.Outlined.BreakfastVoucher }
}

/** Voucher for breakfast. */
public val Icons.Outlined.BreakfastVoucher: ImageVector
    get() {
        // A non-null cache means an earlier read already built the vector. That same ImageVector
        // instance is returned, and the paths are not rebuilt on each read.
        if (_breakfastVoucher != null) {
            // Kotlin never smart-casts a mutable top-level property, because its value could
            // change between the check and the use, so checkNotNull supplies the non-null type.
            // Right after the null check above it does not throw.
            return checkNotNull(_breakfastVoucher)
        }

        // The viewport is 32 units square and the default size is 32 dp square, so one path unit
        // maps to one dp at default size. Drawn at 48 dp, each unit becomes 1.5 dp and every
        // coordinate below scales by the same factor.
        _breakfastVoucher = ImageVector.Builder(
            name = "BreakfastVoucher",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f,
        ).apply {
            // Border of the notched rectangle. Stroke is null, so only the fill draws and the
            // stroke width, cap, join and miter values have no visible effect. Even-odd fill
            // counts contour crossings. The point (16, 5) lies inside the outer contour only, one
            // crossing, so it is filled. The point (16, 16) lies inside both contours, two
            // crossings, so it stays empty and the border is 2 units wide.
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
                // The outer contour starts on the right edge at the top of the notch, runs up,
                // goes left across the top, and comes down the left side through the left notch.
                // It then runs along the bottom and back up the right side. Each rounded corner
                // has radius 2 and is split into two 45-degree Bézier arcs. The end point 29.4142
                // is 30 − 2(1 − cos 45°), and the control offset 0.5304 is 2 × 4/3 × tan(11.25°).
                moveTo(x = 30.0f, y = 14.0f)
                verticalLineTo(y = 6.0f)
                curveTo(
                    x1 = 30.0f,
                    y1 = 5.4696f,
                    x2 = 29.7893f,
                    y2 = 4.9609f,
                    x3 = 29.4142f,
                    y3 = 4.5858f,
                )
                curveTo(
                    x1 = 29.0391f,
                    y1 = 4.2107f,
                    x2 = 28.5304f,
                    y2 = 4.0f,
                    x3 = 28.0f,
                    y3 = 4.0f,
                )
                horizontalLineTo(x = 4.0f)
                curveTo(
                    x1 = 3.4696f,
                    y1 = 4.0f,
                    x2 = 2.9609f,
                    y2 = 4.2107f,
                    x3 = 2.5858f,
                    y3 = 4.5858f,
                )
                curveTo(
                    x1 = 2.2107f,
                    y1 = 4.9609f,
                    x2 = 2.0f,
                    y2 = 5.4696f,
                    x3 = 2.0f,
                    y3 = 6.0f,
                )
                verticalLineTo(y = 14.0f)
                // Left notch: four 45-degree arcs of a radius-2 circle centred at (2, 16). They
                // bulge from (2, 14) inward to (4, 16) and back out to (2, 18).
                curveTo(
                    x1 = 2.5304f,
                    y1 = 14.0f,
                    x2 = 3.0391f,
                    y2 = 14.2107f,
                    x3 = 3.4142f,
                    y3 = 14.5858f,
                )
                curveTo(
                    x1 = 3.7893f,
                    y1 = 14.9609f,
                    x2 = 4.0f,
                    y2 = 15.4696f,
                    x3 = 4.0f,
                    y3 = 16.0f,
                )
                curveTo(
                    x1 = 4.0f,
                    y1 = 16.5304f,
                    x2 = 3.7893f,
                    y2 = 17.0391f,
                    x3 = 3.4142f,
                    y3 = 17.4142f,
                )
                curveTo(
                    x1 = 3.0391f,
                    y1 = 17.7893f,
                    x2 = 2.5304f,
                    y2 = 18.0f,
                    x3 = 2.0f,
                    y3 = 18.0f,
                )
                verticalLineTo(y = 26.0f)
                curveTo(
                    x1 = 2.0f,
                    y1 = 26.5304f,
                    x2 = 2.2107f,
                    y2 = 27.0391f,
                    x3 = 2.5858f,
                    y3 = 27.4142f,
                )
                curveTo(
                    x1 = 2.9609f,
                    y1 = 27.7893f,
                    x2 = 3.4696f,
                    y2 = 28.0f,
                    x3 = 4.0f,
                    y3 = 28.0f,
                )
                horizontalLineTo(x = 28.0f)
                curveTo(
                    x1 = 28.5304f,
                    y1 = 28.0f,
                    x2 = 29.0391f,
                    y2 = 27.7893f,
                    x3 = 29.4142f,
                    y3 = 27.4142f,
                )
                curveTo(
                    x1 = 29.7893f,
                    y1 = 27.0391f,
                    x2 = 30.0f,
                    y2 = 26.5304f,
                    x3 = 30.0f,
                    y3 = 26.0f,
                )
                // The right notch mirrors the left one around x = 16. It is a radius-2 half circle
                // centred at (30, 16) that reaches in to x = 28 before the contour closes back at
                // its start, (30, 14).
                verticalLineTo(y = 18.0f)
                curveTo(
                    x1 = 29.4696f,
                    y1 = 18.0f,
                    x2 = 28.9609f,
                    y2 = 17.7893f,
                    x3 = 28.5858f,
                    y3 = 17.4142f,
                )
                curveTo(
                    x1 = 28.2107f,
                    y1 = 17.0391f,
                    x2 = 28.0f,
                    y2 = 16.5304f,
                    x3 = 28.0f,
                    y3 = 16.0f,
                )
                curveTo(
                    x1 = 28.0f,
                    y1 = 15.4696f,
                    x2 = 28.2107f,
                    y2 = 14.9609f,
                    x3 = 28.5858f,
                    y3 = 14.5858f,
                )
                curveTo(
                    x1 = 28.9609f,
                    y1 = 14.2107f,
                    x2 = 29.4696f,
                    y2 = 14.0f,
                    x3 = 30.0f,
                    y3 = 14.0f,
                )
                close()
                // Inner contour, the hole. Its notch arcs belong to a radius-4 circle with the
                // same centre (30, 16) as the outer notch, so the border around the notch also
                // stays 2 units wide. The start y is about 16 − √(16 − 4) ≈ 12.54, where that
                // circle meets x = 28.
                moveTo(x = 28.0f, y = 12.5369f)
                curveTo(
                    x1 = 27.392f,
                    y1 = 12.8878f,
                    x2 = 26.887f,
                    y2 = 13.3925f,
                    x3 = 26.5359f,
                    y3 = 14.0004f,
                )
                curveTo(
                    x1 = 26.1849f,
                    y1 = 14.6084f,
                    x2 = 26.0f,
                    y2 = 15.298f,
                    x3 = 26.0f,
                    y3 = 16.0f,
                )
                curveTo(
                    x1 = 26.0f,
                    y1 = 16.702f,
                    x2 = 26.1849f,
                    y2 = 17.3916f,
                    x3 = 26.5359f,
                    y3 = 17.9996f,
                )
                curveTo(
                    x1 = 26.887f,
                    y1 = 18.6075f,
                    x2 = 27.392f,
                    y2 = 19.1122f,
                    x3 = 28.0f,
                    y3 = 19.4631f,
                )
                // The straight inner edges at x = 28, y = 26 and x = 4 sit 2 units inside the
                // outer edges at x = 30, y = 28 and x = 2. The hole's square corners, such as (4,
                // 6), lie exactly on the centres of the outer radius-2 corner arcs, so the border
                // keeps a 2-unit width all the way round.
                verticalLineTo(y = 26.0f)
                horizontalLineTo(x = 4.0f)
                verticalLineTo(y = 19.4631f)
                // Left inner notch: a radius-4 arc centred at (2, 16) that reaches x = 6 at y =
                // 16, mirroring the right one.
                curveTo(
                    x1 = 4.608f,
                    y1 = 19.1122f,
                    x2 = 5.113f,
                    y2 = 18.6075f,
                    x3 = 5.4641f,
                    y3 = 17.9996f,
                )
                curveTo(
                    x1 = 5.8151f,
                    y1 = 17.3916f,
                    x2 = 6.0f,
                    y2 = 16.702f,
                    x3 = 6.0f,
                    y3 = 16.0f,
                )
                curveTo(
                    x1 = 6.0f,
                    y1 = 15.298f,
                    x2 = 5.8151f,
                    y2 = 14.6084f,
                    x3 = 5.4641f,
                    y3 = 14.0004f,
                )
                curveTo(
                    x1 = 5.113f,
                    y1 = 13.3925f,
                    x2 = 4.608f,
                    y2 = 12.8878f,
                    x3 = 4.0f,
                    y3 = 12.5369f,
                )
                verticalLineTo(y = 6.0f)
                horizontalLineTo(x = 28.0f)
                verticalLineTo(y = 12.5369f)
                close()
            }
            // Trapezoid, wider at the top. The outer contour spans 10.5 to 19.31 along y = 13.6
            // with rounded top corners and narrows to 11.96 to 17.85 at y = 24.61. Its inner
            // contour lies 2 units in from the top and bottom edges, at y = 15.6 and 22.61, so
            // even-odd fill leaves a hollow wall.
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
                moveTo(x = 9.7384f, y = 13.9519f)
                curveTo(
                    x1 = 9.9284f,
                    y1 = 13.7286f,
                    x2 = 10.2068f,
                    y2 = 13.6f,
                    x3 = 10.5f,
                    y3 = 13.6f,
                )
                horizontalLineTo(x = 19.31f)
                curveTo(
                    x1 = 19.6032f,
                    y1 = 13.6f,
                    x2 = 19.8816f,
                    y2 = 13.7286f,
                    x3 = 20.0716f,
                    y3 = 13.9519f,
                )
                curveTo(
                    x1 = 20.2616f,
                    y1 = 14.1752f,
                    x2 = 20.344f,
                    y2 = 14.4706f,
                    x3 = 20.2971f,
                    y3 = 14.76f,
                )
                // The right side slants inward going down. The next curve rounds the bottom corner
                // into the flat bottom edge at y = 24.61.
                lineTo(x = 18.8371f, y = 23.77f)
                curveTo(
                    x1 = 18.7587f,
                    y1 = 24.2542f,
                    x2 = 18.3405f,
                    y2 = 24.61f,
                    x3 = 17.85f,
                    y3 = 24.61f,
                )
                horizontalLineTo(x = 11.96f)
                curveTo(
                    x1 = 11.4695f,
                    y1 = 24.61f,
                    x2 = 11.0513f,
                    y2 = 24.2542f,
                    x3 = 10.9729f,
                    y3 = 23.77f,
                )
                lineTo(x = 9.5129f, y = 14.76f)
                curveTo(
                    x1 = 9.466f,
                    y1 = 14.4706f,
                    x2 = 9.5484f,
                    y2 = 14.1752f,
                    x3 = 9.7384f,
                    y3 = 13.9519f,
                )
                close()
                // The hole is a straight-edged quadrilateral with no rounding. It narrows from
                // 11.6751–18.1349 at the top to 12.811–16.999 at the bottom.
                moveTo(x = 11.6751f, y = 15.6f)
                lineTo(x = 12.811f, y = 22.61f)
                horizontalLineTo(x = 16.999f)
                lineTo(x = 18.1349f, y = 15.6f)
                horizontalLineTo(x = 11.6751f)
                close()
            }
            // Loop on the trapezoid's right side. Its start (18.4115, 15.1648) lies within the
            // trapezoid's right wall. Each path call is filled on its own, so this overlap is
            // painted by both paths rather than cancelling; even-odd cancelling applies only
            // between contours of one path.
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
                // The outer contour bulges right to x = 22.2322 at y = 18.5479 and returns to
                // (17.5, 21.8285). At that height the trapezoid wall runs from about x 17.13 to
                // 19.15, so this point is also inside the wall, and the straight line back to the
                // start closes the loop along it.
                moveTo(x = 18.4115f, y = 15.1648f)
                horizontalLineTo(x = 19.0728f)
                lineTo(x = 19.1134f, y = 15.1695f)
                curveTo(
                    x1 = 20.8391f,
                    y1 = 15.3719f,
                    x2 = 22.2322f,
                    y2 = 16.7757f,
                    x3 = 22.2322f,
                    y3 = 18.5479f,
                )
                curveTo(
                    x1 = 22.2322f,
                    y1 = 20.4642f,
                    x2 = 20.6009f,
                    y2 = 21.962f,
                    x3 = 18.6774f,
                    y3 = 21.962f,
                )
                curveTo(
                    x1 = 18.6725f,
                    y1 = 21.962f,
                    x2 = 18.6676f,
                    y2 = 21.962f,
                    x3 = 18.6626f,
                    y3 = 21.962f,
                )
                curveTo(
                    x1 = 18.5272f,
                    y1 = 21.962f,
                    x2 = 18.368f,
                    y2 = 21.9621f,
                    x3 = 18.1804f,
                    y3 = 21.9332f,
                )
                lineTo(x = 17.5f, y = 21.8285f)
                lineTo(x = 18.4115f, y = 15.1648f)
                close()
                // The hole is a straight edge from (19.6091, 16.7396) down to (19.0914, 20.525)
                // plus a curve that bulges to x = 20.8322. This leaves a band 1.4 units wide at y
                // = 18.5479 (22.2322 − 20.8322).
                moveTo(x = 19.6091f, y = 16.7396f)
                lineTo(x = 19.0914f, y = 20.525f)
                curveTo(
                    x1 = 20.1018f,
                    y1 = 20.3413f,
                    x2 = 20.8322f,
                    y2 = 19.4987f,
                    x3 = 20.8322f,
                    y3 = 18.5479f,
                )
                curveTo(
                    x1 = 20.8322f,
                    y1 = 17.7686f,
                    x2 = 20.3455f,
                    y2 = 17.0674f,
                    x3 = 19.6091f,
                    y3 = 16.7396f,
                )
                close()
            }
            // Wavy band on the right. It is a single contour, so even-odd fill has nothing to
            // subtract, and the contour runs along one side of the band and returns along the
            // other. The band is 1.4 units thick, as the vertical steps from 7.6738 to 9.0738 and
            // from 12.9014 to 11.5014 show.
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
                moveTo(x = 16.0148f, y = 8.77f)
                curveTo(
                    x1 = 16.2588f,
                    y1 = 8.1178f,
                    x2 = 16.8859f,
                    y2 = 7.6738f,
                    x3 = 17.6341f,
                    y3 = 7.6738f,
                )
                verticalLineTo(y = 9.0738f)
                curveTo(
                    x1 = 17.4583f,
                    y1 = 9.0738f,
                    x2 = 17.3614f,
                    y2 = 9.166f,
                    x3 = 17.3261f,
                    y3 = 9.2604f,
                )
                curveTo(
                    x1 = 17.297f,
                    y1 = 9.3383f,
                    x2 = 17.2729f,
                    y2 = 9.5305f,
                    x3 = 17.5266f,
                    y3 = 9.7832f,
                )
                curveTo(
                    x1 = 18.179f,
                    y1 = 10.3968f,
                    x2 = 18.2923f,
                    y2 = 11.2071f,
                    x3 = 17.9545f,
                    y3 = 11.8705f,
                )
                curveTo(
                    x1 = 17.6414f,
                    y1 = 12.4851f,
                    x2 = 16.9754f,
                    y2 = 12.9014f,
                    x3 = 16.2344f,
                    y3 = 12.9014f,
                )
                verticalLineTo(y = 11.5014f)
                curveTo(
                    x1 = 16.4586f,
                    y1 = 11.5014f,
                    x2 = 16.6373f,
                    y2 = 11.3719f,
                    x3 = 16.7069f,
                    y3 = 11.2351f,
                )
                curveTo(
                    x1 = 16.7383f,
                    y1 = 11.1736f,
                    x2 = 16.7454f,
                    y2 = 11.1167f,
                    x3 = 16.7353f,
                    y3 = 11.0633f,
                )
                curveTo(
                    x1 = 16.7255f,
                    y1 = 11.0114f,
                    x2 = 16.6908f,
                    y2 = 10.9179f,
                    x3 = 16.564f,
                    y3 = 10.7998f,
                )
                // Two very short straight segments, each under 0.01 units, join the previous curve
                // to the final curve, which returns to the start point (16.0148, 8.77).
                lineTo(x = 16.557f, y = 10.7933f)
                lineTo(x = 16.5501f, y = 10.7866f)
                curveTo(
                    x1 = 15.9547f,
                    y1 = 10.2006f,
                    x2 = 15.7649f,
                    y2 = 9.4382f,
                    x3 = 16.0148f,
                    y3 = 8.77f,
                )
                close()
            }
            // The left wavy band is the same contour as the right one, shifted left by about 3.528
            // units. For example, the start x is 16.0148 − 3.5283 = 12.4865 at the same y, 8.77. A
            // change to one band needs the same shift applied in the other to keep them matched.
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
                moveTo(x = 12.4865f, y = 8.77f)
                curveTo(
                    x1 = 12.7305f,
                    y1 = 8.1178f,
                    x2 = 13.3575f,
                    y2 = 7.6738f,
                    x3 = 14.1057f,
                    y3 = 7.6738f,
                )
                verticalLineTo(y = 9.0738f)
                curveTo(
                    x1 = 13.93f,
                    y1 = 9.0738f,
                    x2 = 13.8331f,
                    y2 = 9.166f,
                    x3 = 13.7978f,
                    y3 = 9.2604f,
                )
                curveTo(
                    x1 = 13.7687f,
                    y1 = 9.3383f,
                    x2 = 13.7446f,
                    y2 = 9.5305f,
                    x3 = 13.9983f,
                    y3 = 9.7832f,
                )
                curveTo(
                    x1 = 14.6506f,
                    y1 = 10.3968f,
                    x2 = 14.764f,
                    y2 = 11.2071f,
                    x3 = 14.4261f,
                    y3 = 11.8705f,
                )
                curveTo(
                    x1 = 14.1131f,
                    y1 = 12.4851f,
                    x2 = 13.4471f,
                    y2 = 12.9014f,
                    x3 = 12.7061f,
                    y3 = 12.9014f,
                )
                verticalLineTo(y = 11.5014f)
                curveTo(
                    x1 = 12.9303f,
                    y1 = 11.5014f,
                    x2 = 13.1089f,
                    y2 = 11.3719f,
                    x3 = 13.1786f,
                    y3 = 11.2351f,
                )
                curveTo(
                    x1 = 13.2099f,
                    y1 = 11.1736f,
                    x2 = 13.217f,
                    y2 = 11.1167f,
                    x3 = 13.207f,
                    y3 = 11.0633f,
                )
                curveTo(
                    x1 = 13.1971f,
                    y1 = 11.0114f,
                    x2 = 13.1625f,
                    y2 = 10.9179f,
                    x3 = 13.0357f,
                    y3 = 10.7998f,
                )
                lineTo(x = 13.0286f, y = 10.7933f)
                lineTo(x = 13.0218f, y = 10.7866f)
                curveTo(
                    x1 = 12.4263f,
                    y1 = 10.2006f,
                    x2 = 12.2366f,
                    y2 = 9.4382f,
                    x3 = 12.4865f,
                    y3 = 8.77f,
                )
                close()
            }
        }.build()

        // The assignment above has just filled the cache, so this returns the instance that every
        // later read will also get.
        return checkNotNull(_breakfastVoucher)
    }

/**
 * Cache behind the property getter, null until the first read. It is private to this file, so only
 * that getter writes it, and nothing here resets it afterwards.
 */
private var _breakfastVoucher: ImageVector? = null
