/*
 * Builds a 32 by 32 outlined vector icon from nine filled paths and exposes it as an extension
 * property on Icons.Outlined. The getter checks a file-private cache first and builds the
 * ImageVector only while that cache is null, storing the result so later reads reuse the same
 * instance. Each path uses one fill colour, 0xFF333333; two paths use the even-odd rule so that
 * their inner subpaths become holes. A private preview renders the icon twice inside TravelTheme
 * with different theme tints.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Holds the built vector; it stays null until the getter below first runs, and only that getter
 * assigns it.
 */
private var _breakfastInRoom: ImageVector? = null

/**
 * Returns the cached vector when present; otherwise it runs the builder, adds the paths in order
 * (later paths paint over earlier ones) and caches the result via also. The viewport matches the
 * default size, so one viewport unit equals one dp; drawn at 24 dp, every coordinate scales by
 * 0.75.
 */
public val Icons.Outlined.BreakfastInRoom: ImageVector
    get() =
        _breakfastInRoom ?: ImageVector.Builder(
            name = "BreakfastInRoom",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // A sliver path: the curve moves about 0.0224 units right and 0.0002 units down before
            // the line returns to the start, so its area is far below one pixel at 32 dp.
            addPath(
                pathData = PathData {
                    // The start point equals the right end of the bowl rim drawn in the third
                    // path, so the sliver sits on that rim.
                    moveTo(17.9537f, 20.091f)

                    curveTo(
                        17.9612f,
                        20.091f,
                        17.9687f,
                        20.091f,
                        17.9761f,
                        20.0912f,
                    )

                    lineTo(17.9537f, 20.091f)

                    close()
                },
                fill = SolidColor(Color(0xFF333333)),
            )

            // Another sliver: from (7.8273, 9.1852) the curve reaches (7.8869, 9.1123), about 0.06
            // by 0.07 units, before closing back to its start.
            addPath(
                pathData = PathData {
                    moveTo(7.8273f, 9.1852f)

                    curveTo(
                        7.8475f,
                        9.1611f,
                        7.8673f,
                        9.1368f,
                        7.8869f,
                        9.1123f,
                    )

                    lineTo(7.8273f, 9.1852f)

                    close()
                },
                fill = SolidColor(Color(0xFF333333)),
            )

            // Uses the even-odd rule on three subpaths: the filled outer outline, an arched
            // cut-out and a horizontal band. Any point inside the outline and inside one inner
            // subpath is crossed twice and is left unfilled.
            addPath(
                pathData = PathData {
                    // The outer outline starts at the right shoulder of the rim and runs clockwise
                    // around the shape, ending back at this point through the close below.
                    moveTo(16.7552f, 20.1733f)

                    lineTo(16.8083f, 20.291f)
                    // The rim's right end sits at x 17.9537, y 20.291; the following curves round
                    // it down into the lower body.
                    horizontalLineTo(17.9537f)
                    curveTo(18.4519f, 20.291f, 18.8705f, 20.7137f, 18.8705f, 21.242f)
                    curveTo(18.8705f, 22.5503f, 17.8373f, 23.5632f, 16.6166f, 24.2978f)
                    curveTo(15.4079f, 25.0252f, 14.0848f, 25.4367f, 13.6443f, 25.5615f)
                    lineTo(13.6353f, 25.5641f)
                    lineTo(13.6267f, 25.5674f)
                    curveTo(13.569f, 25.5897f, 13.4957f, 25.6f, 13.4084f, 25.6f)
                    // The bottom edge runs at y 25.6 from x 13.4084 to 6.4621, so it is 6.9463
                    // units wide; this is the same y as the bottom of the shape in the later
                    // even-odd path.
                    horizontalLineTo(6.4621f)
                    curveTo(6.3946f, 25.6f, 6.3345f, 25.5862f, 6.2396f, 25.5643f)
                    lineTo(6.2214f, 25.5602f)
                    curveTo(5.7757f, 25.4336f, 4.458f, 25.0253f, 3.2538f, 24.302f)
                    // The leftmost point is x 1.0, the same x at which the bar in the final path
                    // begins, so the two shapes line up on the left.
                    curveTo(2.0335f, 23.569f, 1.0f, 22.5562f, 1.0f, 21.242f)
                    curveTo(1.0f, 20.7137f, 1.4187f, 20.291f, 1.9168f, 20.291f)
                    horizontalLineTo(3.0845f)
                    lineTo(3.1377f, 20.1733f)
                    // From the left rim the outline climbs along a rising curve towards the top of
                    // the dome.
                    curveTo(3.5075f, 19.3541f, 4.2648f, 17.9022f, 5.4088f, 16.6582f)
                    // The dome peaks at (9.9464, 14.3978); the control points sit 1.8822 units on
                    // either side of the peak, so the top is symmetric about x 9.9464.
                    curveTo(6.553f, 15.4139f, 8.0643f, 14.3978f, 9.9464f, 14.3978f)
                    curveTo(11.8286f, 14.3978f, 13.3399f, 15.4139f, 14.4841f, 16.6582f)
                    curveTo(15.628f, 17.9022f, 16.3854f, 19.3541f, 16.7552f, 20.1733f)
                    // Closing returns to the start point and finishes the outer outline before the
                    // first inner subpath begins.
                    close()

                    // Inner cut-out of the bowl
                    moveTo(5.1793f, 20.1989f)
                    // The cut-out is centred on the dome's axis: 9.9464 − 5.1793 = 4.7671 and
                    // 14.7136 − 9.9464 = 4.7672, and its own peak is at (9.9464, 16.2998).
                    horizontalLineTo(14.7136f)
                    lineTo(14.5425f, 19.8996f)

                    curveTo(
                        14.1132f,
                        19.1487f,
                        13.5096f,
                        18.2545f,
                        12.746f,
                        17.5459f,
                    )

                    curveTo(
                        11.9826f,
                        16.8375f,
                        11.0428f,
                        16.2998f,
                        9.9464f,
                        16.2998f,
                    )

                    curveTo(
                        8.85f,
                        16.2998f,
                        7.9103f,
                        16.8375f,
                        7.1469f,
                        17.5459f,
                    )

                    curveTo(
                        6.3833f,
                        18.2545f,
                        5.7796f,
                        19.1487f,
                        5.3503f,
                        19.8996f,
                    )

                    // The cut-out ends on the same y, 20.1989, where it started, so its base is a
                    // straight chord just above the rim line at y 20.291.
                    lineTo(5.1793f, 20.1989f)
                    close()

                    // The second inner subpath is a band between y 22.193 and 23.698; under the
                    // even-odd rule it becomes a gap inside the lower body.
                    moveTo(6.5714f, 23.6893f)
                    lineTo(6.5999f, 23.698f)
                    horizontalLineTo(13.3041f)
                    lineTo(13.3326f, 23.6893f)
                    curveTo(14.2188f, 23.42f, 15.1615f, 22.9989f, 15.8696f, 22.5634f)
                    lineTo(16.4718f, 22.193f)
                    // The band's top edge spans x 3.4323 to 16.4718 at y 22.193, with curved ends
                    // that narrow to the bottom edge from x 6.5999 to 13.3041.
                    horizontalLineTo(3.4323f)
                    lineTo(4.0344f, 22.5634f)
                    curveTo(4.7425f, 22.9989f, 5.6852f, 23.42f, 6.5714f, 23.6893f)
                    close()
                },
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color(0xFF333333)),
            )

            // This path and the next two draw three similar wavy strokes between y 2.0 and 9.1852,
            // each placed about 4.5 units to the right of the one before.
            addPath(
                pathData = PathData {
                    moveTo(14.7378f, 2.0f)
                    // The top edge is 14.7378 − 12.8357 = 1.9021 units wide; the same width
                    // appears in the other two strokes.
                    horizontalLineTo(12.8357f)
                    curveTo(12.8277f, 2.013f, 12.8189f, 2.0273f, 12.8096f, 2.043f)
                    curveTo(12.7589f, 2.1275f, 12.6911f, 2.2484f, 12.6233f, 2.3928f)
                    curveTo(12.4859f, 2.6857f, 12.3575f, 3.0573f, 12.3575f, 3.4114f)
                    curveTo(12.3575f, 4.597f, 12.6989f, 5.3698f, 13.0404f, 6.0738f)
                    curveTo(13.2029f, 6.3976f, 13.4072f, 6.809f, 13.4072f, 7.2098f)
                    curveTo(13.4072f, 7.4807f, 13.2998f, 7.8819f, 13.1146f, 8.2933f)
                    curveTo(12.9821f, 8.5876f, 12.8046f, 8.8988f, 12.5844f, 9.1852f)
                    // The bottom edge spans x 12.5844 to 14.8094, 2.225 units, a little wider than
                    // the top edge.
                    horizontalLineTo(14.8094f)
                    curveTo(15.241f, 8.3944f, 15.5486f, 7.4836f, 15.3892f, 6.5893f)
                    curveTo(15.2321f, 5.726f, 14.8924f, 5.1936f, 14.6391f, 4.7966f)
                    lineTo(14.6255f, 4.7752f)
                    curveTo(14.4939f, 4.5773f, 14.3822f, 4.4082f, 14.3086f, 4.2005f)
                    curveTo(14.2338f, 3.9894f, 14.2022f, 3.7512f, 14.2022f, 3.4114f)
                    curveTo(14.2022f, 3.1976f, 14.2905f, 2.8826f, 14.4255f, 2.5732f)
                    curveTo(14.5084f, 2.3832f, 14.6137f, 2.1844f, 14.7378f, 2.0f)
                    close()
                },
                fill = SolidColor(Color(0xFF333333)),
            )

            // Starts at the middle of the left side rather than at a top corner, but the closed
            // outline covers the same kind of stroke as the previous path.
            addPath(
                pathData = PathData {
                    moveTo(7.8569f, 3.4114f)
                    curveTo(7.8569f, 4.597f, 8.1983f, 5.3698f, 8.5398f, 6.0738f)
                    curveTo(8.7023f, 6.3976f, 8.9066f, 6.809f, 8.9066f, 7.2098f)
                    curveTo(8.9066f, 7.4807f, 8.7992f, 7.8819f, 8.614f, 8.2933f)
                    curveTo(8.4815f, 8.5876f, 8.304f, 8.8988f, 8.0838f, 9.1852f)
                    horizontalLineTo(10.3088f)
                    curveTo(10.7404f, 8.3944f, 11.048f, 7.4836f, 10.8886f, 6.5893f)
                    curveTo(10.7315f, 5.726f, 10.3918f, 5.1936f, 10.1385f, 4.7966f)
                    lineTo(10.1249f, 4.7752f)
                    curveTo(9.9932f, 4.5773f, 9.8816f, 4.4082f, 9.808f, 4.2005f)
                    curveTo(9.7332f, 3.9894f, 9.7016f, 3.7512f, 9.7016f, 3.4114f)
                    curveTo(9.7016f, 3.1976f, 9.7899f, 2.8826f, 9.9249f, 2.5732f)
                    curveTo(10.0078f, 2.3832f, 10.1131f, 2.1844f, 10.2372f, 2.0f)
                    // The top edge here runs from 10.2372 back to 8.3351, again 1.9021 units wide.
                    horizontalLineTo(8.3351f)
                    curveTo(8.3271f, 2.013f, 8.3183f, 2.0273f, 8.3089f, 2.043f)
                    curveTo(8.2582f, 2.1275f, 8.1904f, 2.2484f, 8.1227f, 2.3928f)
                    curveTo(7.9853f, 2.6857f, 7.8569f, 3.0573f, 7.8569f, 3.4114f)
                    close()
                },
                fill = SolidColor(Color(0xFF333333)),
            )

            // This stroke traces its outline in the opposite direction from the first stroke. With
            // the default non-zero fill of a single contour, the direction does not change what is
            // filled.
            addPath(
                pathData = PathData {
                    moveTo(3.8233f, 2.0f)
                    horizontalLineTo(5.7254f)
                    curveTo(5.6013f, 2.1844f, 5.496f, 2.3832f, 5.4131f, 2.5732f)
                    curveTo(5.2781f, 2.8826f, 5.1898f, 3.1976f, 5.1898f, 3.4114f)
                    curveTo(5.1898f, 3.7512f, 5.2214f, 3.9894f, 5.2962f, 4.2005f)
                    curveTo(5.3698f, 4.4082f, 5.4814f, 4.5773f, 5.6131f, 4.7752f)
                    lineTo(5.6267f, 4.7966f)
                    curveTo(5.88f, 5.1936f, 6.2196f, 5.726f, 6.3767f, 6.5891f)
                    curveTo(6.5362f, 7.4836f, 6.2286f, 8.3943f, 5.797f, 9.1852f)
                    horizontalLineTo(3.572f)
                    curveTo(3.7922f, 8.8988f, 3.9697f, 8.5876f, 4.1022f, 8.2933f)
                    curveTo(4.2874f, 7.8819f, 4.3948f, 7.4807f, 4.3948f, 7.2098f)
                    curveTo(4.3948f, 6.809f, 4.1905f, 6.3976f, 4.028f, 6.0738f)
                    curveTo(3.6865f, 5.3698f, 3.3451f, 4.597f, 3.3451f, 3.4114f)
                    curveTo(3.3451f, 3.0573f, 3.4735f, 2.6857f, 3.6109f, 2.3928f)
                    curveTo(3.6786f, 2.2484f, 3.7464f, 2.1275f, 3.7971f, 2.043f)
                    curveTo(3.8065f, 2.0273f, 3.8153f, 2.013f, 3.8233f, 2.0f)
                    close()
                },
                fill = SolidColor(Color(0xFF333333)),
            )

            // A sliver path of about 0.06 by 0.015 units, placed at the left edge of the handle
            // hole drawn in the next path.
            addPath(
                pathData = PathData {
                    moveTo(26.074f, 19.9797f)

                    curveTo(
                        26.0557f,
                        19.9742f,
                        26.037f,
                        19.9685f,
                        26.0169f,
                        19.9644f,
                    )

                    lineTo(26.074f, 19.9797f)

                    close()
                },
                fill = SolidColor(Color(0xFF333333)),
            )

            // Uses the even-odd rule so the closed handle loop inside the outer outline is left
            // unfilled.
            addPath(
                pathData = PathData {
                    // The outline starts on the right-hand handle, sweeps down around it to x
                    // 30.7775 and returns to meet the body near y 22.
                    moveTo(28.9419f, 14.493f)

                    lineTo(28.957f, 14.5049f)
                    lineTo(28.9793f, 14.5164f)

                    curveTo(
                        30.1741f,
                        15.4622f,
                        30.7775f,
                        16.9963f,
                        30.554f,
                        18.5319f,
                    )

                    curveTo(
                        30.3938f,
                        19.655f,
                        29.8176f,
                        20.6433f,
                        28.9338f,
                        21.3128f,
                    )

                    lineTo(28.9326f, 21.3137f)

                    curveTo(
                        28.2193f,
                        21.8623f,
                        27.3687f,
                        22.147f,
                        26.4971f,
                        22.147f,
                    )

                    curveTo(
                        26.2943f,
                        22.147f,
                        26.0856f,
                        22.1361f,
                        25.89f,
                        22.1049f,
                    )

                    curveTo(
                        25.8656f,
                        22.0987f,
                        25.8325f,
                        22.0909f,
                        25.8056f,
                        22.0846f,
                    )

                    lineTo(25.7656f, 22.0753f)
                    lineTo(25.7488f, 22.0714f)
                    lineTo(25.5372f, 22.023f)
                    lineTo(25.1377f, 24.7931f)
                    // From the handle join the outline goes down to the lower right corner of the
                    // body and rounds it.
                    lineTo(25.1375f, 24.7942f)

                    curveTo(
                        25.0727f,
                        25.262f,
                        24.6859f,
                        25.6f,
                        24.23f,
                        25.6f,
                    )

                    // The bottom edge runs at y 25.6 from x 24.23 to 18.6864, sharing its y with
                    // the bottom of the bowl shape drawn earlier.
                    horizontalLineTo(18.6864f)

                    curveTo(
                        19.3651f,
                        25.0763f,
                        19.9768f,
                        24.4466f,
                        20.4151f,
                        23.698f,
                    )

                    // Inner outline of the cup
                    horizontalLineTo(23.4431f)
                    // The inner outline goes up to y 12.8007, across to x 17.2766 and back down.
                    // It has no close of its own, so it stays part of the same contour as the
                    // outer edge.
                    lineTo(24.9966f, 12.8007f)
                    horizontalLineTo(17.2766f)
                    lineTo(17.9742f, 17.7156f)

                    curveTo(
                        17.4186f,
                        16.7551f,
                        16.656f,
                        15.6633f,
                        15.6852f,
                        14.7011f,
                    )

                    // Climbs the left side to the rounded top-left corner. The two curves that
                    // follow turn onto the top edge at y 10.8872.
                    lineTo(15.2929f, 11.9834f)

                    curveTo(
                        15.2555f,
                        11.7018f,
                        15.3314f,
                        11.4256f,
                        15.5049f,
                        11.2185f,
                    )

                    curveTo(
                        15.6805f,
                        11.009f,
                        15.9378f,
                        10.8872f,
                        16.2004f,
                        10.8872f,
                    )

                    // The top edge spans 16.2004 to 26.0504, so it is 9.85 units wide between the
                    // corner curves.
                    horizontalLineTo(26.0504f)

                    curveTo(
                        26.3129f,
                        10.8872f,
                        26.5703f,
                        11.009f,
                        26.7458f,
                        11.2185f,
                    )

                    curveTo(
                        26.9193f,
                        11.4256f,
                        26.9953f,
                        11.7017f,
                        26.9579f,
                        11.9833f,
                    )

                    lineTo(26.9578f, 11.9843f)
                    // Below the rounded top-right corner, the outline curves outward at y about
                    // 13.6 to start the handle and returns to the start point.
                    lineTo(26.7188f, 13.6305f)

                    curveTo(
                        26.79f,
                        13.6451f,
                        27.0434f,
                        13.6841f,
                        27.0949f,
                        13.6842f,
                    )

                    curveTo(
                        27.7612f,
                        13.7958f,
                        28.4046f,
                        14.0696f,
                        28.9419f,
                        14.493f,
                    )

                    // Closing here ends the outer contour; the handle hole that follows is a
                    // separate subpath.
                    close()

                    // The hole inside the handle spans about x 25.79 to 28.86 and y 15.56 to
                    // 20.20. It lies fully inside the outer contour, so even-odd filling leaves it
                    // empty.
                    moveTo(26.04f, 20.1782f)

                    curveTo(
                        26.0676f,
                        20.1861f,
                        26.1069f,
                        20.1962f,
                        26.1541f,
                        20.1984f,
                    )

                    curveTo(
                        26.7549f,
                        20.2954f,
                        27.3512f,
                        20.1286f,
                        27.8341f,
                        19.7678f,
                    )

                    curveTo(
                        28.308f,
                        19.4136f,
                        28.6196f,
                        18.8848f,
                        28.7177f,
                        18.2967f,
                    )

                    lineTo(28.7295f, 18.2846f)
                    lineTo(28.7387f, 18.2205f)

                    curveTo(
                        28.8603f,
                        17.3811f,
                        28.5328f,
                        16.5254f,
                        27.8586f,
                        16.0074f,
                    )

                    lineTo(27.8559f, 16.0054f)

                    curveTo(
                        27.5513f,
                        15.7794f,
                        27.1978f,
                        15.6286f,
                        26.8203f,
                        15.5659f,
                    )

                    lineTo(26.804f, 15.5632f)
                    horizontalLineTo(26.4466f)
                    // The hole's left side runs almost vertically, from (26.4466, 15.5632) down to
                    // (25.7922, 20.1222), before the short curves return to the start.
                    lineTo(25.7922f, 20.1222f)
                    lineTo(25.9765f, 20.1602f)
                    curveTo(25.9877f, 20.1626f, 25.9948f, 20.1647f, 26.0075f, 20.1686f)
                    curveTo(26.0154f, 20.171f, 26.0255f, 20.1741f, 26.04f, 20.1782f)
                    close()
                },
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color(0xFF333333)),
            )

            // A horizontal bar from x 1 to 31 and y 28 to 30, with semicircular ends of radius 1.
            addPath(
                pathData = PathData {
                    moveTo(1.0f, 29.0f)
                    // The control offset of 0.5523 is the usual cubic-Bezier approximation of a
                    // quarter circle of radius 1 (4/3·(√2 − 1) ≈ 0.5523), so each end cap is made
                    // of two quarter arcs.
                    curveTo(1.0f, 28.4477f, 1.4477f, 28.0f, 2.0f, 28.0f)
                    horizontalLineTo(30.0f)
                    curveTo(30.5523f, 28.0f, 31.0f, 28.4477f, 31.0f, 29.0f)
                    curveTo(31.0f, 29.5523f, 30.5523f, 30.0f, 30.0f, 30.0f)
                    horizontalLineTo(2.0f)
                    curveTo(1.4477f, 30.0f, 1.0f, 29.5523f, 1.0f, 29.0f)
                    close()
                },
                fill = SolidColor(Color(0xFF333333)),
            )
        }.build().also { _breakfastInRoom = it }

/**
 * A design-time preview wrapped in TravelTheme so that the theme's colour roles can be read inside
 * it.
 */
@Composable
@Preview
private fun IconPreview() = TravelTheme {
    // Places the two renderings side by side, centred vertically in the row.
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tint replaces the paths' 0xFF333333 fill when the icon is drawn. A null
        // contentDescription marks the image as decorative for accessibility services.
        Icon(
            imageVector = Icons.Outlined.BreakfastInRoom,
            contentDescription = null,
            tint = TravelTheme.colors.onCanvasPrimary,
        )
        // The same cached vector is drawn again with the onPrimary tint; the cache means this
        // second read does not build it again.
        Icon(
            imageVector = Icons.Outlined.BreakfastInRoom,
            contentDescription = null,
            tint = TravelTheme.colors.onPrimary,
        )
    }
}
