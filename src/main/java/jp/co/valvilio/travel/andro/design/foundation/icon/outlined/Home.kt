/*
 * Builds a house outline the first time Icons.Outlined.Home is read, stores it in a private
 * file-level variable and returns that same instance on every later read. The getter is the only
 * code that writes _home. It checks the cache, and if it is empty it runs the ImageVector builder
 * once, stores the result and returns it. One even-odd path with three closed contours draws the
 * walls, the roof and a framed door. The 33 by 32 viewport matches the 33 by 32 dp default size,
 * so one viewport unit renders as one dp.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Cache for the built vector. It is null until the getter below first runs, and nothing in this
 * file resets it.
 */
private var _home: ImageVector? = null
public val Icons.Outlined.Home: ImageVector
    get() {
        // Returning the stored instance means callers share one ImageVector and the path is not
        // rebuilt on each read.
        if (_home != null) return _home!!
        _home = Builder(
            name = "Home",
            defaultWidth = 33.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 33.0f,
            viewportHeight = 32.0f,
        ).apply {
            // Every transform argument is an identity value (no rotation, scale 1, zero
            // translation) and the clip is EmptyPath, so the group leaves the path exactly where
            // its coordinates put it.
            group(
                rotate = 0.0f,
                pivotX = 0.0f,
                pivotY = 0.0f,
                scaleX = 1.0f,
                scaleY = 1.0f,
                translationX = 0.0f,
                translationY = 0.0f,
                clipPathData = EmptyPath,
            ) {
                // EvenOdd matters here because the third contour encloses the second. The band
                // between them is filled and the inside of the second is left empty, giving a door
                // frame 2 units thick: 12.8169 to 14.8169 on the left, 18.8169 to 20.8169 on the
                // right, and 27 to 29 at the bottom.
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd,
                ) {
                    // First contour: one closed loop that traces the outer and inner edges of roof
                    // and walls together. The wall band is 2 units wide (24.8169 to 26.8169 on the
                    // right), and the bottom edge stays open between x 10.8169 and 22.8169, where
                    // the door sits.
                    moveTo(2.8169f, 17.0f)
                    lineTo(16.8169f, 3.0f)
                    lineTo(30.8169f, 17.0f)
                    horizontalLineTo(26.8169f)
                    verticalLineTo(27.0f)
                    // Rounded corner of radius 2 from (26.8169, 27) to (24.8169, 29). The control
                    // offset 1.104 is 2 times about 0.552, the usual cubic approximation of a
                    // quarter circle.
                    curveTo(26.8169f, 28.104f, 25.9209f, 29.0f, 24.8169f, 29.0f)
                    horizontalLineTo(22.8169f)
                    verticalLineTo(27.0f)
                    horizontalLineTo(24.8169f)
                    verticalLineTo(17.0f)
                    verticalLineTo(15.0f)
                    horizontalLineTo(25.9879f)
                    // The inner roof apex is at y 5.828, 2.828 below the outer apex at y 3. On a
                    // 45 degree slope that vertical gap equals a perpendicular thickness of 2.828
                    // / √2 = 2, matching the walls.
                    lineTo(16.8169f, 5.828f)
                    lineTo(7.6449f, 15.0f)
                    horizontalLineTo(8.8169f)
                    verticalLineTo(17.0f)
                    verticalLineTo(27.0f)
                    horizontalLineTo(10.8169f)
                    verticalLineTo(29.0f)
                    horizontalLineTo(8.8169f)
                    curveTo(7.7129f, 29.0f, 6.8169f, 28.104f, 6.8169f, 27.0f)
                    verticalLineTo(17.0f)
                    horizontalLineTo(2.8169f)
                    close()
                    // Second contour: the 4 by 6 inner door rectangle, left empty inside the frame
                    // drawn by the third contour.
                    moveTo(18.8169f, 21.0f)
                    verticalLineTo(27.0f)
                    horizontalLineTo(14.8169f)
                    verticalLineTo(21.0f)
                    horizontalLineTo(18.8169f)
                    close()
                    // Third contour: the outer edge of the door frame, a rectangle from x 12.8169
                    // to 20.8169 and y 19 to 29 with both top corners rounded at radius 2.
                    moveTo(14.8169f, 19.0f)
                    horizontalLineTo(18.8169f)
                    curveTo(19.9209f, 19.0f, 20.8169f, 19.896f, 20.8169f, 21.0f)
                    verticalLineTo(29.0f)
                    horizontalLineTo(12.8169f)
                    verticalLineTo(21.0f)
                    curveTo(12.8169f, 19.896f, 13.7129f, 19.0f, 14.8169f, 19.0f)
                    close()
                }
            }
        }.build()
        return _home!!
    }
