/*
 * Defines the Windmill outlined icon as a lazily cached 32 by 32 ImageVector, plus a tooling
 * preview. The getter builds the vector on the first read, keeps it in the private field and
 * reuses it afterwards. Every shape sits in one non-zero path made of seven closed subpaths: a
 * small rectangle, the outer body joined to a ground bar, four tilted slats and an inner outline
 * of the lower body.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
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

public val Icons.Outlined.Windmill: ImageVector
    get() {
        if (_windmill != null) {
            return _windmill!!
        }
        _windmill = Builder(name = "Windmill", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
                viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
            // Under non-zero filling, a subpath nested inside the outer outline shows as a hole
            // only if it winds opposite to that outline. Reversing a subpath's point order can
            // therefore switch it between hole and solid.
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // A 2 by 3 rectangle spanning x 15 to 17 and y 20 to 23.
                moveTo(15.0f, 23.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(23.0f)
                close()
                // The outer outline starts at the right foot and climbs the right side. It goes
                // over the top and down the left side to the left foot at x 8.225. It then runs
                // along a ground bar from x 4 to 28 between y 27 and 29 before closing at x 23.9.
                moveTo(23.9f, 27.0f)
                lineTo(23.025f, 25.15f)
                curveTo(22.65f, 24.375f, 22.45f, 23.5501f, 22.375f,
                        22.7001f)
                lineTo(22.2f, 20.375f)
                lineTo(24.575f, 17.2f)
                // Short cubic curves like this one round the corners between straight edges
                // instead of leaving sharp miters.
                curveTo(24.9f, 16.75f, 24.825f, 16.125f, 24.375f,
                        15.8f)
                lineTo(22.375f, 14.3f)
                curveTo(22.475f, 13.9f, 22.5f, 13.475f, 22.4f,
                        13.075f)
                lineTo(21.85f, 10.8f)
                lineTo(24.575f, 7.175f)
                curveTo(24.9f, 6.725f, 24.825f, 6.1f, 24.375f,
                        5.7751f)
                lineTo(21.175f, 3.3751f)
                curveTo(20.725f, 3.0501f, 20.1f, 3.1251f, 19.775f,
                        3.5751f)
                lineTo(17.625f, 6.425f)
                lineTo(17.075f, 6.1f)
                curveTo(16.375f, 5.7f, 15.525f, 5.725f, 14.85f,
                        6.1251f)
                lineTo(11.2f, 3.4f)
                curveTo(10.75f, 3.0751f, 10.125f, 3.15f, 9.8f,
                        3.6f)
                lineTo(7.4f, 6.8f)
                curveTo(7.075f, 7.2501f, 7.15f, 7.8751f, 7.6f,
                        8.2001f)
                lineTo(10.475f, 10.35f)
                lineTo(9.825f, 13.1f)
                curveTo(9.775f, 13.275f, 9.75f, 13.475f, 9.75f,
                        13.65f)
                lineTo(7.4f, 16.775f)
                curveTo(7.25f, 16.975f, 7.175f, 17.25f, 7.2f, 17.525f)
                curveTo(7.225f, 17.775f, 7.375f, 18.025f, 7.6f, 18.175f)
                lineTo(9.95f, 19.9501f)
                lineTo(9.75f, 22.7001f)
                curveTo(9.675f, 23.5501f, 9.475f, 24.375f, 9.1f,
                        25.15f)
                lineTo(8.225f, 27.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(29.0f)
                horizontalLineTo(28.0f)
                verticalLineTo(27.0f)
                horizontalLineTo(23.9f)
                close()
                // Each of the four slats is a 2 by 6 rectangle tilted on a 3-4-5 slope. Here
                // (20.8, 5.6) to (22.4, 6.8) moves 1.6 by 1.2, a length of 2, and (22.4, 6.8) to
                // (18.8, 11.6) moves 3.6 by 4.8, a length of 6.
                moveTo(20.8f, 5.6f)
                lineTo(22.4f, 6.8f)
                lineTo(18.8f, 11.6f)
                lineTo(17.2f, 10.4f)
                lineTo(20.8f, 5.6f)
                close()
                moveTo(16.4f, 14.8f)
                lineTo(17.6f, 13.2f)
                lineTo(22.4f, 16.8f)
                lineTo(21.2f, 18.4f)
                lineTo(16.4f, 14.8f)
                close()
                moveTo(9.6f, 7.2f)
                lineTo(10.8f, 5.6f)
                lineTo(15.6f, 9.2001f)
                lineTo(14.4f, 10.8f)
                lineTo(9.6f, 7.2f)
                close()
                moveTo(9.6f, 17.2f)
                lineTo(13.2f, 12.4f)
                lineTo(14.8f, 13.6f)
                lineTo(11.2f, 18.4f)
                lineTo(9.6f, 17.2f)
                close()
                // Inner outline of the lower body, with its base on y 27 from x 10.425 to 21.725,
                // inside the outer feet at 8.225 and 23.9.
                moveTo(10.425f, 27.0f)
                lineTo(10.9f, 26.025f)
                curveTo(11.375f, 25.025f, 11.65f, 23.975f,
                        11.75f, 22.875f)
                lineTo(11.925f, 20.675f)
                curveTo(12.025f, 20.6f, 12.125f, 20.525f,
                        12.225f, 20.425f)
                lineTo(15.225f, 16.425f)
                lineTo(20.2f, 20.175f)
                lineTo(20.4f, 22.875f)
                curveTo(20.475f, 23.975f, 20.775f, 25.05f,
                        21.25f, 26.025f)
                lineTo(21.725f, 27.0f)
                horizontalLineTo(10.425f)
                close()
            }
        }
            .build()
        return _windmill!!
    }

/**
 * Cache for the getter, null until the first read assigns it.
 */
private var _windmill: ImageVector? = null

/**
 * IDE-only preview that shows the icon tinted by the Material3 Icon inside TravelTheme.
 */
@Preview(group = "icon")
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(imageVector = Icons.Outlined.Windmill, contentDescription = "")
    }
}
