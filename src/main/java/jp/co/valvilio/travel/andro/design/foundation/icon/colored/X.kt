/*
 * Defines Icons.Colored.X as a single black ImageVector path with two outlines on a 33 by 32
 * viewport. It is built on the first read and kept in the file-private _x. The builder name
 * "XTwitter" is only the vector's label and differs from the property name.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

@Composable
@Preview
private fun Preview() {
    Box(Modifier.padding(12.dp)) {
        Image(
            imageVector = Icons.Colored.X,
            contentDescription = "",
        )
    }
}

public val Icons.Colored.X: ImageVector
    get() {
        if (_x != null) {
            return _x!!
        }
        // One unit per dp. The shape spans x 2.5 to 30.5 and y 2 to 30, which leaves margins of
        // 2.5 at the sides and 2 at the top and bottom.
        _x = ImageVector.Builder(
            name = "XTwitter",
            defaultWidth = 33.dp,
            defaultHeight = 32.dp,
            viewportWidth = 33f,
            viewportHeight = 32f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
            ) {
                // In the last steps the outer outline goes to x 19.163 and then back to 19.164, a
                // 0.001 step that returns to the start point before close.
                moveTo(19.164f, 13.856f)
                lineTo(29.587f, 2.0f)
                horizontalLineTo(27.117f)
                lineTo(18.066f, 12.295f)
                lineTo(10.838f, 2.0f)
                horizontalLineTo(2.5f)
                lineTo(13.432f, 17.567f)
                lineTo(2.5f, 30.0f)
                horizontalLineTo(4.97f)
                lineTo(14.528f, 19.129f)
                lineTo(22.162f, 30.0f)
                horizontalLineTo(30.5f)
                lineTo(19.163f, 13.856f)
                horizontalLineTo(19.164f)
                close()
                // This outline is traced in the opposite direction to the outer one. Under the
                // default non-zero fill rule it is left unfilled, which cuts it out of the black
                // shape.
                moveTo(15.781f, 17.704f)
                lineTo(14.673f, 16.154f)
                lineTo(5.86f, 3.82f)
                horizontalLineTo(9.654f)
                lineTo(16.766f, 13.774f)
                lineTo(17.874f, 15.324f)
                lineTo(27.118f, 28.263f)
                horizontalLineTo(23.324f)
                lineTo(15.781f, 17.705f)
                verticalLineTo(17.704f)
                close()
            }
        }.build()
        return _x!!
    }

/**
 * Cache for the getter: it is null until the first read and holds the built vector afterwards.
 */
private var _x: ImageVector? = null
