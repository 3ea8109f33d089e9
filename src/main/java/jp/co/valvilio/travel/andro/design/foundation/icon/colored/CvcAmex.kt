/*
 * Provides a vector image as the extension property Icons.Colored.CvcAmex, plus a private preview
 * that draws it at 24dp. On first read the getter builds the image with ImageVector.Builder from a
 * fixed list of filled paths on a 32 by 32 viewport. It stores the result in the private _cvcAmex
 * field, so later reads return that same instance. Paths are painted in the order they are added,
 * so a later path covers an earlier one wherever they overlap. Several paths use even-odd filling,
 * so a subpath that lies inside another becomes an unfilled hole; that is how the rings and
 * cut-outs are made.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Design-time preview only. It is private, so nothing outside this file can call it, and it reads
 * the property through the same getter as real callers, so it also fills the cache.
 */
@Preview
@Composable
private fun IconPreview() {
    // The image is shown inside TravelTheme so the preview renders in the same theme wrapper the
    // app's screens use.
    TravelTheme {
        // Modifier.size(24.dp) scales the 32dp default down. Each viewport unit becomes 0.75dp
        // here (24 / 32), so the 2-unit corner radius of the card outline draws at 1.5dp.
        Image(
            modifier = Modifier.size(24.dp),
            painter = rememberVectorPainter(image = Icons.Colored.CvcAmex),
            contentDescription = "",
        )
    }
}

/**
 * Lazily built extension property on Icons.Colored. The first read does all the path construction
 * and later reads only check the backing field. It has no parameters and no failure path, because
 * every coordinate and colour is a literal.
 */
