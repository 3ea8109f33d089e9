/*
 * Lazily builds the 24 by 24 Icons.Colored.DiamondDark vector and caches it in _diamondDark, so
 * each later read reuses the same instance. Two paths form a disc split along a diagonal chord,
 * one fill on each side. A ring is drawn over the disc's edge, and a white shape with a cut-out
 * goes on top. The paths draw in order, so each one covers the ones before it.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * This cache stays null until the first read of DiamondDark. After that, the getter returns it
 * without building again.
 */
private var _diamondDark: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(
            imageVector = Icons.Colored.DiamondDark,
            contentDescription = "Icons / Small diamond emblem dark",
        )
    }
}

val Icons.Colored.DiamondDark: ImageVector
    get() {
        if (_diamondDark != null) return _diamondDark!!

        // The viewport and default size are both 24, so path units map one-to-one to dp at the
        // default size.
        _diamondDark = ImageVector.Builder(
            name = "Small diamond emblem - dark mode",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF989898)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // This path is the upper-left part of a disc around (12, 12) with a radius of
                // about 9.7. It is cut by the straight line from (2.9144, 15.343) to (15.343,
                // 2.9144). The next path uses the same chord, so the two halves meet without a
                // gap.
                moveTo(12.0002f, 2.3145f)
                curveTo(6.6002f, 2.3145f, 2.3145f, 6.6002f, 2.3145f, 12.0002f)
                curveTo(2.3145f, 13.2002f, 2.5716f, 14.3145f, 2.9144f, 15.343f)
                lineTo(15.343f, 2.9144f)
                curveTo(14.3145f, 2.4859f, 13.2002f, 2.3145f, 12.0002f, 2.3145f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF262626)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(15.3428f, 2.9142f)
                lineTo(2.9142f, 15.3428f)
                curveTo(4.2856f, 19.1142f, 7.7999f, 21.6856f, 11.9999f, 21.6856f)
                curveTo(17.3999f, 21.6856f, 21.6856f, 17.3142f, 21.6856f, 11.9999f)
                curveTo(21.6856f, 7.7999f, 19.1142f, 4.2856f, 15.3428f, 2.9142f)
                close()
            }
            // This ring relies on NonZero winding. The inner circle runs top, right, bottom, left
            // (clockwise on screen), and the outer runs top, left, bottom, right
            // (counter-clockwise). At (12, 12) the two cancel to zero and stay unpainted. A point
            // such as (12, 2.5) lies only inside the outer circle and gets filled. If either
            // direction is reversed, the hole fills in.
            path(
                fill = SolidColor(Color(0xFF727272)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(12.0f, 3.4286f)
                curveTo(16.7143f, 3.4286f, 20.5714f, 7.2857f, 20.5714f, 12.0f)
                curveTo(20.5714f, 16.7143f, 16.7143f, 20.5714f, 12.0f, 20.5714f)
                curveTo(7.2857f, 20.5714f, 3.4286f, 16.7143f, 3.4286f, 12.0f)
                curveTo(3.4286f, 7.2857f, 7.2857f, 3.4286f, 12.0f, 3.4286f)
                close()
                // The outer circle has a radius of 10.2857 (1.7143 to 22.2857), against 8.5714 for
                // the inner one. That leaves a ring 1.7143 units thick.
                moveTo(12.0f, 1.7143f)
                curveTo(6.3429f, 1.7143f, 1.7143f, 6.3429f, 1.7143f, 12.0f)
                curveTo(1.7143f, 17.6572f, 6.3429f, 22.2857f, 12.0f, 22.2857f)
                curveTo(17.6571f, 22.2857f, 22.2857f, 17.6572f, 22.2857f, 12.0f)
                curveTo(22.2857f, 6.3429f, 17.6571f, 1.7143f, 12.0f, 1.7143f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // This shape has a straight left edge at x 8.8284 and a curved right side reaching
                // x 17.2284. Its second subpath winds the opposite way and cuts out the region
                // from x 10.8855 to 14.9998 and y 8.5716 to 15.5144.
                moveTo(12.3427f, 6.6002f)
                curveTo(15.1713f, 6.6002f, 17.2284f, 8.8287f, 17.2284f, 12.0002f)
                curveTo(17.2284f, 15.1716f, 15.257f, 17.4002f, 12.3427f, 17.4002f)
                horizontalLineTo(8.8284f)
                verticalLineTo(6.6002f)
                horizontalLineTo(12.3427f)
                close()
                moveTo(10.8855f, 15.5144f)
                horizontalLineTo(12.3427f)
                curveTo(13.9713f, 15.5144f, 14.9998f, 14.143f, 14.9998f, 12.0002f)
                curveTo(14.9998f, 9.943f, 13.8855f, 8.5716f, 12.3427f, 8.5716f)
                horizontalLineTo(10.8855f)
                verticalLineTo(15.5144f)
                close()
            }
        }.build()

        // This returns the vector stored on this first call. Later calls take the early return
        // instead.
        return _diamondDark!!
    }
