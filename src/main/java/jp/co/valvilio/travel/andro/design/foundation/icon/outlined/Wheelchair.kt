/*
 * Defines the Wheelchair outlined icon as a Compose ImageVector of three filled paths in a 32 by
 * 33 viewport. The getter builds the vector only while the private backing field is still null,
 * stores it there and returns it, so later reads reuse the same instance. The paths are painted in
 * order with one solid fill and no stroke. The second path uses even-odd filling to cut a hole,
 * and the other two use non-zero filling.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

public val Icons.Outlined.Wheelchair: ImageVector
    get() {
        // A mutable top-level property cannot be smart-cast, so the non-null assertion is still
        // needed after this check.
        if (_wheelchair != null) {
            return _wheelchair!!
        }
        // Default size equals the viewport, so at default size one viewport unit is one dp. This
        // icon is one unit taller than the 32 by 32 icons that follow it.
        _wheelchair = Builder(name = "Wheelchair", defaultWidth = 32.0.dp, defaultHeight =
                33.0.dp, viewportWidth = 32.0f, viewportHeight = 33.0f).apply {
            // The fill color is fixed here, but a Material3 Icon drawing this vector tints it with
            // its tint color, which defaults to the local content color.
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // One closed polygon in absolute coordinates: a slanted strip out to (28.5001,
                // 25.3776) and back, then an L-shaped band whose upright runs from x 12.6321 to
                // 14.7408, about 2.1 units wide.
                moveTo(21.3273f, 19.9741f)
                lineTo(26.8711f, 26.7177f)
                lineTo(28.5001f, 25.3776f)
                lineTo(22.3248f, 17.8654f)
                horizontalLineTo(14.7408f)
                verticalLineTo(13.0944f)
                horizontalLineTo(21.7111f)
                verticalLineTo(10.9857f)
                horizontalLineTo(12.6321f)
                verticalLineTo(19.9741f)
                horizontalLineTo(21.3273f)
                close()
            }
            // The outer circle has center (13.6866, 5.7128) and radius 3.8062 (17.4928 − 13.6866);
            // the inner circle has radius 1.6975. Even-odd filling makes the inner circle a hole,
            // leaving a ring about 2.1 units thick.
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                moveTo(9.8804f, 5.7128f)
                curveTo(9.8804f, 7.812f, 11.5874f, 9.519f, 13.6866f,
                        9.519f)
                curveTo(15.7858f, 9.519f, 17.4928f, 7.812f, 17.4928f,
                        5.7128f)
                curveTo(17.4928f, 3.6147f, 15.7858f, 1.9066f, 13.6866f,
                        1.9066f)
                curveTo(11.5874f, 1.9066f, 9.8804f, 3.6147f, 9.8804f, 5.7128f)
                close()
                moveTo(11.9891f, 5.7128f)
                curveTo(11.9891f, 4.7766f, 12.7503f, 4.0153f, 13.6866f,
                        4.0153f)
                curveTo(14.6228f, 4.0153f, 15.3841f, 4.7766f, 15.3841f,
                        5.7128f)
                curveTo(15.3841f, 6.6491f, 14.6228f, 7.4103f, 13.6866f,
                        7.4103f)
                curveTo(12.7503f, 7.4103f, 11.9891f, 6.6491f, 11.9891f, 5.7128f)
                close()
            }
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Open ring band around (13.6861, 20.3242): the outer arc has radius 10.186
                // (13.6861 − 3.5001) and the inner arc has radius 8.0773 (13.6861 − 5.6088), again
                // about 2.1 units apart.
                moveTo(19.3986f, 26.0357f)
                curveTo(20.1419f, 25.2923f, 20.7239f, 24.4288f,
                        21.1299f, 23.4683f)
                // Straight step from the inner arc's right end out to the outer arc, closing that
                // end of the band.
                lineTo(22.5986f, 25.2544f)
                curveTo(22.1399f, 26.0831f, 21.5706f, 26.8465f,
                        20.8895f, 27.5265f)
                curveTo(19.9543f, 28.4628f, 18.8641f, 29.1977f,
                        17.6516f, 29.709f)
                curveTo(16.3958f, 30.2415f, 15.0621f, 30.5103f,
                        13.6861f, 30.5103f)
                curveTo(12.3113f, 30.5103f, 10.9776f, 30.2415f,
                        9.7218f, 29.709f)
                curveTo(8.5093f, 29.1977f, 7.4191f, 28.4628f,
                        6.4829f, 27.5276f)
                curveTo(5.5466f, 26.5892f, 4.8128f, 25.5f, 4.3014f,
                        24.2886f)
                curveTo(3.77f, 23.0329f, 3.5001f, 21.6991f,
                        3.5001f, 20.3242f)
                curveTo(3.5001f, 18.9483f, 3.77f, 17.6146f, 4.3014f,
                        16.3578f)
                curveTo(4.8128f, 15.1474f, 5.5466f, 14.0582f,
                        6.4829f, 13.1209f)
                curveTo(7.4191f, 12.1846f, 8.5093f, 11.4508f,
                        9.7218f, 10.9384f)
                // Straight cut from the outer arc's top-left end in to the inner arc, so the ring
                // stays open across its upper right.
                verticalLineTo(13.2896f)
                curveTo(9.085f, 13.6491f, 8.4988f, 14.0888f, 7.9737f,
                        14.6128f)
                curveTo(7.2314f, 15.3551f, 6.6494f, 16.2196f, 6.2435f,
                        17.1791f)
                curveTo(5.8218f, 18.1744f, 5.6088f, 19.2319f, 5.6088f,
                        20.3242f)
                curveTo(5.6088f, 21.4155f, 5.8218f, 22.473f, 6.2435f,
                        23.4683f)
                curveTo(6.6494f, 24.4288f, 7.2314f, 25.2923f, 7.9737f,
                        26.0357f)
                curveTo(8.7181f, 26.7779f, 9.5816f, 27.361f, 10.5432f,
                        27.768f)
                curveTo(12.5327f, 28.6083f, 14.8407f, 28.6083f,
                        16.8302f, 27.768f)
                curveTo(17.7918f, 27.361f, 18.6553f, 26.7779f, 19.3986f,
                        26.0357f)
                close()
            }
        }
            .build()
        return _wheelchair!!
    }

/**
 * Cache for the getter, null until the first read assigns it.
 */
private var _wheelchair: ImageVector? = null
