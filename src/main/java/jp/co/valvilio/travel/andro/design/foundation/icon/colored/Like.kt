/*
 * Defines the Like icon, 16 by 16 dp, on Icons.Colored. It is built on first read, then cached in
 * a file-private field and reused. The vector is one green path with a white stroke. A private
 * preview shows the icon through TravelIcon, wrapped in IconResource.ImageVector.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Null until the first read of Icons.Colored.Like, then holds the one built vector. Nothing in
 * this file clears it.
 */
private var _like: ImageVector? = null

val Icons.Colored.Like: ImageVector
    get() {
        if (_like != null) {
            return _like!!
        }
        // The viewport matches the 16 dp default size, so path units map one to one onto dp at
        // that size.
        _like = ImageVector.Builder(
            name = "Like",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // Outline points stay between 0.5 and 15.5, and the stroke is 1 wide and centered on
            // the path, so its outer edge reaches exactly 0 and 16 and fits the viewport.
            path(
                fill = SolidColor(Color(0xFF00B900)),
                stroke = SolidColor(Color(0xFFFFFFFF)),
                strokeLineWidth = 1f,
            ) {
                // The outline starts at the top tab (x 9.5 to 11) and runs down to y 6.5. It then
                // runs right to the edge and down to a cut bottom-right corner, across to a strip
                // 0.5 to 4 wide on the left, and back up along the diagonal through (7.589,
                // 3.204).
                moveTo(9.75f, 0.5f)
                curveTo(10.44f, 0.5f, 11.0f, 1.06f, 11.0f, 1.75f)
                verticalLineTo(3.0f)
                curveTo(11.0f, 3.31f, 10.926f, 3.732f, 10.832f, 4.155f)
                curveTo(10.735f, 4.591f, 10.607f, 5.07f, 10.481f, 5.513f)
                curveTo(10.376f, 5.879f, 10.271f, 6.222f, 10.185f, 6.5f)
                horizontalLineTo(14.0f)
                curveTo(14.828f, 6.5f, 15.5f, 7.172f, 15.5f, 8.0f)
                verticalLineTo(11.586f)
                curveTo(15.5f, 11.984f, 15.342f, 12.365f, 15.061f, 12.646f)
                // Straight diagonal from (15.061, 12.646) to (12.646, 15.061) that joins the two
                // curved ends of the cut corner.
                lineTo(12.646f, 15.061f)
                curveTo(12.365f, 15.342f, 11.984f, 15.5f, 11.586f, 15.5f)
                horizontalLineTo(6.5f)
                curveTo(5.119f, 15.5f, 4.0f, 14.381f, 4.0f, 13.0f)
                verticalLineTo(14.0f)
                curveTo(4.0f, 14.828f, 3.328f, 15.5f, 2.5f, 15.5f)
                horizontalLineTo(0.5f)
                verticalLineTo(6.5f)
                horizontalLineTo(2.5f)
                curveTo(3.328f, 6.5f, 4.0f, 7.172f, 4.0f, 8.0f)
                verticalLineTo(7.414f)
                curveTo(4.0f, 7.016f, 4.158f, 6.635f, 4.439f, 6.354f)
                lineTo(7.589f, 3.204f)
                lineTo(8.554f, 1.274f)
                curveTo(8.557f, 1.269f, 8.561f, 1.261f, 8.565f, 1.252f)
                curveTo(8.575f, 1.233f, 8.588f, 1.208f, 8.604f, 1.178f)
                curveTo(8.637f, 1.119f, 8.686f, 1.038f, 8.748f, 0.954f)
                curveTo(8.808f, 0.873f, 8.892f, 0.771f, 9.0f, 0.686f)
                curveTo(9.104f, 0.604f, 9.276f, 0.5f, 9.5f, 0.5f)
                horizontalLineTo(9.75f)
                close()
            }
        }.build()
        return _like!!
    }

@Suppress("UnusedPrivateMember")
@Composable
private fun Preview() {
    Box(modifier = Modifier.padding(12.dp)) {
        // Shows the cached vector through the same TravelIcon component and IconResource wrapper
        // used for other icons, inside 12 dp of padding.
        TravelIcon(
            icon = IconResource.ImageVector(Icons.Colored.Like),
            contentDescription = "",
            tint = Color.Unspecified,
        )
    }
}
