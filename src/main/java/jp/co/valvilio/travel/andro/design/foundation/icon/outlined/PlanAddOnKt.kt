/*
 * Builds a 24 by 24 dark grey vector image of four tiles the first time Icons.Outlined.PlanAddOn
 * is read, and caches it in a private field for later reads. Three tiles are square frames with
 * rounded outer corners, placed at the top left, bottom left and bottom right. The top right tile
 * is a plus sign made from two overlapping bars. Every path uses the EvenOdd fill rule, which is
 * what turns each frame's inner square into a hole.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Null until the getter first runs, then holds the built image. Only that getter assigns it.
 */
private var _planAddOn: ImageVector? = null

@Composable
private fun IconPreview() {
    TravelTheme {
        Image(imageVector = Icons.Outlined.PlanAddOn, contentDescription = null)
    }
}

val Icons.Outlined.PlanAddOn: ImageVector
    get() {
        // Returns the cached instance when present, which skips the builder entirely.
        if (_planAddOn != null) return _planAddOn!!

        // The viewport matches the 24dp default size, so one path unit is 1dp at that size.
        _planAddOn = ImageVector.Builder(
            name = "PlanAddOn",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Vertical bar of the plus: x 16.6579 to 18.1579 (1.5 wide) and y 3.0234 to 10.5234
            // (7.5 tall), centred at (17.408, 6.773). Its top edge lines up with the top edge of
            // the top left frame at 3.0234.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(16.6579f, 10.5234f)
                lineTo(16.6579f, 3.0234f)
                lineTo(18.1579f, 3.0234f)
                lineTo(18.1579f, 10.5234f)
                lineTo(16.6579f, 10.5234f)
                close()
            }
            // Horizontal bar of the plus, 1.5 tall and about 7.53 wide, with the same centre as
            // the vertical bar. It is kept as its own path because EvenOdd is applied per path.
            // Merged into one path with the vertical bar, the 1.5 by 1.5 square where the bars
            // cross would be covered twice and left empty.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(21.1714f, 7.5234f)
                horizontalLineTo(13.6445f)
                verticalLineTo(6.0234f)
                horizontalLineTo(21.1714f)
                verticalLineTo(7.5234f)
                close()
            }
            // Top left frame. The first subpath is the hole, a square 4.4458 on a side. The second
            // is the outer square, 7.4458 on a side with 0.75-radius corners, so the border is 1.5
            // thick. Under EvenOdd the hole drops out whichever direction each subpath runs.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(4.5117f, 4.5234f)
                verticalLineTo(8.9692f)
                horizontalLineTo(8.9575f)
                verticalLineTo(4.5234f)
                horizontalLineTo(4.5117f)
                close()
                moveTo(3.7617f, 3.0234f)
                curveTo(3.3475f, 3.0234f, 3.0117f, 3.3592f, 3.0117f, 3.7734f)
                verticalLineTo(9.7192f)
                curveTo(3.0117f, 10.1335f, 3.3475f, 10.4692f, 3.7617f, 10.4692f)
                horizontalLineTo(9.7075f)
                curveTo(10.1217f, 10.4692f, 10.4575f, 10.1335f, 10.4575f, 9.7192f)
                verticalLineTo(3.7734f)
                curveTo(10.4575f, 3.3592f, 10.1217f, 3.0234f, 9.7075f, 3.0234f)
                horizontalLineTo(3.7617f)
                close()
            }
            // Bottom left frame: the same shape moved down by 10.5308, so the hole's top edge goes
            // from 4.5234 to 15.0542.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(4.5117f, 15.0542f)
                verticalLineTo(19.5f)
                horizontalLineTo(8.9575f)
                verticalLineTo(15.0542f)
                horizontalLineTo(4.5117f)
                close()
                moveTo(3.7617f, 13.5542f)
                curveTo(3.3475f, 13.5542f, 3.0117f, 13.89f, 3.0117f, 14.3042f)
                verticalLineTo(20.25f)
                curveTo(3.0117f, 20.6642f, 3.3475f, 21.0f, 3.7617f, 21.0f)
                horizontalLineTo(9.7075f)
                curveTo(10.1217f, 21.0f, 10.4575f, 20.6642f, 10.4575f, 20.25f)
                verticalLineTo(14.3042f)
                curveTo(10.4575f, 13.89f, 10.1217f, 13.5542f, 9.7075f, 13.5542f)
                horizontalLineTo(3.7617f)
                close()
            }
            // Bottom right frame: the bottom left frame moved right by 10.7139 (the hole's left
            // edge goes from 4.5117 to 15.2256). Its outer right edge at 21.1714 lines up with the
            // right end of the plus's horizontal bar.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(15.2256f, 15.0542f)
                verticalLineTo(19.5f)
                horizontalLineTo(19.6714f)
                verticalLineTo(15.0542f)
                horizontalLineTo(15.2256f)
                close()
                moveTo(14.4756f, 13.5542f)
                curveTo(14.0614f, 13.5542f, 13.7256f, 13.89f, 13.7256f, 14.3042f)
                verticalLineTo(20.25f)
                curveTo(13.7256f, 20.6642f, 14.0614f, 21.0f, 14.4756f, 21.0f)
                horizontalLineTo(20.4214f)
                curveTo(20.8356f, 21.0f, 21.1714f, 20.6642f, 21.1714f, 20.25f)
                verticalLineTo(14.3042f)
                curveTo(21.1714f, 13.89f, 20.8356f, 13.5542f, 20.4214f, 13.5542f)
                horizontalLineTo(14.4756f)
                close()
            }
        }.build()

        // Every caller receives the instance stored in the field.
        return _planAddOn!!
    }
