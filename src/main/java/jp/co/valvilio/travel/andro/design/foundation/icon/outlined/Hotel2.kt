/*
 * Builds a building outline with windows and a doorway the first time Icons.Outlined.Hotel2 is
 * read, and stores it in a private variable for later reads. Four NonZero paths each fill one 4 by
 * 2 window block. A fifth EvenOdd path holds four contours, and each nested contour flips the
 * fill: the outer silhouette, the hollow interior, a filled entrance block with an opening in it,
 * and a slot in the top band. All coordinates lie on a 32 by 32 viewport that matches the 32 dp
 * default size.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Cache for the built vector. It is null until the getter below first runs.
 */
private var _hotel2: ImageVector? = null
public val Icons.Outlined.Hotel2: ImageVector
    get() {
        // Returns the stored instance so the five paths are built only on the first read.
        if (_hotel2 != null) return _hotel2!!
        _hotel2 = Builder(
            name = "Hotel2", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
            viewportWidth = 32.0f, viewportHeight = 32.0f
        ).apply {
            // Upper-left window: x 11.0002 to 15.0002, y 13.9999 to 15.9999. The four windows form
            // a 2 by 2 grid with a 2-unit gap between columns (15.0002 to 17.0002) and between
            // rows (15.9999 to 17.9999).
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(15.0002f, 15.9999f)
                horizontalLineTo(11.0002f)
                verticalLineTo(13.9999f)
                horizontalLineTo(15.0002f)
                verticalLineTo(15.9999f)
                close()
            }
            // Upper-right window, the same block shifted 6 units right.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(21.0002f, 15.9999f)
                horizontalLineTo(17.0002f)
                verticalLineTo(13.9999f)
                horizontalLineTo(21.0002f)
                verticalLineTo(15.9999f)
                close()
            }
            // Lower-right window, shifted 4 units down from the upper-right one.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(21.0002f, 19.9999f)
                horizontalLineTo(17.0002f)
                verticalLineTo(17.9999f)
                horizontalLineTo(21.0002f)
                verticalLineTo(19.9999f)
                close()
            }
            // Lower-left window, traced in the opposite direction to the others. Because it is a
            // separate single-contour path, the direction does not change what NonZero fills.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(11.0002f, 19.9999f)
                horizontalLineTo(15.0002f)
                verticalLineTo(17.9999f)
                horizontalLineTo(11.0002f)
                verticalLineTo(19.9999f)
                close()
            }
            // EvenOdd makes each nested contour flip between filled and empty. The outer
            // silhouette is filled, the interior is hollow, the entrance block inside the doorway
            // notch is filled again, and the small openings are cut out of it.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Outer silhouette: side walls at x 7 and 25 rise to y 12, with a 1-unit ledge out
                // to x 6 and 26 between y 10 and 12. Above that, a narrower band from x 10 to 22
                // reaches y 8 under a cap from x 8 to 24 between y 6 and 8. A base from x 5 to 27
                // runs from y 24.991 to 26.991.
                moveTo(25.0f, 24.991f)
                verticalLineTo(12.0f)
                horizontalLineTo(26.0f)
                verticalLineTo(10.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(24.0f)
                verticalLineTo(6.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(10.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(24.991f)
                horizontalLineTo(5.0f)
                verticalLineTo(26.991f)
                horizontalLineTo(27.0f)
                verticalLineTo(24.991f)
                horizontalLineTo(25.0f)
                close()
                // Interior hole from x 9 to 23 and y 12 to 24.991, leaving walls 2 units thick (7
                // to 9 and 23 to 25). The notch from x 12 to 20 below y 21 is excluded from the
                // hole, so that block stays filled.
                moveTo(23.0f, 24.991f)
                horizontalLineTo(20.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(12.0f)
                verticalLineTo(24.991f)
                horizontalLineTo(9.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(23.0f)
                verticalLineTo(24.991f)
                close()
                // Entrance opening from x 14 to 18 and y 23 to 24.991, cut from the filled block
                // between x 12 and 20. This leaves a 2-unit border on each side.
                moveTo(14.0f, 24.991f)
                horizontalLineTo(18.0f)
                verticalLineTo(23.0f)
                horizontalLineTo(14.0f)
                verticalLineTo(24.991f)
                close()
                // Slot from x 12 to 20 and y 8 to 10, cut out of the top band, which spans x 10 to
                // 22 at that height. This leaves 2 units on each side.
                moveTo(12.0f, 10.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(12.0f)
                verticalLineTo(10.0f)
                close()
            }
        }.build()
        return _hotel2!!
    }
