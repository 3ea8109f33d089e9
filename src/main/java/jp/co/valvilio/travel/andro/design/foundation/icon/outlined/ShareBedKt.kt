/*
 * Provides a 32 by 32 outlined icon as an extension property on Icons.Outlined. The getter builds
 * the ImageVector on the first read and keeps it in a private file-level variable, which every
 * later read returns. The image is four filled paths in one opaque dark grey: a thick rounded
 * outline with a tab under each bottom corner, two rings of different sizes, and a horizontal bar
 * across the outline. A private composable previews the result inside TravelTheme in light and
 * dark mode.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
 * Cache for the built icon. It is null until the getter below first runs, and after that it holds
 * the ImageVector that each read returns.
 */
private var _shareBed: ImageVector? = null

/**
 * PreviewLightDark renders this twice, once per theme mode. Image gets no colorFilter, so both
 * renders show the fill colour baked into the paths unchanged.
 */
@PreviewLightDark
@Composable
private fun IconPreview() = TravelTheme {
    Image(modifier = Modifier.padding(8.dp), imageVector = Icons.Outlined.ShareBed, contentDescription = null)
}

val Icons.Outlined.ShareBed: ImageVector
    get() {
        // Once the cache is set, reads skip the builder and return the stored vector.
        if (_shareBed != null) {
            return _shareBed!!
        }
        // The viewport equals the default size, so one path unit maps to 1dp when drawn at 32dp.
        // All coordinates below lie within 0 to 32.
        _shareBed =
            ImageVector.Builder(
                name = "ShareBed",
                defaultWidth = 32.0.dp,
                defaultHeight = 32.0.dp,
                viewportWidth = 32.0f,
                viewportHeight = 32.0f
            ).apply {
                // Every path here is fill only: stroke is null and the width is 0, so the cap,
                // join and miter values have no visible effect. Even-odd filling leaves the region
                // enclosed by both subpaths empty, so only the band between them is painted.
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // Inner edge of the outline. It has straight sides at x 5.7143 and 26.2857 and
                    // top corners of radius about 3.43 (26.2857 − 22.8571). It flares out to x
                    // 3.4285 and 28.5714 and ends in a flat bottom at y 25.1543.
                    moveTo(26.2857f, 17.1335f)
                    verticalLineTo(6.8572f)
                    curveTo(26.2857f, 4.9653f, 24.749f, 3.4286f, 22.8571f, 3.4286f)
                    horizontalLineTo(9.1428f)
                    curveTo(7.2509f, 3.4286f, 5.7143f, 4.9653f, 5.7143f, 6.8572f)
                    verticalLineTo(17.141f)
                    lineTo(4.8024f, 17.8268f)
                    curveTo(3.8577f, 18.5372f, 3.4285f, 19.3073f, 3.4285f, 20.2972f)
                    verticalLineTo(25.1543f)
                    horizontalLineTo(28.5714f)
                    verticalLineTo(20.2972f)
                    curveTo(28.5714f, 19.3135f, 28.148f, 18.5495f, 27.188f, 17.8195f)
                    lineTo(26.2857f, 17.1335f)
                    close()
                    // Outer edge. It runs 2.2857 units outside the inner edge on each side (3.4285
                    // − 1.1428) and adds the bottom band from y 25.1543 to 27.44. It also drops
                    // two tabs to y 30.8686, at x 1.1428–3.4285 and x 28.5714–30.8571.
                    moveTo(30.8571f, 30.8686f)
                    horizontalLineTo(28.5714f)
                    verticalLineTo(27.44f)
                    horizontalLineTo(3.4285f)
                    verticalLineTo(30.8686f)
                    horizontalLineTo(1.1428f)
                    verticalLineTo(20.2972f)
                    curveTo(1.1428f, 18.4343f, 2.0457f, 17.04f, 3.4285f, 16.0f)
                    verticalLineTo(6.8572f)
                    curveTo(3.4285f, 3.7029f, 5.9885f, 1.1429f, 9.1428f, 1.1429f)
                    horizontalLineTo(22.8571f)
                    curveTo(26.0114f, 1.1429f, 28.5714f, 3.7029f, 28.5714f, 6.8572f)
                    verticalLineTo(16.0f)
                    curveTo(29.9542f, 17.0515f, 30.8571f, 18.4343f, 30.8571f, 20.2972f)
                    verticalLineTo(30.8686f)
                    close()
                }
                // Larger ring centred at (12, 9.7143). The first subpath is the inner circle of
                // radius 1.7143 and the second is the outer circle of radius 4, so even-odd leaves
                // a band 2.2857 thick.
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(12.0f, 8.0f)
                    curveTo(11.0544f, 8.0f, 10.2857f, 8.7688f, 10.2857f, 9.7143f)
                    curveTo(10.2857f, 10.6598f, 11.0544f, 11.4286f, 12.0f, 11.4286f)
                    curveTo(12.9455f, 11.4286f, 13.7143f, 10.6598f, 13.7143f, 9.7143f)
                    curveTo(13.7143f, 8.7688f, 12.9455f, 8.0f, 12.0f, 8.0f)
                    close()
                    moveTo(8.0f, 9.7143f)
                    curveTo(8.0f, 7.5064f, 9.7921f, 5.7143f, 12.0f, 5.7143f)
                    curveTo(14.2079f, 5.7143f, 16.0f, 7.5064f, 16.0f, 9.7143f)
                    curveTo(16.0f, 11.9222f, 14.2079f, 13.7143f, 12.0f, 13.7143f)
                    curveTo(9.7921f, 13.7143f, 8.0f, 11.9222f, 8.0f, 9.7143f)
                    close()
                }
                // Smaller ring centred at (21.1428, 10.8572), built the same way. Its inner radius
                // is 0.8 and its outer radius is about 2.63 (23.7714 − 21.1428).
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(21.1428f, 10.0572f)
                    curveTo(20.7071f, 10.0572f, 20.3428f, 10.4215f, 20.3428f, 10.8572f)
                    curveTo(20.3428f, 11.2959f, 20.7014f, 11.6572f, 21.1428f, 11.6572f)
                    curveTo(21.5785f, 11.6572f, 21.9428f, 11.2929f, 21.9428f, 10.8572f)
                    curveTo(21.9428f, 10.4215f, 21.5785f, 10.0572f, 21.1428f, 10.0572f)
                    close()
                    moveTo(18.5142f, 10.8572f)
                    curveTo(18.5142f, 9.4116f, 19.6972f, 8.2286f, 21.1428f, 8.2286f)
                    curveTo(22.5884f, 8.2286f, 23.7714f, 9.4116f, 23.7714f, 10.8572f)
                    curveTo(23.7714f, 12.3028f, 22.5884f, 13.4857f, 21.1428f, 13.4857f)
                    curveTo(19.6854f, 13.4857f, 18.5142f, 12.2997f, 18.5142f, 10.8572f)
                    close()
                }
                // Solid bar from x 5.7143 to 26.2857 and from y 14.8572 to 17.1429. It has the
                // same horizontal span as the straight sides of the inner edge and is 2.2857 tall,
                // like the outline's walls.
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(26.2857f, 17.1429f)
                    horizontalLineTo(5.7143f)
                    verticalLineTo(14.8572f)
                    horizontalLineTo(26.2857f)
                    verticalLineTo(17.1429f)
                    close()
                }
            }.build()
        return _shareBed!!
    }
