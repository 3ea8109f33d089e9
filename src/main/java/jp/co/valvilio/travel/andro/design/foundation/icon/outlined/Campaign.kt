/*
 * Builds an outlined campaign icon, a badge ring around a percent sign, once and caches it,
 * exposed as an extension property on Icons.Outlined, with a themed preview. On first read the
 * getter builds a 33 by 32 vector from two even-odd paths that share one fill colour. It stores
 * the result in _campaign and returns it, and later reads return that stored instance. The first
 * path draws the ten-pointed badge outline and the second draws the percent sign inside it. Both
 * paths depend on even-odd fill to turn nested subpaths into holes, whatever their tracing
 * direction.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Cache for the built vector; it stays null until the getter is first read.
 */
private var _campaign: ImageVector? = null

/**
 * Outlined campaign icon, built once and cached.
 */
public val Icons.Outlined.Campaign: ImageVector
    get() {
        // Fast path: once the vector is built, it is returned without tracing either path again.
        if (_campaign != null) {
            return _campaign!!
        }
        // The viewport is one unit wider than it is tall. A default width of 33 dp keeps one dp
        // per viewport unit on both axes.
        _campaign = ImageVector.Builder(
            name = "Campaign",
            defaultWidth = 33.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 33.0f,
            viewportHeight = 32.0f,
        ).apply {
            // The inner outline below lies wholly inside the outer one traced after it. Even-odd
            // fill makes only the band between them visible, which gives the ring.
            path(fill = SolidColor(Color(0xFF333333)), pathFillType = PathFillType.EvenOdd) {
                // The inner outline has ten sharp tips joined by curved valleys. It is centred at
                // y 16, because the top tip at y 3.7424 and the bottom tip at y 28.2576 add up to
                // 32, and it is mirrored about x 16.8169.
                moveTo(16.8169f, 3.7424f)
                lineTo(18.414f, 5.6211f)
                curveTo(19.2822f, 6.6423f, 20.6616f, 7.0796f, 21.9641f, 6.7466f)
                lineTo(24.4278f, 6.1168f)
                lineTo(24.549f, 8.3529f)
                curveTo(24.6245f, 9.745f, 25.5271f, 10.9584f, 26.8439f, 11.4377f)
                lineTo(29.0635f, 12.2458f)
                lineTo(27.8359f, 14.0399f)
                // Each valley is a curve between two straight flanks. Here both ends sit at x
                // 27.8359 and the control points reach x 27.0265, which bends the edge toward the
                // centre.
                curveTo(27.0265f, 15.2227f, 27.0265f, 16.7773f, 27.8359f, 17.9601f)
                lineTo(29.0635f, 19.7542f)
                lineTo(26.8439f, 20.5623f)
                curveTo(25.5271f, 21.0416f, 24.6245f, 22.2551f, 24.549f, 23.6471f)
                lineTo(24.4278f, 25.8832f)
                lineTo(21.9641f, 25.2534f)
                curveTo(20.6616f, 24.9204f, 19.2822f, 25.3577f, 18.414f, 26.3789f)
                lineTo(16.8169f, 28.2576f)
                lineTo(15.2197f, 26.3789f)
                curveTo(14.3516f, 25.3577f, 12.9722f, 24.9204f, 11.6697f, 25.2534f)
                lineTo(9.206f, 25.8832f)
                lineTo(9.0848f, 23.6471f)
                curveTo(9.0093f, 22.255f, 8.1067f, 21.0416f, 6.7899f, 20.5623f)
                lineTo(4.5703f, 19.7542f)
                lineTo(5.7979f, 17.9601f)
                curveTo(6.6073f, 16.7773f, 6.6073f, 15.2227f, 5.7979f, 14.0399f)
                lineTo(4.5703f, 12.2458f)
                lineTo(6.7899f, 11.4377f)
                curveTo(8.1067f, 10.9584f, 9.0093f, 9.745f, 9.0848f, 8.3529f)
                lineTo(9.206f, 6.1168f)
                lineTo(11.6697f, 6.7466f)
                curveTo(12.9722f, 7.0796f, 14.3516f, 6.6423f, 15.2197f, 5.6211f)
                lineTo(16.8169f, 3.7424f)
                close()
                // The outer outline keeps the same ten-point layout, pushed outward. Its tips are
                // rounded by curves instead of meeting at a point.
                moveTo(18.1554f, 2.6177f)
                lineTo(19.7526f, 4.4963f)
                curveTo(20.1867f, 5.0069f, 20.8764f, 5.2256f, 21.5276f, 5.0591f)
                lineTo(23.9913f, 4.4292f)
                curveTo(25.0627f, 4.1553f, 26.1183f, 4.9247f, 26.1779f, 6.023f)
                lineTo(26.2991f, 8.2591f)
                curveTo(26.3368f, 8.9551f, 26.7881f, 9.5618f, 27.4465f, 9.8015f)
                lineTo(29.6662f, 10.6096f)
                curveTo(30.7378f, 10.9997f, 31.1545f, 12.2878f, 30.5126f, 13.2259f)
                lineTo(29.285f, 15.0199f)
                curveTo(28.8803f, 15.6114f, 28.8803f, 16.3886f, 29.285f, 16.9801f)
                lineTo(30.5126f, 18.7741f)
                curveTo(31.1545f, 19.7122f, 30.7378f, 21.0002f, 29.6662f, 21.3904f)
                lineTo(27.4465f, 22.1985f)
                curveTo(26.7881f, 22.4382f, 26.3368f, 23.0449f, 26.2991f, 23.7409f)
                lineTo(26.1779f, 25.977f)
                curveTo(26.1183f, 27.0753f, 25.0627f, 27.8447f, 23.9913f, 27.5708f)
                lineTo(21.5276f, 26.9409f)
                curveTo(20.8764f, 26.7744f, 20.1867f, 26.9931f, 19.7526f, 27.5037f)
                lineTo(18.1554f, 29.3823f)
                // This is the rounded bottom tip. Its control points at y 30.2059 lie below the
                // tip's ends at y 29.3823.
                curveTo(17.4553f, 30.2059f, 16.1785f, 30.2059f, 15.4783f, 29.3823f)
                lineTo(13.8812f, 27.5037f)
                curveTo(13.4471f, 26.9931f, 12.7574f, 26.7744f, 12.1062f, 26.9409f)
                lineTo(9.6425f, 27.5708f)
                curveTo(8.571f, 27.8447f, 7.5155f, 27.0753f, 7.4559f, 25.977f)
                lineTo(7.3347f, 23.7409f)
                curveTo(7.297f, 23.0448f, 6.8457f, 22.4382f, 6.1873f, 22.1985f)
                lineTo(3.9676f, 21.3904f)
                curveTo(2.896f, 21.0002f, 2.4793f, 19.7122f, 3.1212f, 18.7741f)
                lineTo(4.3488f, 16.9801f)
                curveTo(4.7535f, 16.3886f, 4.7535f, 15.6114f, 4.3488f, 15.0199f)
                lineTo(3.1212f, 13.2259f)
                curveTo(2.4793f, 12.2878f, 2.896f, 10.9997f, 3.9676f, 10.6096f)
                lineTo(6.1873f, 9.8015f)
                curveTo(6.8457f, 9.5618f, 7.297f, 8.9551f, 7.3347f, 8.2591f)
                lineTo(7.4559f, 6.023f)
                curveTo(7.5155f, 4.9247f, 8.571f, 4.1553f, 9.6425f, 4.4292f)
                lineTo(12.1062f, 5.0591f)
                curveTo(12.7574f, 5.2256f, 13.4471f, 5.0069f, 13.8812f, 4.4963f)
                lineTo(15.4783f, 2.6177f)
                // This closes the rounded top tip, mirroring the bottom one, with control points
                // at y 1.7941.
                curveTo(16.1785f, 1.7941f, 17.4553f, 1.7941f, 18.1554f, 2.6177f)
                close()
            }
            // The percent sign is a separate path made of two zeros and a slanted bar. Each zero
            // is a rounded outline with an inner counter that even-odd fill cuts out.
            path(fill = SolidColor(Color(0xFF333333)), pathFillType = PathFillType.EvenOdd) {
                // The lower-right zero spans about x 17.24–22.28 and y 16.41–21.81.
                moveTo(17.2375f, 18.8225f)
                verticalLineTo(19.3975f)
                curveTo(17.2375f, 19.8331f, 17.3339f, 20.2338f, 17.5267f, 20.5998f)
                curveTo(17.7195f, 20.9657f, 17.9999f, 21.2532f, 18.3767f, 21.4797f)
                curveTo(18.7448f, 21.7062f, 19.2092f, 21.8107f, 19.7525f, 21.8107f)
                curveTo(20.2958f, 21.8107f, 20.7515f, 21.6975f, 21.1283f, 21.4797f)
                curveTo(21.5051f, 21.2619f, 21.7856f, 20.9657f, 21.9871f, 20.5998f)
                curveTo(22.1799f, 20.2338f, 22.2763f, 19.8331f, 22.2763f, 19.3975f)
                verticalLineTo(18.8225f)
                curveTo(22.2763f, 18.3869f, 22.1799f, 17.9774f, 21.9871f, 17.6202f)
                curveTo(21.7943f, 17.2543f, 21.5139f, 16.9581f, 21.1371f, 16.7403f)
                curveTo(20.769f, 16.5225f, 20.3046f, 16.4092f, 19.7613f, 16.4092f)
                curveTo(19.218f, 16.4092f, 18.7623f, 16.5225f, 18.3855f, 16.7403f)
                curveTo(18.0174f, 16.9581f, 17.7283f, 17.2543f, 17.5267f, 17.6202f)
                curveTo(17.3339f, 17.9861f, 17.2375f, 18.3869f, 17.2375f, 18.8225f)
                close()
                // This is the counter of the lower zero. Its last curve ends at x 18.8499, so a
                // short horizontal step returns to the starting x 18.8587 before close().
                moveTo(18.8587f, 19.3975f)
                verticalLineTo(18.8225f)
                curveTo(18.8587f, 18.5611f, 18.92f, 18.3259f, 19.0515f, 18.0994f)
                curveTo(19.1829f, 17.8728f, 19.4108f, 17.7683f, 19.7525f, 17.7683f)
                curveTo(20.0943f, 17.7683f, 20.3396f, 17.8816f, 20.4536f, 18.0994f)
                curveTo(20.5763f, 18.3259f, 20.6288f, 18.5611f, 20.6288f, 18.8225f)
                verticalLineTo(19.3975f)
                curveTo(20.6288f, 19.6588f, 20.5675f, 19.8941f, 20.436f, 20.1119f)
                curveTo(20.3134f, 20.3297f, 20.0855f, 20.4429f, 19.7438f, 20.4429f)
                curveTo(19.402f, 20.4429f, 19.1742f, 20.3297f, 19.0427f, 20.1119f)
                curveTo(18.92f, 19.8854f, 18.8499f, 19.6501f, 18.8499f, 19.3975f)
                horizontalLineTo(18.8587f)
                close()
                // The upper-left zero spans about x 11.36–16.41 and y 10.19–15.58.
                moveTo(11.3662f, 12.5933f)
                verticalLineTo(13.1683f)
                curveTo(11.3662f, 13.6039f, 11.4626f, 14.0046f, 11.6554f, 14.3706f)
                curveTo(11.8482f, 14.7278f, 12.1286f, 15.024f, 12.5054f, 15.2505f)
                curveTo(12.8823f, 15.4683f, 13.3379f, 15.5815f, 13.8813f, 15.5815f)
                curveTo(14.4246f, 15.5815f, 14.8802f, 15.477f, 15.2571f, 15.2592f)
                curveTo(15.6339f, 15.0414f, 15.9143f, 14.7452f, 16.1158f, 14.3793f)
                curveTo(16.3174f, 14.0134f, 16.4138f, 13.6126f, 16.4138f, 13.177f)
                verticalLineTo(12.602f)
                curveTo(16.4138f, 12.1664f, 16.3174f, 11.7569f, 16.1246f, 11.3997f)
                curveTo(15.9318f, 11.0338f, 15.6514f, 10.7376f, 15.2746f, 10.5198f)
                curveTo(14.9065f, 10.302f, 14.4421f, 10.1887f, 13.89f, 10.1887f)
                curveTo(13.3379f, 10.1887f, 12.891f, 10.2933f, 12.5142f, 10.5111f)
                curveTo(12.1462f, 10.7289f, 11.857f, 11.0251f, 11.6554f, 11.391f)
                curveTo(11.4539f, 11.7569f, 11.3575f, 12.1577f, 11.3575f, 12.5933f)
                horizontalLineTo(11.3662f)
                close()
                // This is the counter of the upper zero. It also ends with a small horizontal step
                // from x 12.9962 back to its starting x 13.0049.
                moveTo(13.0049f, 13.1683f)
                verticalLineTo(12.5933f)
                curveTo(13.0049f, 12.3406f, 13.0663f, 12.1054f, 13.1977f, 11.8789f)
                curveTo(13.3204f, 11.6524f, 13.557f, 11.5391f, 13.8813f, 11.5391f)
                curveTo(14.2318f, 11.5391f, 14.4684f, 11.6524f, 14.5911f, 11.8702f)
                curveTo(14.7137f, 12.0967f, 14.7663f, 12.3319f, 14.7663f, 12.5933f)
                verticalLineTo(13.1683f)
                curveTo(14.7663f, 13.4296f, 14.705f, 13.6649f, 14.5735f, 13.8827f)
                curveTo(14.4509f, 14.1005f, 14.2143f, 14.2137f, 13.8725f, 14.2137f)
                curveTo(13.5307f, 14.2137f, 13.3117f, 14.1005f, 13.189f, 13.8827f)
                curveTo(13.0663f, 13.6649f, 12.9962f, 13.4209f, 12.9962f, 13.1683f)
                horizontalLineTo(13.0049f)
                close()
                // The slanted bar is 1.4635 units wide (13.5658 − 12.1023) and runs from the top
                // right to the bottom left at about −0.72 in x per unit of y. At y 13 its left
                // edge is near x 18.2, right of the upper zero's side at 16.41. At y 19 its right
                // edge is near x 15.3, left of the lower zero's side at 17.24.
                moveTo(19.9716f, 10.5546f)
                lineTo(12.1023f, 21.4361f)
                horizontalLineTo(13.5658f)
                lineTo(21.435f, 10.5546f)
                horizontalLineTo(19.9716f)
                close()
            }
        }.build()
        // Non-null on this path because the assignment above has just stored the built vector.
        return _campaign!!
    }

/**
 * Renders the icon inside TravelTheme in the Compose tooling preview.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(
            imageVector = Icons.Outlined.Campaign,
            contentDescription = "",
        )
    }
}
