/*
 * Provides a 32 by 32 icon as a top-level ShareFile property rather than on Icons.Outlined, built
 * on first read and cached in a private variable. Two filled paths form it. One is a rounded
 * square frame with a gap at its top-right. The other is an arrow whose head sits in that gap,
 * pointing up and to the right.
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
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Null until ShareFile is first read. After that it holds the vector the getter returns.
 */
private var _shareFile: ImageVector? = null

@PreviewLightDark
@Composable
private fun IconPreview() = TravelTheme {
    Image(modifier = Modifier.padding(8.dp), imageVector = ShareFile, contentDescription = null)
}

val ShareFile: ImageVector
    get() {
        if (_shareFile != null) {
            return _shareFile!!
        }
        _shareFile = ImageVector.Builder(
            name = "ShareFile",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The frame is traced as one closed outline 2 units thick around the area from (3,
                // 5) to (27, 29), with corners of radius 2. The top wall stops at x 13 and the
                // right wall stops at y 19, which leaves the top-right open.
                moveTo(25.0f, 27.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(5.0f)
                curveTo(4.4696f, 5.0f, 3.9609f, 5.2107f, 3.5858f, 5.5858f)
                curveTo(3.2107f, 5.9609f, 3.0f, 6.4696f, 3.0f, 7.0f)
                verticalLineTo(27.0f)
                curveTo(3.0f, 27.5304f, 3.2107f, 28.0391f, 3.5858f, 28.4142f)
                curveTo(3.9609f, 28.7893f, 4.4696f, 29.0f, 5.0f, 29.0f)
                horizontalLineTo(25.0f)
                curveTo(25.5304f, 29.0f, 26.0391f, 28.7893f, 26.4142f, 28.4142f)
                curveTo(26.7893f, 28.0391f, 27.0f, 27.5304f, 27.0f, 27.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(25.0f)
                verticalLineTo(27.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Arrow head: an L of width 2 with its outer corner at (29, 3), reaching left to x
                // 18 and down to y 14.
                moveTo(18.0f, 3.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(25.586f)
                // The shaft's end points are offset by about 1.414 on each axis, which gives a
                // perpendicular width of about 2 (1.414 × √2), matching the frame walls.
                lineTo(13.0f, 17.586f)
                lineTo(14.415f, 19.0f)
                lineTo(27.0f, 6.414f)
                verticalLineTo(14.0f)
                horizontalLineTo(29.0f)
                verticalLineTo(3.0f)
                horizontalLineTo(18.0f)
                close()
            }
        }.build()
        return _shareFile!!
    }
