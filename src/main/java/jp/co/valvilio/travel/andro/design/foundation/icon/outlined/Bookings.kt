/*
 * Lazily builds a 26 by 26 dp vector image and caches it in a private field. The viewport is also
 * 26, so one unit is one dp at the default size. This file has no preview. One opaque even-odd
 * path holds five subpaths, and the number of contours that enclose a point decides whether that
 * point is filled.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

public val Icons.Outlined.Bookings: ImageVector
    get() {
        // Later reads return the cached instance, since the builder runs only while the field is
        // null.
        if (_bookings != null) {
            return _bookings!!
        }
        _bookings = Builder(name = "Bookings", defaultWidth = 26.0.dp, defaultHeight = 26.0.dp,
                viewportWidth = 26.0f, viewportHeight = 26.0f).apply {
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = EvenOdd) {
                // Arch band about 1.75 units thick. The outer arc spans x 7.75 to 18.26 and peaks
                // at y 1.625, the inner arc spans x 9.5 to 16.5 and peaks at y 3.39, and both end
                // at y 6.896.
                moveTo(16.5008f, 6.896f)
                curveTo(16.5008f, 4.9626f, 14.9281f, 3.3856f, 13.0f, 3.3856f)
                curveTo(11.0719f, 3.3856f, 9.4992f, 4.9626f, 9.4992f, 6.896f)
                horizontalLineTo(7.7541f)
                curveTo(7.7541f, 3.9905f, 10.1024f, 1.625f, 13.0f, 1.625f)
                curveTo(15.8976f, 1.625f, 18.2566f, 3.9905f, 18.2566f, 6.896f)
                horizontalLineTo(16.5116f)
                horizontalLineTo(16.5008f)
                close()
                // Rectangle from x 3.37 to 22.63 and y 9.52 to 21.81. It lies inside the next
                // subpath, so even-odd leaves it empty and the frame between them is about 1.75
                // units wide.
                moveTo(22.63f, 21.8127f)
                horizontalLineTo(3.37f)
                verticalLineTo(9.5208f)
                horizontalLineTo(22.63f)
                verticalLineTo(21.8127f)
                close()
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
                // Bar from x 16.5 to 18.25 and y 10.41 to 20.94. Points here lie inside three
                // contours (this bar, the empty rectangle and the frame), an odd count, so the bar
                // is filled.
                moveTo(18.2459f, 20.9378f)
                horizontalLineTo(16.5008f)
                verticalLineTo(10.4065f)
                horizontalLineTo(18.2459f)
                verticalLineTo(20.9378f)
                close()
                // Matching bar at x 7.74 to 9.49, filled for the same reason.
                moveTo(7.7434f, 20.9378f)
                horizontalLineTo(9.4884f)
                verticalLineTo(10.4065f)
                horizontalLineTo(7.7434f)
                verticalLineTo(20.9378f)
                close()
            }
        }
        .build()
        return _bookings!!
    }

/**
 * Holds the built image once the getter has run; no code here ever sets it back to null.
 */
private var _bookings: ImageVector? = null
