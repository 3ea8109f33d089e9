/*
 * Builds an outlined voucher glyph as a 32 by 32 Compose ImageVector and exposes it as an
 * extension property on Icons.Outlined. The getter assembles the vector on its first read, keeps
 * it in a file-private variable and returns that instance on later reads. A preview renders the
 * glyph through TravelIcon inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Null until the getter first runs, then holds the built vector.
 */
private var _voucher: ImageVector? = null

val Icons.Outlined.Voucher: ImageVector
    get() {
        _voucher?.let {
            return it
        }
        // The icon is 32.dp square over a 32-unit viewport, so one path unit is one dp at the
        // default size.
        _voucher = Builder("Voucher", 32.dp, 32.dp, 32f, 32f).apply {
            // With EvenOdd, a point is filled when it lies inside an odd number of subpaths. The
            // band between the outer and inner outlines lies in one subpath, so it is filled. The
            // inner area lies in two, so it stays empty. Every bar sits inside the inner outline
            // and so lies in three, which fills it again.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Inner outline spanning 5..27 by 6..26. Its right side bows inward between y
                // 12.21 and 19.79 to follow the notch.
                moveTo(5.0f, 6.0f)
                horizontalLineTo(27.0f)
                verticalLineTo(12.2098f)
                curveTo(23.3735f, 13.4123f, 23.3735f, 18.5877f, 27.0f, 19.7902f)
                verticalLineTo(26.0f)
                horizontalLineTo(5.0f)
                lineTo(5.0f, 6.0f)
                close()
                // Outer outline with radius-2 corners around 3..29 by 4..28. The right edge is
                // notched inward between y 14 and 18.
                moveTo(27.7307f, 17.923f)
                curveTo(27.9087f, 17.9739f, 28.093f, 17.9998f, 28.2782f, 18.0f)
                lineTo(28.2801f, 18.0f)
                horizontalLineTo(28.6401f)
                lineTo(29.0f, 18.0f)
                verticalLineTo(26.0f)
                curveTo(29.0f, 27.1046f, 28.1046f, 28.0f, 27.0f, 28.0f)
                horizontalLineTo(5.0f)
                curveTo(3.8954f, 28.0f, 3.0f, 27.1046f, 3.0f, 26.0f)
                verticalLineTo(6.0f)
                curveTo(3.0f, 4.8954f, 3.8954f, 4.0f, 5.0f, 4.0f)
                horizontalLineTo(27.0f)
                curveTo(28.1046f, 4.0f, 29.0f, 4.8954f, 29.0f, 6.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(28.2801f)
                curveTo(28.0943f, 14.0f, 27.9094f, 14.0259f, 27.7307f, 14.077f)
                curveTo(25.7966f, 14.6295f, 25.7966f, 17.3705f, 27.7307f, 17.923f)
                close()
                // Three 2 by 4 blocks at x 20..22 form a broken vertical line. Two 9 by 2 bars
                // span x 8..17.
                moveTo(20.0f, 20.0f)
                verticalLineTo(24.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(20.0f)
                close()
                moveTo(17.0f, 20.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(20.0f)
                close()
                moveTo(20.0f, 14.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(20.0f)
                close()
                moveTo(17.0f, 14.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(14.0f)
                close()
                moveTo(20.0f, 8.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(20.0f)
                close()
            }
        }.build()
        return _voucher!!
    }

@Preview()
@Composable
private fun IconPreview() {
    TravelTheme {
        TravelIcon(IconResource.ImageVector(Icons.Outlined.Voucher), contentDescription = "Add")
    }
}
