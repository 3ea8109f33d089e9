/*
 * Builds an outlined calendar icon once and caches it, exposed as an extension property on
 * Icons.Outlined. The getter returns the file-private _calendar when it is set. Otherwise it runs
 * an ImageVector.Builder over a 32 by 32 viewport, draws a single even-odd path, stores the result
 * and returns it, so every later read shares the first instance. The path forms a framed header
 * with two binder tabs, a U-shaped body below it and six date cells.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Cache for the built vector; it stays null until the getter is first read.
 */
private var _calendar: ImageVector? = null

/**
 * Outlined calendar icon, built once and cached.
 */
public val Icons.Outlined.Calendar: ImageVector
    get() {
        // Fast path: once the vector is built, it is returned without tracing the path again.
        if (_calendar != null) {
            return _calendar!!
        }
        _calendar = ImageVector.Builder(
            name = "Calendar",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f,
        ).apply {
            // Even-odd fill lets the second subpath, which lies inside the first, cut a hole, so
            // the header shows as a frame rather than a solid block. It also makes the mixed
            // tracing direction of the six cells irrelevant.
            path(fill = SolidColor(Color(0xFF333333)), pathFillType = PathFillType.EvenOdd) {
                moveTo(24.0f, 5.0f)
                horizontalLineTo(27.0f)
                // Corners have radius 2 and are drawn as two eighth-arcs each: the midpoint offset
                // 28.4142 − 27 = 1.4142 is 2·sin 45°.
                curveTo(27.5304f, 5.0f, 28.0391f, 5.2107f, 28.4142f, 5.5858f)
                curveTo(28.7893f, 5.9609f, 29.0f, 6.4696f, 29.0f, 7.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(7.0f)
                curveTo(3.0f, 6.4696f, 3.2107f, 5.9609f, 3.5858f, 5.5858f)
                curveTo(3.9609f, 5.2107f, 4.4696f, 5.0f, 5.0f, 5.0f)
                horizontalLineTo(8.0f)
                // The tabs rise from y 5 to y 3 at x 8–10 and at x 22–24.
                verticalLineTo(3.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(3.0f)
                horizontalLineTo(24.0f)
                verticalLineTo(5.0f)
                close()
                // This is the header's hole. Its notches at x 8–10 and 22–24 stop at y 10, so the
                // tabs stay filled from y 3 down to y 10.
                moveTo(5.0f, 12.0f)
                horizontalLineTo(27.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(24.0f)
                verticalLineTo(10.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(10.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(12.0f)
                close()
                // The body starts at y 16 and the header ends at y 14, which leaves a 2-unit gap.
                // The body is open along its top between x 5 and x 27.
                moveTo(5.0f, 27.0f)
                horizontalLineTo(27.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(29.0f)
                verticalLineTo(27.0f)
                curveTo(29.0f, 27.5304f, 28.7893f, 28.0391f, 28.4142f, 28.4142f)
                curveTo(28.0391f, 28.7893f, 27.5304f, 29.0f, 27.0f, 29.0f)
                horizontalLineTo(5.0f)
                curveTo(4.4696f, 29.0f, 3.9609f, 28.7893f, 3.5858f, 28.4142f)
                curveTo(3.2107f, 28.0391f, 3.0f, 27.5304f, 3.0f, 27.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(27.0f)
                close()
                // Six 4 by 2 cells sit in columns at x 8–12, 14–18 and 20–24 and in rows at y
                // 18–20 and 22–24.
                moveTo(12.0f, 18.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(12.0f)
                close()
                moveTo(12.0f, 24.0f)
                verticalLineTo(22.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(24.0f)
                horizontalLineTo(12.0f)
                close()
                moveTo(14.0f, 18.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(14.0f)
                verticalLineTo(18.0f)
                close()
                moveTo(18.0f, 22.0f)
                horizontalLineTo(14.0f)
                verticalLineTo(24.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(22.0f)
                close()
                moveTo(24.0f, 18.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(24.0f)
                close()
                moveTo(24.0f, 24.0f)
                verticalLineTo(22.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(24.0f)
                horizontalLineTo(24.0f)
                close()
            }
        }.build()
        // Non-null on this path because the assignment above has just stored the built vector.
        return _calendar!!
    }
