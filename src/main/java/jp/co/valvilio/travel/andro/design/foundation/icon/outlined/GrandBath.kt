/*
 * Defines an outlined GrandBath icon as a 32×32 vector on the shared Icons.Outlined receiver, plus
 * a preview. The getter builds the ImageVector once on first read, stores it in a private
 * file-level variable, and returns that same instance on every later read. Every shape is a
 * subpath of one dark gray path filled with the even-odd rule. A subpath nested inside another
 * therefore punches a hole, which turns filled discs into rings. The preview renders the icon
 * through Image inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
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

/**
 * Holds the lazily built vector; it stays null until the getter first runs and is then reused for
 * the rest of the process.
 */
private var _grandBath: ImageVector? = null

/**
 * Callers get one shared ImageVector instance, so building happens only on the first access.
 */
public val Icons.Outlined.GrandBath: ImageVector
  get() {
    // The value is read again with !! because Kotlin does not smart-cast a mutable top-level var
    // after a null check.
    if (_grandBath != null) {
      return _grandBath!!
    }
    // Default size equals the viewport, so one viewport unit draws as 1dp at 32dp. At a larger
    // size, for example 64dp, every coordinate scales by 2.
    _grandBath = Builder(name = "GrandBath", defaultWidth = 32.0.dp, defaultHeight =
            32.0.dp, viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
      // The fill is opaque dark gray, with the ARGB alpha byte at FF. Because stroke is null, the
      // stroke width, cap, join and miter values draw nothing. EvenOdd matters here: each ring
      // below is an inner circle subpath inside an outer outline, so the overlap is left unfilled.
      path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = EvenOdd) {
        // First wavy strand, a closed outline that runs from about y 2.28 down to y 11.3. At its
        // base it is about 1.8 units wide, from x 9.489 to x 11.291.
        moveTo(10.7745f, 2.282f)
        curveTo(10.3115f, 2.5428f, 9.3935f, 3.141f, 8.9106f, 4.0716f)
        curveTo(8.6547f, 4.5649f, 8.5149f, 5.1648f, 8.6466f, 5.8331f)
        curveTo(8.7762f, 6.4905f, 9.1504f, 7.1216f, 9.7527f, 7.7239f)
        curveTo(10.1741f, 8.1453f, 10.3259f, 8.4776f, 10.3776f, 8.7135f)
        curveTo(10.4288f, 8.9475f, 10.4005f, 9.1721f, 10.3136f, 9.4133f)
        curveTo(10.2208f, 9.6711f, 10.0778f, 9.9079f, 9.9089f, 10.1862f)
        lineTo(9.9074f, 10.1887f)
        curveTo(9.832f, 10.3131f, 9.7372f, 10.4694f, 9.6636f, 10.6212f)
        curveTo(9.5967f, 10.7593f, 9.489f, 11.0064f, 9.4892f, 11.2992f)
        lineTo(11.291f, 11.2982f)
        curveTo(11.2948f, 11.292f, 11.3372f, 11.2425f, 11.3801f, 11.1924f)
        lineTo(11.3802f, 11.1923f)
        lineTo(11.3802f, 11.1922f)
        lineTo(11.3802f, 11.1922f)
        lineTo(11.3803f, 11.1922f)
        curveTo(11.4243f, 11.1408f, 11.4688f, 11.0889f, 11.4728f, 11.0822f)
        curveTo(11.6259f, 10.8305f, 11.8527f, 10.4572f, 12.0088f, 10.0238f)
        curveTo(12.1791f, 9.5511f, 12.2792f, 8.9741f, 12.1376f, 8.3279f)
        curveTo(11.9965f, 7.6836f, 11.634f, 7.0571f, 11.0268f, 6.4499f)
        curveTo(10.6005f, 6.0236f, 10.4566f, 5.6983f, 10.4144f, 5.4846f)
        curveTo(10.3744f, 5.2817f, 10.4092f, 5.0957f, 10.51f, 4.9015f)
        curveTo(10.7405f, 4.4571f, 11.2646f, 4.0739f, 11.6588f, 3.8519f)
        lineTo(10.7745f, 2.282f)
        close()
        // Second strand, which is the first one shifted right by 16.3735 - 10.7745 = 5.599 units.
        moveTo(16.3735f, 2.282f)
        curveTo(15.9105f, 2.5428f, 14.9926f, 3.141f, 14.5097f, 4.0716f)
        curveTo(14.2538f, 4.5649f, 14.1139f, 5.1648f, 14.2457f, 5.8331f)
        curveTo(14.3753f, 6.4905f, 14.7494f, 7.1216f, 15.3517f, 7.7239f)
        curveTo(15.7731f, 8.1453f, 15.9249f, 8.4776f, 15.9766f, 8.7135f)
        curveTo(16.0279f, 8.9475f, 15.9995f, 9.1721f, 15.9126f, 9.4133f)
        curveTo(15.8198f, 9.6711f, 15.6768f, 9.9079f, 15.508f, 10.1862f)
        lineTo(15.5065f, 10.1887f)
        lineTo(15.5064f, 10.1887f)
        curveTo(15.431f, 10.3131f, 15.3362f, 10.4694f, 15.2627f, 10.6212f)
        curveTo(15.1957f, 10.7593f, 15.0881f, 11.0064f, 15.0883f, 11.2992f)
        lineTo(16.8901f, 11.2982f)
        curveTo(16.8938f, 11.292f, 16.9362f, 11.2425f, 16.9792f, 11.1923f)
        lineTo(16.9793f, 11.1923f)
        curveTo(17.0233f, 11.1409f, 17.0678f, 11.0889f, 17.0719f, 11.0822f)
        curveTo(17.2249f, 10.8305f, 17.4518f, 10.4572f, 17.6079f, 10.0238f)
        curveTo(17.7781f, 9.5511f, 17.8783f, 8.9741f, 17.7367f, 8.3279f)
        curveTo(17.5955f, 7.6836f, 17.233f, 7.0571f, 16.6258f, 6.4499f)
        curveTo(16.1996f, 6.0236f, 16.0556f, 5.6983f, 16.0135f, 5.4846f)
        curveTo(15.9735f, 5.2817f, 16.0082f, 5.0957f, 16.109f, 4.9015f)
        curveTo(16.3396f, 4.4571f, 16.8637f, 4.0739f, 17.2578f, 3.8519f)
        lineTo(16.3735f, 2.282f)
        close()
        // Third strand, near x 20–23, traced in the opposite direction from the other two. Under
        // EvenOdd the winding direction does not change what is filled.
        moveTo(20.1087f, 4.0716f)
        curveTo(20.5916f, 3.141f, 21.5095f, 2.5428f, 21.9725f, 2.282f)
        lineTo(22.8569f, 3.8519f)
        curveTo(22.4627f, 4.0739f, 21.9386f, 4.4571f, 21.7081f, 4.9015f)
        curveTo(21.6073f, 5.0957f, 21.5725f, 5.2817f, 21.6125f, 5.4846f)
        curveTo(21.6546f, 5.6983f, 21.7986f, 6.0236f, 22.2248f, 6.4499f)
        curveTo(22.832f, 7.0571f, 23.1945f, 7.6836f, 23.3357f, 8.3279f)
        curveTo(23.4773f, 8.9741f, 23.3771f, 9.5511f, 23.2069f, 10.0238f)
        curveTo(23.0508f, 10.4572f, 22.8239f, 10.8305f, 22.6709f, 11.0822f)
        curveTo(22.6669f, 11.0889f, 22.6224f, 11.1408f, 22.5784f, 11.1922f)
        lineTo(22.5783f, 11.1922f)
        lineTo(22.5783f, 11.1923f)
        lineTo(22.5781f, 11.1924f)
        curveTo(22.5352f, 11.2425f, 22.4929f, 11.292f, 22.4891f, 11.2982f)
        lineTo(20.6873f, 11.2992f)
        curveTo(20.6871f, 11.0064f, 20.7948f, 10.7593f, 20.8617f, 10.6212f)
        curveTo(20.9352f, 10.4694f, 21.03f, 10.3131f, 21.1055f, 10.1888f)
        lineTo(21.1055f, 10.1887f)
        lineTo(21.107f, 10.1862f)
        curveTo(21.2759f, 9.9079f, 21.4188f, 9.6711f, 21.5117f, 9.4133f)
        curveTo(21.5985f, 9.1721f, 21.6269f, 8.9475f, 21.5757f, 8.7135f)
        curveTo(21.524f, 8.4776f, 21.3722f, 8.1453f, 20.9508f, 7.7239f)
        curveTo(20.3484f, 7.1216f, 19.9743f, 6.4905f, 19.8447f, 5.8331f)
        curveTo(19.713f, 5.1648f, 19.8528f, 4.5649f, 20.1087f, 4.0716f)
        close()
        // Inner circle of the left ring, centered at (7.357, 17.605) with radius 9.593 - 7.357 =
        // 2.236. It is drawn as four cubic quarter arcs.
        moveTo(9.593f, 17.605f)
        curveTo(9.593f, 18.8399f, 8.5919f, 19.841f, 7.357f, 19.841f)
        curveTo(6.1221f, 19.841f, 5.121f, 18.8399f, 5.121f, 17.605f)
        curveTo(5.121f, 16.37f, 6.1221f, 15.3689f, 7.357f, 15.3689f)
        curveTo(8.5919f, 15.3689f, 9.593f, 16.37f, 9.593f, 17.605f)
        close()
        // Outer outline of the left ring, with radius 11.6338 - 7.357 ≈ 4.277 around the same
        // center. It extends a tail down-left to about (2.91, 26.04). Because the inner circle
        // lies inside this outline, even-odd fill leaves a band about 2.04 units thick.
        moveTo(11.6338f, 17.605f)
        curveTo(11.6338f, 19.967f, 9.719f, 21.8818f, 7.357f, 21.8818f)
        curveTo(6.8225f, 21.8818f, 6.311f, 21.7837f, 5.8393f, 21.6047f)
        curveTo(4.9397f, 22.7956f, 4.6715f, 23.9403f, 4.6451f, 24.3488f)
        lineTo(4.782f, 24.9808f)
        lineTo(2.9121f, 26.0398f)
        curveTo(2.9121f, 26.0398f, 2.7631f, 25.7419f, 2.6638f, 25.1297f)
        curveTo(2.5645f, 24.5174f, 2.6043f, 24.2967f, 2.6043f, 24.2967f)
        lineTo(2.6054f, 24.2725f)
        curveTo(2.6425f, 23.4913f, 3.032f, 21.9662f, 4.1587f, 20.4444f)
        curveTo(3.4877f, 19.6892f, 3.0802f, 18.6947f, 3.0802f, 17.605f)
        curveTo(3.0802f, 15.2429f, 4.995f, 13.3281f, 7.357f, 13.3281f)
        curveTo(9.719f, 13.3281f, 11.6338f, 15.2429f, 11.6338f, 17.605f)
        close()
        // Inner circle of the right ring, centered at (24.2895, 17.6792) with radius 26.4456 -
        // 24.2895 ≈ 2.156.
        moveTo(22.1333f, 17.6792f)
        curveTo(22.1333f, 18.87f, 23.0987f, 19.8354f, 24.2895f, 19.8354f)
        curveTo(25.4803f, 19.8354f, 26.4456f, 18.87f, 26.4456f, 17.6792f)
        curveTo(26.4456f, 16.4884f, 25.4803f, 15.5231f, 24.2895f, 15.5231f)
        curveTo(23.0987f, 15.5231f, 22.1333f, 16.4884f, 22.1333f, 17.6792f)
        close()
        // Outer outline of the right ring, with radius 24.2895 - 20.1654 ≈ 4.124. It extends a
        // tail down-right to about (28.58, 25.81), mirroring the left ring's tail.
        moveTo(20.1654f, 17.6792f)
        curveTo(20.1654f, 19.9569f, 22.0118f, 21.8033f, 24.2895f, 21.8033f)
        curveTo(24.8047f, 21.8033f, 25.2978f, 21.7088f, 25.7526f, 21.5362f)
        curveTo(26.62f, 22.6846f, 26.8786f, 23.7883f, 26.904f, 24.1822f)
        lineTo(26.772f, 24.7915f)
        lineTo(28.5751f, 25.8127f)
        curveTo(28.5751f, 25.8127f, 28.7188f, 25.5255f, 28.8146f, 24.9351f)
        curveTo(28.9103f, 24.3447f, 28.872f, 24.1319f, 28.872f, 24.1319f)
        lineTo(28.8708f, 24.1086f)
        curveTo(28.8351f, 23.3553f, 28.4596f, 21.8848f, 27.3733f, 20.4175f)
        curveTo(28.0204f, 19.6892f, 28.4135f, 18.7301f, 28.4135f, 17.6792f)
        curveTo(28.4135f, 15.4016f, 26.5671f, 13.5552f, 24.2895f, 13.5552f)
        curveTo(22.0118f, 13.5552f, 20.1654f, 15.4016f, 20.1654f, 17.6792f)
        close()
        // Inner circle of the middle ring, centered at (15.7892, 18.9242) with radius 17.4701 -
        // 15.7892 ≈ 1.681. It is smaller than the side rings.
        moveTo(17.4701f, 18.9242f)
        curveTo(17.4701f, 19.8525f, 16.7175f, 20.6051f, 15.7892f, 20.6051f)
        curveTo(14.8608f, 20.6051f, 14.1083f, 19.8525f, 14.1083f, 18.9242f)
        curveTo(14.1083f, 17.9958f, 14.8608f, 17.2432f, 15.7892f, 17.2432f)
        curveTo(16.7175f, 17.2432f, 17.4701f, 17.9958f, 17.4701f, 18.9242f)
        close()
        // Outer outline of the middle ring, with radius 19.1028 - 15.7892 ≈ 3.314. Two legs run
        // down to about y 25.3–25.5, and the subpath closes back at its start point (17.2551,
        // 21.8967).
        moveTo(17.2551f, 21.8967f)
        curveTo(16.8132f, 22.1151f, 16.3155f, 22.2378f, 15.7892f, 22.2378f)
        curveTo(15.3847f, 22.2378f, 14.9971f, 22.1653f, 14.6387f, 22.0326f)
        curveTo(13.9417f, 22.9527f, 13.7346f, 23.8372f, 13.7141f, 24.15f)
        verticalLineTo(24.6934f)
        lineTo(12.1552f, 25.455f)
        lineTo(12.0806f, 24.8365f)
        lineTo(12.0815f, 24.1081f)
        lineTo(12.0824f, 24.0888f)
        curveTo(12.1114f, 23.4778f, 12.4155f, 22.2892f, 13.294f, 21.1046f)
        curveTo(12.7844f, 20.5219f, 12.4756f, 19.7591f, 12.4756f, 18.9242f)
        curveTo(12.4756f, 17.0941f, 13.9592f, 15.6106f, 15.7892f, 15.6106f)
        curveTo(17.6192f, 15.6106f, 19.1028f, 17.0941f, 19.1028f, 18.9242f)
        curveTo(19.1028f, 19.636f, 18.8784f, 20.2953f, 18.4964f, 20.8354f)
        curveTo(19.5374f, 22.1086f, 19.8873f, 23.4364f, 19.9185f, 24.0948f)
        lineTo(19.9195f, 24.1141f)
        verticalLineTo(24.7017f)
        lineTo(19.8029f, 25.3061f)
        lineTo(18.2868f, 24.7017f)
        verticalLineTo(24.156f)
        curveTo(18.2653f, 23.8265f, 18.038f, 22.8672f, 17.2551f, 21.8967f)
        close()
        // Wavy band across the bottom, from x 2 to x 30, leaving a 2-unit margin on each side of
        // the 32-unit viewport. Its upper edge ripples around y 25.7–27.9 and its lower edge
        // around y 27.5–29.7.
        moveTo(30.0f, 27.6486f)
        curveTo(29.4476f, 27.6168f, 28.9066f, 27.4001f, 28.5f, 26.9935f)
        curveTo(27.6735f, 26.167f, 26.5816f, 25.7078f, 25.4082f, 25.7078f)
        curveTo(24.2347f, 25.7078f, 23.1429f, 26.167f, 22.3163f, 26.9935f)
        curveTo(21.4388f, 27.8711f, 19.9082f, 27.8711f, 19.0204f, 26.9935f)
        curveTo(18.602f, 26.5751f, 18.1122f, 26.2588f, 17.5816f, 26.0343f)
        curveTo(17.5056f, 26.0026f, 17.4217f, 25.9788f, 17.3397f, 25.9556f)
        curveTo(17.2897f, 25.9414f, 17.2403f, 25.9273f, 17.1939f, 25.9119f)
        curveTo(17.154f, 25.8996f, 17.1142f, 25.8864f, 17.0741f, 25.8732f)
        curveTo(16.9806f, 25.8423f, 16.8857f, 25.8108f, 16.7857f, 25.7894f)
        curveTo(16.5102f, 25.7384f, 16.2245f, 25.7078f, 15.9388f, 25.7078f)
        curveTo(15.6531f, 25.7078f, 15.3673f, 25.7384f, 15.0918f, 25.7894f)
        curveTo(14.9852f, 25.8123f, 14.8785f, 25.8465f, 14.7761f, 25.8794f)
        curveTo(14.7414f, 25.8905f, 14.7071f, 25.9015f, 14.6735f, 25.9119f)
        curveTo(14.6233f, 25.9286f, 14.5715f, 25.9419f, 14.5194f, 25.9552f)
        curveTo(14.4441f, 25.9745f, 14.3682f, 25.994f, 14.2959f, 26.0241f)
        curveTo(13.7653f, 26.2384f, 13.2755f, 26.5649f, 12.8571f, 26.9833f)
        curveTo(11.9796f, 27.8609f, 10.4388f, 27.8609f, 9.5612f, 26.9833f)
        curveTo(8.7347f, 26.1568f, 7.6429f, 25.6976f, 6.4694f, 25.6976f)
        curveTo(5.2959f, 25.6976f, 4.2041f, 26.1772f, 3.3775f, 27.0037f)
        curveTo(3.0015f, 27.3797f, 2.5101f, 27.5919f, 2.0f, 27.6447f)
        // Left edge of the band, dropping straight from y 27.64 to y 29.71 at x = 2.
        verticalLineTo(29.71f)
        curveTo(3.0647f, 29.6457f, 4.0631f, 29.1957f, 4.8265f, 28.4323f)
        curveTo(5.7041f, 27.5547f, 7.2347f, 27.5547f, 8.1224f, 28.4323f)
        curveTo(8.949f, 29.2588f, 10.0408f, 29.718f, 11.2143f, 29.718f)
        curveTo(12.3878f, 29.718f, 13.4796f, 29.2588f, 14.3061f, 28.4323f)
        curveTo(14.7449f, 27.9935f, 15.3469f, 27.769f, 15.949f, 27.769f)
        curveTo(16.551f, 27.769f, 17.1531f, 27.9935f, 17.5918f, 28.4323f)
        curveTo(18.4184f, 29.2588f, 19.5102f, 29.718f, 20.6837f, 29.718f)
        curveTo(21.8571f, 29.718f, 22.949f, 29.2588f, 23.7755f, 28.4323f)
        curveTo(24.6531f, 27.5547f, 26.1837f, 27.5547f, 27.0714f, 28.4323f)
        curveTo(27.8595f, 29.2204f, 28.8888f, 29.6745f, 30.0f, 29.715f)
        // Right edge at x = 30, rising back to the band's start point before close.
        verticalLineTo(27.6486f)
        close()
      }
    }.build()
    // At this point the field has just been assigned, so !! cannot fail here.
    return _grandBath!!
  }

/**
 * Shows the icon only in the IDE preview pane; it is private and is not called by other code here.
 */
@Preview
@Composable
private fun IconPreview() {
  // Image applies no color filter by default, so the icon keeps its own gray fill whatever colors
  // TravelTheme supplies.
  TravelTheme {
    // A null contentDescription gives the image no accessibility label.
    Image(imageVector = Icons.Outlined.GrandBath, contentDescription = null)
  }
}
