/*
 * Builds an outlined camera icon once and caches it, exposed as an extension property on
 * Icons.Outlined, with a tooling preview. The getter returns _camera when it is set. Otherwise it
 * builds a 32 by 32 vector from one path, stores it and returns it, so every later read, including
 * the preview's, gets that instance. The path uses the default non-zero fill, so each inner
 * outline is traced opposite to its outer one to cut a hole. The two outlines form a body with a
 * raised top mount and a lens ring.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Cache for the built vector; it stays null until the getter is first read.
 */
private var _camera: ImageVector? = null

/**
 * Outlined camera icon, built once and cached.
 */
public val Icons.Outlined.Camera: ImageVector
    get() {
        if (_camera != null) {
            return _camera!!
        }
        _camera = ImageVector.Builder(
            name = "Camera",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f,
        ).apply {
            // Under non-zero winding the outer body runs clockwise on screen and the inner body
            // runs counterclockwise. Their windings cancel inside, which leaves a wall about 2
            // units thick.
            path(fill = SolidColor(Color(0xFF333333))) {
                moveTo(18.764f, 3.0f)
                curveTo(19.521f, 3.0f, 20.214f, 3.428f, 20.553f, 4.105f)
                lineTo(22.0f, 7.0f)
                horizontalLineTo(28.0f)
                // The corner radius is 2. The control offset 1.104 is about 0.552 times the
                // radius, the usual cubic approximation of a quarter circle.
                curveTo(29.104f, 7.0f, 30.0f, 7.896f, 30.0f, 9.0f)
                verticalLineTo(27.0f)
                curveTo(30.0f, 28.104f, 29.104f, 29.0f, 28.0f, 29.0f)
                horizontalLineTo(4.0f)
                curveTo(2.896f, 29.0f, 2.0f, 28.104f, 2.0f, 27.0f)
                verticalLineTo(9.0f)
                curveTo(2.0f, 7.896f, 2.896f, 7.0f, 4.0f, 7.0f)
                horizontalLineTo(10.0f)
                lineTo(11.447f, 4.105f)
                curveTo(11.786f, 3.428f, 12.479f, 3.0f, 13.236f, 3.0f)
                horizontalLineTo(18.764f)
                close()
                // The inner outline starts at the top left and heads left first, which is opposite
                // to the outer outline, so it becomes a hole.
                moveTo(13.236f, 5.0f)
                lineTo(11.236f, 9.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(27.0f)
                horizontalLineTo(28.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(20.764f)
                lineTo(18.764f, 5.0f)
                horizontalLineTo(13.236f)
                close()
                // The lens ring has an outer radius of 7.5 and an inner radius of 5.5, both
                // centred on (16, 17.5). The handle offset 20.143 − 16 = 4.143 is about 0.552 ×
                // 7.5.
                moveTo(16.0f, 10.0f)
                curveTo(20.143f, 10.0f, 23.5f, 13.358f, 23.5f, 17.5f)
                curveTo(23.5f, 21.643f, 20.143f, 25.0f, 16.0f, 25.0f)
                curveTo(11.857f, 25.0f, 8.5f, 21.643f, 8.5f, 17.5f)
                curveTo(8.5f, 13.358f, 11.857f, 10.0f, 16.0f, 10.0f)
                close()
                moveTo(16.0f, 12.0f)
                curveTo(12.967f, 12.0f, 10.5f, 14.467f, 10.5f, 17.5f)
                curveTo(10.5f, 20.533f, 12.967f, 23.0f, 16.0f, 23.0f)
                curveTo(19.033f, 23.0f, 21.5f, 20.533f, 21.5f, 17.5f)
                curveTo(21.5f, 14.467f, 19.033f, 12.0f, 16.0f, 12.0f)
                close()
            }
        }.build()
        // Non-null on this path because the assignment above has just stored the built vector.
        return _camera!!
    }

/**
 * Renders the icon with 12 dp padding in the Compose tooling preview.
 */
@Preview
@Composable
private fun Preview() {
    Box(modifier = Modifier.padding(12.dp)) {
        Image(
            imageVector = Icons.Outlined.Camera,
            contentDescription = "",
        )
    }
}
