/*
 * Builds a 32 by 32 dp vector icon the first time the RakutenExclusive extension property on
 * Icons.Outlined is read, stores it in a file-private nullable field, and returns that same
 * ImageVector on every later read. The image is two opaque white fills: a thin wedge along the
 * bottom, and above it a letter-like outline whose inner bowl is left hollow. A private preview
 * composable draws the icon inside TravelTheme so the design tool can render it.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

public val Icons.Outlined.RakutenExclusive: ImageVector
    get() {
        // A non-null field means the vector has already been built. The !! is still needed because
        // Kotlin will not smart-cast a mutable top-level var after a null check.
        if (_rakutenExclusive != null) {
            return _rakutenExclusive!!
        }
        // The viewport and the default size are equal, so one path unit is one dp when the icon is
        // drawn at 32 dp; larger or smaller sizes scale every coordinate evenly.
        _rakutenExclusive = ImageVector.Builder(
            name = "RakutenExclusive",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f
        ).apply {
            // Because stroke is null, the stroke width, cap, join and miter values draw nothing;
            // only the fill is painted.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Wedge: it drops from (8.3955, 30.2696) up to (4.5, 27), runs right along y = 27
                // to x = 31.8178, and returns to the start, so its only horizontal edge is the top
                // one.
                moveTo(8.3955f, 30.2696f)
                lineTo(4.5f, 27.0f)
                horizontalLineTo(31.8178f)
                lineTo(8.3955f, 30.2696f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The outer contour goes left along the top at y = 2 and down the left edge at x =
                // 8.5. The bowl contour below winds the opposite way, so under NonZero the two
                // windings cancel and the bowl stays empty.
                moveTo(12.8043f, 25.0f)
                verticalLineTo(17.8688f)
                horizontalLineTo(15.8469f)
                lineTo(21.1176f, 25.0f)
                horizontalLineTo(26.5f)
                lineTo(20.1353f, 16.3922f)
                curveTo(22.1158f, 14.9481f, 23.4175f, 12.5954f, 23.4175f, 9.9263f)
                curveTo(23.4175f, 5.5534f, 19.9117f, 2.0f, 15.6074f, 2.0f)
                horizontalLineTo(8.5f)
                verticalLineTo(25.0f)
                horizontalLineTo(12.8043f)
                close()
                // Bowl hole: it spans x 12.8043 to about 19.12 and y 6.3728 to 13.5041, which
                // leaves a stroke about 4.3 units wide on the left, from 8.5 to 12.8043.
                moveTo(12.8043f, 6.3728f)
                horizontalLineTo(15.6074f)
                curveTo(17.5399f, 6.3728f, 19.1211f, 7.9711f, 19.1211f, 9.9344f)
                curveTo(19.1211f, 11.8977f, 17.5399f, 13.5041f, 15.6074f, 13.5041f)
                horizontalLineTo(12.8043f)
                verticalLineTo(6.3647f)
                verticalLineTo(6.3728f)
                close()
            }
        }.build()
        return _rakutenExclusive!!
    }

/**
 * Holds the built vector for the whole process and is null until the getter above first runs.
 */
private var _rakutenExclusive: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // The icon is wrapped in the app theme, and a null contentDescription marks it as decorative
    // for accessibility services.
    TravelTheme {
        Image(imageVector = Icons.Outlined.RakutenExclusive, contentDescription = null)
    }
}
