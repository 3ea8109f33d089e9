/*
 * Builds the outlined "Safe" icon once, as a 32 by 32 ImageVector exposed as an extension property
 * on Icons.Outlined, and keeps it in a private file-level variable so later reads return the same
 * instance. The getter checks that variable and otherwise builds one even-odd path of four closed
 * contours: two circles and two rectangles. A preview composable renders the icon inside
 * TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

val Icons.Outlined.Safe: ImageVector
    get() {
        // Kotlin cannot smart-cast a mutable top-level property, so the null check is followed by
        // a !! read of the same variable.
        if (_safe != null) {
            return _safe!!
        }
        // The viewport and the default size are both 32, so one path unit is one dp at the default
        // size.
        _safe = ImageVector.Builder(
            name = "Safe",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // With even-odd fill, a point is painted only when it lies inside an odd number of
            // contours. The centre (19.02, 16) lies inside all four contours and stays empty. The
            // point (19.02, 11) lies inside three and is painted.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // This contour and the next are circles around (19.02, 16) with radii of about
                // 3.98 and 5.98, so the fill between them forms a ring about two units wide.
                moveTo(19.0194f, 12.0195f)
                curveTo(21.2144f, 12.0195f, 22.9994f, 13.8045f, 22.9994f, 15.9995f)
                curveTo(22.9994f, 18.1955f, 21.2144f, 19.9805f, 19.0194f, 19.9805f)
                curveTo(16.8244f, 19.9805f, 15.0394f, 18.1955f, 15.0394f, 15.9995f)
                curveTo(15.0394f, 13.8045f, 16.8244f, 12.0195f, 19.0194f, 12.0195f)
                close()
                moveTo(19.0194f, 21.9805f)
                curveTo(22.3174f, 21.9805f, 24.9994f, 19.2975f, 24.9994f, 15.9995f)
                curveTo(24.9994f, 12.7025f, 22.3174f, 10.0195f, 19.0194f, 10.0195f)
                curveTo(15.7214f, 10.0195f, 13.0394f, 12.7025f, 13.0394f, 15.9995f)
                curveTo(13.0394f, 19.2975f, 15.7214f, 21.9805f, 19.0194f, 21.9805f)
                close()
                // The left edge of the inner rectangle steps in to x 8 between y 11.666 and 13.666
                // and again between 18.333 and 20.333. Those strips fall outside this contour, so
                // they stay painted with the frame.
                moveTo(27.9999f, 25f)
                horizontalLineTo(4.9999f)
                verticalLineTo(20.333f)
                horizontalLineTo(7.9999f)
                verticalLineTo(18.333f)
                horizontalLineTo(4.9999f)
                verticalLineTo(13.666f)
                horizontalLineTo(7.9999f)
                verticalLineTo(11.666f)
                horizontalLineTo(4.9999f)
                verticalLineTo(7f)
                horizontalLineTo(27.9999f)
                verticalLineTo(25f)
                close()
                // The outer rounded rectangle spans x 3 to 30 and y 5 to 27. It bulges left to x 2
                // beside the same two strips, with end caps of radius 1.
                moveTo(28.9999f, 5f)
                horizontalLineTo(3.9999f)
                curveTo(3.4469f, 5f, 2.9999f, 5.447f, 2.9999f, 6f)
                verticalLineTo(11.666f)
                curveTo(2.4469f, 11.666f, 1.9999f, 12.113f, 1.9999f, 12.666f)
                curveTo(1.9999f, 13.219f, 2.4469f, 13.666f, 2.9999f, 13.666f)
                verticalLineTo(18.333f)
                curveTo(2.4469f, 18.333f, 1.9999f, 18.78f, 1.9999f, 19.333f)
                curveTo(1.9999f, 19.886f, 2.4469f, 20.333f, 2.9999f, 20.333f)
                verticalLineTo(26f)
                curveTo(2.9999f, 26.553f, 3.4469f, 27f, 3.9999f, 27f)
                horizontalLineTo(28.9999f)
                curveTo(29.5529f, 27f, 29.9999f, 26.553f, 29.9999f, 26f)
                verticalLineTo(6f)
                curveTo(29.9999f, 5.447f, 29.5529f, 5f, 28.9999f, 5f)
                close()
            }
        }.build()
        return _safe!!
    }

/**
 * This preview exists only for the IDE. Because it reads the extension property, it also fills the
 * cache.
 */
@Composable
@Preview
private fun IconPreview() {
    TravelTheme {
        TravelIcon(IconResource.ImageVector(Icons.Outlined.Safe))
    }
}

/**
 * The suppression covers the naming inspection that objects to the leading underscore.
 */
@Suppress("ObjectPropertyName")
private var _safe: ImageVector? = null
