/*
 * Defines a 32 by 32 outlined icon as an extension property on Icons.Outlined, built once from
 * eight filled paths and kept in a private file-level variable. The getter checks that variable
 * first. On a miss it runs ImageVector.Builder, stores the result and returns it, so later reads
 * get the same instance. Every path is filled with the same fully opaque dark gray. A diagonal bar
 * comes first, and the other shapes are cut short a fixed distance on both sides of it, leaving a
 * clear gap around the bar. A preview composable draws the icon with Image inside TravelTheme.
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
 * Null until the getter first runs, then holds the built vector for every later read.
 */
private var _noMeal: ImageVector? = null

/**
 * No meal
 */
val Icons.Outlined.NoMeal: ImageVector
    get() {
        // Once built, the vector is returned as is and the builder below is not run again.
        if (_noMeal != null) return _noMeal!!
        // The viewport matches the default size, so one path unit is one dp when the icon is drawn
        // at its default size.
        _noMeal = ImageVector.Builder(
            name = "NoMeal",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // The diagonal bar is a four-point parallelogram with edges on x+y≈33.18 and
            // x+y≈35.83. It has no self-overlap, so EvenOdd fills it just as NonZero would.
            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(4.9744f, 28.2036f)
                lineTo(29.3098f, 3.8681f)
                lineTo(30.6351f, 5.1934f)
                lineTo(6.2997f, 29.5289f)
                lineTo(4.9744f, 28.2036f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(26.3106f, 2.0499f)
                curveTo(26.1426f, 1.9929f, 24.6306f, 1.5529f, 22.9336f, 2.7839f)
                curveTo(21.0064f, 4.1818f, 19.69f, 7.1052f, 18.9957f, 11.5113f)
                // This cut point lies on x+y≈30.51 (21.5956+8.9114), about 2.67 short of the bar's
                // near edge at 33.18. That leaves the gap, so moving the bar means moving every
                // point on this line and on x+y≈38.54.
                lineTo(21.5956f, 8.9114f)
                curveTo(22.3524f, 6.2183f, 23.3239f, 5.0026f, 24.0396f, 4.4549f)
                curveTo(24.3966f, 4.1809f, 24.7296f, 4.0439f, 24.9996f, 3.9799f)
                verticalLineTo(5.5074f)
                lineTo(26.9996f, 3.5074f)
                verticalLineTo(2.9999f)
                curveTo(26.9996f, 2.5679f, 26.7216f, 2.1839f, 26.3106f, 2.0499f)
                close()
            }

            // This is the lower part of the 2-unit column at x 24.9996 to 26.9996, running down to
            // y 30. It starts on x+y≈38.54 (26.9996+11.5419), about 2.71 past the bar's far edge
            // at 35.83.
            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(26.9996f, 11.5419f)
                lineTo(24.9996f, 13.5419f)
                verticalLineTo(29.9999f)
                horizontalLineTo(26.9996f)
                verticalLineTo(11.5419f)
                close()
            }

            // Passing stroke as null matches the other paths, which leave it at its default, so
            // only the fill is drawn.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The slanted start sits on the x+y≈38.54 cut line (18.4166+20.1249). The tab is 2
                // units high, spans y 19.21 to 21.21 and has a rounded left end.
                moveTo(18.4166f, 20.1249f)
                lineTo(20.4447f, 18.0968f)
                curveTo(20.4347f, 18.4594f, 20.4273f, 18.8314f, 20.4226f, 19.2129f)
                horizontalLineTo(23.0116f)
                verticalLineTo(21.2129f)
                horizontalLineTo(19.4166f)
                curveTo(18.8646f, 21.2129f, 18.4166f, 20.7659f, 18.4166f, 20.2129f)
                curveTo(18.4166f, 20.1835f, 18.4166f, 20.1542f, 18.4166f, 20.1249f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This is the bottom stub of the x 9.1241 to 11.1241 stem. Its slanted top edge
                // keeps x+y at 38.54 (9.1241+29.4174), in line with the other far-side cuts.
                moveTo(9.1241f, 29.4174f)
                lineTo(11.1241f, 27.4174f)
                verticalLineTo(29.9997f)
                horizontalLineTo(9.1241f)
                verticalLineTo(29.4174f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // A U outline with 2-unit walls at x 4 to 6 and x 14.25 to 16.25 is joined by an
                // arc, and the stem runs down from it. The stem ends on the near cut line
                // x+y≈30.51 (11.1241+19.3829), so it stops short of the bar.
                moveTo(11.1241f, 19.3829f)
                verticalLineTo(14.6407f)
                curveTo(14.0251f, 14.1607f, 16.2471f, 11.6417f, 16.2471f, 8.6067f)
                verticalLineTo(1.9997f)
                horizontalLineTo(14.2471f)
                verticalLineTo(8.6067f)
                curveTo(14.2471f, 10.8797f, 12.3971f, 12.7297f, 10.1241f, 12.7297f)
                curveTo(7.8501f, 12.7297f, 6.0001f, 10.8797f, 6.0001f, 8.6067f)
                verticalLineTo(1.9997f)
                horizontalLineTo(4.0001f)
                verticalLineTo(8.6067f)
                curveTo(4.0001f, 11.6417f, 6.2221f, 14.1617f, 9.1241f, 14.6407f)
                verticalLineTo(21.3829f)
                lineTo(11.1241f, 19.3829f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This prong is 2 units wide (x 7.4161 to 9.4161) and runs from y≈2 to 9.76. Its
                // two curves close it with a rounded bottom of radius 1.
                moveTo(9.4161f, 9.7608f)
                curveTo(9.4161f, 10.3138f, 8.9691f, 10.7608f, 8.4161f, 10.7608f)
                curveTo(7.8631f, 10.7608f, 7.4161f, 10.3138f, 7.4161f, 9.7608f)
                verticalLineTo(1.9998f)
                horizontalLineTo(9.4161f)
                verticalLineTo(9.7608f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This is the same prong shape shifted right to x 10.8321 to 12.8321.
                moveTo(12.8321f, 9.7608f)
                curveTo(12.8321f, 10.3138f, 12.3851f, 10.7608f, 11.8321f, 10.7608f)
                curveTo(11.2791f, 10.7608f, 10.8321f, 10.3138f, 10.8321f, 9.7608f)
                verticalLineTo(1.9998f)
                horizontalLineTo(12.8321f)
                verticalLineTo(9.7608f)
                close()
            }
        }.build()
        return _noMeal!!
    }

/**
 * Image draws the path fills as built, so the preview shows the dark gray rather than a theme
 * tint.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(imageVector = Icons.Outlined.NoMeal, contentDescription = null)
    }
}
