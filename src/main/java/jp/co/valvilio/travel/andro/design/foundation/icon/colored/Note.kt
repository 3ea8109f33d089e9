/*
 * Builds a colored icon as a Compose ImageVector on a 33 by 32 viewport and exposes it as the Note
 * extension property on Icons.Colored. The getter caches the built vector in the private _note
 * field, so the vector is constructed only on the first read. A single group holds three paths
 * painted in order: a filled rounded tile, a glyph, and a border ring drawn last over the tile's
 * edge. The private preview shows the icon with 12dp padding and no theme wrapper.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

@Composable
@Preview(showBackground = true)
private fun Preview() {
    Box(modifier = Modifier.padding(12.dp)) {
        Image(
            imageVector = Icons.Colored.Note,
            contentDescription = ""
        )
    }
}

val Icons.Colored.Note: ImageVector
    get() {
        if (_note != null) {
            return _note!!
        }
        _note = Builder(
            name = "Note", defaultWidth = 33.0.dp, defaultHeight = 32.0.dp, viewportWidth = 33.0f,
            viewportHeight = 32.0f
        ).apply {
            // With no arguments, the group applies no rotation, scale, translation or clip, so its
            // paths use viewport coordinates directly.
            group {
                // Tile from 2.557 to 30.398 across and 2.057 to 29.898 down, with corners of
                // radius about 5.9 (8.463 minus 2.557).
                path(
                    fill = SolidColor(Color(0xFFFFFFFF))
                ) {
                    moveTo(24.491f, 2.057f)
                    horizontalLineTo(8.463f)
                    curveTo(5.201f, 2.057f, 2.557f, 4.701f, 2.557f, 7.964f)
                    verticalLineTo(23.991f)
                    curveTo(2.557f, 27.253f, 5.201f, 29.898f, 8.463f, 29.898f)
                    horizontalLineTo(24.491f)
                    curveTo(27.753f, 29.898f, 30.398f, 27.253f, 30.398f, 23.991f)
                    verticalLineTo(7.964f)
                    curveTo(30.398f, 4.701f, 27.753f, 2.057f, 24.491f, 2.057f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF040000))
                ) {
                    // Glyph outline: a left stem from x 10.406 to 13.745 and a right stem from x
                    // 19.198 to 22.537, joined by a curved top between y about 10 and 13. Both
                    // stems end near y 21.99.
                    moveTo(10.406f, 10.048f)
                    curveTo(12.746f, 10.048f, 15.949f, 9.929f, 18.249f, 9.991f)
                    curveTo(21.333f, 10.071f, 22.497f, 11.417f, 22.537f, 14.733f)
                    curveTo(22.577f, 16.613f, 22.537f, 21.986f, 22.537f, 21.986f)
                    horizontalLineTo(19.198f)
                    curveTo(19.198f, 17.284f, 19.215f, 16.506f, 19.198f, 15.023f)
                    curveTo(19.158f, 13.717f, 18.789f, 13.098f, 17.783f, 12.979f)
                    curveTo(16.721f, 12.859f, 13.745f, 12.962f, 13.745f, 12.962f)
                    verticalLineTo(21.992f)
                    horizontalLineTo(10.406f)
                    verticalLineTo(10.048f)
                    close()
                }
                // Two contours make up this path. The first is the tile inset by 1 unit, running
                // 3.557 to 29.398 across and 3.057 to 28.898 down. The second repeats the tile
                // outline exactly. EvenOdd leaves the area inside both contours unfilled, so only
                // the 1-unit ring between them is painted over the tile. This result does not
                // depend on the direction each contour is drawn in.
                path(
                    fill = SolidColor(Color(0xFFEBEBEB)),
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(24.491f, 3.057f)
                    horizontalLineTo(8.463f)
                    curveTo(5.753f, 3.057f, 3.557f, 5.254f, 3.557f, 7.964f)
                    verticalLineTo(23.991f)
                    curveTo(3.557f, 26.701f, 5.753f, 28.898f, 8.463f, 28.898f)
                    horizontalLineTo(24.491f)
                    curveTo(27.201f, 28.898f, 29.398f, 26.701f, 29.398f, 23.991f)
                    verticalLineTo(7.964f)
                    curveTo(29.398f, 5.254f, 27.201f, 3.057f, 24.491f, 3.057f)
                    close()
                    moveTo(8.463f, 2.057f)
                    horizontalLineTo(24.491f)
                    curveTo(27.753f, 2.057f, 30.398f, 4.701f, 30.398f, 7.964f)
                    verticalLineTo(23.991f)
                    curveTo(30.398f, 27.253f, 27.753f, 29.898f, 24.491f, 29.898f)
                    horizontalLineTo(8.463f)
                    curveTo(5.201f, 29.898f, 2.557f, 27.253f, 2.557f, 23.991f)
                    verticalLineTo(7.964f)
                    curveTo(2.557f, 4.701f, 5.201f, 2.057f, 8.463f, 2.057f)
                    close()
                }
            }
        }.build()
        return _note!!
    }

@Suppress("ObjectPropertyName")
private var _note: ImageVector? = null
