/*
 * Defines a vector icon as an extension property on Icons.Outlined, with a preview composable. The
 * first read of the getter builds the ImageVector and keeps it in a file-private variable, and
 * every later read returns that instance. The one path uses the even-odd fill rule, so each closed
 * subpath drawn inside another one becomes a hole. This turns the filled shapes into outlines and
 * leaves a separate bar underneath.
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
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

public val Icons.Outlined.Gourmet: ImageVector
    get() {
        // Uses the stored vector, so the builder runs only once.
        if (_gourmet != null) {
            return _gourmet!!
        }
        // The viewport is 32 by 33, the same as the default size in dp, so no scaling happens at
        // the default size.
        _gourmet = Builder(
            name = "Gourmet",
            defaultWidth = 32.0.dp,
            defaultHeight = 33.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 33.0f,
        ).apply {
            // With a null stroke, the stroke settings are unused and only the solid fill renders.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // This is a standalone bar from x 2 to 30 and y 25.21 to 27.21, 2 units high. It
                // touches no other subpath, so it fills solid.
                moveTo(2.0f, 27.2085f)
                horizontalLineTo(30.0f)
                verticalLineTo(25.2085f)
                horizontalLineTo(2.0f)
                verticalLineTo(27.2085f)
                close()
                // This is the inner dome, from x 6.05 to 25.95, with its flat base at y 21.21. It
                // lies inside the outer dome, which spans x 4 to 28 with its base at y 23.21, so
                // even-odd filling cuts it out and leaves a rim about 2 units thick.
                moveTo(6.0503f, 21.2088f)
                curveTo(6.4873f, 16.8378f, 9.7593f, 13.2078f, 14.1533f, 12.3868f)
                curveTo(15.4073f, 12.1498f, 16.5903f, 12.1498f, 17.8473f, 12.3868f)
                lineTo(17.8483f, 12.3878f)
                curveTo(22.2403f, 13.2088f, 25.5133f, 16.8378f, 25.9503f, 21.2088f)
                horizontalLineTo(6.0503f)
                close()
                // This is the inner part of the knob, whose outer boundary is a circle of radius 2
                // around (16, 9.21) traced by the last subpath. Since it is inside that outline,
                // it becomes a hole.
                moveTo(16.0003f, 7.2088f)
                curveTo(17.1033f, 7.2088f, 18.0003f, 8.1058f, 18.0003f, 9.2088f)
                curveTo(18.0003f, 9.6128f, 17.8783f, 9.9988f, 17.6503f, 10.3278f)
                curveTo(17.5293f, 10.3108f, 17.4083f, 10.3028f, 17.2873f, 10.2888f)
                curveTo(17.1893f, 10.2778f, 17.0893f, 10.2658f, 16.9913f, 10.2578f)
                curveTo(16.6573f, 10.2288f, 16.3263f, 10.2088f, 16.0003f, 10.2088f)
                curveTo(15.6753f, 10.2088f, 15.3443f, 10.2288f, 15.0113f, 10.2568f)
                curveTo(14.9083f, 10.2658f, 14.8053f, 10.2788f, 14.7023f, 10.2898f)
                curveTo(14.5843f, 10.3038f, 14.4683f, 10.3118f, 14.3503f, 10.3278f)
                curveTo(14.1223f, 9.9988f, 14.0003f, 9.6138f, 14.0003f, 9.2088f)
                curveTo(14.0003f, 8.1058f, 14.8983f, 7.2088f, 16.0003f, 7.2088f)
                close()
                moveTo(28.0003f, 22.2088f)
                curveTo(28.0003f, 16.9438f, 24.5713f, 12.3668f, 19.6643f, 10.7978f)
                curveTo(19.8833f, 10.2998f, 20.0003f, 9.7588f, 20.0003f, 9.2088f)
                curveTo(20.0003f, 7.0028f, 18.2063f, 5.2088f, 16.0003f, 5.2088f)
                curveTo(13.7943f, 5.2088f, 12.0003f, 7.0028f, 12.0003f, 9.2088f)
                curveTo(12.0003f, 9.7588f, 12.1173f, 10.2998f, 12.3363f, 10.7978f)
                curveTo(7.4313f, 12.3668f, 4.0003f, 16.9438f, 4.0003f, 22.2088f)
                verticalLineTo(23.2088f)
                horizontalLineTo(28.0003f)
                verticalLineTo(22.2088f)
                close()
            }
        }.build()
        // The assertion is safe because the assignment above always runs before this line.
        return _gourmet!!
    }

/**
 * This holds the built vector after the first read. Nothing here resets it.
 */
private var _gourmet: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    // The theme provides LocalContentColor, which Material3 Icon uses as its default tint in place
    // of the path's fill color.
    TravelTheme {
        Icon(
            imageVector = Icons.Outlined.Gourmet,
            contentDescription = "",
        )
    }
}
