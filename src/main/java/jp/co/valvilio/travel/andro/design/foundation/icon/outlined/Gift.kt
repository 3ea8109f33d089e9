/*
 * Builds an outlined 32 by 32 vector icon as an extension property on Icons.Outlined, drawn from
 * one even-odd path and cached in a private file-level variable. The first read of the getter
 * builds the ImageVector and stores it. Later reads return that same stored instance. The preview
 * at the end renders the icon inside TravelTheme for inspection in the IDE.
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
 * Null until Gift is first read; after that the getter returns this instance instead of building
 * again.
 */
private var _gift: ImageVector? = null

public val Icons.Outlined.Gift: ImageVector
    get() {
        if (_gift != null) {
            // The !! is required because Kotlin will not smart-cast a mutable top-level property
            // after a null check, even a private one.
            return _gift!!
        }
        // Viewport and default size are both 32, so one path unit maps to one dp at default size;
        // drawing the icon larger scales every coordinate below by the same factor.
        _gift = ImageVector.Builder(
            name = "Outlined",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // EvenOdd fills a point only if an odd number of subpaths enclose it. The six small
            // closed subpaths drawn first all lie inside the outer outline started further down,
            // so each becomes a hole. Example: the bar x 15 to 17, y 16 to 27 sits inside the
            // outer region x 13 to 19 below y 16. That region therefore shows as two 2-unit bars,
            // x 13 to 15 and x 17 to 19.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(15f, 27f)
                horizontalLineTo(17f)
                verticalLineTo(16f)
                horizontalLineTo(15f)
                verticalLineTo(27f)
                close()
                // Hole x 5 to 13, y 11 to 14 inside the outer band spanning y 9 to 16 from x 3.
                // This leaves 2 units of fill on its left, above and below.
                moveTo(5f, 14f)
                verticalLineTo(11f)
                horizontalLineTo(11f)
                horizontalLineTo(13f)
                verticalLineTo(14f)
                horizontalLineTo(5f)
                close()
                moveTo(9f, 7f)
                curveTo(9f, 5.897f, 9.897f, 5f, 11f, 5f)
                curveTo(12.103f, 5f, 13f, 5.897f, 13f, 7f)
                verticalLineTo(9f)
                horizontalLineTo(11f)
                curveTo(9.897f, 9f, 9f, 8.103f, 9f, 7f)
                close()
                moveTo(15f, 14f)
                horizontalLineTo(17f)
                verticalLineTo(11f)
                horizontalLineTo(15f)
                verticalLineTo(14f)
                close()
                moveTo(19f, 7f)
                curveTo(19f, 5.897f, 19.897f, 5f, 21f, 5f)
                curveTo(22.103f, 5f, 23f, 5.897f, 23f, 7f)
                curveTo(23f, 8.103f, 22.103f, 9f, 21f, 9f)
                horizontalLineTo(19f)
                verticalLineTo(7f)
                close()
                moveTo(27f, 14f)
                horizontalLineTo(19f)
                verticalLineTo(11f)
                horizontalLineTo(21f)
                horizontalLineTo(27f)
                verticalLineTo(14f)
                close()
                // Outer outline enclosing every hole above. It runs along the band from y 9 to 16
                // and rounds over two loops of radius 4 centred at (11, 7) and (21, 7). It then
                // drops to a base with 2-unit side walls (x 5 to 7 and 25 to 27) and a bottom from
                // y 27 to 29.
                moveTo(29f, 16f)
                verticalLineTo(11f)
                curveTo(29f, 9.9f, 28.1f, 9f, 27f, 9f)
                horizontalLineTo(24.445f)
                curveTo(24.789f, 8.41f, 25f, 7.732f, 25f, 7f)
                curveTo(25f, 4.791f, 23.209f, 3f, 21f, 3f)
                curveTo(18.791f, 3f, 17f, 4.791f, 17f, 7f)
                verticalLineTo(9f)
                horizontalLineTo(15f)
                verticalLineTo(7f)
                curveTo(15f, 4.791f, 13.209f, 3f, 11f, 3f)
                curveTo(8.791f, 3f, 7f, 4.791f, 7f, 7f)
                curveTo(7f, 7.732f, 7.211f, 8.41f, 7.555f, 9f)
                horizontalLineTo(5f)
                curveTo(3.9f, 9f, 3f, 9.9f, 3f, 11f)
                verticalLineTo(16f)
                horizontalLineTo(13f)
                verticalLineTo(27f)
                horizontalLineTo(7f)
                verticalLineTo(18f)
                horizontalLineTo(5f)
                verticalLineTo(27f)
                curveTo(5f, 28.1f, 5.9f, 29f, 7f, 29f)
                horizontalLineTo(25f)
                curveTo(26.1f, 29f, 27f, 28.1f, 27f, 27f)
                verticalLineTo(18f)
                horizontalLineTo(25f)
                verticalLineTo(27f)
                horizontalLineTo(19f)
                verticalLineTo(16f)
                horizontalLineTo(29f)
                close()
            }
        }.build()
        // The assignment above has just run, so the value is non-null here; !! is still needed for
        // the same smart-cast reason.
        return _gift!!
    }

/**
 * Private, so every icon file in this package can declare its own IconPreview without a name
 * clash.
 */
@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    TravelTheme {
        // Icon tints the vector with its default tint, the current LocalContentColor, so the
        // preview color comes from there rather than from the path fill.
        Icon(
            imageVector = Icons.Outlined.Gift,
            contentDescription = null,
        )
    }
}
