/*
 * Provides a horizontal minus bar as an Icons.Outlined extension property. It is built once into a
 * 32 by 32 unit ImageVector, and every later read returns it from the private _minus field.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

// Built on first access and cached afterwards.
private var _minus: ImageVector? = null

val Icons.Outlined.Minus: ImageVector
    get() {
        _minus?.let {
            return it
        }

        _minus = ImageVector.Builder(
            name = "Minus",
            viewportWidth = 32f,
            viewportHeight = 32f,
            defaultWidth = 32.dp,
            defaultHeight = 32.dp
        ).apply {
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                pathFillType = EvenOdd
            ) {
                // A single rectangle 24 units wide (x 4 to 28) and 2 units tall (y 15 to 17),
                // centred on the viewport in both directions. With only one subpath, EvenOdd fills
                // it solid.
                moveTo(x = 4f, y = 17f)
                horizontalLineTo(x = 28f)
                verticalLineTo(y = 15f)
                horizontalLineTo(x = 4f)
                verticalLineTo(y = 17f)
                close()
            }
        }.build()

        return _minus!!
    }
