/*
 * Builds a 32 by 32 vector of a ring with eight rays, all as contours of a single even-odd filled
 * path. The ring comes from an outer circle of radius 7 and an inner circle of radius 5 around
 * (16, 16). Each ray is a bar 2 units wide, rounded at its outer end and square at the end that
 * faces the ring. The getter builds the vector on the first read, keeps it in a file-private
 * variable and returns that instance on later reads.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Null until DayTrip is first read; only its getter assigns it, and nothing clears it afterwards.
 */
private var _dayTrip: ImageVector? = null

val Icons.Outlined.DayTrip: ImageVector
    get() {
        if (_dayTrip != null) {
            return _dayTrip!!
        }
        // The vector is given the name "Dayuse" here, not the property name, and that is the name
        // the built ImageVector carries.
        _dayTrip = ImageVector.Builder(
            name = "Dayuse",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // One EvenOdd path holds every contour. The two circles nest, so the area inside the
            // radius-5 circle is enclosed twice and stays unfilled, leaving a ring 2 units thick.
            // No ray touches the ring, because the straight rays stop 9 units from the centre, so
            // the rays stay filled.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Top ray from x 15 to 17 and from y 7 up to 2. Only the top end is rounded;
                // 2.4477 is 3 − 0.5523, the quarter-arc offset for radius 1.
                moveTo(15f, 3f)
                curveTo(15f, 2.4477f, 15.4477f, 2f, 16f, 2f)
                curveTo(16.5523f, 2f, 17f, 2.4477f, 17f, 3f)
                verticalLineTo(7f)
                horizontalLineTo(15f)
                verticalLineTo(3f)
                close()

                // Inner circle of radius 5. Here 18.7614 − 16 = 2.7614, which is 5 × 0.5523.
                moveTo(16f, 21f)
                curveTo(18.7614f, 21f, 21f, 18.7614f, 21f, 16f)
                curveTo(21f, 13.2386f, 18.7614f, 11f, 16f, 11f)
                curveTo(13.2386f, 11f, 11f, 13.2386f, 11f, 16f)
                curveTo(11f, 18.7614f, 13.2386f, 21f, 16f, 21f)
                close()

                // Outer circle of radius 7, traced in the same direction as the inner one. Under
                // EvenOdd the hole comes from the nesting, not from the direction.
                moveTo(16f, 23f)
                curveTo(19.866f, 23f, 23f, 19.866f, 23f, 16f)
                curveTo(23f, 12.134f, 19.866f, 9f, 16f, 9f)
                curveTo(12.134f, 9f, 9f, 12.134f, 9f, 16f)
                curveTo(9f, 19.866f, 12.134f, 23f, 16f, 23f)
                close()

                // Bottom ray, square at y 25 and rounded at y 30.
                moveTo(17f, 29f)
                verticalLineTo(25f)
                horizontalLineTo(15f)
                verticalLineTo(29f)
                curveTo(15f, 29.5523f, 15.4477f, 30f, 16f, 30f)
                curveTo(16.5523f, 30f, 17f, 29.5523f, 17f, 29f)
                close()

                // Upper-left ray. Its square inner end runs from (10.3431, 8.9289) to (8.9289,
                // 10.3432); these points are 1.414 apart on each axis, which is 2 units across the
                // 45° bar.
                moveTo(6.1005f, 7.5147f)
                curveTo(5.7099f, 7.1242f, 5.7099f, 6.491f, 6.1005f, 6.1005f)
                curveTo(6.491f, 5.71f, 7.1242f, 5.71f, 7.5147f, 6.1005f)
                lineTo(10.3431f, 8.9289f)
                lineTo(8.9289f, 10.3432f)
                lineTo(6.1005f, 7.5147f)
                close()

                // Lower-right ray, the upper-left ray turned half a turn about (16, 16); for
                // example, 32 − 8.9289 ≈ 23.0711.
                moveTo(23.0711f, 21.6569f)
                lineTo(21.6568f, 23.0711f)
                lineTo(24.4853f, 25.8995f)
                curveTo(24.8758f, 26.29f, 25.509f, 26.29f, 25.8995f, 25.8995f)
                curveTo(26.29f, 25.509f, 26.29f, 24.8758f, 25.8995f, 24.4853f)
                lineTo(23.0711f, 21.6569f)
                close()

                // Left ray on the band y 15 to 17, square at x 7; the right ray that follows
                // covers x 25 to 30.
                moveTo(3f, 17f)
                curveTo(2.4477f, 17f, 2f, 16.5523f, 2f, 16f)
                curveTo(2f, 15.4477f, 2.4477f, 15f, 3f, 15f)
                horizontalLineTo(7f)
                verticalLineTo(17f)
                horizontalLineTo(3f)
                close()

                moveTo(29f, 15f)
                horizontalLineTo(25f)
                verticalLineTo(17f)
                horizontalLineTo(29f)
                curveTo(29.5523f, 17f, 30f, 16.5523f, 30f, 16f)
                curveTo(30f, 15.4477f, 29.5523f, 15f, 29f, 15f)
                close()

                // Lower-left and upper-right rays, mirrors of the two diagonal rays above, with
                // the same square inner ends.
                moveTo(7.5147f, 25.8995f)
                curveTo(7.1242f, 26.29f, 6.491f, 26.29f, 6.1005f, 25.8995f)
                curveTo(5.71f, 25.509f, 5.71f, 24.8758f, 6.1005f, 24.4853f)
                lineTo(8.9289f, 21.6569f)
                lineTo(10.3432f, 23.0711f)
                lineTo(7.5147f, 25.8995f)
                close()

                moveTo(21.6569f, 8.929f)
                lineTo(23.0711f, 10.3432f)
                lineTo(25.8995f, 7.5148f)
                curveTo(26.29f, 7.1242f, 26.29f, 6.4911f, 25.8995f, 6.1005f)
                curveTo(25.509f, 5.71f, 24.8758f, 5.71f, 24.4853f, 6.1005f)
                lineTo(21.6569f, 8.929f)
                close()
            }
        }.build()
        return _dayTrip!!
    }
