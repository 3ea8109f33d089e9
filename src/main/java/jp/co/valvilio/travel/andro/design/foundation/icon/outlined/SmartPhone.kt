/*
 * Builds the 32 by 32 dp vector behind Icons.Outlined.SmartPhone the first time it is read, stores
 * it in a private file-level field, and returns that same instance on every later read. A preview
 * shows it inside TravelTheme. Its single path draws a rounded outer outline and cuts three
 * rectangular openings out of it. The openings stay empty because of the NonZero fill rule
 * combined with the direction each subpath is traced.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
 * Stays null until the getter first runs. After that it holds the built vector, and nothing here
 * sets it back to null.
 */
private var _smartPhone: ImageVector? = null

public val Icons.Outlined.SmartPhone: ImageVector
    get() {
        // This is the fast path. Once the vector exists, reads return it without rebuilding the
        // path.
        if (_smartPhone != null) {
            return _smartPhone!!
        }
        // A 32-unit viewport on a 32 dp default size gives one path unit per dp, so the
        // coordinates below read directly as dp at default size.
        _smartPhone = ImageVector.Builder(
            name = "Outline",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // Under NonZero, a region is painted unless the windings around it cancel. The outer
            // outline runs one way and each opening runs the other, so the openings are left
            // empty. Reversing the point order of an opening would fill it in.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The outer outline spans (7,2) to (25,30) with corners of radius 3. For example,
                // the top edge ends at (10,2) and curves down to (7,5).
                moveTo(22f, 2f)
                horizontalLineTo(10f)
                curveTo(9.2051f, 2.0024f, 8.4434f, 2.3192f, 7.8813f, 2.8813f)
                curveTo(7.3192f, 3.4434f, 7.0023f, 4.2051f, 7.0f, 5.0f)
                verticalLineTo(27.0f)
                curveTo(7.0f, 27.7956f, 7.3161f, 28.5587f, 7.8787f, 29.1213f)
                curveTo(8.4413f, 29.6839f, 9.2044f, 30.0f, 10.0f, 30.0f)
                horizontalLineTo(22.0f)
                curveTo(22.7956f, 30.0f, 23.5587f, 29.6839f, 24.1213f, 29.1213f)
                curveTo(24.6839f, 28.5587f, 25.0f, 27.7956f, 25.0f, 27.0f)
                verticalLineTo(5.0f)
                curveTo(24.9977f, 4.2051f, 24.6808f, 3.4434f, 24.1187f, 2.8813f)
                curveTo(23.5566f, 2.3192f, 22.7949f, 2.0024f, 22.0f, 2.0f)
                close()
                // This is the lower opening, x 9..23 by y 25..28, with radius-1 bottom corners.
                // The 2-unit band between it and the middle opening (y 23..25) stays painted.
                moveTo(23f, 27f)
                curveTo(22.9997f, 27.2651f, 22.8943f, 27.5193f, 22.7068f, 27.7068f)
                curveTo(22.5193f, 27.8943f, 22.2651f, 27.9997f, 22.0f, 28.0f)
                horizontalLineTo(10f)
                curveTo(9.7349f, 27.9997f, 9.4807f, 27.8943f, 9.2932f, 27.7068f)
                curveTo(9.1057f, 27.5193f, 9.0003f, 27.2651f, 9.0f, 27.0f)
                verticalLineTo(25.0f)
                horizontalLineTo(23.0f)
                verticalLineTo(27.0f)
                close()
                // This is the middle opening, x 9..23 by y 8..23, with square corners.
                moveTo(23.0f, 23.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(23.0f)
                verticalLineTo(23.0f)
                close()
                // This is the top opening, x 9..23 by y 4..6, with radius-1 top corners. The band
                // at y 6..8 below it stays painted.
                moveTo(23.0f, 6.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(5.0f)
                curveTo(9.0035f, 4.7359f, 9.1099f, 4.4835f, 9.2967f, 4.2967f)
                curveTo(9.4835f, 4.1099f, 9.7359f, 4.0035f, 10.0f, 4.0f)
                horizontalLineTo(22.0f)
                curveTo(22.2641f, 4.0035f, 22.5165f, 4.1099f, 22.7033f, 4.2967f)
                curveTo(22.8901f, 4.4835f, 22.9965f, 4.7359f, 23.0f, 5.0f)
                verticalLineTo(6.0f)
                close()
            }
        }.build()

        // Both this first caller and every later caller receive the instance just stored in the
        // field.
        return _smartPhone!!
    }

@Preview
@Composable
private fun IconPreview() {
    // Icon applies its default tint, so the 0xFF333333 fill set in the path is drawn in the
    // current content color here.
    TravelTheme {
        val icon = Icons.Outlined.SmartPhone
        Icon(
            imageVector = icon,
            contentDescription = "",
            modifier = Modifier.height(100.dp)
        )
    }
}
