/*
 * Builds a 32 by 32 vector icon of a covered dish next to a cup, with three steam wisps above the
 * dish, and exposes it as an extension property on Icons.Outlined. The getter is the only writer
 * of the file-private _breakfast cache. The first read assembles eight filled paths in one dark
 * gray, stores the built ImageVector there and returns it, and every later read returns that same
 * stored instance. The two dish and cup paths use EvenOdd filling, so their inner subpaths become
 * cut-out holes. A private composable renders the icon inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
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
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Lazily built icon; callers should treat the returned ImageVector as shared, since every read
 * after the first returns the same object.
 */
val Icons.Outlined.Breakfast: ImageVector
    get() {
        // Cache hit: skips rebuilding all paths, which would otherwise run on each recomposition
        // that reads the property.
        if (_breakfast != null) {
            // The !! is needed because _breakfast is a mutable top-level var, which Kotlin will
            // not smart-cast to non-null even right after the null check.
            return _breakfast!!
        }
        // Default size is 32dp square and the viewport is 32 units square, so one path unit equals
        // one dp at default size; for example, the point (16, 16) lands at the icon's center.
        _breakfast = Builder("Breakfast", 32.0.dp, 32.0.dp, 32.0f, 32.0f).apply {
            // Every path here has stroke = null, so the stroke width, cap, join and miter
            // arguments have no visible effect; only the SolidColor fill paints. This sliver runs
            // about 0.022 units wide near (17.95, 22.09), just above the dish rim's right end at y
            // 22.291.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // A moveTo, a short curve and a line back to the start enclose an area far smaller
                // than one pixel at 32dp.
                moveTo(17.9537f, 22.091f)
                curveTo(17.9612f, 22.091f, 17.9687f, 22.091f, 17.9761f, 22.0912f)
                lineTo(17.9537f, 22.091f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(7.8273f, 11.1852f)
                curveTo(7.8475f, 11.1611f, 7.8673f, 11.1368f, 7.8869f, 11.1123f)
                lineTo(7.8273f, 11.1852f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Breakfast icon, dish
                moveTo(16.7552f, 22.1733f)
                // The outer outline runs as follows: a rim at y 22.291 from x 1.92 to 17.95, a
                // rounded bowl down to a flat base at y 27.6 between x 6.46 and 13.41, and a dome
                // rising from x 3.14 to 16.76 with its top at (9.95, 16.40).
                lineTo(16.8083f, 22.291f)
                horizontalLineTo(17.9537f)
                curveTo(18.4519f, 22.291f, 18.8705f, 22.7137f, 18.8705f, 23.242f)
                curveTo(18.8705f, 24.5503f, 17.8373f, 25.5632f, 16.6166f, 26.2978f)
                curveTo(15.4079f, 27.0252f, 14.0848f, 27.4367f, 13.6443f, 27.5615f)
                lineTo(13.6353f, 27.5641f)
                lineTo(13.6267f, 27.5674f)
                curveTo(13.569f, 27.5897f, 13.4957f, 27.6f, 13.4084f, 27.6f)
                horizontalLineTo(6.4621f)
                curveTo(6.3946f, 27.6f, 6.3345f, 27.5862f, 6.2396f, 27.5643f)
                lineTo(6.2214f, 27.5602f)
                curveTo(5.7757f, 27.4336f, 4.458f, 27.0253f, 3.2538f, 26.302f)
                curveTo(2.0335f, 25.569f, 1.0f, 24.5562f, 1.0f, 23.242f)
                curveTo(1.0f, 22.7137f, 1.4187f, 22.291f, 1.9168f, 22.291f)
                horizontalLineTo(3.0845f)
                lineTo(3.1377f, 22.1733f)
                curveTo(3.5075f, 21.3541f, 4.2648f, 19.9022f, 5.4088f, 18.6582f)
                curveTo(6.553f, 17.4139f, 8.0643f, 16.3978f, 9.9464f, 16.3978f)
                curveTo(11.8286f, 16.3978f, 13.3399f, 17.4139f, 14.4841f, 18.6582f)
                curveTo(15.628f, 19.9022f, 16.3854f, 21.3541f, 16.7552f, 22.1733f)
                close()
                // First hole: the dome's interior, with a flat floor at y 22.1989 from x 5.18 to
                // 14.71 and its apex at y 18.30. This leaves a dome wall about 1.9 units thick
                // (18.2998 minus 16.3978).
                moveTo(5.1793f, 22.1989f)
                horizontalLineTo(14.7136f)
                lineTo(14.5425f, 21.8996f)
                curveTo(14.1132f, 21.1487f, 13.5096f, 20.2545f, 12.746f, 19.5459f)
                curveTo(11.9826f, 18.8375f, 11.0428f, 18.2998f, 9.9464f, 18.2998f)
                curveTo(8.85f, 18.2998f, 7.9103f, 18.8375f, 7.1469f, 19.5459f)
                curveTo(6.3833f, 20.2545f, 5.7796f, 21.1487f, 5.3503f, 21.8996f)
                lineTo(5.1793f, 22.1989f)
                close()
                // Second hole: a band across the bowl between y 24.193 and about 25.69. This
                // splits the bowl into a thin rim strip above and a base strip below.
                moveTo(6.5714f, 25.6893f)
                lineTo(6.5999f, 25.698f)
                horizontalLineTo(13.3041f)
                lineTo(13.3326f, 25.6893f)
                curveTo(14.2188f, 25.42f, 15.1615f, 24.9989f, 15.8696f, 24.5634f)
                lineTo(16.4718f, 24.193f)
                horizontalLineTo(3.4323f)
                lineTo(4.0344f, 24.5634f)
                curveTo(4.7425f, 24.9989f, 5.6852f, 25.42f, 6.5714f, 25.6893f)
                close()
            }
            // Right steam wisp. Its top edge runs along y 4.0 from x 14.74 to 12.84, a width of
            // 1.9021, and it curves down to a flat bottom at y 11.1852.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Breakfast icon, steam (right)
                moveTo(14.7378f, 4.0f)
                // The short curves after this line round off the wisp's top-left corner instead of
                // leaving a sharp point.
                horizontalLineTo(12.8357f)
                curveTo(12.8277f, 4.013f, 12.8189f, 4.0273f, 12.8096f, 4.043f)
                curveTo(12.7589f, 4.1275f, 12.6911f, 4.2484f, 12.6233f, 4.3928f)
                curveTo(12.4859f, 4.6857f, 12.3575f, 5.0573f, 12.3575f, 5.4114f)
                curveTo(12.3575f, 6.597f, 12.6989f, 7.3698f, 13.0404f, 8.0738f)
                curveTo(13.2029f, 8.3976f, 13.4072f, 8.809f, 13.4072f, 9.2098f)
                curveTo(13.4072f, 9.4807f, 13.2998f, 9.8819f, 13.1146f, 10.2932f)
                curveTo(12.9821f, 10.5876f, 12.8046f, 10.8988f, 12.5844f, 11.1852f)
                horizontalLineTo(14.8094f)
                curveTo(15.241f, 10.3944f, 15.5486f, 9.4836f, 15.3892f, 8.5893f)
                curveTo(15.2321f, 7.726f, 14.8924f, 7.1936f, 14.6391f, 6.7966f)
                lineTo(14.6255f, 6.7752f)
                curveTo(14.4939f, 6.5773f, 14.3822f, 6.4082f, 14.3086f, 6.2005f)
                curveTo(14.2338f, 5.9894f, 14.2022f, 5.7512f, 14.2022f, 5.4114f)
                curveTo(14.2022f, 5.1976f, 14.2905f, 4.8825f, 14.4255f, 4.5732f)
                curveTo(14.5084f, 4.3832f, 14.6137f, 4.1844f, 14.7378f, 4.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Breakfast icon, steam (middle)
                moveTo(7.8569f, 5.4114f)
                // Middle wisp: the same outline as the right one shifted left by 4.5006 units
                // (12.3575 − 7.8569), but traced starting from its left side at y 5.4114 rather
                // than its top.
                curveTo(7.8569f, 6.597f, 8.1983f, 7.3698f, 8.5398f, 8.0738f)
                curveTo(8.7023f, 8.3976f, 8.9066f, 8.809f, 8.9066f, 9.2098f)
                curveTo(8.9066f, 9.4807f, 8.7992f, 9.8819f, 8.614f, 10.2932f)
                curveTo(8.4815f, 10.5876f, 8.304f, 10.8988f, 8.0838f, 11.1852f)
                horizontalLineTo(10.3088f)
                curveTo(10.7404f, 10.3944f, 11.048f, 9.4836f, 10.8886f, 8.5893f)
                curveTo(10.7315f, 7.726f, 10.3918f, 7.1936f, 10.1385f, 6.7966f)
                lineTo(10.1249f, 6.7752f)
                curveTo(9.9932f, 6.5773f, 9.8816f, 6.4082f, 9.808f, 6.2005f)
                curveTo(9.7332f, 5.9894f, 9.7016f, 5.7512f, 9.7016f, 5.4114f)
                curveTo(9.7016f, 5.1976f, 9.7899f, 4.8825f, 9.9249f, 4.5732f)
                curveTo(10.0078f, 4.3832f, 10.1131f, 4.1844f, 10.2372f, 4.0f)
                // The top edge here spans 8.3351 to 10.2372, again 1.9021 wide, matching the right
                // wisp.
                horizontalLineTo(8.3351f)
                curveTo(8.3271f, 4.013f, 8.3183f, 4.0273f, 8.3089f, 4.043f)
                curveTo(8.2582f, 4.1275f, 8.1904f, 4.2484f, 8.1227f, 4.3928f)
                curveTo(7.9853f, 4.6857f, 7.8569f, 5.0573f, 7.8569f, 5.4114f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Breakfast icon, steam (left)
                moveTo(3.8233f, 4.0f)
                // Left wisp: the same 1.9021-wide top (5.7254 − 3.8233), but traced left to right,
                // so it runs in the opposite order to the right wisp. With NonZero filling and
                // only one subpath, the direction does not change what gets filled.
                horizontalLineTo(5.7254f)
                curveTo(5.6013f, 4.1844f, 5.496f, 4.3832f, 5.4131f, 4.5732f)
                curveTo(5.2781f, 4.8825f, 5.1898f, 5.1976f, 5.1898f, 5.4114f)
                curveTo(5.1898f, 5.7512f, 5.2214f, 5.9894f, 5.2962f, 6.2005f)
                curveTo(5.3698f, 6.4082f, 5.4814f, 6.5773f, 5.6131f, 6.7752f)
                lineTo(5.6267f, 6.7966f)
                curveTo(5.88f, 7.1936f, 6.2196f, 7.726f, 6.3767f, 8.5891f)
                curveTo(6.5362f, 9.4836f, 6.2286f, 10.3943f, 5.797f, 11.1852f)
                horizontalLineTo(3.572f)
                curveTo(3.7922f, 10.8988f, 3.9697f, 10.5876f, 4.1022f, 10.2932f)
                curveTo(4.2874f, 9.8819f, 4.3948f, 9.4807f, 4.3948f, 9.2098f)
                curveTo(4.3948f, 8.809f, 4.1905f, 8.3976f, 4.028f, 8.0738f)
                curveTo(3.6865f, 7.3698f, 3.3451f, 6.597f, 3.3451f, 5.4114f)
                curveTo(3.3451f, 5.0573f, 3.4735f, 4.6857f, 3.6109f, 4.3928f)
                curveTo(3.6786f, 4.2484f, 3.7464f, 4.1275f, 3.7971f, 4.043f)
                curveTo(3.8065f, 4.0273f, 3.8153f, 4.013f, 3.8233f, 4.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(26.074f, 21.9797f)
                curveTo(26.0557f, 21.9742f, 26.037f, 21.9685f, 26.0169f, 21.9644f)
                lineTo(26.074f, 21.9797f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Breakfast icon, cup
                moveTo(28.9419f, 16.493f)
                // The cup outline also starts here at the handle's top joint. It goes clockwise
                // around the handle, then along the base at y 27.6.
                lineTo(28.957f, 16.5049f)
                lineTo(28.9793f, 16.5164f)
                curveTo(30.1741f, 17.4622f, 30.7775f, 18.9963f, 30.554f, 20.5319f)
                curveTo(30.3938f, 21.655f, 29.8176f, 22.6433f, 28.9338f, 23.3128f)
                lineTo(28.9326f, 23.3137f)
                curveTo(28.2193f, 23.8623f, 27.3687f, 24.147f, 26.4971f, 24.147f)
                curveTo(26.2943f, 24.147f, 26.0856f, 24.1361f, 25.89f, 24.1049f)
                curveTo(25.8656f, 24.0987f, 25.8325f, 24.0909f, 25.8056f, 24.0846f)
                lineTo(25.7656f, 24.0753f)
                lineTo(25.7488f, 24.0714f)
                lineTo(25.5372f, 24.023f)
                lineTo(25.1377f, 26.7931f)
                lineTo(25.1375f, 26.7942f)
                curveTo(25.0727f, 27.262f, 24.6859f, 27.6f, 24.23f, 27.6f)
                horizontalLineTo(18.6864f)
                // From here the same subpath turns back inward. It traces the cup's inner wall,
                // from the inner base at y 25.698 up to the inner rim at y 14.8007. The open
                // interior therefore needs no separate hole.
                curveTo(19.3651f, 27.0763f, 19.9768f, 26.4466f, 20.4151f, 25.698f)
                horizontalLineTo(23.4431f)
                lineTo(24.9966f, 14.8007f)
                horizontalLineTo(17.2766f)
                // The inner left wall stops at (17.97, 19.72) and curves across to the outer wall
                // at (15.69, 16.70). This leaves the cup's lower-left wall open where the dish
                // dome (right edge near x 16.76) sits beside it.
                lineTo(17.9742f, 19.7156f)
                curveTo(17.4186f, 18.7551f, 16.656f, 17.6633f, 15.6852f, 16.7011f)
                lineTo(15.2929f, 13.9834f)
                // The curves here round the outer rim's corners: the left one from (15.29, 13.98)
                // and the right one back down to (26.96, 13.98). The top edge at y 12.8872 is the
                // outer rim.
                curveTo(15.2555f, 13.7018f, 15.3314f, 13.4256f, 15.5049f, 13.2185f)
                curveTo(15.6805f, 13.009f, 15.9378f, 12.8872f, 16.2004f, 12.8872f)
                horizontalLineTo(26.0504f)
                curveTo(26.3129f, 12.8872f, 26.5703f, 13.009f, 26.7458f, 13.2185f)
                curveTo(26.9193f, 13.4256f, 26.9953f, 13.7017f, 26.9579f, 13.9833f)
                lineTo(26.9578f, 13.9843f)
                // The curve from (26.72, 15.63) to (28.94, 16.49) forms the handle's upper edge
                // and closes the outline at the starting point.
                lineTo(26.7188f, 15.6305f)
                curveTo(26.79f, 15.6451f, 27.0434f, 15.6841f, 27.0949f, 15.6842f)
                curveTo(27.7612f, 15.7958f, 28.4046f, 16.0696f, 28.9419f, 16.493f)
                close()
                // Hole inside the handle, spanning roughly x 25.79 to 28.74 and y 17.56 to 22.20.
                // Under this path's EvenOdd fill it is cut out of the handle's filled area.
                moveTo(26.04f, 22.1782f)
                curveTo(26.0676f, 22.1861f, 26.1069f, 22.1962f, 26.1541f, 22.1984f)
                curveTo(26.7549f, 22.2954f, 27.3512f, 22.1286f, 27.8341f, 21.7678f)
                curveTo(28.308f, 21.4136f, 28.6196f, 20.8848f, 28.7177f, 20.2967f)
                lineTo(28.7295f, 20.2846f)
                lineTo(28.7387f, 20.2205f)
                curveTo(28.8603f, 19.3811f, 28.5328f, 18.5254f, 27.8586f, 18.0074f)
                lineTo(27.8559f, 18.0054f)
                curveTo(27.5513f, 17.7794f, 27.1978f, 17.6286f, 26.8203f, 17.5659f)
                lineTo(26.804f, 17.5632f)
                horizontalLineTo(26.4466f)
                lineTo(25.7922f, 22.1222f)
                lineTo(25.9765f, 22.1602f)
                curveTo(25.9877f, 22.1626f, 25.9948f, 22.1647f, 26.0075f, 22.1686f)
                curveTo(26.0154f, 22.171f, 26.0255f, 22.1741f, 26.04f, 22.1782f)
                close()
            }
        }.build()
        // The cache was assigned just above, so this returns the freshly built instance that all
        // later reads will share.
        return _breakfast!!
    }

/**
 * Renders the icon inside the app theme. With no size modifier, Image uses the vector's default
 * 32dp size.
 */
@Composable
private fun IconPreview() {
    TravelTheme {
        // contentDescription = null marks the image as decorative for accessibility services.
        Image(imageVector = Icons.Outlined.Breakfast, contentDescription = null)
    }
}

/**
 * Null until the first read of Icons.Outlined.Breakfast. Being private to the file, it is written
 * only by that getter and is never cleared.
 */
private var _breakfast: ImageVector? = null
