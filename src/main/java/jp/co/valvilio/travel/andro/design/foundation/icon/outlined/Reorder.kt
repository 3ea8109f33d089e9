/*
 * Builds a three-bar icon the first time it is read and caches it in the private _reorder var.
 * Every later read returns that same ImageVector, so the path data runs only when the cache is
 * empty. It is exposed as an extension property, read as Icons.Outlined.reorder. The preview draws
 * it inside a Box with 12 dp of padding.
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
 * Cache for the getter below. It stays null until the first read builds the icon.
 */
private var _reorder: ImageVector? = null

@Preview
@Composable
private fun Preview() {
    Box(Modifier.padding(12.dp)) {
        Image(
            imageVector = Icons.Outlined.reorder,
            contentDescription = "",
        )
    }
}

@Suppress("ObjectPropertyName")
val Icons.Outlined.reorder: ImageVector
    get() {
        // Kotlin does not smart-cast a mutable top-level var after a null check, so both returns
        // need `!!`.
        if (_reorder != null) {
            return _reorder!!
        }
        // A 32 by 32 viewport at the 32 dp default size makes one path unit equal one dp. Each bar
        // is therefore 20 by 2 dp at default size.
        _reorder = ImageVector.Builder(
            name = "Reorder",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
            ) {
                // The first bar spans x 6 to 26 and y 9 to 11. Each end curve has control points
                // 0.552 units from its ends, a cubic approximation of a quarter circle, so the bar
                // has round caps of radius 1.
                moveTo(6.0f, 10.0f)
                curveTo(6.0f, 9.448f, 6.448f, 9.0f, 7.0f, 9.0f)
                horizontalLineTo(25.0f)
                curveTo(25.552f, 9.0f, 26.0f, 9.448f, 26.0f, 10.0f)
                curveTo(26.0f, 10.552f, 25.552f, 11.0f, 25.0f, 11.0f)
                horizontalLineTo(7.0f)
                curveTo(6.448f, 11.0f, 6.0f, 10.552f, 6.0f, 10.0f)
                close()
            }
            // The second bar has the same shape, moved down six units to y 15 to 17.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
            ) {
                moveTo(6.0f, 16.0f)
                curveTo(6.0f, 15.448f, 6.448f, 15.0f, 7.0f, 15.0f)
                horizontalLineTo(25.0f)
                curveTo(25.552f, 15.0f, 26.0f, 15.448f, 26.0f, 16.0f)
                curveTo(26.0f, 16.552f, 25.552f, 17.0f, 25.0f, 17.0f)
                horizontalLineTo(7.0f)
                curveTo(6.448f, 17.0f, 6.0f, 16.552f, 6.0f, 16.0f)
                close()
            }
            // The third bar spans y 21 to 23. The bar centres at y 10, 16 and 22 make the group
            // symmetric about y 16, the middle of the viewport.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
            ) {
                moveTo(6.0f, 22.0f)
                curveTo(6.0f, 21.448f, 6.448f, 21.0f, 7.0f, 21.0f)
                horizontalLineTo(25.0f)
                curveTo(25.552f, 21.0f, 26.0f, 21.448f, 26.0f, 22.0f)
                curveTo(26.0f, 22.552f, 25.552f, 23.0f, 25.0f, 23.0f)
                horizontalLineTo(7.0f)
                curveTo(6.448f, 23.0f, 6.0f, 22.552f, 6.0f, 22.0f)
                close()
            }
        }.build()
        return _reorder!!
    }
