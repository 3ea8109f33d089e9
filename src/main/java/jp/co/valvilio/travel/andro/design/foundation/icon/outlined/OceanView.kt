/*
 * Builds a framed vector icon on the first read of its extension property, caches it in a
 * file-private variable and renders it in a preview. The builder adds ten separate paths in the
 * same opaque dark fill. They are a hollow rounded frame, five thin slanted or upright bars fanned
 * above the middle, an arch standing on a full-width horizontal bar, and three shorter horizontal
 * bars staggered below. Each path fills on its own, so a fill type only matters between subpaths
 * inside one path.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Cache for the built vector; null until the first getter call.
 */
private var _oceanView: ImageVector? = null

/**
 * The receiver only scopes the property name and is never read, so the receiver and naming
 * warnings are suppressed.
 */
@Suppress("ObjectPropertyName", "unused", "UnusedReceiverParameter")
val Icons.Outlined.OceanView: ImageVector
    get() {
        // Once built, the cached instance is returned, so the ten paths below are constructed only
        // once.
        if (_oceanView != null) {
            return _oceanView!!
        }
        // Viewport and default size are both 32, so path coordinates equal dp at natural size, and
        // at 24.dp the 1.75-unit bars draw about 1.3dp thick.
        _oceanView = ImageVector.Builder(
            name = "OceanView",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // border
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.EvenOdd,
                pathBuilder = {
                    moveTo(2.1333f, 3.07f)
                    curveTo(2.1333f, 2.5177f, 2.581f, 2.07f, 3.1333f, 2.07f)
                    horizontalLineTo(28.8667f)
                    curveTo(29.419f, 2.07f, 29.8667f, 2.5177f, 29.8667f, 3.07f)
                    verticalLineTo(28.9301f)
                    curveTo(29.8667f, 29.4823f, 29.419f, 29.9301f, 28.8667f, 29.9301f)
                    horizontalLineTo(3.1333f)
                    curveTo(2.581f, 29.9301f, 2.1333f, 29.4823f, 2.1333f, 28.9301f)
                    verticalLineTo(3.07f)
                    close()
                    moveTo(4.1333f, 4.07f)
                    verticalLineTo(27.9301f)
                    horizontalLineTo(27.8667f)
                    verticalLineTo(4.07f)
                    horizontalLineTo(4.1333f)
                    close()
                }
            )
            // Each fanned bar is its own four-corner path. This one runs from (6.76, 8.68)
            // down-right to (9.94, 11.35) and is 1.75 units wide. It mirrors the bar ending at
            // (25.24, 8.68) across x = 16, since 32 − 6.7574 ≈ 25.2421.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(6.7574f, 8.6766f)
                    lineTo(9.9441f, 11.3515f)
                    lineTo(8.8197f, 12.6911f)
                    lineTo(5.6339f, 10.0162f)
                    lineTo(6.7574f, 8.6766f)
                    close()
                }
            )
            // Upright bar 1.75 wide, from x 15.125 to 16.875, so it is centred on x = 16; it spans
            // y 4.77 to 8.93.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(16.875f, 8.9344f)
                    horizontalLineTo(15.125f)
                    verticalLineTo(4.7746f)
                    horizontalLineTo(16.875f)
                    verticalLineTo(8.9344f)
                    close()
                }
            )
            // Slanted bar mirrored across x = 16 by the one starting at (11.38, 5.60), since 32 −
            // 20.616 = 11.384.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(20.616f, 5.6036f)
                    lineTo(22.2015f, 6.3439f)
                    lineTo(20.4436f, 10.1142f)
                    lineTo(18.8581f, 9.374f)
                    lineTo(20.616f, 5.6036f)
                    close()
                }
            )
            // Right-hand slanted bar, the mirror of the first one, so the fan stays symmetric
            // about x = 16.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(23.1797f, 12.6908f)
                    lineTo(22.0562f, 11.3512f)
                    lineTo(25.2421f, 8.6763f)
                    lineTo(26.3665f, 10.0168f)
                    lineTo(23.1797f, 12.6908f)
                    close()
                }
            )
            // Lowest of the three horizontal bars, 1.75 thick, from x 14.49 to 20.13 and y 24.60
            // to 26.35.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(20.1318f, 26.3512f)
                    horizontalLineTo(14.4924f)
                    verticalLineTo(24.6012f)
                    horizontalLineTo(20.1318f)
                    verticalLineTo(26.3512f)
                    close()
                }
            )
            // EvenOdd makes the second subpath a hole. The outer arch, topping out at y 11.56,
            // merges into a bar from x 3.645 to 28.354 between y 16.70 and 18.45. The inner arch,
            // with its top at y 13.31 and its base on the bar's top edge at y 16.70, removes the
            // middle. What remains is a curved band 1.75 thick sitting on the bar.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.EvenOdd,
                pathBuilder = {
                    moveTo(20.2525f, 13.322f)
                    curveTo(21.1791f, 14.2477f, 21.7601f, 15.4255f, 21.9439f, 16.6986f)
                    horizontalLineTo(28.3541f)
                    verticalLineTo(18.4486f)
                    horizontalLineTo(3.645f)
                    verticalLineTo(16.6986f)
                    horizontalLineTo(10.0561f)
                    curveTo(10.2408f, 15.4246f, 10.8209f, 14.2477f, 11.7466f, 13.322f)
                    curveTo(12.8832f, 12.1854f, 14.3935f, 11.5597f, 16f, 11.5597f)
                    curveTo(17.6065f, 11.5597f, 19.1176f, 12.1854f, 20.2525f, 13.322f)
                    close()
                    moveTo(12.9839f, 14.5592f)
                    curveTo(12.3897f, 15.1533f, 11.9916f, 15.8936f, 11.8254f, 16.6986f)
                    horizontalLineTo(20.1746f)
                    curveTo(20.0084f, 15.8936f, 19.6094f, 15.1542f, 19.0152f, 14.5592f)
                    curveTo(18.2103f, 13.7534f, 17.1393f, 13.3097f, 16f, 13.3097f)
                    curveTo(14.8608f, 13.3097f, 13.7897f, 13.7534f, 12.9839f, 14.5592f)
                    close()
                }
            )
            // Upper bar below the horizon, from x 12.61 to 22.89 at y 19.35 to 21.10. As a lone
            // NonZero subpath in its own path, its tracing direction has no effect on the fill.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(22.8871f, 21.0977f)
                    horizontalLineTo(12.612f)
                    verticalLineTo(19.3477f)
                    horizontalLineTo(22.8871f)
                    verticalLineTo(21.0977f)
                    close()
                }
            )
            // Middle bar, from x 9.24 to 18.38 at y 21.98 to 23.73, shifted left of the bars above
            // and below it.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(9.2424f, 23.7262f)
                    horizontalLineTo(18.3818f)
                    verticalLineTo(21.9762f)
                    horizontalLineTo(9.2424f)
                    verticalLineTo(23.7262f)
                    close()
                }
            )
            // Mirror of the bar at (20.62, 5.60) across x = 16, completing the fan of five bars.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(11.3834f, 5.6035f)
                    lineTo(13.1413f, 9.3739f)
                    lineTo(11.5558f, 10.1133f)
                    lineTo(9.7979f, 6.3438f)
                    lineTo(11.3834f, 5.6035f)
                    close()
                }
            )
        }.build()
        // Non-null because the builder result was assigned just above.
        return _oceanView!!
    }

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        // Icon tints with LocalContentColor by default, so the preview shows that colour rather
        // than the paths' own fill, at the vector's 32.dp intrinsic size.
        Icon(
            imageVector = Icons.Outlined.OceanView,
            contentDescription = null,
        )
    }
}
