/*
 * Builds the multi-colored icon read through Icons.Colored.Tiktok as an ImageVector of three
 * filled paths, and keeps it in a file-private field so the geometry is assembled only once. The
 * getter checks _tiktok, builds and stores the vector when it is null, and then returns the stored
 * value, so every later read gets the same object. The private preview composable renders the icon
 * for the IDE tooling only.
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

/**
 * Used only by the IDE preview; the empty contentDescription passes a blank string to Image rather
 * than null.
 */
@Composable
@Preview
private fun Preview() {
    Box(Modifier.padding(12.dp)) {
        Image(
            imageVector = Icons.Colored.Tiktok,
            contentDescription = "",
        )
    }
}

public val Icons.Colored.Tiktok: ImageVector
    get() {
        if (_tiktok != null) {
            return _tiktok!!
        }
        // The viewport equals the default size of 25 by 28, so one path unit is one dp. The
        // outlines reach from x 0.111 to 24.889 and from y 0 to 28.0, so they fill nearly the
        // whole box.
        _tiktok = ImageVector.Builder(
            name = "Tiktok",
            defaultWidth = 25.dp,
            defaultHeight = 28.dp,
            viewportWidth = 25f,
            viewportHeight = 28f,
        ).apply {
            // Paths are painted in the order they are added, so this 0xFFFF004F layer lies under
            // the black and 0xFF00F2EA layers that follow. All three paths set stroke to null and
            // the width to 0, so only fills are drawn.
            path(
                fill = SolidColor(Color(0xFFFF004F)),
                stroke = null,
                strokeLineWidth = 0.0f,
            ) {
                // Each moveTo to close block is a separate closed outline in the same fill. This
                // outline passes through 17.128,8.987, and the third one ends at 6.855,21.837. The
                // black path uses the same two points, so these edges meet its outline exactly.
                moveTo(18.475f, 10.107f)
                curveTo(20.283f, 11.399f, 22.497f, 12.159f, 24.889f, 12.159f)
                verticalLineTo(7.558f)
                curveTo(24.437f, 7.559f, 23.985f, 7.511f, 23.542f, 7.418f)
                verticalLineTo(11.039f)
                curveTo(21.15f, 11.039f, 18.936f, 10.279f, 17.128f, 8.987f)
                verticalLineTo(18.376f)
                curveTo(17.128f, 23.073f, 13.318f, 26.88f, 8.619f, 26.88f)
                curveTo(6.866f, 26.88f, 5.236f, 26.35f, 3.883f, 25.442f)
                curveTo(5.428f, 27.021f, 7.582f, 28.0f, 9.966f, 28.0f)
                curveTo(14.665f, 28.0f, 18.475f, 24.193f, 18.475f, 19.496f)
                verticalLineTo(10.107f)
                // x is already 18.475 after the vertical line, so this segment has zero length
                // before close.
                horizontalLineTo(18.475f)
                close()
                moveTo(20.136f, 5.466f)
                curveTo(19.213f, 4.457f, 18.606f, 3.153f, 18.475f, 1.712f)
                verticalLineTo(1.12f)
                horizontalLineTo(17.198f)
                curveTo(17.519f, 2.952f, 18.615f, 4.517f, 20.136f, 5.466f)
                close()
                moveTo(6.855f, 21.837f)
                curveTo(6.339f, 21.161f, 6.06f, 20.333f, 6.061f, 19.483f)
                curveTo(6.061f, 17.334f, 7.803f, 15.593f, 9.953f, 15.593f)
                curveTo(10.354f, 15.593f, 10.752f, 15.654f, 11.134f, 15.775f)
                verticalLineTo(11.071f)
                curveTo(10.687f, 11.01f, 10.237f, 10.984f, 9.787f, 10.994f)
                verticalLineTo(14.655f)
                curveTo(9.405f, 14.534f, 9.006f, 14.472f, 8.606f, 14.473f)
                curveTo(6.456f, 14.473f, 4.714f, 16.214f, 4.714f, 18.363f)
                curveTo(4.714f, 19.882f, 5.585f, 21.197f, 6.855f, 21.837f)
                close()
            }
            // The black layer is painted over the first one. It starts at 17.128,8.987 and also
            // passes through 6.855,21.837, corners it shares with both colored layers.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
            ) {
                moveTo(17.128f, 8.987f)
                curveTo(18.936f, 10.279f, 21.15f, 11.039f, 23.542f, 11.039f)
                verticalLineTo(7.417f)
                curveTo(22.207f, 7.133f, 21.025f, 6.436f, 20.137f, 5.466f)
                curveTo(18.615f, 4.517f, 17.52f, 2.952f, 17.198f, 1.12f)
                horizontalLineTo(13.845f)
                verticalLineTo(19.496f)
                curveTo(13.837f, 21.638f, 12.098f, 23.373f, 9.953f, 23.373f)
                curveTo(8.689f, 23.373f, 7.566f, 22.77f, 6.855f, 21.837f)
                curveTo(5.585f, 21.197f, 4.714f, 19.882f, 4.714f, 18.363f)
                curveTo(4.714f, 16.215f, 6.456f, 14.473f, 8.606f, 14.473f)
                curveTo(9.018f, 14.473f, 9.415f, 14.537f, 9.787f, 14.655f)
                verticalLineTo(10.994f)
                curveTo(5.171f, 11.089f, 1.458f, 14.859f, 1.458f, 19.496f)
                curveTo(1.458f, 21.81f, 2.383f, 23.909f, 3.883f, 25.442f)
                curveTo(5.237f, 26.35f, 6.866f, 26.88f, 8.62f, 26.88f)
                curveTo(13.318f, 26.88f, 17.128f, 23.073f, 17.128f, 18.376f)
                verticalLineTo(8.987f)
                horizontalLineTo(17.128f)
                close()
            }
            // Painted last, so it covers the other two layers wherever they overlap.
            path(
                fill = SolidColor(Color(0xFF00F2EA)),
                stroke = null,
                strokeLineWidth = 0.0f,
            ) {
                moveTo(23.542f, 7.417f)
                verticalLineTo(6.438f)
                curveTo(22.338f, 6.44f, 21.158f, 6.103f, 20.136f, 5.466f)
                curveTo(21.041f, 6.455f, 22.232f, 7.137f, 23.542f, 7.417f)
                close()
                moveTo(17.198f, 1.12f)
                curveTo(17.167f, 0.945f, 17.144f, 0.769f, 17.128f, 0.592f)
                // The second outline rises to y = -0.0, the top edge of the 28-unit viewport. The
                // other two layers stop at y 1.12 at most.
                verticalLineTo(-0.0f)
                horizontalLineTo(12.498f)
                verticalLineTo(18.376f)
                curveTo(12.49f, 20.518f, 10.751f, 22.252f, 8.606f, 22.252f)
                curveTo(7.976f, 22.252f, 7.381f, 22.103f, 6.855f, 21.837f)
                curveTo(7.566f, 22.77f, 8.689f, 23.372f, 9.953f, 23.372f)
                curveTo(12.098f, 23.372f, 13.837f, 21.638f, 13.845f, 19.496f)
                verticalLineTo(1.12f)
                horizontalLineTo(17.198f)
                close()
                moveTo(9.787f, 10.994f)
                verticalLineTo(9.951f)
                curveTo(9.4f, 9.899f, 9.01f, 9.872f, 8.62f, 9.872f)
                curveTo(3.92f, 9.872f, 0.111f, 13.679f, 0.111f, 18.376f)
                curveTo(0.111f, 21.32f, 1.608f, 23.915f, 3.883f, 25.441f)
                curveTo(2.383f, 23.908f, 1.458f, 21.81f, 1.458f, 19.496f)
                curveTo(1.458f, 14.859f, 5.17f, 11.089f, 9.787f, 10.994f)
                close()
            }
        }.build()
        // The value is non-null because it was just assigned. The !! is still needed because the
        // compiler will not smart-cast a mutable top-level var.
        return _tiktok!!
    }

/**
 * Cache for the getter: it starts as null and holds the built vector after the first read. Nothing
 * in this file resets it to null.
 */
private var _tiktok: ImageVector? = null
