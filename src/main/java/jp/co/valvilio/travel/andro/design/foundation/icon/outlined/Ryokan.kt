/*
 * Builds a 32 by 32 icon of a building as a Compose ImageVector from twelve even-odd paths in
 * opaque dark gray. The pieces are a ground bar, a rounded wall frame, two short posts, four
 * vertical bars, a triangular roof outline, a rounded panel under the roof, and two eaves sloping
 * outward from the roof's base corners. Most strokes are about 1.78 units thick, and pieces meet
 * by sharing edge coordinates, so moving one shape usually means moving its neighbours too. The
 * vector is built once on the first property read and cached in a file-private variable. A private
 * preview renders it in the app theme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

val Icons.Outlined.Ryokan: ImageVector
    get() {
        // A cached vector is returned at once, and the twelve paths are only assembled on a cache
        // miss.
        if (_ryokan != null) {
            return _ryokan!!
        }
        _ryokan = Builder(
            name = "Ryokan",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // Every path here uses even-odd filling, but it only changes the result for the wall
            // frame, the roof and the panel, which each carry an inner hole subpath.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The ground bar spans almost the full width, x 1 to 31. It runs from y 25.2257 to
                // 26.9999, about 1.77 units thick.
                moveTo(31.0f, 26.9999f)
                horizontalLineTo(1.0f)
                verticalLineTo(25.2257f)
                horizontalLineTo(31.0f)
                verticalLineTo(26.9999f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The outer wall is a rounded rectangle from x 2.311 to 29.6888 and y 14.5806 to
                // 27.0. Its corner curves have a radius of about 0.89 (2.311 to 3.1999).
                moveTo(2.311f, 15.4677f)
                curveTo(2.311f, 14.9777f, 2.709f, 14.5806f, 3.1999f, 14.5806f)
                horizontalLineTo(28.7999f)
                curveTo(29.2908f, 14.5806f, 29.6888f, 14.9777f, 29.6888f, 15.4677f)
                verticalLineTo(26.1129f)
                curveTo(29.6888f, 26.6028f, 29.2908f, 27.0f, 28.7999f, 27.0f)
                horizontalLineTo(3.1999f)
                curveTo(2.709f, 27.0f, 2.311f, 26.6028f, 2.311f, 26.1129f)
                verticalLineTo(15.4677f)
                close()
                // The inner rectangle becomes a hole and leaves a frame 1.7778 thick on each side
                // (2.311 to 4.0888 on the left). Its bottom edge at 25.2258 meets the top of the
                // ground bar.
                moveTo(4.0888f, 16.3548f)
                verticalLineTo(25.2258f)
                horizontalLineTo(27.911f)
                verticalLineTo(16.3548f)
                horizontalLineTo(4.0888f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // This short post bridges the gap between the roof base near y 12.0966 and the
                // wall top at 14.5805, and is 1.7778 units wide.
                moveTo(5.5111f, 14.5805f)
                verticalLineTo(12.0966f)
                horizontalLineTo(7.2889f)
                verticalLineTo(14.5805f)
                horizontalLineTo(5.5111f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // This post mirrors the left one about x = 16, since 5.5111 + 26.4889 = 32.
                moveTo(24.7111f, 14.5805f)
                verticalLineTo(12.0966f)
                horizontalLineTo(26.4889f)
                verticalLineTo(14.5805f)
                horizontalLineTo(24.7111f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // This is the first of four vertical bars, each about 1.778 wide. The two outer
                // bars (this one and x 21.511 to 23.2888) start at the wall's inner top, 16.355.
                moveTo(8.7112f, 25.2258f)
                verticalLineTo(16.3551f)
                horizontalLineTo(10.4889f)
                verticalLineTo(25.2258f)
                horizontalLineTo(8.7112f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The two middle bars start lower, at y 18.9413, inside the bottom band of the
                // panel drawn later. They are symmetric about x = 16, since 12.9777 + 19.0223 =
                // 32.
                moveTo(12.9777f, 25.2257f)
                verticalLineTo(18.9413f)
                horizontalLineTo(14.7554f)
                verticalLineTo(25.2257f)
                horizontalLineTo(12.9777f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                moveTo(17.2445f, 25.2257f)
                verticalLineTo(18.9413f)
                horizontalLineTo(19.0223f)
                verticalLineTo(25.2257f)
                horizontalLineTo(17.2445f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                moveTo(21.511f, 25.2257f)
                verticalLineTo(16.355f)
                horizontalLineTo(23.2888f)
                verticalLineTo(25.2257f)
                horizontalLineTo(21.511f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The roof is a triangle with softened corners. Its apex is near (15.9, 5.0) and
                // its base lies at y 12.0968 from x 8.5333 to 23.4666, and each corner is rounded
                // by a pair of curves.
                moveTo(15.3914f, 5.1681f)
                curveTo(15.6993f, 4.9461f, 16.1145f, 4.9438f, 16.4248f, 5.1624f)
                lineTo(23.9793f, 10.485f)
                curveTo(24.2957f, 10.7079f, 24.431f, 11.1097f, 24.3139f, 11.4781f)
                curveTo(24.1967f, 11.8465f, 23.854f, 12.0968f, 23.4666f, 12.0968f)
                horizontalLineTo(8.5333f)
                curveTo(8.1478f, 12.0968f, 7.8063f, 11.8488f, 7.6876f, 11.4828f)
                curveTo(7.5689f, 11.1168f, 7.7002f, 10.7161f, 8.0126f, 10.4908f)
                lineTo(15.3914f, 5.1681f)
                close()
                // The inner triangle, with apex (15.9182, 6.9773) and base at y 10.3226, becomes a
                // hole. It leaves a base band 1.7742 thick (10.3226 to 12.0968).
                moveTo(15.9182f, 6.9773f)
                lineTo(11.2805f, 10.3226f)
                horizontalLineTo(20.6663f)
                lineTo(15.9182f, 6.9773f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The panel is a rounded rectangle from x 8.7111 to 23.2889 and y 14.5806 to
                // 20.6129. It starts at the wall's top edge and covers the same x range as the two
                // outer vertical bars.
                moveTo(8.7111f, 15.4677f)
                curveTo(8.7111f, 14.9777f, 9.1091f, 14.5806f, 9.6f, 14.5806f)
                horizontalLineTo(22.4f)
                curveTo(22.8909f, 14.5806f, 23.2889f, 14.9777f, 23.2889f, 15.4677f)
                verticalLineTo(19.7258f)
                curveTo(23.2889f, 20.2157f, 22.8909f, 20.6129f, 22.4f, 20.6129f)
                horizontalLineTo(9.6f)
                curveTo(9.1091f, 20.6129f, 8.7111f, 20.2157f, 8.7111f, 19.7258f)
                verticalLineTo(15.4677f)
                close()
                // The hole runs from y 16.3551 to 18.8387 and leaves bands about 1.77 thick above
                // and below. Its side edges at 10.4889 and 21.511 line up with the inner edges of
                // the outer bars.
                moveTo(10.4889f, 16.3551f)
                lineTo(10.4889f, 18.8387f)
                horizontalLineTo(21.5111f)
                lineTo(21.511f, 16.355f)
                lineTo(10.4889f, 16.3551f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The left eave begins on the roof triangle's lower-left rounded corner and reuses
                // that curve, so the two shapes join without a seam. It then runs out to about x
                // 2.3 along the base line y 12.0968.
                moveTo(7.6872f, 11.4847f)
                curveTo(7.5717f, 11.121f, 7.6961f, 10.7218f, 8.0161f, 10.4911f)
                // The eave is one closed outline with no separate hole. Its inner edge follows y
                // 10.3226 and 7.8387, each 1.7742 inside the outer edges at 12.0968 and 6.0645.
                lineTo(8.2472f, 10.3226f)
                horizontalLineTo(4.8961f)
                lineTo(6.6205f, 7.8387f)
                horizontalLineTo(11.6872f)
                lineTo(14.1494f, 6.0645f)
                horizontalLineTo(6.1494f)
                // The outer top corner turns at (6.1494, 6.0645) and then slopes straight down to
                // (2.4694, 10.704) before curving around to the base.
                curveTo(5.8561f, 6.0645f, 5.5805f, 6.2064f, 5.4205f, 6.4459f)
                lineTo(2.4694f, 10.704f)
                curveTo(2.2828f, 10.979f, 2.2561f, 11.325f, 2.4161f, 11.6177f)
                curveTo(2.5761f, 11.9105f, 2.8694f, 12.0968f, 3.2072f, 12.0968f)
                horizontalLineTo(8.5316f)
                curveTo(8.1494f, 12.0968f, 7.8028f, 11.8484f, 7.6872f, 11.4847f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The right eave roughly mirrors the left about x = 16; for example, its outer
                // corner at (29.5272, 10.704) faces the left one at (2.4694, 10.704). It starts at
                // that outer corner instead of at the roof corner.
                moveTo(29.5272f, 10.704f)
                lineTo(26.5761f, 6.4459f)
                curveTo(26.4072f, 6.2064f, 26.1405f, 6.0645f, 25.8472f, 6.0645f)
                horizontalLineTo(17.705f)
                lineTo(20.2205f, 7.8387f)
                horizontalLineTo(25.3761f)
                lineTo(27.1005f, 10.3226f)
                horizontalLineTo(23.7494f)
                // This segment and the two curves after it trace the roof's lower-right corner, so
                // the eave meets the roof base at (23.4739, 12.0968).
                lineTo(23.9805f, 10.4822f)
                curveTo(24.3005f, 10.704f, 24.4339f, 11.1032f, 24.3183f, 11.4758f)
                curveTo(24.2027f, 11.8484f, 23.8561f, 12.0968f, 23.4739f, 12.0968f)
                horizontalLineTo(28.8072f)
                curveTo(29.1361f, 12.0968f, 29.4383f, 11.9105f, 29.5983f, 11.6177f)
                curveTo(29.7583f, 11.325f, 29.7316f, 10.9702f, 29.545f, 10.704f)
                horizontalLineTo(29.5272f)
                close()
            }
        }.build()
        return _ryokan!!
    }

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        // The preview goes through the public property, so rendering it runs the same
        // build-and-cache path as app code.
        Image(imageVector = Icons.Outlined.Ryokan, contentDescription = null)
    }
}

/**
 * This is null before the first getter call and afterwards holds the built vector. Nothing outside
 * this file can see or reset it.
 */
private var _ryokan: ImageVector? = null
