/*
 * Exposes the Youtube icon as an extension on Icons.Colored. It builds a 29 by 20 vector from two
 * filled paths the first time it is read and caches the result in a private file-level variable,
 * so later reads return the same object. The preview draws it with Image, which applies no tint,
 * so the path fill colors are what shows.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

@Composable
private fun Preview() {
    Box(modifier = Modifier.padding(12.dp)) {
        Image(imageVector = Icons.Colored.Youtube, contentDescription = "")
    }
}

public val Icons.Colored.Youtube: ImageVector
    get() {
        // Only a null cache leads to the build below. The !! is needed because Kotlin cannot
        // smart-cast a mutable top-level property after a null check.
        if (_youtube != null) {
            return _youtube!!
        }
        _youtube = ImageVector.Builder(
            name = "Youtube",
            defaultWidth = 29.dp,
            defaultHeight = 20.dp,
            viewportWidth = 29f,
            viewportHeight = 20f
        ).apply {
            // Outer shape spanning x 0.5 to 28.5 and y 0.2 to 19.8 of the viewport; each corner is
            // a pair of cubic curves.
            path(fill = SolidColor(Color(0xFFFF0000))) {
                moveTo(27.914f, 3.26f)
                curveTo(27.592f, 2.055f, 26.645f, 1.108f, 25.439f, 0.785f)
                curveTo(23.256f, 0.2f, 14.5f, 0.2f, 14.5f, 0.2f)
                curveTo(14.5f, 0.2f, 5.744f, 0.2f, 3.561f, 0.785f)
                curveTo(2.355f, 1.108f, 1.408f, 2.055f, 1.085f, 3.26f)
                curveTo(0.5f, 5.443f, 0.5f, 10f, 0.5f, 10f)
                curveTo(0.5f, 10f, 0.5f, 14.557f, 1.085f, 16.74f)
                curveTo(1.408f, 17.945f, 2.355f, 18.892f, 3.561f, 19.215f)
                curveTo(5.744f, 19.8f, 14.5f, 19.8f, 14.5f, 19.8f)
                curveTo(14.5f, 19.8f, 23.256f, 19.8f, 25.439f, 19.215f)
                curveTo(26.645f, 18.892f, 27.592f, 17.945f, 27.914f, 16.74f)
                curveTo(28.5f, 14.557f, 28.5f, 10f, 28.5f, 10f)
                curveTo(28.5f, 10f, 28.498f, 5.443f, 27.914f, 3.26f)
                close()
            }
            // Drawn after the outer shape so it paints on top: a triangle with a vertical edge at
            // x 11.697 and its point at (18.972, 10), half the viewport height.
            path(fill = SolidColor(Color(0xFFFFFFFF))) {
                moveTo(11.697f, 14.2f)
                lineTo(18.972f, 10f)
                lineTo(11.697f, 5.801f)
                verticalLineTo(14.2f)
                close()
            }
        }.build()
        return _youtube!!
    }

private var _youtube: ImageVector? = null
