/*
 * Defines the outlined iron icon as a Compose ImageVector made of a single EvenOdd-filled path: an
 * iron outline with a handle, plus a separate bar beneath it. The getter builds the vector on its
 * first read and caches it in the private _iron field. Every later read returns that cached
 * instance. IconPreview renders it inside TravelTheme for the IDE preview only.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Cached vector, null until the first read. The !! reads are needed because Kotlin won't
 * smart-cast a mutable top-level var.
 */
private var _iron: ImageVector? = null

public val Icons.Outlined.Iron: ImageVector
    get() {
        if (_iron != null) {
            return _iron!!
        }
        _iron = Builder(
            name = "Iron", defaultWidth = 32.0.dp, defaultHeight =
                32.0.dp, viewportWidth = 32.0f, viewportHeight = 32.0f
        ).apply {
            // With EvenOdd, the first two subpaths lie wholly inside the third, so they become
            // holes: the curved sole cut-out (y 14.03–22) and the handle cut-out (x 19–28, y
            // 6–12.03). That leaves walls 2 units thick, e.g. an outer right edge at x 30 against
            // an inner one at x 28. The last subpath (x 2–30, y 26–28) overlaps nothing and fills
            // solid.
            path(
                fill = SolidColor(Color(0xFF333333)), stroke =
                    null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f, pathFillType = EvenOdd
            ) {
                moveTo(4.0559f, 21.9998f)
                horizontalLineTo(27.9999f)
                verticalLineTo(14.0258f)
                horizontalLineTo(13.0629f)
                curveTo(13.0329f, 14.0288f, 13.0009f, 14.0308f,
                    12.9699f, 14.0308f)
                curveTo(8.3619f, 14.0308f, 4.5549f, 17.5228f, 4.0559f, 21.9998f)
                close()
                moveTo(18.9999f, 7.9998f)
                horizontalLineTo(24.9999f)
                curveTo(25.5529f, 7.9998f, 25.9999f, 8.4478f, 25.9999f,
                    8.9998f)
                verticalLineTo(12.0258f)
                horizontalLineTo(27.9999f)
                verticalLineTo(5.9998f)
                horizontalLineTo(18.9999f)
                verticalLineTo(7.9998f)
                close()
                // Outer contour of the body and handle. It must enclose both cut-outs above,
                // because EvenOdd only leaves a region unfilled when it is covered an even number
                // of times.
                moveTo(17.9999f, 3.9998f)
                horizontalLineTo(28.9999f)
                curveTo(29.5529f, 3.9998f, 29.9999f, 4.4478f, 29.9999f, 4.9998f)
                verticalLineTo(22.9998f)
                curveTo(29.9999f, 23.5518f, 29.5529f, 23.9998f, 28.9999f, 23.9998f)
                horizontalLineTo(2.9999f)
                curveTo(2.4469f, 23.9998f, 1.9999f, 23.5518f,
                    1.9999f, 22.9998f)
                curveTo(1.9999f, 16.9838f, 6.8669f, 12.0838f,
                    12.8709f, 12.0308f)
                curveTo(12.9029f, 12.0278f, 12.9369f, 12.0258f,
                    12.9699f, 12.0258f)
                horizontalLineTo(23.9999f)
                verticalLineTo(9.9998f)
                horizontalLineTo(17.9999f)
                curveTo(17.4469f, 9.9998f, 16.9999f, 9.5518f,
                    16.9999f, 8.9998f)
                verticalLineTo(4.9998f)
                curveTo(16.9999f, 4.4478f, 17.4469f, 3.9998f,
                    17.9999f, 3.9998f)
                close()
                moveTo(30.0f, 28.0f)
                horizontalLineTo(2.0f)
                verticalLineTo(26.0f)
                horizontalLineTo(30.0f)
                verticalLineTo(28.0f)
                close()
            }
        }
            .build()
        // Non-null, because the assignment above just stored the built vector.
        return _iron!!
    }

@Composable
@Preview
private fun IconPreview() {
    TravelTheme {
        Image(Icons.Outlined.Iron, null)
    }
}
