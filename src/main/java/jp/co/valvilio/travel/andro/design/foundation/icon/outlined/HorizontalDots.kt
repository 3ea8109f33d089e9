/*
 * Builds a row of three filled dots the first time Icons.Outlined.HorizontalDots is read, stores
 * the result in a private variable, and returns that instance afterwards. Each dot is its own
 * NonZero path: a circle of radius 3 centred on y 16 at x 5, 16 and 27. The centres are 11 apart,
 * so the gaps between dots are 5 units and the outer dots sit 2 units from the viewport edges. The
 * vector is 32 by 32 in both dp and viewport units, and a small preview at the end draws it as a
 * plain Image.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Cache for the built vector. It is null until the getter below first runs.
 */
private var _horizontalDots: ImageVector? = null
public val Icons.Outlined.HorizontalDots: ImageVector
    get() {
        // Returns the stored instance so the three paths are built only on the first read.
        if (_horizontalDots != null) return _horizontalDots!!
        // Because the viewport and default size are both 32, one path unit draws as one dp at
        // default size.
        _horizontalDots = Builder(
            name = "Outlined", defaultWidth =
            32.0.dp, defaultHeight = 32.0.dp, viewportWidth = 32.0f, viewportHeight =
            32.0f
        ).apply {
            // Left dot: four cubic arcs around the centre (5, 16) with radius 3. The offset 1.657
            // is 3 times about 0.5523, the usual quarter-circle control offset, so 6.657 = 5 +
            // 1.657. A single contour means the NonZero rule simply fills the circle.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(5.0f, 19.0f)
                curveTo(6.657f, 19.0f, 8.0f, 17.657f, 8.0f, 16.0f)
                curveTo(8.0f, 14.343f, 6.657f, 13.0f, 5.0f, 13.0f)
                curveTo(3.343f, 13.0f, 2.0f, 14.343f, 2.0f, 16.0f)
                curveTo(2.0f, 17.657f, 3.343f, 19.0f, 5.0f, 19.0f)
                close()
            }
            // Middle dot: the same circle shifted 11 units right, to centre (16, 16).
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(16.0f, 19.0f)
                curveTo(17.657f, 19.0f, 19.0f, 17.657f, 19.0f, 16.0f)
                curveTo(19.0f, 14.343f, 17.657f, 13.0f, 16.0f, 13.0f)
                curveTo(14.343f, 13.0f, 13.0f, 14.343f, 13.0f, 16.0f)
                curveTo(13.0f, 17.657f, 14.343f, 19.0f, 16.0f, 19.0f)
                close()
            }
            // Right dot at centre (27, 16). Its right edge at x 30 mirrors the left dot's left
            // edge at x 2.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(27.0f, 19.0f)
                curveTo(28.657f, 19.0f, 30.0f, 17.657f, 30.0f, 16.0f)
                curveTo(30.0f, 14.343f, 28.657f, 13.0f, 27.0f, 13.0f)
                curveTo(25.343f, 13.0f, 24.0f, 14.343f, 24.0f, 16.0f)
                curveTo(24.0f, 17.657f, 25.343f, 19.0f, 27.0f, 19.0f)
                close()
            }
        }.build()
        return _horizontalDots!!
    }


@Preview
@Composable
private fun Preview() {
    // The preview pads the image by 12 dp inside a Box. Image gets no size modifier, so the vector
    // is shown at its 32 dp default size.
    Box(
        modifier = Modifier.padding(12.dp)
    ) {
        Image(
            imageVector = Icons.Outlined.HorizontalDots, contentDescription = ""
        )
    }
}
