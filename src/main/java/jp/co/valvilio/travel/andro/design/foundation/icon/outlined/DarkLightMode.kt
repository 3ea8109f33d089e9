/*
 * Builds a 32 by 32 vector icon for switching between dark and light appearance. It has eight
 * rounded rays around a disc of radius 7, and that disc has a right half-disc of radius 5 cut out
 * of its centre. The getter builds the ImageVector from nine filled paths on the first read and
 * stores it in a file-private variable. Every later read returns that same instance. A private
 * preview draws the icon inside TravelTheme in both light and dark modes.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Stays null until DarkLightMode is first read. Only the getter below assigns it, and nothing
 * clears it afterwards, so a non-null value means the vector has already been built.
 */
private var _darkLightMode: ImageVector? = null

/**
 * material3 Icon tints the vector with the current content colour by default. So this preview
 * shows the themed colour in each mode rather than the grey path fill.
 */
@PreviewLightDark
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(
            Icons.Outlined.DarkLightMode,
            contentDescription = "Dark Light Mode"
        )
    }
}

/**
 * Returns the cached vector if there is one; otherwise it builds the vector, stores it and returns
 * it. The default size of 32dp matches the 32-unit viewport, so one path unit is one dp at default
 * size.
 */
val Icons.Outlined.DarkLightMode: ImageVector
    get() {
        if (_darkLightMode != null) {
            return _darkLightMode!!
        }
        // Each path call inside apply adds one shape in order, and build() turns the collected
        // paths into the ImageVector that is cached.
        _darkLightMode = ImageVector.Builder(
            name = "DarkLightMode",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // Bottom ray: a bar 2 units wide centred on x 16, from y 25 to 30, with half-circle
            // ends of radius 1. Each control point sits 0.552 from its arc end, the usual cubic
            // approximation of a quarter circle, for example 16 + 1 × 0.552 = 16.552. Because
            // stroke is null, the stroke width, cap, join and miter values have no visible effect;
            // only the opaque 0xFF333333 fill is drawn.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(16f, 25f)
                curveTo(16.552f, 25f, 17f, 25.448f, 17f, 26f)
                verticalLineTo(29f)
                curveTo(17f, 29.552f, 16.552f, 30f, 16f, 30f)
                curveTo(15.448f, 30f, 15f, 29.552f, 15f, 29f)
                verticalLineTo(26f)
                curveTo(15f, 25.448f, 15.448f, 25f, 16f, 25f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Lower-left ray on the 45° diagonal. The corner pair (8.222, 22.364) and (9.636,
                // 23.778) differs by 1.414 on each axis. That makes the bar 1.414 × 1.414 ≈ 2
                // units across, the same width as the straight rays.
                moveTo(8.222f, 22.364f)
                curveTo(8.612f, 21.974f, 9.245f, 21.974f, 9.636f, 22.364f)
                curveTo(10.026f, 22.755f, 10.026f, 23.388f, 9.636f, 23.778f)
                lineTo(7.515f, 25.899f)
                curveTo(7.124f, 26.29f, 6.491f, 26.29f, 6.101f, 25.899f)
                curveTo(5.71f, 25.509f, 5.71f, 24.876f, 6.101f, 24.485f)
                lineTo(8.222f, 22.364f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Lower-right ray, the mirror of the lower-left one about x = 16. For example, 32
                // − 9.636 = 22.364.
                moveTo(22.364f, 22.364f)
                curveTo(22.755f, 21.974f, 23.388f, 21.974f, 23.778f, 22.364f)
                lineTo(25.899f, 24.485f)
                curveTo(26.29f, 24.876f, 26.29f, 25.509f, 25.899f, 25.899f)
                curveTo(25.509f, 26.29f, 24.876f, 26.29f, 24.485f, 25.899f)
                lineTo(22.364f, 23.778f)
                curveTo(21.974f, 23.388f, 21.974f, 22.755f, 22.364f, 22.364f)
                close()
            }
            // Only this path uses EvenOdd, and that rule makes the centre. Points inside both the
            // radius-7 disc and the radius-5 half-disc are enclosed twice, so they stay unfilled.
            // That leaves the left half of the inner disc filled and the right half open.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer circle of radius 7 around (16, 16), made of four quarter arcs. The control
                // offset 3.866 is 7 × 0.5523, which gives 19.866 and 12.134.
                moveTo(16f, 9f)
                curveTo(19.866f, 9f, 23f, 12.134f, 23f, 16f)
                curveTo(23f, 19.866f, 19.866f, 23f, 16f, 23f)
                curveTo(12.134f, 23f, 9f, 19.866f, 9f, 16f)
                curveTo(9f, 12.134f, 12.134f, 9f, 16f, 9f)
                close()
                // Right half-disc of radius 5. Two quarter arcs run from the bottom (16, 21)
                // through (21, 16) to the top (16, 11), with 2.761 = 5 × 0.5523. The vertical line
                // then closes the shape along x = 16.
                moveTo(16f, 21f)
                curveTo(18.761f, 21f, 21f, 18.761f, 21f, 16f)
                curveTo(21f, 13.239f, 18.761f, 11f, 16f, 11f)
                verticalLineTo(21f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Left ray: the band y 15 to 17, from x 2 to 7, with rounded ends, so its inner
                // end is 9 units from the centre.
                moveTo(6f, 15f)
                curveTo(6.552f, 15f, 7f, 15.448f, 7f, 16f)
                curveTo(7f, 16.552f, 6.552f, 17f, 6f, 17f)
                horizontalLineTo(3f)
                curveTo(2.448f, 17f, 2f, 16.552f, 2f, 16f)
                curveTo(2f, 15.448f, 2.448f, 15f, 3f, 15f)
                horizontalLineTo(6f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Right ray from x 25 to 30, the mirror of the left ray about x = 16.
                moveTo(29f, 15f)
                curveTo(29.552f, 15f, 30f, 15.448f, 30f, 16f)
                curveTo(30f, 16.552f, 29.552f, 17f, 29f, 17f)
                horizontalLineTo(26f)
                curveTo(25.448f, 17f, 25f, 16.552f, 25f, 16f)
                curveTo(25f, 15.448f, 25.448f, 15f, 26f, 15f)
                horizontalLineTo(29f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Upper-left ray, the mirror of the lower-left one about y = 16, with its ends
                // rounded the same way.
                moveTo(6.101f, 6.101f)
                curveTo(6.491f, 5.71f, 7.124f, 5.71f, 7.515f, 6.101f)
                lineTo(9.636f, 8.222f)
                curveTo(10.026f, 8.612f, 10.026f, 9.245f, 9.636f, 9.636f)
                curveTo(9.245f, 10.026f, 8.612f, 10.026f, 8.222f, 9.636f)
                lineTo(6.101f, 7.515f)
                curveTo(5.71f, 7.124f, 5.71f, 6.491f, 6.101f, 6.101f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Upper-right ray, the mirror of the upper-left one about x = 16.
                moveTo(24.485f, 6.101f)
                curveTo(24.876f, 5.71f, 25.509f, 5.71f, 25.899f, 6.101f)
                curveTo(26.29f, 6.491f, 26.29f, 7.124f, 25.899f, 7.515f)
                lineTo(23.778f, 9.636f)
                curveTo(23.388f, 10.026f, 22.755f, 10.026f, 22.364f, 9.636f)
                curveTo(21.974f, 9.245f, 21.974f, 8.612f, 22.364f, 8.222f)
                lineTo(24.485f, 6.101f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Top ray from y 2 to 7. Its inner end at y 7 is 9 units from the centre, which
                // leaves 2 units of space outside the radius-7 disc, the same gap as the other
                // straight rays.
                moveTo(16f, 2f)
                curveTo(16.552f, 2f, 17f, 2.448f, 17f, 3f)
                verticalLineTo(6f)
                curveTo(17f, 6.552f, 16.552f, 7f, 16f, 7f)
                curveTo(15.448f, 7f, 15f, 6.552f, 15f, 6f)
                verticalLineTo(3f)
                curveTo(15f, 2.448f, 15.448f, 2f, 16f, 2f)
                close()
            }
        }.build()
        // The !! cannot fail here, because the assignment just above stored a built vector and
        // nothing in this file ever sets the variable back to null.
        return _darkLightMode!!
    }
