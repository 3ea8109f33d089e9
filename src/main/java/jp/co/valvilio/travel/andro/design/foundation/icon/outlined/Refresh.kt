/*
 * Caches and returns a 32 by 32 dp Refresh vector that is built once on first read. One closed
 * dark grey contour traces a ring between radius 11 and radius 13 around (16, 16). The ring sweeps
 * from the right side through the bottom, left and top, and it ends at the upper right in a
 * right-angled arrowhead. The preview composable renders it inside TravelTheme.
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

public val Icons.Outlined.Refresh: ImageVector
    get() {
        // A cached vector skips the build. The !! satisfies the compiler, because a mutable
        // top-level var is not smart-cast.
        if (_refresh != null) {
            return _refresh!!
        }
        _refresh = ImageVector.Builder(
            name = "Refresh",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f
        ).apply {
            // There is only one contour and it never crosses itself, so EvenOdd fills the same
            // area that NonZero would.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Inner arc of radius 11: each quarter is a cubic curve whose handles sit about
                // 0.5515 of the radius from the endpoint. For example, 16 + 11 × 0.5515 ≈ 22.065.
                moveTo(27.0f, 16.0f)
                curveTo(27.0f, 22.065f, 22.065f, 27.0f, 16.0f, 27.0f)
                curveTo(9.935f, 27.0f, 5.0f, 22.065f, 5.0f, 16.0f)
                curveTo(5.0f, 9.935f, 9.935f, 5.0f, 16.0f, 5.0f)
                curveTo(19.092f, 5.0f, 21.975f, 6.284f, 24.055f, 8.53f)
                // The arrowhead is the right-angle corner at (28, 11), with legs about 6.414 units
                // long, reaching to (21.586, 11) and (28, 4.586).
                lineTo(21.586f, 11.0f)
                horizontalLineTo(28.0f)
                verticalLineTo(4.586f)
                lineTo(25.47f, 7.116f)
                // Outer arc of radius 13, traced back the other way. Its handle offset is 13 ×
                // 0.5514 ≈ 7.168, which gives 8.832 and 23.168.
                curveTo(23.016f, 4.495f, 19.629f, 3.0f, 16.0f, 3.0f)
                curveTo(8.832f, 3.0f, 3.0f, 8.832f, 3.0f, 16.0f)
                curveTo(3.0f, 23.168f, 8.832f, 29.0f, 16.0f, 29.0f)
                curveTo(23.168f, 29.0f, 29.0f, 23.168f, 29.0f, 16.0f)
                // The short step from x = 29 to x = 27 on y = 16 closes the ring's open end with a
                // flat cap 2 units wide.
                horizontalLineTo(27.0f)
                close()
            }
        }.build()
        return _refresh!!
    }

/**
 * Stays null until the first read and then keeps the built vector.
 */
private var _refresh: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(imageVector = Icons.Outlined.Refresh, contentDescription = null)
    }
}
