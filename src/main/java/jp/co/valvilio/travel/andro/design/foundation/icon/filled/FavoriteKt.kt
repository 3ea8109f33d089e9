/*
 * Builds the Favorite icon on the first read of Icons.Filled.Favorite and stores it in a private
 * top-level field, so every later read returns that same ImageVector. A private composable renders
 * the icon inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
private fun IconPreview() {
    TravelTheme {
        Image(
            imageVector = Icons.Filled.Favorite,
            contentDescription = "",
        )
    }
}

private var _favorite: ImageVector? = null

public val Icons.Filled.Favorite: ImageVector
    get() {
        if (_favorite != null) {
            // The !! is needed because Kotlin does not smart-cast a mutable top-level var after a
            // null check.
            return _favorite!!
        }
        // The viewport and the default size are both 26, so one path unit is 1 dp when the icon is
        // drawn at its default size.
        _favorite =
            ImageVector.Builder(
                name = "Favorite",
                defaultWidth = 26.0.dp,
                defaultHeight = 26.0.dp,
                viewportWidth = 26.0f,
                viewportHeight = 26.0f,
            ).apply {
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    moveTo(18.3152f, 3.3555f)
                    curveTo(16.0852f, 3.3364f, 14.1252f, 4.468f, 13.0352f, 6.1751f)
                    curveTo(11.9852f, 4.4489f, 10.0452f, 3.2692f, 7.8152f, 3.2501f)
                    curveTo(4.4352f, 3.2117f, 1.6652f, 5.8299f, 1.6252f, 9.1002f)
                    // This curve's second control point equals its end point, and the next curve's
                    // first control point equals its start. The outline therefore meets at
                    // (12.8352, 23.5626) in a sharp corner, not a smooth turn.
                    curveTo(1.5352f, 16.6958f, 12.8352f, 23.5626f, 12.8352f, 23.5626f)
                    curveTo(12.8352f, 23.5626f, 24.2852f, 16.926f, 24.3652f, 9.3304f)
                    curveTo(24.4052f, 6.0696f, 21.6852f, 3.3939f, 18.3052f, 3.3555f)
                }
            }.build()
        return _favorite!!
    }
