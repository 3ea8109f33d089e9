/*
 * Lazily builds and caches a 32 by 32 triangular warning icon whose mark inside, a dot and a bar,
 * is left unfilled. The getter returns the cached vector when one exists and otherwise builds a
 * single path of three subpaths and stores it. Which parts stay empty follows from the nonzero
 * fill rule together with the drawing direction of each subpath.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Stays null until the first read of the getter, and after that it always holds the built vector.
 */
private var _warning: ImageVector? = null

val Icons.Filled.Warning: ImageVector
    get() {
        // Later reads skip the builder and return the stored instance.
        if (_warning != null) {
            return _warning!!
        }
        _warning = ImageVector.Builder(
            name = "Warning",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f
        ).apply {
            // Under the nonzero rule a hole needs opposite winding: the outline runs right corner,
            // apex, left corner, giving a negative shoelace sum, while the dot and bar both give
            // positive sums. Inside them the winding counts add to 1 + (−1) = 0, so they stay
            // unfilled. Reversing the point order of either inner subpath would fill it in.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outline starts at the lower right corner and climbs to the apex, which the
                // four curves round off around (16, 3).
                moveTo(29.8202f, 25.94f)
                lineTo(17.2502f, 3.72f)
                curveTo(17.1221f, 3.5023f, 16.9395f, 3.3217f, 16.7202f, 3.1963f)
                curveTo(16.501f, 3.0709f, 16.2527f, 3.0049f, 16.0002f, 3.0049f)
                curveTo(15.7476f, 3.0049f, 15.4993f, 3.0709f, 15.2801f, 3.1963f)
                curveTo(15.0608f, 3.3217f, 14.8782f, 3.5023f, 14.7502f, 3.72f)
                lineTo(2.1802f, 25.94f)
                // These curves round the lower left corner before the straight base along y 28.
                curveTo(2.0623f, 26.1541f, 2.003f, 26.3954f, 2.0081f, 26.6397f)
                curveTo(2.0133f, 26.884f, 2.0827f, 27.1226f, 2.2095f, 27.3315f)
                curveTo(2.3362f, 27.5404f, 2.5158f, 27.7122f, 2.7301f, 27.8295f)
                curveTo(2.9444f, 27.9469f, 3.1859f, 28.0057f, 3.4302f, 28.0f)
                horizontalLineTo(28.5702f)
                // The last four curves round the lower right corner back to the start point,
                // mirroring the left one.
                curveTo(28.8144f, 28.0057f, 29.0559f, 27.9469f, 29.2702f, 27.8295f)
                curveTo(29.4845f, 27.7122f, 29.6641f, 27.5404f, 29.7908f, 27.3315f)
                curveTo(29.9176f, 27.1226f, 29.987f, 26.884f, 29.9922f, 26.6397f)
                curveTo(29.9973f, 26.3954f, 29.938f, 26.1541f, 29.8202f, 25.94f)
                close()
                // The dot is a near circle centred about (16, 22.1), spanning x 14.07 to 17.94 and
                // y 20.21 to 24, which gives a radius of about 1.9.
                moveTo(16.0002f, 24.0f)
                curveTo(15.748f, 24.0053f, 15.4974f, 23.9593f, 15.2636f, 23.8648f)
                curveTo(15.0298f, 23.7702f, 14.8177f, 23.6291f, 14.6402f, 23.45f)
                curveTo(14.4593f, 23.2748f, 14.3155f, 23.065f, 14.2173f, 22.833f)
                curveTo(14.1191f, 22.6011f, 14.0685f, 22.3519f, 14.0685f, 22.1f)
                curveTo(14.0685f, 21.8482f, 14.1191f, 21.5989f, 14.2173f, 21.367f)
                curveTo(14.3155f, 21.1351f, 14.4593f, 20.9253f, 14.6402f, 20.75f)
                curveTo(14.8196f, 20.5741f, 15.0323f, 20.4358f, 15.2658f, 20.3431f)
                curveTo(15.4993f, 20.2504f, 15.7489f, 20.2051f, 16.0002f, 20.21f)
                curveTo(16.5102f, 20.2019f, 17.0028f, 20.396f, 17.3702f, 20.75f)
                curveTo(17.551f, 20.9253f, 17.6948f, 21.1351f, 17.793f, 21.367f)
                curveTo(17.8912f, 21.5989f, 17.9418f, 21.8482f, 17.9418f, 22.1f)
                curveTo(17.9418f, 22.3519f, 17.8912f, 22.6011f, 17.793f, 22.833f)
                curveTo(17.6948f, 23.065f, 17.551f, 23.2748f, 17.3702f, 23.45f)
                curveTo(17.1904f, 23.6289f, 16.9764f, 23.7698f, 16.7411f, 23.8643f)
                curveTo(16.5057f, 23.9588f, 16.2537f, 24.005f, 16.0002f, 24.0f)
                close()
                // The bar runs from y 10 down to y 18.71 and narrows from 3.0 units wide at the
                // top (14.54 to 17.54) to 2.56 at the bottom (14.74 to 17.30).
                moveTo(14.7402f, 18.71f)
                lineTo(14.5402f, 10.0f)
                horizontalLineTo(17.5402f)
                lineTo(17.3002f, 18.71f)
                horizontalLineTo(14.7402f)
                close()
            }
        }.build()

        return _warning!!
    }
