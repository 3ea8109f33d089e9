/*
 * Builds a filled vector icon of a rounded rectangle with an arched handle above it and two
 * vertical slots through it, all drawn as subpaths of one path. The getter builds it on first
 * read, caches it in the private _bookings and returns the cached vector afterwards.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

val Icons.Filled.Bookings: ImageVector
    get() {
        if (_bookings != null) {
            return _bookings!!
        }
        _bookings = ImageVector.Builder(
            name = "Bookings",
            defaultWidth = 26.dp,
            defaultHeight = 26.dp,
            viewportWidth = 26f,
            viewportHeight = 26f
        ).apply {
            // EvenOdd makes both slots holes whatever their drawing direction. The slot at x 16.5
            // to 18.25 runs the same way round as the body, so it would stay filled under NonZero.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The handle has an outer arch from x 7.7541 to 18.2566, peaking at y 1.625, and
                // an inner arch from 9.4992 to 16.5008, peaking at 3.3856. This gives a band about
                // 1.75 thick that ends at y 6.896, just above the body.
                moveTo(16.5008f, 6.896f)
                curveTo(16.5008f, 4.9626f, 14.9281f, 3.3856f, 13.0f, 3.3856f)
                curveTo(11.0719f, 3.3856f, 9.4992f, 4.9626f, 9.4992f, 6.896f)
                horizontalLineTo(7.7541f)
                curveTo(7.7541f, 3.9905f, 10.1024f, 1.625f, 13.0f, 1.625f)
                curveTo(15.8976f, 1.625f, 18.2566f, 3.9905f, 18.2566f, 6.896f)
                horizontalLineTo(16.5116f)
                horizontalLineTo(16.5008f)
                close()
                // The body spans x 1.625 to 24.375 and y 7.771 to 23.5625, and each corner is
                // rounded by a curve about 0.87 across.
                moveTo(2.4975f, 7.771f)
                horizontalLineTo(23.5025f)
                curveTo(23.9872f, 7.771f, 24.375f, 8.1598f, 24.375f, 8.6459f)
                verticalLineTo(22.6876f)
                curveTo(24.375f, 23.1737f, 23.9872f, 23.5625f, 23.5025f, 23.5625f)
                horizontalLineTo(2.4975f)
                curveTo(2.0128f, 23.5625f, 1.625f, 23.1737f, 1.625f, 22.6876f)
                verticalLineTo(8.6459f)
                curveTo(1.625f, 8.1598f, 2.0128f, 7.771f, 2.4975f, 7.771f)
                close()
                // Each slot is 1.745 wide, spans y 10.4065 to 20.9378, and lines up under one leg
                // of the handle.
                moveTo(18.2459f, 20.9378f)
                horizontalLineTo(16.5008f)
                verticalLineTo(10.4065f)
                horizontalLineTo(18.2459f)
                verticalLineTo(20.9378f)
                close()
                moveTo(7.7434f, 20.9378f)
                horizontalLineTo(9.4884f)
                verticalLineTo(10.4065f)
                horizontalLineTo(7.7434f)
                verticalLineTo(20.9378f)
                close()
            }
        }.build()
        return _bookings!!
    }

private var _bookings: ImageVector? = null
