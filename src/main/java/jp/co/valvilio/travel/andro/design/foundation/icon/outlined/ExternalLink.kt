/*
 * Exposes an outlined external-link icon on Icons.Outlined as a 32 by 32 ImageVector, built on the
 * first read, cached in _externalLink and returned from the cache later. Two non-zero paths in one
 * fill colour draw it. The first is an open square frame with rounded outer corners that lacks its
 * top-right corner. The second is an arrow rising out of that gap toward the upper right.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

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

@Composable
private fun IconPreview() {
    TravelTheme {}
}

val Icons.Outlined.ExternalLink: ImageVector
    get() {
        // The !! is needed because Kotlin cannot smart-cast a mutable top-level property after the
        // null check.
        if (_externalLink != null) {
            return _externalLink!!
        }
        _externalLink = ImageVector.Builder(
            name = "ExternalLink",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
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
                // Frame, traced from the inner corner (25,27) along the inner edge and back around
                // the outer edge. Every side is 2 units thick, and the top edge stops at x 13 and
                // the right edge at y 19 to leave the gap.
                moveTo(25f, 27f)
                horizontalLineTo(5f)
                verticalLineTo(7f)
                horizontalLineTo(13f)
                verticalLineTo(5f)
                horizontalLineTo(5f)
                // Each rounded corner is a radius-2 quarter circle split into two cubics meeting
                // at 45 degrees. For the corner centred at (5,7) that point is (5 - 1.4142, 7 -
                // 1.4142) = (3.5858, 5.5858).
                curveTo(4.4696f, 5f, 3.9609f, 5.2107f, 3.5858f, 5.5858f)
                curveTo(3.2107f, 5.9609f, 3f, 6.4696f, 3f, 7f)
                verticalLineTo(27f)
                curveTo(3f, 27.5304f, 3.2107f, 28.0391f, 3.5858f, 28.4142f)
                curveTo(3.9609f, 28.7893f, 4.4696f, 29f, 5f, 29f)
                horizontalLineTo(25f)
                curveTo(25.5304f, 29f, 26.0391f, 28.7893f, 26.4142f, 28.4142f)
                curveTo(26.7893f, 28.0391f, 27f, 27.5304f, 27f, 27f)
                verticalLineTo(19f)
                horizontalLineTo(25f)
                verticalLineTo(27f)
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
                // Arrow: an L-shaped head with 2-unit arms along y 3 to 5 and x 27 to 29, joined
                // to a 45-degree shaft. The shaft's edge ends (13,17.586) and (14.415,19) differ
                // by about (1.414,1.414), which is 2 units across the shaft, matching the arms.
                moveTo(18f, 3f)
                verticalLineTo(5f)
                horizontalLineTo(25.586f)
                lineTo(13f, 17.586f)
                lineTo(14.415f, 19f)
                lineTo(27f, 6.414f)
                verticalLineTo(14f)
                horizontalLineTo(29f)
                verticalLineTo(3f)
                horizontalLineTo(18f)
                close()
            }
        }.build()
        return _externalLink!!
    }

/**
 * Null until the getter's first read, then holds the single built vector.
 */
@Suppress("ObjectPropertyName")
private var _externalLink: ImageVector? = null
