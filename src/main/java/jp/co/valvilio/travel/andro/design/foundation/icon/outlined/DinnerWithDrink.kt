/*
 * Lazily builds a 32 by 32 vector icon from eight separately filled paths in opaque dark gray
 * (0xFF333333) and caches it in a file-private field behind an Icons.Outlined extension property.
 * The getter returns the stored ImageVector if present; otherwise it builds it, stores it and
 * returns it, so all reads after the first share one instance. Several paths overlap, which only
 * works because each is a separate path. A private preview composable renders it inside
 * TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

val Icons.Outlined.DinnerWithDrink: ImageVector
    get() {
        // This check is the whole cache. No code here sets the field back to null, so the closing
        // non-null assertion reads the image assigned in the branch below.
        if (_dinnerWithDrink != null) {
            return _dinnerWithDrink!!
        }
        // Viewport and default size are both 32, so path units equal dp at the default size and
        // scale in proportion at any other size.
        _dinnerWithDrink = Builder(
            name = "DinnerWithDrink",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f,
        ).apply {
            // Each path() is filled independently, so overlaps between paths just paint the same
            // opaque color twice. EvenOdd cuts holes only between subpaths of one path. Merging,
            // say, the two overlapping paths at the top into one path would open a hole where they
            // cross, at x 14 to 16, y 6 to 8.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // A short curved stroke with rounded end caps inside x 8.15 to 12.85 and y 13.15
                // to 17.85. The caps are roughly radius-1 quarter circles.
                moveTo(12.8465f, 13.6943f)
                curveTo(13.0153f, 14.1618f, 12.7732f, 14.6777f, 12.3057f, 14.8465f)
                curveTo(11.1616f, 15.2596f, 10.2596f, 16.1616f, 9.8465f, 17.3057f)
                curveTo(9.6777f, 17.7732f, 9.1618f, 18.0153f, 8.6943f, 17.8465f)
                curveTo(8.2268f, 17.6777f, 7.9847f, 17.1618f, 8.1535f, 16.6943f)
                curveTo(8.7484f, 15.0468f, 10.0468f, 13.7484f, 11.6943f, 13.1535f)
                curveTo(12.1618f, 12.9847f, 12.6777f, 13.2268f, 12.8465f, 13.6943f)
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
                pathFillType = PathFillType.EvenOdd,
            ) {
                // An open arc band 2 units thick: the outer edge starts at (14.76, 9) and the
                // inner edge passes (14.76, 11). The band runs right to a radius-1 cap around (22,
                // 12.78) and left down to a cap around (4, 20), leaving the lower right side open.
                moveTo(14.7603f, 9.0f)
                lineTo(14.7626f, 9.0f)
                curveTo(17.7944f, 9.0035f, 20.5733f, 10.1476f, 22.6691f, 12.0346f)
                curveTo(23.0796f, 12.4042f, 23.1127f, 13.0365f, 22.7432f, 13.4469f)
                curveTo(22.3736f, 13.8573f, 21.7413f, 13.8905f, 21.3309f, 13.5209f)
                curveTo(19.5899f, 11.9534f, 17.2833f, 11.0032f, 14.7614f, 11.0f)
                curveTo(9.6051f, 11.0066f, 5.3473f, 14.9735f, 4.9977f, 20.0685f)
                curveTo(4.9598f, 20.6195f, 4.4825f, 21.0355f, 3.9315f, 20.9977f)
                curveTo(3.3805f, 20.9598f, 2.9645f, 20.4825f, 3.0024f, 19.9315f)
                curveTo(3.4247f, 13.7777f, 8.5634f, 9.0072f, 14.7603f, 9.0f)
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
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The inner subpath of this path is declared first: a bowl whose top edge is y 17
                // from x 23.03 to 28.97 and whose bottom is near y 19.99. Under EvenOdd the order
                // and winding direction of subpaths do not matter, only how many times a point is
                // enclosed. So this region, also inside the outer subpath, becomes a hole.
                moveTo(23.0297f, 17.0f)
                curveTo(23.0858f, 17.4644f, 23.2203f, 17.9084f, 23.4265f, 18.3081f)
                lineTo(23.523f, 18.4953f)
                curveTo(24.0092f, 19.3313f, 24.7602f, 19.8525f, 25.5551f, 19.9899f)
                horizontalLineTo(26.3819f)
                curveTo(27.1972f, 19.8701f, 27.9705f, 19.3464f, 28.4697f, 18.4942f)
                lineTo(28.5705f, 18.3004f)
                curveTo(28.7764f, 17.9041f, 28.9124f, 17.462f, 28.9695f, 17.0f)
                horizontalLineTo(23.0297f)
                close()
                // The outer subpath spans x 21 to 31 and y 15 to about 22.06. What gets filled is
                // the 2-unit strip between y 15 and 17 across the top, plus the walls around the
                // hole, about 2 units thick at the bottom (19.99 against 22.06).
                moveTo(21.0f, 16.503f)
                curveTo(21.0f, 15.794f, 21.535f, 15.0f, 22.4444f, 15.0f)
                horizontalLineTo(29.5556f)
                curveTo(30.465f, 15.0f, 31.0f, 15.794f, 31.0f, 16.503f)
                curveTo(31.0f, 17.3662f, 30.816f, 18.2203f, 30.4578f, 18.9933f)
                verticalLineTo(19.0134f)
                lineTo(30.3473f, 19.2285f)
                curveTo(29.5788f, 20.7247f, 28.1958f, 21.781f, 26.5719f, 21.9823f)
                lineTo(26.5106f, 21.9899f)
                horizontalLineTo(26.0109f)
                lineTo(25.9514f, 22.0573f)
                lineTo(25.4281f, 21.9924f)
                curveTo(23.8051f, 21.7912f, 22.4166f, 20.7355f, 21.6475f, 19.2321f)
                lineTo(21.5378f, 19.0176f)
                verticalLineTo(18.9969f)
                curveTo(21.1796f, 18.2185f, 21.0f, 17.3642f, 21.0f, 16.503f)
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
                pathFillType = PathFillType.EvenOdd,
            ) {
                // A 2 by 5 vertical rounded rect from (25, 21) to (27, 26) with radius-1 ends. It
                // overlaps the bowl above between y 21 and about 22.06, and the bar below between
                // y 25 and 26; as a separate path it paints over both without cutting holes.
                moveTo(26.0f, 21.0f)
                curveTo(26.5523f, 21.0f, 27.0f, 21.4477f, 27.0f, 22.0f)
                verticalLineTo(25.0f)
                curveTo(27.0f, 25.5523f, 26.5523f, 26.0f, 26.0f, 26.0f)
                curveTo(25.4477f, 26.0f, 25.0f, 25.5523f, 25.0f, 25.0f)
                verticalLineTo(22.0f)
                curveTo(25.0f, 21.4477f, 25.4477f, 21.0f, 26.0f, 21.0f)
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
                pathFillType = PathFillType.EvenOdd,
            ) {
                // A 6 by 2 bar from x 23 to 29 at y 25 to 27, using radius-1 rounded ends with
                // 0.5523 control offsets.
                moveTo(23.0f, 26.0f)
                curveTo(23.0f, 25.4477f, 23.4477f, 25.0f, 24.0f, 25.0f)
                horizontalLineTo(28.0f)
                curveTo(28.5523f, 25.0f, 29.0f, 25.4477f, 29.0f, 26.0f)
                curveTo(29.0f, 26.5523f, 28.5523f, 27.0f, 28.0f, 27.0f)
                horizontalLineTo(24.0f)
                curveTo(23.4477f, 27.0f, 23.0f, 26.5523f, 23.0f, 26.0f)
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
                pathFillType = PathFillType.EvenOdd,
            ) {
                // A 22 by 2 bar from x 1 to 23 at y 22 to 24. Its top lies 1 unit below the lowest
                // point of the open arc band (y 21 at x 3.93).
                moveTo(1.0f, 23.0f)
                curveTo(1.0f, 22.4477f, 1.4477f, 22.0f, 2.0f, 22.0f)
                horizontalLineTo(22.0f)
                curveTo(22.5523f, 22.0f, 23.0f, 22.4477f, 23.0f, 23.0f)
                curveTo(23.0f, 23.5523f, 22.5523f, 24.0f, 22.0f, 24.0f)
                horizontalLineTo(2.0f)
                curveTo(1.4477f, 24.0f, 1.0f, 23.5523f, 1.0f, 23.0f)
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
                pathFillType = PathFillType.EvenOdd,
            ) {
                // A 2 by 4 vertical rounded rect from (14, 6) to (16, 10). Its lower part, y 9 to
                // 10, overlaps the arc band's top edge.
                moveTo(15.0f, 6.0f)
                curveTo(15.5523f, 6.0f, 16.0f, 6.4477f, 16.0f, 7.0f)
                verticalLineTo(9.0f)
                curveTo(16.0f, 9.5523f, 15.5523f, 10.0f, 15.0f, 10.0f)
                curveTo(14.4477f, 10.0f, 14.0f, 9.5523f, 14.0f, 9.0f)
                verticalLineTo(7.0f)
                curveTo(14.0f, 6.4477f, 14.4477f, 6.0f, 15.0f, 6.0f)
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
                pathFillType = PathFillType.EvenOdd,
            ) {
                // A 6 by 2 bar from x 12 to 18 at y 6 to 8. It covers the top 2 units of the
                // vertical rect above, so both shapes read as one solid piece.
                moveTo(12.0f, 7.0f)
                curveTo(12.0f, 6.4477f, 12.4477f, 6.0f, 13.0f, 6.0f)
                horizontalLineTo(17.0f)
                curveTo(17.5523f, 6.0f, 18.0f, 6.4477f, 18.0f, 7.0f)
                curveTo(18.0f, 7.5523f, 17.5523f, 8.0f, 17.0f, 8.0f)
                horizontalLineTo(13.0f)
                curveTo(12.4477f, 8.0f, 12.0f, 7.5523f, 12.0f, 7.0f)
                close()
            }
        }.build()
        return _dinnerWithDrink!!
    }

// Built on first access and cached.
private var _dinnerWithDrink: ImageVector? = null

/**
 * This function is private and shown only in the IDE preview. Passing null for contentDescription
 * makes accessibility services skip the image.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(imageVector = Icons.Outlined.DinnerWithDrink, contentDescription = null)
    }
}
