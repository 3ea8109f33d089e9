/*
 * Defines the LastMinute vector on Icons.Outlined and two previews. The getter builds four EvenOdd
 * paths once, caches the result in the file-private _lastMinute field and returns that instance on
 * later reads. In the 32 by 32 viewport the paths draw an elliptical ring, a short bar above it, a
 * bar tilted 45 degrees at the upper right, and an L-shaped bar whose corner sits at the ring's
 * center.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.component.ComponentPreviews
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Preview of Icons.Outlined.LastMinute inside TravelSurface.
 */
@ComponentPreviews
@Composable
fun LastMinutePreview() {
    TravelTheme {
        TravelSurface {
            // Tint is set explicitly to Color.Unspecified instead of TravelIcon's default tint.
            TravelIcon(
                icon = IconResource.ImageVector(Icons.Outlined.LastMinute),
                tint = Color.Unspecified,
            )
        }
    }
}

public val Icons.Outlined.LastMinute: ImageVector
    get() {
        if (_lastMinute != null) {
            return _lastMinute!!
        }
        _lastMinute = Builder(
            name = "LastMinute", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
            viewportWidth = 32.0f, viewportHeight = 32.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The inner contour comes first: horizontal radius 10.3453 and vertical radius
                // 10.1159 around (15.9879, 17.8183). The outer contour follows with both radii 2
                // larger, so EvenOdd leaves a band 2 wide. The radii differ by about 0.23, so the
                // ring is slightly wider than it is tall.
                moveTo(15.9879f, 27.9342f)
                curveTo(21.737f, 27.9342f, 26.3332f, 23.3700f, 26.3332f, 17.8183f)
                curveTo(26.3332f, 12.2667f, 21.737f, 7.7025f, 15.9879f, 7.7025f)
                curveTo(10.2388f, 7.7025f, 5.6426f, 12.2667f, 5.6426f, 17.8183f)
                curveTo(5.6426f, 23.3700f, 10.2388f, 27.9342f, 15.9879f, 27.9342f)
                close()
                moveTo(28.3332f, 17.8183f)
                curveTo(28.3332f, 24.5097f, 22.806f, 29.9342f, 15.9879f, 29.9342f)
                curveTo(9.1698f, 29.9342f, 3.6426f, 24.5097f, 3.6426f, 17.8183f)
                curveTo(3.6426f, 11.1270f, 9.1698f, 5.7025f, 15.9879f, 5.7025f)
                curveTo(22.806f, 5.7025f, 28.3332f, 11.1270f, 28.3332f, 17.8183f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // A bar 2 tall from x 12.3541 to 19.6211. Its midpoint, 15.9876, is within 0.001
                // of the ring's center x, so the bar is centered above the ring.
                moveTo(19.6211f, 4.0659f)
                horizontalLineTo(12.3541f)
                verticalLineTo(2.0659f)
                horizontalLineTo(19.6211f)
                verticalLineTo(4.0659f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // A bar 2 wide, tilted at 45 degrees. Its first edge moves by (2.849, 2.849) and
                // its second by (−1.4142, 1.4142), whose length is 1.4142 × √2 = 2.
                moveTo(26.1911f, 5.9614f)
                lineTo(29.0401f, 8.8104f)
                lineTo(27.6259f, 10.2246f)
                lineTo(24.7769f, 7.3756f)
                lineTo(26.1911f, 5.9614f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The vertical leg spans x 14.988 to 16.988 and the horizontal leg spans y 16.8182
                // to 18.8182. Their centerlines, x 15.988 and y 17.8182, match the ring center
                // (15.9879, 17.8183), so moving the ring means moving this shape by the same
                // amount.
                moveTo(14.988f, 10.2097f)
                horizontalLineTo(16.988f)
                verticalLineTo(16.8182f)
                horizontalLineTo(21.8776f)
                verticalLineTo(18.8182f)
                horizontalLineTo(14.988f)
                verticalLineTo(10.2097f)
                close()
            }
        }
            .build()
        return _lastMinute!!
    }

private var _lastMinute: ImageVector? = null

/**
 * Foundation Image draws the vector without a color filter by default, so this preview shows the
 * 0xFF333333 fill itself. Being private, the name IconPreview is local to this file.
 */
@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(
            imageVector = Icons.Outlined.LastMinute,
            contentDescription = ""
        )
    }
}
