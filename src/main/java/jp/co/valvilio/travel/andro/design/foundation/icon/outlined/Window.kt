/*
 * Defines the Window outlined icon as a lazily cached 32 by 32 ImageVector, plus a tooling
 * preview. The getter builds the vector on the first read, stores it in the private field and
 * returns that instance afterwards. Three even-odd paths share one solid fill: a rounded square
 * frame, then two crossing bars drawn as separate paths over it.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

public val Icons.Outlined.Window: ImageVector
    get() {
        if (_window != null) {
            return _window!!
        }
        _window = Builder(name = "Window", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
                viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
            // The outer rounded square spans x 2.1333 to 29.8667 and y 2.07 to 29.9301 with corner
            // radius 1. Even-odd filling turns the inner rectangle, inset by 2 on each side, into
            // a hole, which leaves a 2-unit frame.
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                moveTo(2.1333f, 3.07f)
                // Each corner control point lies 0.5523 of the radius from its endpoint, the usual
                // cubic approximation of a quarter circle.
                curveTo(2.1333f, 2.5177f, 2.581f, 2.07f, 3.1333f, 2.07f)
                horizontalLineTo(28.8667f)
                curveTo(29.419f, 2.07f, 29.8667f, 2.5177f, 29.8667f,
                        3.07f)
                verticalLineTo(28.9301f)
                curveTo(29.8667f, 29.4823f, 29.419f, 29.9301f, 28.8667f,
                        29.9301f)
                horizontalLineTo(3.1333f)
                curveTo(2.581f, 29.9301f, 2.1333f, 29.4823f, 2.1333f,
                        28.9301f)
                verticalLineTo(3.07f)
                close()
                moveTo(4.1333f, 4.07f)
                verticalLineTo(27.9301f)
                horizontalLineTo(27.8667f)
                verticalLineTo(4.07f)
                horizontalLineTo(4.1333f)
                close()
            }
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // Vertical bar 2 units wide (x 15 to 17) running from y 4 to 28.
                moveTo(15.0f, 28.0f)
                lineTo(15.0f, 4.0f)
                lineTo(17.0f, 4.0f)
                lineTo(17.0f, 28.0f)
                horizontalLineTo(15.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // The horizontal bar runs from x 3 to 28, into the frame at both ends. Because
                // each bar is its own path, the overlaps are simply painted twice. In one shared
                // even-odd path, the overlaps and the central crossing would become holes.
                moveTo(28.0f, 17.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(28.0f)
                verticalLineTo(17.0f)
                close()
            }
        }
            .build()
        return _window!!
    }

/**
 * Cache for the getter, null until the first read assigns it.
 */
private var _window: ImageVector? = null

/**
 * IDE-only preview that shows the icon tinted by the Material3 Icon inside TravelTheme.
 */
@Preview(group = "icon")
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(imageVector = Icons.Outlined.Window, contentDescription = "")
    }
}
