/*
 * Builds a 32 by 32 dark grey image of a ring around a triangle the first time Icons.Outlined.Play
 * is read, and caches it for later reads. It is drawn as one NonZero path with three subpaths, and
 * their winding directions decide which areas fill.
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
 * Holds the built image after the getter's first run; null before that.
 */
private var _iconPlay: ImageVector? = null

@Composable
private fun IconPreview() {
    TravelTheme {
        Image(imageVector = Icons.Outlined.Play, contentDescription = null)
    }
}

val Icons.Outlined.Play: ImageVector
    get() {
        if (_iconPlay != null) return _iconPlay!!

        _iconPlay = ImageVector.Builder(
            name = "IconPlay",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Outer circle of radius 14 about (16, 16), drawn as four quarter curves running
                // top, right, bottom, left. With y pointing down, this is clockwise on screen.
                moveTo(16f, 2f)
                curveTo(23.72f, 2f, 30f, 8.28f, 30f, 16f)
                curveTo(30f, 23.72f, 23.72f, 30f, 16f, 30f)
                curveTo(8.28f, 30f, 2f, 23.72f, 2f, 16f)
                curveTo(2f, 8.28f, 8.28f, 2f, 16f, 2f)
                close()
                // Inner circle of radius 12, traced the other way round (top, left, bottom,
                // right). Its winding cancels the outer circle's, so the ring between radii 12 and
                // 14 is the only area filled so far.
                moveTo(16f, 4f)
                curveTo(9.383f, 4f, 4f, 9.383f, 4f, 16f)
                curveTo(4f, 22.617f, 9.383f, 28f, 16f, 28f)
                curveTo(22.617f, 28f, 28f, 22.617f, 28f, 16f)
                curveTo(28f, 9.383f, 22.617f, 4f, 16f, 4f)
                close()
                // Triangle with corners (22.334, 15.667), (13, 22.334) and (13, 9), lying inside
                // the inner circle. It winds the same way as the outer circle, which brings its
                // interior back to winding 1, so it fills. The gap between the triangle and the
                // ring stays at winding 0 and stays empty.
                moveTo(22.334f, 15.667f)
                lineTo(13f, 22.334f)
                verticalLineTo(9f)
                lineTo(22.334f, 15.667f)
                close()
            }
        }.build()

        return _iconPlay!!
    }
