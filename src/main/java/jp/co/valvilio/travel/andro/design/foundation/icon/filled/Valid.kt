/*
 * Builds a filled circle with a checkmark cut out of it on the first read of Icons.Filled.Valid,
 * and returns the instance stored in _valid on every later read.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

private var _valid: ImageVector? = null

public val Icons.Filled.Valid: ImageVector
    get() {
        if (_valid != null) {
            return _valid!!
        }
        _valid = ImageVector.Builder(
            name = "Valid",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f
        ).apply {
            // Even-odd filling turns the checkmark subpath into a gap, because it lies wholly
            // inside the circle.
            path(
                fill = SolidColor(Color(0xFF54822B)),
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Circle of radius 14 around (16, 15.9993), reaching 2 and 30 on both axes, drawn
                // as a chain of cubic arcs.
                moveTo(16.0f, 1.9993f)
                curveTo(19.712f, 1.9993f, 23.274f, 3.4753f, 25.899f, 6.1003f)
                curveTo(28.525f, 8.7263f, 30.0f, 12.2873f, 30.0f, 15.9993f)
                curveTo(30.0f, 23.7323f, 23.732f, 29.9993f, 16.0f, 29.9993f)
                curveTo(8.268f, 29.9993f, 2.0f, 23.7323f, 2.0f, 15.9993f)
                curveTo(2.0f, 8.2683f, 8.268f, 1.9993f, 16.0f, 1.9993f)
                close()
                // Checkmark with both arms 4 units thick: the short arm's ends (7.4368, 17.4358)
                // and (10.2648, 14.6078) differ by 2.828 on each axis, which is 4 across the
                // diagonal.
                moveTo(7.4368f, 17.4358f)
                lineTo(12.9988f, 22.9978f)
                lineTo(24.0688f, 11.9288f)
                lineTo(21.2408f, 9.1008f)
                lineTo(12.9988f, 17.3418f)
                lineTo(10.2648f, 14.6078f)
                lineTo(7.4368f, 17.4358f)
                close()
            }
        }.build()
        return _valid!!
    }
