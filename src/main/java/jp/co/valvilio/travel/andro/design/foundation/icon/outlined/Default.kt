/*
 * Builds a 32 by 32 check-mark vector as one filled closed contour. The getter builds it on the
 * first read, caches it in a file-private variable and returns that instance on later reads. A
 * private preview shows it inside TravelTheme in light and dark modes.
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
 * Null until Default is first read; only the getter below assigns it.
 */
private var _default: ImageVector? = null

@PreviewLightDark
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(
            Icons.Outlined.Default,
            contentDescription = "Default"
        )
    }
}

/**
 * Returns the cached check mark, or builds and caches it on the first call.
 */
val Icons.Outlined.Default: ImageVector
    get() {
        if (_default != null) {
            return _default!!
        }
        _default =
            ImageVector.Builder(
                name = "Default",
                defaultWidth = 32.dp,
                defaultHeight = 32.dp,
                viewportWidth = 32f,
                viewportHeight = 32f,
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
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The check mark is traced as a thick outline, not stroked. The short arm's
                    // outer end runs from (2.0021, 17.7711) to (4.8258, 14.9473), about 2.824 on
                    // each axis. So the arm is about 2.824 × 1.414 ≈ 3.99 units thick, and the
                    // long arm matches it. The inner corner at (11.3702, 21.4916) is sharp. The
                    // outer corner is rounded by the two curves that meet at (11.3702, 26.3124).
                    moveTo(9.9585f, 25.7271f)
                    lineTo(2.0021f, 17.7711f)
                    lineTo(4.8258f, 14.9473f)
                    lineTo(11.3702f, 21.4916f)
                    lineTo(27.1743f, 5.6875f)
                    lineTo(29.9981f, 8.5113f)
                    lineTo(12.7819f, 25.7274f)
                    curveTo(12.4075f, 26.1018f, 11.8997f, 26.3124f, 11.3702f, 26.3124f)
                    curveTo(10.8407f, 26.3124f, 10.3329f, 26.1015f, 9.9585f, 25.7271f)
                    close()
                }
            }.build()
        return _default!!
    }
