/*
 * Defines the LakeView vector on Icons.Outlined, with two previews. The getter reads the
 * file-private cachedLakeView into a local and returns it when it is set. Otherwise it builds the
 * image, stores it and returns it, so every read after a successful build yields the same
 * instance. Eight paths, filled in opaque dark gray on a 32 by 32 viewport, draw the following: a
 * framed square, a capsule ring with a short stem, wavy bands in two rows, an outlined shape in
 * the upper right and a long curved band. Every path uses PathFillType.EvenOdd, so any subpath
 * lying inside another becomes a hole.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.component.ComponentPreviews
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Preview of Icons.Outlined.LakeView inside TravelSurface.
 */
@ComponentPreviews
@Composable
fun LakeViewPreview() {
    TravelTheme {
        TravelSurface {
            // Tint is set explicitly to Color.Unspecified instead of TravelIcon's default tint.
            TravelIcon(
                icon = IconResource.ImageVector(Icons.Outlined.LakeView),
                tint = Color.Unspecified,
            )
        }
    }
}

// Built lazily on first access and reused afterwards.
private var cachedLakeView: ImageVector? = null

/**
 * No visibility modifier is given, which in Kotlin means public, the same visibility the sibling
 * icon files state explicitly.
 */
val Icons.Outlined.LakeView: ImageVector
    get() {
        // Reading the var once into a local lets the compiler smart-cast it after the null check.
        // The getter therefore needs no !! and returns exactly the instance it tested.
        val currentCache = cachedLakeView
        if (currentCache != null) {
            return currentCache
        } else {
            // The default size and the viewport are both 32, so one unit equals one dp at default
            // size. The preview below asks for 32.dp, which shows the paths at that one-to-one
            // scale.
            val built = ImageVector.Builder(
                name = "LakeView",
                defaultWidth = 32.0.dp,
                defaultHeight = 32.0.dp,
                viewportWidth = 32f,
                viewportHeight = 32f
            ).apply {
                // Every path in this builder spells out the full argument list. Because stroke is
                // null, no outline is drawn, and strokeAlpha, strokeLineWidth, strokeLineCap,
                // strokeLineJoin and strokeLineMiter have no visible effect. What shows depends
                // only on fill, fillAlpha and the EvenOdd fill type, so a copied block keeps this
                // behavior as long as stroke stays null.
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // The outer subpath is a square from x 2.1333 to 29.8667 and y 2.07 to
                    // 29.9301, with corners of radius 1. Each corner curve's first control point
                    // lies 0.5523 along the tangent (3.07 − 2.5177 = 0.5523), the cubic
                    // approximation of a quarter circle of radius 1.
                    moveTo(2.1333f, 3.07f)
                    curveTo(2.1333f, 2.5177f, 2.581f, 2.07f, 3.1333f, 2.07f)
                    horizontalLineTo(28.8667f)
                    curveTo(29.419f, 2.07f, 29.8667f, 2.5177f, 29.8667f, 3.07f)
                    verticalLineTo(28.9301f)
                    curveTo(29.8667f, 29.4823f, 29.419f, 29.9301f, 28.8667f, 29.9301f)
                    horizontalLineTo(3.1333f)
                    curveTo(2.581f, 29.9301f, 2.1333f, 29.4823f, 2.1333f, 28.9301f)
                    verticalLineTo(3.07f)
                    close()
                    // The inner subpath is a rectangle with square corners, inset by exactly 2 on
                    // every side (4.1333 − 2.1333 = 2; 29.9301 − 27.9301 = 2), so EvenOdd leaves a
                    // frame 2 units wide. It runs opposite to the outer outline, but EvenOdd
                    // counts crossings rather than direction, so the hole appears either way.
                    moveTo(4.1333f, 4.07f)
                    verticalLineTo(27.9301f)
                    horizontalLineTo(27.8667f)
                    verticalLineTo(4.07f)
                    horizontalLineTo(4.1333f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // The outer capsule spans x 6.0488 to 12.3672, a radius of 3.1592 around x
                    // 9.208, with straight sides between y 9.8752 and 11.7646. The capsule closes
                    // with the vertical that returns to the start point.
                    moveTo(6.0488f, 9.8752f)
                    curveTo(6.0488f, 8.1305f, 7.4632f, 6.7161f, 9.208f, 6.7161f)
                    curveTo(10.9528f, 6.7161f, 12.3672f, 8.1305f, 12.3672f, 9.8752f)
                    verticalLineTo(11.7646f)
                    curveTo(12.3672f, 13.5094f, 10.9528f, 14.9238f, 9.208f, 14.9238f)
                    curveTo(7.4632f, 14.9238f, 6.0488f, 13.5094f, 6.0488f, 11.7646f)
                    verticalLineTo(9.8752f)
                    close()
                    // The inner capsule shares the center x 9.208 and the straight-side range but
                    // has radius 1.1592, so the ring is 3.1592 − 1.1592 = 2 units thick. Its
                    // bottom edge is at y 12.9238 and the outer bottom at 14.9238.
                    moveTo(9.208f, 8.7161f)
                    curveTo(8.5678f, 8.7161f, 8.0488f, 9.2351f, 8.0488f, 9.8752f)
                    verticalLineTo(11.7646f)
                    curveTo(8.0488f, 12.4048f, 8.5678f, 12.9238f, 9.208f, 12.9238f)
                    curveTo(9.8482f, 12.9238f, 10.3672f, 12.4048f, 10.3672f, 11.7646f)
                    verticalLineTo(9.8752f)
                    curveTo(10.3672f, 9.2351f, 9.8482f, 8.7161f, 9.208f, 8.7161f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // A bar 2 wide (x 8.2126 to 10.2127) running from y 13.3793 to 17.6178. Its
                    // top lies inside the capsule's lower band, which runs from 12.9238 to
                    // 14.9238, so the two separate paths meet without a gap. Both fills are
                    // opaque, so the overlap is not darker. Moving the top above 12.9238 would let
                    // the bar show inside the capsule's hole.
                    moveTo(8.2127f, 17.6178f)
                    lineTo(8.2126f, 13.3793f)
                    lineTo(10.2126f, 13.3793f)
                    lineTo(10.2127f, 17.6178f)
                    lineTo(8.2127f, 17.6178f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // The upper wavy row runs from x 17.0566 to 28.3197. Its top edge reaches two
                    // high points at y 18.8281, spaced 5.6316 apart (x 19.8744 and 25.506). The
                    // many short curve and line steps trace each dip between them.
                    moveTo(18.9826f, 19.0125f)
                    curveTo(19.2489f, 18.887f, 19.5343f, 18.8281f, 19.8744f, 18.8281f)
                    curveTo(20.2143f, 18.8281f, 20.5004f, 18.8868f, 20.767f, 19.0121f)
                    curveTo(21.0045f, 19.1237f, 21.1993f, 19.2779f, 21.3514f, 19.3984f)
                    curveTo(21.3544f, 19.4008f, 21.3574f, 19.4031f, 21.3604f, 19.4055f)
                    curveTo(21.3908f, 19.4287f, 21.42f, 19.4518f, 21.4429f, 19.47f)
                    lineTo(21.4453f, 19.4719f)
                    curveTo(21.4725f, 19.4935f, 21.4922f, 19.5091f, 21.5106f, 19.523f)
                    lineTo(21.5097f, 19.5223f)
                    curveTo(21.802f, 19.7426f, 22.1186f, 19.9345f, 22.6922f, 19.9345f)
                    curveTo(23.2647f, 19.9345f, 23.5806f, 19.7432f, 23.8658f, 19.5261f)
                    curveTo(23.8754f, 19.5186f, 23.8913f, 19.506f, 23.91f, 19.4913f)
                    curveTo(23.9455f, 19.4634f, 23.9908f, 19.4277f, 24.0216f, 19.4043f)
                    curveTo(24.0277f, 19.3995f, 24.0339f, 19.3947f, 24.0401f, 19.3898f)
                    curveTo(24.1902f, 19.2722f, 24.3827f, 19.1216f, 24.6141f, 19.0125f)
                    curveTo(24.8804f, 18.887f, 25.1658f, 18.8281f, 25.506f, 18.8281f)
                    curveTo(25.8458f, 18.8281f, 26.1319f, 18.8868f, 26.3986f, 19.0121f)
                    curveTo(26.636f, 19.1237f, 26.8308f, 19.2779f, 26.983f, 19.3984f)
                    curveTo(26.986f, 19.4008f, 26.989f, 19.4031f, 26.992f, 19.4055f)
                    curveTo(27.0224f, 19.4287f, 27.0515f, 19.4518f, 27.0745f, 19.47f)
                    lineTo(27.0768f, 19.4719f)
                    curveTo(27.1041f, 19.4935f, 27.1237f, 19.5091f, 27.1421f, 19.523f)
                    lineTo(27.1442f, 19.5246f)
                    curveTo(27.4299f, 19.7423f, 27.7459f, 19.9345f, 28.3197f, 19.9345f)
                    // The right end is a straight drop of 1.4 (19.9345 to 21.3345). The lower edge
                    // then runs back leftward as a copy of the upper edge shifted down by 1.4: the
                    // high point at x 25.506 sits at y 18.8281 above and y 20.2281 below.
                    verticalLineTo(21.3345f)
                    curveTo(27.3347f, 21.3345f, 26.7263f, 20.9662f, 26.2966f, 20.6388f)
                    curveTo(26.2642f, 20.6143f, 26.233f, 20.5895f, 26.2086f, 20.5702f)
                    lineTo(26.2063f, 20.5683f)
                    curveTo(26.179f, 20.5466f, 26.1593f, 20.5311f, 26.1409f, 20.5172f)
                    lineTo(26.1348f, 20.5125f)
                    lineTo(26.1288f, 20.5078f)
                    curveTo(25.9534f, 20.369f, 25.8777f, 20.3142f, 25.8032f, 20.2792f)
                    curveTo(25.7503f, 20.2544f, 25.6726f, 20.2281f, 25.506f, 20.2281f)
                    curveTo(25.3396f, 20.2281f, 25.2633f, 20.2542f, 25.211f, 20.2789f)
                    curveTo(25.1356f, 20.3144f, 25.0603f, 20.3693f, 24.8799f, 20.5103f)
                    lineTo(24.8711f, 20.5172f)
                    curveTo(24.8415f, 20.5396f, 24.8249f, 20.5527f, 24.8042f, 20.5692f)
                    curveTo(24.7847f, 20.5848f, 24.7614f, 20.6033f, 24.7199f, 20.6353f)
                    lineTo(24.7164f, 20.6381f)
                    curveTo(24.2866f, 20.9656f, 23.678f, 21.3345f, 22.6922f, 21.3345f)
                    curveTo(21.7061f, 21.3345f, 21.0983f, 20.9653f, 20.6671f, 20.6403f)
                    lineTo(20.6662f, 20.6397f)
                    curveTo(20.6334f, 20.6149f, 20.6017f, 20.5897f, 20.5771f, 20.5702f)
                    lineTo(20.5747f, 20.5683f)
                    curveTo(20.5474f, 20.5466f, 20.5278f, 20.5311f, 20.5094f, 20.5172f)
                    lineTo(20.5033f, 20.5125f)
                    lineTo(20.4973f, 20.5078f)
                    curveTo(20.3218f, 20.369f, 20.2461f, 20.3142f, 20.1716f, 20.2792f)
                    curveTo(20.1187f, 20.2544f, 20.0411f, 20.2281f, 19.8744f, 20.2281f)
                    curveTo(19.7081f, 20.2281f, 19.6317f, 20.2542f, 19.5795f, 20.2789f)
                    curveTo(19.504f, 20.3144f, 19.4288f, 20.3693f, 19.2484f, 20.5103f)
                    lineTo(19.2395f, 20.5172f)
                    curveTo(19.21f, 20.5396f, 19.1934f, 20.5527f, 19.1727f, 20.5692f)
                    curveTo(19.1531f, 20.5848f, 19.1298f, 20.6033f, 19.0884f, 20.6353f)
                    lineTo(19.0848f, 20.6381f)
                    curveTo(18.6544f, 20.9661f, 18.0459f, 21.3345f, 17.0566f, 21.3345f)
                    // The left end, also 1.4 tall. The curves after it climb back to the start
                    // point (18.9826, 19.0125) before close(), so the band keeps a constant 1.4
                    // thickness along its length.
                    verticalLineTo(19.9345f)
                    curveTo(17.6337f, 19.9345f, 17.9497f, 19.7427f, 18.2342f, 19.5261f)
                    curveTo(18.2439f, 19.5186f, 18.2598f, 19.5061f, 18.2785f, 19.4913f)
                    curveTo(18.3139f, 19.4634f, 18.3592f, 19.4277f, 18.3901f, 19.4043f)
                    curveTo(18.3962f, 19.3995f, 18.4023f, 19.3947f, 18.4086f, 19.3898f)
                    curveTo(18.5587f, 19.2722f, 18.7511f, 19.1216f, 18.9826f, 19.0125f)
                    close()
                    moveTo(26.2966f, 20.6388f)
                    lineTo(26.2956f, 20.6381f)
                    lineTo(26.2977f, 20.6397f)
                    lineTo(26.2966f, 20.6388f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // The lower wavy row is split into two paths that share an edge. This one ends
                    // at x 15.0077, with a vertical side from y 24.5866 to 25.9866. The next
                    // path's left side lies on that same segment, so together they read as one
                    // band from x 5.078 to 26.2702. Its wave repeats every 5.6315 units (6.5624 to
                    // 12.1939), the same spacing as the upper row.
                    moveTo(5.6705f, 23.6646f)
                    curveTo(5.9368f, 23.5391f, 6.2222f, 23.4802f, 6.5624f, 23.4802f)
                    curveTo(6.9022f, 23.4802f, 7.1884f, 23.5389f, 7.455f, 23.6642f)
                    curveTo(7.6925f, 23.7758f, 7.8873f, 23.93f, 8.0394f, 24.0505f)
                    curveTo(8.0424f, 24.0529f, 8.0454f, 24.0552f, 8.0484f, 24.0576f)
                    curveTo(8.0788f, 24.0808f, 8.1079f, 24.1039f, 8.1309f, 24.1221f)
                    lineTo(8.1332f, 24.124f)
                    curveTo(8.1605f, 24.1456f, 8.1801f, 24.1612f, 8.1985f, 24.1751f)
                    lineTo(8.1976f, 24.1744f)
                    curveTo(8.49f, 24.3947f, 8.8066f, 24.5866f, 9.3802f, 24.5866f)
                    curveTo(9.9527f, 24.5866f, 10.2686f, 24.3953f, 10.5537f, 24.1782f)
                    curveTo(10.5634f, 24.1707f, 10.5793f, 24.1581f, 10.598f, 24.1434f)
                    curveTo(10.6334f, 24.1155f, 10.6787f, 24.0798f, 10.7096f, 24.0564f)
                    curveTo(10.7157f, 24.0516f, 10.7218f, 24.0468f, 10.7281f, 24.0419f)
                    curveTo(10.8782f, 23.9243f, 11.0706f, 23.7737f, 11.3021f, 23.6646f)
                    curveTo(11.5684f, 23.5391f, 11.8538f, 23.4802f, 12.1939f, 23.4802f)
                    curveTo(12.5338f, 23.4802f, 12.8199f, 23.5389f, 13.0865f, 23.6642f)
                    curveTo(13.324f, 23.7758f, 13.5188f, 23.93f, 13.6709f, 24.0505f)
                    curveTo(13.674f, 24.0529f, 13.6769f, 24.0552f, 13.6799f, 24.0576f)
                    curveTo(13.7103f, 24.0808f, 13.7394f, 24.1039f, 13.7624f, 24.1221f)
                    lineTo(13.7648f, 24.124f)
                    curveTo(13.7921f, 24.1456f, 13.8117f, 24.1612f, 13.8301f, 24.1751f)
                    lineTo(13.8322f, 24.1767f)
                    curveTo(14.1179f, 24.3944f, 14.4339f, 24.5866f, 15.0077f, 24.5866f)
                    // This vertical at x 15.0077 is the seam with the next path. Change it only
                    // together with the matching vertical there, or a gap or a step will appear in
                    // the band.
                    verticalLineTo(25.9866f)
                    curveTo(14.0226f, 25.9866f, 13.4143f, 25.6183f, 12.9845f, 25.2909f)
                    curveTo(12.9521f, 25.2664f, 12.9209f, 25.2416f, 12.8966f, 25.2223f)
                    lineTo(12.8942f, 25.2204f)
                    curveTo(12.8669f, 25.1987f, 12.8473f, 25.1832f, 12.8289f, 25.1693f)
                    lineTo(12.8228f, 25.1646f)
                    lineTo(12.8168f, 25.1599f)
                    curveTo(12.6414f, 25.0211f, 12.5656f, 24.9663f, 12.4912f, 24.9313f)
                    curveTo(12.4382f, 24.9065f, 12.3606f, 24.8802f, 12.1939f, 24.8802f)
                    curveTo(12.0276f, 24.8802f, 11.9512f, 24.9063f, 11.899f, 24.931f)
                    curveTo(11.8235f, 24.9665f, 11.7483f, 25.0214f, 11.5679f, 25.1624f)
                    lineTo(11.559f, 25.1693f)
                    curveTo(11.5295f, 25.1917f, 11.5129f, 25.2048f, 11.4922f, 25.2213f)
                    curveTo(11.4726f, 25.2369f, 11.4493f, 25.2554f, 11.4079f, 25.2874f)
                    lineTo(11.4043f, 25.2902f)
                    curveTo(10.9745f, 25.6177f, 10.366f, 25.9866f, 9.3802f, 25.9866f)
                    curveTo(8.3941f, 25.9866f, 7.7863f, 25.6174f, 7.355f, 25.2924f)
                    lineTo(7.3541f, 25.2918f)
                    curveTo(7.3213f, 25.267f, 7.2897f, 25.2418f, 7.265f, 25.2223f)
                    lineTo(7.2627f, 25.2204f)
                    curveTo(7.2354f, 25.1987f, 7.2158f, 25.1832f, 7.1974f, 25.1693f)
                    lineTo(7.1912f, 25.1646f)
                    lineTo(7.1852f, 25.1599f)
                    curveTo(7.0098f, 25.0211f, 6.9341f, 24.9663f, 6.8596f, 24.9313f)
                    curveTo(6.8067f, 24.9065f, 6.729f, 24.8802f, 6.5624f, 24.8802f)
                    curveTo(6.3961f, 24.8802f, 6.3197f, 24.9063f, 6.2674f, 24.931f)
                    curveTo(6.192f, 24.9665f, 6.1167f, 25.0214f, 5.9363f, 25.1624f)
                    lineTo(5.9275f, 25.1693f)
                    curveTo(5.8979f, 25.1917f, 5.8813f, 25.2048f, 5.8606f, 25.2213f)
                    curveTo(5.8411f, 25.2369f, 5.8178f, 25.2554f, 5.7763f, 25.2874f)
                    lineTo(5.7728f, 25.2902f)
                    curveTo(5.47f, 25.4943f, 5.3411f, 25.5654f, 5.078f, 25.6846f)
                    lineTo(5.078f, 24.0564f)
                    curveTo(5.1896f, 23.9693f, 5.1896f, 23.9693f, 5.078f, 24.0564f)
                    curveTo(5.0472f, 24.0798f, 5.1135f, 24.0285f, 5.078f, 24.0564f)
                    curveTo(5.0841f, 24.0516f, 5.0903f, 24.0468f, 5.0965f, 24.0419f)
                    curveTo(5.2467f, 23.9243f, 5.4391f, 23.7737f, 5.6705f, 23.6646f)
                    close()
                    moveTo(12.9845f, 25.2909f)
                    lineTo(12.9836f, 25.2902f)
                    lineTo(12.9857f, 25.2918f)
                    lineTo(12.9845f, 25.2909f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // Continues the lower row from the shared edge at x 15.0077 to x 26.2702.
                    // Every point is the matching point of the previous path shifted right by
                    // 11.2625 (6.5624 becomes 17.8249, and 12.1939 becomes 23.4564), so the wave
                    // keeps its rhythm across the seam.
                    moveTo(16.933f, 23.6646f)
                    curveTo(17.1993f, 23.5391f, 17.4847f, 23.4802f, 17.8249f, 23.4802f)
                    curveTo(18.1647f, 23.4802f, 18.4508f, 23.5389f, 18.7175f, 23.6642f)
                    curveTo(18.9549f, 23.7758f, 19.1497f, 23.93f, 19.3019f, 24.0505f)
                    curveTo(19.3049f, 24.0529f, 19.3079f, 24.0552f, 19.3108f, 24.0576f)
                    curveTo(19.3413f, 24.0808f, 19.3704f, 24.1039f, 19.3934f, 24.1221f)
                    lineTo(19.3957f, 24.124f)
                    curveTo(19.423f, 24.1456f, 19.4426f, 24.1612f, 19.461f, 24.1751f)
                    lineTo(19.4601f, 24.1744f)
                    curveTo(19.7524f, 24.3947f, 20.0691f, 24.5866f, 20.6426f, 24.5866f)
                    curveTo(21.2152f, 24.5866f, 21.531f, 24.3953f, 21.8162f, 24.1782f)
                    curveTo(21.8259f, 24.1707f, 21.8418f, 24.1581f, 21.8605f, 24.1434f)
                    curveTo(21.8959f, 24.1155f, 21.9412f, 24.0798f, 21.972f, 24.0564f)
                    curveTo(21.9781f, 24.0516f, 21.9843f, 24.0468f, 21.9905f, 24.0419f)
                    curveTo(22.1407f, 23.9243f, 22.3331f, 23.7737f, 22.5646f, 23.6646f)
                    curveTo(22.8309f, 23.5391f, 23.1163f, 23.4802f, 23.4564f, 23.4802f)
                    curveTo(23.7962f, 23.4802f, 24.0824f, 23.5389f, 24.349f, 23.6642f)
                    curveTo(24.5865f, 23.7758f, 24.7813f, 23.93f, 24.9334f, 24.0505f)
                    curveTo(24.9364f, 24.0529f, 24.9394f, 24.0552f, 24.9424f, 24.0576f)
                    curveTo(24.9728f, 24.0808f, 25.0019f, 24.1039f, 25.0249f, 24.1221f)
                    lineTo(25.0272f, 24.124f)
                    curveTo(25.0545f, 24.1456f, 25.0742f, 24.1612f, 25.0926f, 24.1751f)
                    lineTo(25.0947f, 24.1767f)
                    curveTo(25.3804f, 24.3944f, 25.6964f, 24.5866f, 26.2702f, 24.5866f)
                    verticalLineTo(25.9866f)
                    curveTo(25.2851f, 25.9866f, 24.6768f, 25.6183f, 24.247f, 25.2909f)
                    curveTo(24.2146f, 25.2664f, 24.1834f, 25.2416f, 24.159f, 25.2223f)
                    lineTo(24.1567f, 25.2204f)
                    curveTo(24.1294f, 25.1987f, 24.1098f, 25.1832f, 24.0914f, 25.1693f)
                    lineTo(24.0853f, 25.1646f)
                    lineTo(24.0792f, 25.1599f)
                    curveTo(23.9038f, 25.0211f, 23.8281f, 24.9663f, 23.7536f, 24.9313f)
                    curveTo(23.7007f, 24.9065f, 23.6231f, 24.8802f, 23.4564f, 24.8802f)
                    curveTo(23.2901f, 24.8802f, 23.2137f, 24.9063f, 23.1615f, 24.931f)
                    curveTo(23.086f, 24.9665f, 23.0107f, 25.0214f, 22.8303f, 25.1624f)
                    lineTo(22.8215f, 25.1693f)
                    curveTo(22.7919f, 25.1917f, 22.7754f, 25.2048f, 22.7546f, 25.2213f)
                    curveTo(22.7351f, 25.2369f, 22.7118f, 25.2554f, 22.6704f, 25.2874f)
                    lineTo(22.6668f, 25.2902f)
                    curveTo(22.237f, 25.6177f, 21.6285f, 25.9866f, 20.6426f, 25.9866f)
                    curveTo(19.6566f, 25.9866f, 19.0487f, 25.6174f, 18.6175f, 25.2924f)
                    lineTo(18.6166f, 25.2918f)
                    curveTo(18.5838f, 25.267f, 18.5521f, 25.2418f, 18.5275f, 25.2223f)
                    lineTo(18.5251f, 25.2204f)
                    curveTo(18.4979f, 25.1987f, 18.4782f, 25.1832f, 18.4598f, 25.1693f)
                    lineTo(18.4537f, 25.1646f)
                    lineTo(18.4477f, 25.1599f)
                    curveTo(18.2723f, 25.0211f, 18.1966f, 24.9663f, 18.1221f, 24.9313f)
                    curveTo(18.0692f, 24.9065f, 17.9915f, 24.8802f, 17.8249f, 24.8802f)
                    curveTo(17.6585f, 24.8802f, 17.5822f, 24.9063f, 17.5299f, 24.931f)
                    curveTo(17.4545f, 24.9665f, 17.3792f, 25.0214f, 17.1988f, 25.1624f)
                    lineTo(17.1899f, 25.1693f)
                    curveTo(17.1604f, 25.1917f, 17.1438f, 25.2048f, 17.1231f, 25.2213f)
                    curveTo(17.1035f, 25.2369f, 17.0803f, 25.2554f, 17.0388f, 25.2874f)
                    lineTo(17.0352f, 25.2902f)
                    curveTo(16.6048f, 25.6182f, 15.997f, 25.9866f, 15.0077f, 25.9866f)
                    // This vertical back up the seam must keep endpoints 25.9866 and 24.5866,
                    // equal to the previous path's right edge, for the two halves to stay joined.
                    verticalLineTo(24.5866f)
                    curveTo(15.5848f, 24.5866f, 15.9001f, 24.3948f, 16.1847f, 24.1782f)
                    curveTo(16.1943f, 24.1707f, 16.2102f, 24.1582f, 16.2289f, 24.1434f)
                    curveTo(16.2643f, 24.1155f, 16.3096f, 24.0798f, 16.3405f, 24.0564f)
                    curveTo(16.3466f, 24.0516f, 16.3528f, 24.0468f, 16.359f, 24.0419f)
                    curveTo(16.5091f, 23.9243f, 16.7016f, 23.7737f, 16.933f, 23.6646f)
                    close()
                    moveTo(24.247f, 25.2909f)
                    lineTo(24.246f, 25.2902f)
                    lineTo(24.2481f, 25.2918f)
                    lineTo(24.247f, 25.2909f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // The inner contour comes first here. It spans x 17.2561 to 23.6873 and y
                    // 7.1465 to 10.0537, with a flat bottom at y 10.0537. Under EvenOdd the order
                    // of subpaths does not matter, so listing the hole first still cuts it out of
                    // the larger contour that follows.
                    moveTo(18.1371f, 8.2918f)
                    curveTo(18.2252f, 8.2918f, 18.3133f, 8.2918f, 18.4014f, 8.3799f)
                    curveTo(18.8419f, 8.5561f, 19.2824f, 8.3799f, 19.4586f, 7.9394f)
                    curveTo(19.8109f, 7.4108f, 20.2514f, 7.1465f, 20.78f, 7.1465f)
                    curveTo(21.3967f, 7.1465f, 22.0134f, 7.587f, 22.1896f, 8.2037f)
                    curveTo(22.2777f, 8.5561f, 22.6301f, 8.8203f, 23.0706f, 8.8203f)
                    curveTo(23.423f, 8.8203f, 23.6873f, 9.0846f, 23.6873f, 9.437f)
                    curveTo(23.6873f, 9.7894f, 23.423f, 10.0537f, 23.0706f, 10.0537f)
                    horizontalLineTo(18.1371f)
                    curveTo(17.6966f, 10.0537f, 17.2561f, 9.7013f, 17.2561f, 9.1727f)
                    curveTo(17.2561f, 8.6441f, 17.6085f, 8.2918f, 18.1371f, 8.2918f)
                    close()
                    // The outer contour has the same flat-bottom layout and spans y 5.3845 to
                    // 11.8157. Its top lies 1.762 above the inner top (7.1465 − 5.3845) and its
                    // bottom 1.762 below the inner bottom (11.8157 − 10.0537), so the outline is
                    // about 1.76 thick at top and bottom.
                    moveTo(18.1371f, 11.8157f)
                    horizontalLineTo(23.0706f)
                    curveTo(24.392f, 11.8157f, 25.4492f, 10.7585f, 25.4492f, 9.437f)
                    curveTo(25.4492f, 8.3799f, 24.7444f, 7.4108f, 23.6873f, 7.1465f)
                    curveTo(23.1587f, 6.0893f, 22.0134f, 5.3845f, 20.78f, 5.3845f)
                    curveTo(19.8109f, 5.3845f, 18.93f, 5.825f, 18.3133f, 6.5298f)
                    curveTo(18.2252f, 6.5298f, 18.1371f, 6.5298f, 18.1371f, 6.5298f)
                    curveTo(16.7275f, 6.5298f, 15.4941f, 7.6751f, 15.4941f, 9.1727f)
                    curveTo(15.4941f, 10.5823f, 16.6394f, 11.8157f, 18.1371f, 11.8157f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // A single curved band that starts near (2.69, 20.91) at the lower left and
                    // sweeps up to the right, reaching x 28.6475. The upper edge is traced first,
                    // then the lower edge returns along a nearly parallel course.
                    moveTo(4.011f, 22.4164f)
                    curveTo(4.011f, 22.4164f, 4.0117f, 22.4158f, 3.3516f, 21.6647f)
                    curveTo(2.6914f, 20.9135f, 2.6923f, 20.9128f, 2.6923f, 20.9128f)
                    lineTo(2.6933f, 20.9118f)
                    lineTo(2.696f, 20.9095f)
                    lineTo(2.7036f, 20.9029f)
                    lineTo(2.7278f, 20.8822f)
                    curveTo(2.748f, 20.865f, 2.7763f, 20.8412f, 2.8127f, 20.8114f)
                    curveTo(2.8854f, 20.7516f, 2.9906f, 20.6673f, 3.1285f, 20.5619f)
                    curveTo(3.4041f, 20.3513f, 3.8104f, 20.0565f, 4.3489f, 19.7059f)
                    curveTo(5.4259f, 19.0047f, 7.032f, 18.0803f, 9.1799f, 17.1593f)
                    curveTo(13.4787f, 15.3161f, 19.9363f, 13.4921f, 28.6475f, 13.4921f)
                    // The right end is a vertical 2 long (13.4921 to 15.4921), which sets the
                    // band's thickness there.
                    verticalLineTo(15.4921f)
                    curveTo(20.2239f, 15.4921f, 14.0336f, 17.2543f, 9.9681f, 18.9975f)
                    curveTo(7.9339f, 19.8696f, 6.4288f, 20.7383f, 5.4401f, 21.382f)
                    curveTo(4.9457f, 21.7038f, 4.5805f, 21.9694f, 4.3429f, 22.151f)
                    curveTo(4.2241f, 22.2418f, 4.1373f, 22.3116f, 4.0821f, 22.3568f)
                    curveTo(4.0545f, 22.3795f, 4.0349f, 22.396f, 4.0232f, 22.406f)
                    lineTo(4.011f, 22.4164f)
                    lineTo(4.0101f, 22.4172f)
                    lineTo(4.011f, 22.4164f)
                    close()
                }
            }.build()

            // The cache is assigned only after the whole builder has finished. If building throws,
            // the field stays null and the next read tries again.
            cachedLakeView = built
            return built
        }
    }

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        TravelIcon(IconResource.ImageVector(Icons.Outlined.LakeView), size = 32.dp)
    }
}
