/*
 * Lazily builds and caches a 32 by 32 filled vector icon: a rounded rectangle with a
 * right-pointing triangle cut out of it. The extension getter checks the private cache field first
 * and only runs the builder on the first read. The preview composable reads the same getter, so it
 * fills the cache too.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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

/**
 * Null until the getter first runs, then holds the built vector, so every later read returns that
 * same instance without rebuilding the paths.
 */
private var _video: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // The 12 dp padding keeps the icon's edges clear of the preview frame.
    Box(modifier = Modifier.padding(12.dp)) {
        Image(
            Icons.Filled.Video,
            ""
        )
    }
}

val Icons.Filled.Video: ImageVector
    get() {
        // A non-null cache means the vector was already built, so it is returned as is.
        if (_video != null) {
            return _video!!
        }
        _video = ImageVector.Builder(
            name = "Filled",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f
        ).apply {
            // Even-odd fill makes the triangle a hole because it lies wholly inside the rectangle,
            // whatever direction either outline is drawn in.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(28.0f, 4.0f)
                // Each corner is a cubic curve of radius 2 whose control points sit 1.104 from the
                // ends, which is 0.552 times the radius, so the curve follows a quarter circle.
                curveTo(29.104f, 4.0f, 30.0f, 4.896f, 30.0f, 6.0f)
                verticalLineTo(26.0f)
                curveTo(30.0f, 27.104f, 29.104f, 28.0f, 28.0f, 28.0f)
                horizontalLineTo(4.0f)
                curveTo(2.896f, 28.0f, 2.0f, 27.104f, 2.0f, 26.0f)
                verticalLineTo(6.0f)
                curveTo(2.0f, 4.896f, 2.896f, 4.0f, 4.0f, 4.0f)
                horizontalLineTo(28.0f)
                close()
                // The triangle spans x 12 to 22 and y 10 to 22, with its tip at (22, 16), level
                // with the vertical middle of the 12-unit-high base.
                moveTo(12.0f, 22.0f)
                lineTo(22.0f, 16.0f)
                lineTo(12.0f, 10.0f)
                verticalLineTo(22.0f)
                close()
            }
        }.build()

        return _video!!
    }
