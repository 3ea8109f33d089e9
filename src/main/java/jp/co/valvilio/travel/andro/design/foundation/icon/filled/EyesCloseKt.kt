/*
 * Defines the filled eye-with-slash icon as a cached Compose ImageVector, plus a preview
 * composable for it. The getter builds one 32 by 32 even-odd path the first time it is read and
 * stores it in a file-level variable. It returns that instance on every later read. The path has
 * three subpaths: two pieces of a pupil separated by a diagonal gap, and an eye outline that a
 * diagonal slash cuts through.
 */
@file:JvmName("EyesCloseKt")

package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Null until the first access, then reused; nothing in this file clears it.
 */
private var cachedEyesClose: ImageVector? = null

@Suppress("MaxLineLength", "LongMethod")
public val Icons.Filled.EyesClose: ImageVector
    get() {
        if (cachedEyesClose != null) return cachedEyesClose!!
        cachedEyesClose = ImageVector.Builder(
            name = "Eye ban filled",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // Only the fill is set. EvenOdd makes the two pupil pieces holes inside the outline.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The lower-left pupil piece is part of a radius-4 circle centred at (16.203,
                // 16.203). A straight edge from (12.768, 14.183) to (18.223, 19.637) cuts it off.
                moveTo(16.203f, 20.2031f)
                curveTo(13.994f, 20.2031f, 12.203f, 18.4121f, 12.203f, 16.2031f)
                curveTo(12.203f, 15.4621f, 12.418f, 14.7781f, 12.768f, 14.1831f)
                lineTo(18.223f, 19.6371f)
                curveTo(17.628f, 19.9881f, 16.943f, 20.2031f, 16.203f, 20.2031f)
                close()
                // The upper-right piece comes from the same circle, cut by the edge from (19.637,
                // 18.223) to (14.183, 12.768). The space between the two cutting edges is the
                // diagonal gap through the pupil.
                moveTo(16.203f, 12.2031f)
                curveTo(18.412f, 12.2031f, 20.203f, 13.9941f, 20.203f, 16.2031f)
                curveTo(20.203f, 16.9431f, 19.988f, 17.6281f, 19.637f, 18.2231f)
                lineTo(14.183f, 12.7681f)
                curveTo(14.778f, 12.4181f, 15.462f, 12.2031f, 16.203f, 12.2031f)
                close()
                // The outline and slash are one subpath. The eye curves run between (2.203,
                // 16.203) and (30.203, 16.203). The corner points (2, 3.414) and (3.414, 2), and
                // (28.992, 30.406) and (30.406, 28.992), lie 2 apart across the diagonal, giving
                // the slash a width of 2.
                moveTo(30.406f, 28.992f)
                lineTo(24.703f, 23.289f)
                curveTo(28.545f, 20.337f, 30.203f, 16.203f, 30.203f, 16.203f)
                curveTo(30.203f, 16.203f, 26.203f, 6.203f, 16.203f, 6.203f)
                curveTo(13.514f, 6.203f, 11.262f, 6.93f, 9.402f, 7.987f)
                lineTo(3.414f, 2.0f)
                lineTo(2.0f, 3.414f)
                lineTo(7.703f, 9.117f)
                curveTo(3.861f, 12.069f, 2.203f, 16.203f, 2.203f, 16.203f)
                curveTo(2.203f, 16.203f, 6.203f, 26.203f, 16.203f, 26.203f)
                curveTo(18.892f, 26.203f, 21.144f, 25.476f, 23.005f, 24.419f)
                lineTo(28.992f, 30.406f)
                lineTo(30.406f, 28.992f)
                close()
            }
        }.build()
        // The value is non-null here because the builder result was just assigned.
        return cachedEyesClose!!
    }

/**
 * Shows the icon inside TravelTheme and TravelSurface.
 */
@Composable
private fun IconPreview() {
    TravelTheme {
        TravelSurface {
            TravelIcon(IconResource.ImageVector(Icons.Filled.EyesClose))
        }
    }
}
