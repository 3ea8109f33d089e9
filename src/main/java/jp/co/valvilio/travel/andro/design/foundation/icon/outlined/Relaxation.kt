/*
 * Builds the 32 by 32 dp Relaxation icon once, on first access, and returns the cached ImageVector
 * from a private file-level field thereafter. A single dark grey EvenOdd path draws a drop-shaped
 * outline about 2 units thick, with a small curved highlight inside its lower left. The highlight
 * is painted because it lies inside both drop contours, so it ends up at an odd depth of three.
 * The preview composable renders the icon inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

public val Icons.Outlined.Relaxation: ImageVector
    get() {
        // When the field is already set, the build is skipped. The !! works around the lack of
        // smart casts on a mutable top-level var.
        if (_relaxation != null) {
            return _relaxation!!
        }
        _relaxation = ImageVector.Builder(
            name = "Relaxation",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f
        ).apply {
            // EvenOdd counts how many contours enclose a point. The space between the two drops is
            // inside one contour and is painted, the inner drop's interior is inside two and is
            // empty, and the highlight is inside three and is painted.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Highlight: a 2-unit-wide curved band bending from (12.29, 19.06) down to (15.84,
                // 24.02). Its ends are rounded by half-circles of radius 1, such as the one
                // centred on (12.29, 20.06).
                moveTo(15.8413f, 25.0154f)
                curveTo(13.5753f, 25.0154f, 11.2903f, 23.4824f, 11.2903f, 20.0554f)
                curveTo(11.2903f, 19.5024f, 11.7373f, 19.0554f, 12.2903f, 19.0554f)
                curveTo(12.8433f, 19.0554f, 13.2903f, 19.5024f, 13.2903f, 20.0554f)
                curveTo(13.2903f, 21.9364f, 14.2203f, 23.0154f, 15.8413f, 23.0154f)
                curveTo(16.3943f, 23.0154f, 16.8413f, 23.4624f, 16.8413f, 24.0154f)
                curveTo(16.8413f, 24.5684f, 16.3943f, 25.0154f, 15.8413f, 25.0154f)
                close()
                // Inner drop: it runs from the tip at (16.4702, 4.6814) down to its widest points
                // at x = 8.9552 and x = 23.9862 and to its bottom at y = 27.9734. It is exactly 2
                // units inside the outer drop at the sides and at the bottom.
                moveTo(16.4702f, 4.6814f)
                curveTo(14.4242f, 7.2554f, 8.9552f, 14.5924f, 8.9552f, 19.4754f)
                curveTo(8.9552f, 24.7964f, 11.7652f, 27.9734f, 16.4702f, 27.9734f)
                curveTo(21.1762f, 27.9734f, 23.9862f, 24.7964f, 23.9862f, 19.4754f)
                curveTo(23.9862f, 14.5874f, 18.5172f, 7.2544f, 16.4702f, 4.6814f)
                close()
                // Outer drop: it spans x 6.9552 to 25.9862 and reaches y = 29.9734. The two curves
                // near (15.71, 2.45) and (17.23, 2.45) round off the top point.
                moveTo(16.4702f, 29.9734f)
                curveTo(10.6902f, 29.9734f, 6.9552f, 25.8524f, 6.9552f, 19.4754f)
                curveTo(6.9552f, 12.7624f, 15.3532f, 2.8684f, 15.7102f, 2.4504f)
                curveTo(16.0892f, 2.0064f, 16.8512f, 2.0064f, 17.2302f, 2.4504f)
                curveTo(17.5872f, 2.8684f, 25.9862f, 12.7624f, 25.9862f, 19.4754f)
                curveTo(25.9862f, 25.8524f, 22.2502f, 29.9734f, 16.4702f, 29.9734f)
                close()
            }
        }.build()
        return _relaxation!!
    }

/**
 * Holds the built vector once the getter has run at least once.
 */
private var _relaxation: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // The preview uses a null contentDescription, so the icon is treated as decorative.
    TravelTheme {
        Image(imageVector = Icons.Outlined.Relaxation, contentDescription = null)
    }
}