val Icons.Colored.CvcAmex: ImageVector
    get() {
        // Kotlin cannot smart-cast a mutable top-level var after a null check, because its value
        // could change between the check and the use. So the non-null assertion on the next line
        // is needed even though the check just passed.
        if (_cvcAmex != null) {
            return _cvcAmex!!
        }
        // Builds the whole image in one expression and assigns it before returning. The default
        // size matches the viewport, so at the default size one viewport unit maps to exactly 1dp.
        // The name string passed to the builder is carried into the ImageVector as it stands.
        _cvcAmex =
            ImageVector.Builder(
                name = "CvvAmex",
                defaultWidth = 32.dp,
                defaultHeight = 32.dp,
                viewportWidth = 32f,
                viewportHeight = 32f
            ).apply {
                // Every path in this builder has stroke = null, so the stroke width, cap, join and
                // miter values have no visible effect; only the fill colour, fill alpha and fill
                // type decide what is drawn. This first path has two subpaths that do not overlap.
                // One is a thin strip 0.637 units tall (y 10.07 to 10.707), and the other is a
                // polygon that follows the card's left and top rounded corners.
                path(
                    fill = SolidColor(Color(0xFFCDCDCD)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(8.372f, 10.707f)
                    horizontalLineTo(21.115f)
                    verticalLineTo(10.07f)
                    horizontalLineTo(8.372f)
                    verticalLineTo(10.707f)
                    close()
                    // The second subpath starts at the strip's left edge and runs a diagonal to
                    // (29.306, 6.496). It then follows the top corners with cubic curves. It goes
                    // down the left side to y 24, then takes a diagonal back to (8.372, 21.449),
                    // where close() rejoins the start.
                    moveTo(8.372f, 18.991f)
                    horizontalLineTo(4.549f)
                    verticalLineTo(17.717f)
                    horizontalLineTo(8.372f)
                    verticalLineTo(12.619f)
                    horizontalLineTo(20.733f)
                    lineTo(29.306f, 6.496f)
                    curveTo(28.954f, 6.191f, 28.502f, 6.0f, 28.0f, 6.0f)
                    horizontalLineTo(4.0f)
                    curveTo(2.895f, 6.0f, 2.0f, 6.895f, 2.0f, 8.0f)
                    verticalLineTo(24.0f)
                    curveTo(2.0f, 24.603f, 2.272f, 25.137f, 2.694f, 25.504f)
                    lineTo(8.372f, 21.449f)
                    verticalLineTo(18.991f)
                    close()
                }
                // Triangle with vertices (8.3721, 18.9911), (8.3721, 21.4491) and (11.8121,
                // 18.9911). It shares its diagonal edge with the quadrilateral added later at the
                // path starting (8.3721, 21.4486), so the two together tile the band from x 8.37
                // to 21.12 and y 18.99 to 22.81.
                path(
                    fill = SolidColor(Color.White),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(8.3721f, 18.9911f)
                    verticalLineTo(21.4491f)
                    lineTo(11.8121f, 18.9911f)
                    horizontalLineTo(8.3721f)
                    close()
                }
                // Small triangle whose edge from (16.4296, 15.6932) to (16.7736, 14.4362) matches
                // an edge of the darker polygon added later. That keeps the two fills meeting
                // without a gap.
                path(
                    fill = SolidColor(Color.White),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(16.4296f, 15.6932f)
                    lineTo(16.7736f, 15.4472f)
                    verticalLineTo(14.4362f)
                    lineTo(16.4296f, 15.6932f)
                    close()
                }
                // Triangle that sits exactly in the hole cut out of the next path's first subpath,
                // so it fills that hole with white.
                path(
                    fill = SolidColor(Color.White),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(12.9237f, 14.4882f)
                    lineTo(12.5497f, 15.4342f)
                    horizontalLineTo(13.3047f)
                    lineTo(12.9237f, 14.4882f)
                    close()
                }
                // Even-odd fill with two subpaths, where the first lies wholly inside the second.
                // A point such as (12.0, 16.0) falls inside both, so it is counted twice. Two is
                // even, so the point stays unfilled. The first outline is therefore cut out of the
                // larger polygon rather than painted over it.
                path(
                    fill = SolidColor(Color.White),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(12.6346f, 13.8934f)
                    horizontalLineTo(13.2256f)
                    lineTo(14.3326f, 16.4424f)
                    horizontalLineTo(13.7256f)
                    lineTo(13.4836f, 15.8634f)
                    horizontalLineTo(12.3786f)
                    lineTo(12.1506f, 16.4424f)
                    horizontalLineTo(11.5576f)
                    lineTo(12.6346f, 13.8934f)
                    close()
                    // Larger outline bounded by y 12.6194 at the top and y 17.7164 at the left
                    // bottom. Its notched right edge steps between x 14.62 and 17.29 before the
                    // diagonal to (20.7336, 12.6194) closes the top.
                    moveTo(8.3716f, 17.7164f)
                    horizontalLineTo(13.5966f)
                    lineTo(15.6366f, 16.2594f)
                    lineTo(15.1396f, 14.4354f)
                    verticalLineTo(16.4424f)
                    horizontalLineTo(14.6206f)
                    verticalLineTo(13.8934f)
                    horizontalLineTo(15.4566f)
                    lineTo(15.9586f, 15.6324f)
                    lineTo(16.4546f, 13.8934f)
                    horizontalLineTo(17.2926f)
                    verticalLineTo(15.0774f)
                    lineTo(20.7336f, 12.6194f)
                    horizontalLineTo(8.3716f)
                    verticalLineTo(17.7164f)
                    close()
                }
                // Same outline and inner triangle as the first subpath of the path above, offset
                // by 0.0001 units, in fill 0xFF424143. Because both subpaths are in one even-odd
                // path, the triangle from (12.9236, 14.4882) becomes a hole, and only the band
                // between the two outlines is filled.
                path(
                    fill = SolidColor(Color(0xFF424143)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(12.9236f, 14.4882f)
                    lineTo(13.3046f, 15.4342f)
                    horizontalLineTo(12.5496f)
                    lineTo(12.9236f, 14.4882f)
                    close()
                    moveTo(12.3786f, 15.8632f)
                    horizontalLineTo(13.4836f)
                    lineTo(13.7256f, 16.4422f)
                    horizontalLineTo(14.3326f)
                    lineTo(13.2256f, 13.8932f)
                    horizontalLineTo(12.6346f)
                    lineTo(11.5576f, 16.4422f)
                    horizontalLineTo(12.1506f)
                    lineTo(12.3786f, 15.8632f)
                    close()
                }
                // Single closed polygon in 0xFF424143, so even-odd and non-zero would fill the
                // same area here. It goes up the edge at x 16.7736, runs along y 13.8939 and dips
                // to (15.9596, 15.6319). It ends with the short edges shared with the small white
                // triangle above.
                path(
                    fill = SolidColor(Color(0xFF424143)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(16.7736f, 14.4359f)
                    verticalLineTo(15.4479f)
                    lineTo(17.2936f, 15.0769f)
                    verticalLineTo(13.8939f)
                    horizontalLineTo(16.4556f)
                    lineTo(15.9596f, 15.6319f)
                    lineTo(15.4576f, 13.8939f)
                    horizontalLineTo(14.6216f)
                    verticalLineTo(16.4419f)
                    horizontalLineTo(15.1396f)
                    verticalLineTo(14.4359f)
                    lineTo(15.6366f, 16.2589f)
                    lineTo(16.4296f, 15.6929f)
                    lineTo(16.7736f, 14.4359f)
                    close()
                }
                // Repeats the 0.637-unit strip from the first path (x 8.3721 to 21.1151) in fill
                // 0xFF424143. It is added later, so it paints over the earlier strip where the two
                // coincide.
                path(
                    fill = SolidColor(Color(0xFF424143)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(8.3721f, 10.707f)
                    horizontalLineTo(21.1151f)
                    verticalLineTo(10.07f)
                    horizontalLineTo(8.3721f)
                    verticalLineTo(10.707f)
                    close()
                }
                // Even-odd white path with a bar from x 23.0272 to 26.2132 and y 15.168 to 15.805,
                // and a disk around (24.6202, 15.487) whose bottom is cut flat at y 17.717. The
                // bar lies inside the disk, so even-odd counting leaves the bar unfilled and the
                // disk shows a slot through it.
                path(
                    fill = SolidColor(Color.White),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(23.0272f, 15.805f)
                    horizontalLineTo(26.2132f)
                    verticalLineTo(15.168f)
                    horizontalLineTo(23.0272f)
                    verticalLineTo(15.805f)
                    close()
                    // Starts at the disk's rightmost point and uses three cubic curves of radius
                    // about 2.505 (27.1252 - 24.6202). The horizontal line at y 17.717 replaces
                    // the lowest part of the circle, from x 23.5042 to 25.7362.
                    moveTo(27.1252f, 15.487f)
                    curveTo(27.1252f, 14.105f, 26.0012f, 12.982f, 24.6202f, 12.982f)
                    curveTo(23.2392f, 12.982f, 22.1152f, 14.105f, 22.1152f, 15.487f)
                    curveTo(22.1152f, 16.465f, 22.6852f, 17.305f, 23.5042f, 17.717f)
                    horizontalLineTo(25.7362f)
                    curveTo(26.5562f, 17.305f, 27.1252f, 16.465f, 27.1252f, 15.487f)
                    close()
                }
                // Covers the right and bottom part of the card in fill 0xFFD7D7D7, starting from
                // the same diagonal end point (29.3058, 6.496) as the first path. The curves from
                // (21.1158, 12.691) to (21.8248, 18.991) trace a circle of radius about 4.505
                // around (24.6198, 15.487), so this fill stops at the ring's outer edge.
                path(
                    fill = SolidColor(Color(0xFFD7D7D7)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(29.3058f, 6.496f)
                    lineTo(20.7338f, 12.619f)
                    horizontalLineTo(21.1158f)
                    verticalLineTo(12.691f)
                    curveTo(21.9418f, 11.658f, 23.1978f, 10.982f, 24.6198f, 10.982f)
                    curveTo(27.1048f, 10.982f, 29.1248f, 13.003f, 29.1248f, 15.487f)
                    curveTo(29.1248f, 17.971f, 27.1048f, 19.991f, 24.6198f, 19.991f)
                    curveTo(23.5588f, 19.991f, 22.5948f, 19.607f, 21.8248f, 18.991f)
                    // From here the outline drops to y 22.814, runs left to x 8.3718 and takes the
                    // diagonal to (2.6948, 25.504). It then follows the bottom and right rounded
                    // corners (radius 2) back to the start.
                    horizontalLineTo(21.1158f)
                    verticalLineTo(22.814f)
                    horizontalLineTo(8.3718f)
                    verticalLineTo(21.449f)
                    lineTo(2.6948f, 25.504f)
                    curveTo(3.0458f, 25.809f, 3.4978f, 26.0f, 3.9998f, 26.0f)
                    horizontalLineTo(27.9998f)
                    curveTo(29.1048f, 26.0f, 29.9998f, 25.104f, 29.9998f, 24.0f)
                    verticalLineTo(8.0f)
                    curveTo(29.9998f, 7.397f, 29.7278f, 6.863f, 29.3058f, 6.496f)
                    close()
                }
                // White quadrilateral that fills the band from x 8.3721 to 21.1151 and y 18.9906
                // to 22.8146, except the triangle with corner (8.3721, 18.9911) that the earlier
                // white triangle covers.
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(8.3721f, 21.4486f)
                    verticalLineTo(22.8146f)
                    horizontalLineTo(21.1151f)
                    verticalLineTo(18.9906f)
                    horizontalLineTo(11.8121f)
                    lineTo(8.3721f, 21.4486f)
                    close()
                }
                // White polygon between the notched letter-band edge and the circle. Its right
                // side is two cubic curves that follow the ring's outer edge from (20.7297,
                // 17.7163) up to (21.1147, 12.6913), so the white stops where the ring begins.
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(17.2927f, 16.4423f)
                    horizontalLineTo(16.7727f)
                    verticalLineTo(15.4473f)
                    lineTo(16.4297f, 15.6933f)
                    lineTo(16.2247f, 16.4423f)
                    horizontalLineTo(15.6877f)
                    lineTo(15.6367f, 16.2593f)
                    lineTo(13.5967f, 17.7163f)
                    horizontalLineTo(20.7297f)
                    curveTo(20.3497f, 17.0563f, 20.1147f, 16.3013f, 20.1147f, 15.4863f)
                    curveTo(20.1147f, 14.4253f, 20.4987f, 13.4623f, 21.1147f, 12.6913f)
                    verticalLineTo(12.6193f)
                    horizontalLineTo(20.7327f)
                    lineTo(17.2927f, 15.0773f)
                    verticalLineTo(16.4423f)
                    close()
                }
                // Fills the small gap below the shared edge, between (15.6367, 16.2593), (16.4297,
                // 15.6933) and the baseline y 16.4423, in fill 0xFF686769.
                path(
                    fill = SolidColor(Color(0xFF686769)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(16.2247f, 16.4423f)
                    lineTo(16.4297f, 15.6933f)
                    lineTo(15.6367f, 16.2593f)
                    lineTo(15.6877f, 16.4423f)
                    horizontalLineTo(16.2247f)
                    close()
                }
                // Narrow quadrilateral in fill 0xFF686769, from x 16.7732 to 17.2932. Its top is
                // the diagonal from (16.7732, 15.4473) up to (17.2932, 15.0773), and its bottom is
                // y 16.4423.
                path(
                    fill = SolidColor(Color(0xFF686769)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(16.7732f, 16.4423f)
                    horizontalLineTo(17.2932f)
                    verticalLineTo(15.0773f)
                    lineTo(16.7732f, 15.4473f)
                    verticalLineTo(16.4423f)
                    close()
                }
                // Rectangle from x 4.5488 to 8.3718 and y 17.717 to 18.991, 1.274 units tall. It
                // lines up with the strip at x 8.3716 to 13.5966 added next, which continues the
                // same band to the right.
                path(
                    fill = SolidColor(Color(0xFF424143)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(4.5488f, 18.991f)
                    horizontalLineTo(8.3718f)
                    verticalLineTo(17.717f)
                    horizontalLineTo(4.5488f)
                    verticalLineTo(18.991f)
                    close()
                }
                // Trapezoid that carries the band from x 8.3716 to the diagonal ending at
                // (13.5966, 17.7167). Its bottom edge ends at x 11.8126, where the next band piece
                // begins.
                path(
                    fill = SolidColor(Color(0xFF424143)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(13.5966f, 17.7167f)
                    horizontalLineTo(8.3716f)
                    verticalLineTo(18.9907f)
                    horizontalLineTo(11.8126f)
                    lineTo(13.5966f, 17.7167f)
                    close()
                }
                // Small curved wedge between x 21.1152 and 21.8242 below y 18.2821. The curve
                // follows the ring's outer edge and closes the gap between the band and the ring.
                path(
                    fill = SolidColor(Color(0xFF424143)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(21.1152f, 18.2821f)
                    verticalLineTo(18.9911f)
                    horizontalLineTo(21.8242f)
                    curveTo(21.5612f, 18.7811f, 21.3252f, 18.5451f, 21.1152f, 18.2821f)
                    close()
                }
                // Lens between the chord at y 17.7167 (x 23.5044 to 25.7364) and the circle arc
                // that dips to y 17.9907. It fills the part of the disk that the white path left
                // out when it cut the disk flat.
                path(
                    fill = SolidColor(Color(0xFF424143)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(25.7364f, 17.7167f)
                    horizontalLineTo(23.5044f)
                    curveTo(23.8414f, 17.8867f, 24.2164f, 17.9907f, 24.6204f, 17.9907f)
                    curveTo(25.0234f, 17.9907f, 25.3984f, 17.8867f, 25.7364f, 17.7167f)
                    close()
                }
                // Band segment from x 11.8125 to 21.1155 between y 17.7167 and 18.9907. Its right
                // end follows the ring's outer curve from (21.1155, 18.2817) to (20.7295,
                // 17.7167).
                path(
                    fill = SolidColor(Color(0xFF424143)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(20.7295f, 17.7167f)
                    horizontalLineTo(13.5965f)
                    lineTo(11.8125f, 18.9907f)
                    horizontalLineTo(21.1155f)
                    verticalLineTo(18.2817f)
                    curveTo(20.9725f, 18.1037f, 20.8445f, 17.9157f, 20.7295f, 17.7167f)
                    close()
                }
                // Repeats the bar inside the disk (x 23.0269 to 26.2129, y 15.168 to 15.805) in
                // fill 0xFF424143. It fills the slot that even-odd left open in the white disk
                // path.
                path(
                    fill = SolidColor(Color(0xFF424143)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(23.0269f, 15.805f)
                    horizontalLineTo(26.2129f)
                    verticalLineTo(15.168f)
                    horizontalLineTo(23.0269f)
                    verticalLineTo(15.805f)
                    close()
                }
                // Even-odd path whose first subpath is a circle of radius about 2.505 around
                // (24.6202, 15.4867). The second subpath is a circle of radius about 4.505 around
                // the same centre (24.6202 - 20.1152). Points inside the inner circle are counted
                // twice and stay unfilled, so this paints a ring about 2 units wide in fill
                // 0xFFE9564B.
                path(
                    fill = SolidColor(Color(0xFFE9564B)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(25.7362f, 17.7167f)
                    curveTo(25.3982f, 17.8867f, 25.0232f, 17.9907f, 24.6202f, 17.9907f)
                    curveTo(24.2162f, 17.9907f, 23.8412f, 17.8867f, 23.5042f, 17.7167f)
                    curveTo(22.6842f, 17.3047f, 22.1152f, 16.4647f, 22.1152f, 15.4867f)
                    curveTo(22.1152f, 14.1057f, 23.2392f, 12.9817f, 24.6202f, 12.9817f)
                    curveTo(26.0012f, 12.9817f, 27.1252f, 14.1057f, 27.1252f, 15.4867f)
                    curveTo(27.1252f, 16.4647f, 26.5552f, 17.3047f, 25.7362f, 17.7167f)
                    close()
                    // The outer circle passes through (21.1152, 12.6917), (20.7292, 17.7167),
                    // (21.1152, 18.2817) and (21.8242, 18.9907). These are the same points the
                    // surrounding pieces end on, so the ring meets them edge to edge.
                    moveTo(24.6202f, 10.9817f)
                    curveTo(23.1972f, 10.9817f, 21.9412f, 11.6577f, 21.1152f, 12.6917f)
                    curveTo(20.4992f, 13.4617f, 20.1152f, 14.4257f, 20.1152f, 15.4867f)
                    curveTo(20.1152f, 16.3017f, 20.3492f, 17.0567f, 20.7292f, 17.7167f)
                    curveTo(20.8442f, 17.9157f, 20.9722f, 18.1037f, 21.1152f, 18.2817f)
                    curveTo(21.3252f, 18.5447f, 21.5612f, 18.7807f, 21.8242f, 18.9907f)
                    curveTo(22.5942f, 19.6077f, 23.5582f, 19.9907f, 24.6202f, 19.9907f)
                    curveTo(27.1042f, 19.9907f, 29.1252f, 17.9707f, 29.1252f, 15.4867f)
                    curveTo(29.1252f, 13.0027f, 27.1042f, 10.9817f, 24.6202f, 10.9817f)
                    close()
                }
                // Non-zero rounded rectangle from (2, 6) to (30, 26) with corner radius 2. The
                // control points sit 1.1046 units from each corner point, which is 2 times the
                // usual 0.5523 factor for approximating a quarter circle with one cubic curve. It
                // is added after every path above, so it paints over them wherever they overlap.
                path(
                    fill = SolidColor(Color(0xFFD1D1D1)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(2.0f, 8.0f)
                    curveTo(2.0f, 6.8954f, 2.8954f, 6.0f, 4.0f, 6.0f)
                    horizontalLineTo(28.0f)
                    curveTo(29.1046f, 6.0f, 30.0f, 6.8954f, 30.0f, 8.0f)
                    verticalLineTo(24.0f)
                    curveTo(30.0f, 25.1046f, 29.1046f, 26.0f, 28.0f, 26.0f)
                    horizontalLineTo(4.0f)
                    curveTo(2.8954f, 26.0f, 2.0f, 25.1046f, 2.0f, 24.0f)
                    verticalLineTo(8.0f)
                    close()
                }
                // White rectangle built with relative moves: 13 units right and 11 down from (8,
                // 12), so it ends at (21, 23).
                path(
                    fill = SolidColor(Color.White),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(8.0f, 12.0f)
                    horizontalLineToRelative(13.0f)
                    verticalLineToRelative(11.0f)
                    horizontalLineToRelative(-13.0f)
                    close()
                }
                // Even-odd path with three subpaths. The triangle from (13.247, 15.041) lies
                // inside the outline that starts at (13.426, 15.47), so it is counted twice and
                // stays unfilled. The third outline, from x 14.5636 to 17.2356, does not overlap
                // the others and is filled normally.
                path(
                    fill = SolidColor(Color(0xFF424143)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(13.247f, 15.041f)
                    lineTo(12.866f, 14.095f)
                    lineTo(12.492f, 15.041f)
                    horizontalLineTo(13.247f)
                    close()
                    moveTo(13.426f, 15.47f)
                    horizontalLineTo(12.321f)
                    lineTo(12.093f, 16.049f)
                    horizontalLineTo(11.5f)
                    lineTo(12.577f, 13.5f)
                    horizontalLineTo(13.168f)
                    lineTo(14.275f, 16.049f)
                    horizontalLineTo(13.668f)
                    lineTo(13.426f, 15.47f)
                    close()
                    // Outline 2.5484 units tall (y 13.5007 to 16.0491), with a V-shaped notch in
                    // its bottom whose lowest point is (15.9016, 15.2387).
                    moveTo(17.2356f, 16.0491f)
                    horizontalLineTo(16.7156f)
                    lineTo(16.7156f, 14.0427f)
                    lineTo(16.1667f, 16.0491f)
                    horizontalLineTo(15.6297f)
                    lineTo(15.5786f, 15.8657f)
                    lineTo(15.0816f, 14.0427f)
                    verticalLineTo(16.0487f)
                    horizontalLineTo(14.5636f)
                    verticalLineTo(13.5007f)
                    horizontalLineTo(15.3996f)
                    lineTo(15.9016f, 15.2387f)
                    lineTo(16.3976f, 13.5007f)
                    horizontalLineTo(17.2356f)
                    lineTo(17.2356f, 16.0491f)
                    close()
                }
                // Disk of radius 2.5 centred at (24.5, 15.5). The relative move shifts the start
                // to (22, 15.5), then two half-circle arcs of 5 units go right to (27, 15.5) and
                // back. The path is not closed, but filling still covers the full disk.
                path(
                    fill = SolidColor(Color.White),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(24.5f, 15.5f)
                    moveToRelative(-2.5f, 0.0f)
                    arcToRelative(2.5f, 2.5f, 0f, isMoreThanHalf = true, isPositiveArc = true, 5.0f, 0.0f)
                    arcToRelative(2.5f, 2.5f, 0f, isMoreThanHalf = true, isPositiveArc = true, -5.0f, 0.0f)
                }
                // Bar from x 5 to 27 and y 17.5 to 19, 1.5 units tall. The ring added after it
                // paints over the bar's right end where the two overlap.
                path(
                    fill = SolidColor(Color(0xFF424143)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(5.0f, 19.0f)
                    horizontalLineTo(27.0f)
                    verticalLineTo(17.5f)
                    horizontalLineTo(5.0f)
                    verticalLineTo(19.0f)
                    close()
                }
                // Short bar from x 23 to 26 and y 15.2 to 15.8, drawn on top of the white disk
                // above.
                path(
                    fill = SolidColor(Color(0xFF424143)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(23.0f, 15.8f)
                    horizontalLineTo(26.0f)
                    verticalLineTo(15.2f)
                    horizontalLineTo(23.0f)
                    verticalLineTo(15.8f)
                    close()
                }
                // Same ring shape as the earlier 0xFFE9564B path, centred at (24.4958, 15.4958).
                // Its inner radius is 2.4999 (24.4958 - 21.9959) and its outer radius is about
                // 4.496 (24.4958 - 20). The inner hole almost matches the 2.5-radius white disk
                // centred at (24.5, 15.5), so the disk shows through the ring's centre.
                path(
                    fill = SolidColor(Color(0xFFE9564B)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(25.6096f, 17.7213f)
                    curveTo(25.2723f, 17.891f, 24.898f, 17.9948f, 24.4958f, 17.9948f)
                    curveTo(24.0927f, 17.9948f, 23.7184f, 17.891f, 23.3821f, 17.7213f)
                    curveTo(22.5638f, 17.3101f, 21.9959f, 16.4719f, 21.9959f, 15.4958f)
                    curveTo(21.9959f, 14.1177f, 23.1177f, 12.9959f, 24.4958f, 12.9959f)
                    curveTo(25.874f, 12.9959f, 26.9958f, 14.1177f, 26.9958f, 15.4958f)
                    curveTo(26.9958f, 16.4719f, 26.4269f, 17.3101f, 25.6096f, 17.7213f)
                    close()
                    moveTo(24.4958f, 11.0f)
                    curveTo(23.0757f, 11.0f, 21.8223f, 11.6746f, 20.998f, 12.7065f)
                    curveTo(20.3832f, 13.475f, 20.0f, 14.437f, 20.0f, 15.4958f)
                    curveTo(20.0f, 16.3092f, 20.2335f, 17.0627f, 20.6128f, 17.7213f)
                    curveTo(20.7275f, 17.9199f, 20.8553f, 18.1075f, 20.998f, 18.2852f)
                    curveTo(21.2075f, 18.5476f, 21.4431f, 18.7831f, 21.7055f, 18.9927f)
                    curveTo(22.474f, 19.6085f, 23.436f, 19.9907f, 24.4958f, 19.9907f)
                    curveTo(26.9748f, 19.9907f, 28.9917f, 17.9748f, 28.9917f, 15.4958f)
                    curveTo(28.9917f, 13.0169f, 26.9748f, 11.0f, 24.4958f, 11.0f)
                    close()
                }
                // Strip 13 units wide and 0.6 tall from (8, 10), built with relative moves. It is
                // the last path added, so it paints over anything beneath it.
                path(
                    fill = SolidColor(Color(0xFF424143)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(8.0f, 10.0f)
                    horizontalLineToRelative(13.0f)
                    verticalLineToRelative(0.6f)
                    horizontalLineToRelative(-13.0f)
                    close()
                }
            }.build()
        // Both branches return the stored instance, so every read after the first gets the exact
        // ImageVector built here, not a new one.
        return _cvcAmex!!
    }

/**
 * Backing cache for the getter above. It is null until the first read and is never reset. Being
 * private to the file, only that getter assigns it.
 */
private var _cvcAmex: ImageVector? = null
