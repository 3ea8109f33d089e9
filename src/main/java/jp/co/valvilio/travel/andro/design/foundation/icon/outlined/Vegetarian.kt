/*
 * Builds the outlined Vegetarian vector icon once, on the first read of an extension property on
 * Icons.Outlined, and returns the cached instance on every later read. The getter describes a
 * single filled path on a 32 by 33 viewport made of eight closed subpaths, builds it with
 * ImageVector.Builder, stores it in _vegetarian and then returns it. Everything is filled with one
 * solid fill under the EvenOdd rule, so holes come from subpaths nested inside one another rather
 * than from separate paths. A private preview composable shows the icon inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.foundation.Image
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
 * Cache for the built icon. It is null until the first read, and only the getter below writes it.
 */
private var _vegetarian: ImageVector? = null

/**
 * ベジタリアン
 */
val Icons.Outlined.Vegetarian: ImageVector
    get() {
        // Returns the already built instance, skipping all path construction.
        if (_vegetarian != null) {
            return _vegetarian!!
        }
        // Default size 32 by 33 dp matches the 32 by 33 viewport, so the icon is one unit taller
        // than wide and each unit is 1 dp at default size. The preview Image has no size modifier,
        // so it uses this 32 by 33 dp size.
        _vegetarian = Builder(
            name = "Vegetarian", defaultWidth = 32.0.dp, defaultHeight =
            33.0.dp, viewportWidth = 32.0f, viewportHeight = 33.0f
        ).apply {
            // All eight outlines are subpaths of this one path, so EvenOdd paints a point only
            // when it lies inside an odd number of them. An outline inside another cuts a hole,
            // and an outline inside that hole is painted again. Moving or resizing a subpath can
            // therefore change which areas are filled. Stroke is null, so the stroke settings draw
            // nothing.
            path(
                fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // First of three short slanted bars. Each has two straight sides at 45 degrees
                // joined by rounded ends; here a straight side runs from (12.7837, 17.0658) to
                // (11.6437, 18.2058), a step of 1.14 in both x and y.
                moveTo(14.1977f, 17.0658f)
                curveTo(13.8067f, 16.6748f, 13.1747f, 16.6748f, 12.7837f, 17.0658f)
                lineTo(11.6437f, 18.2058f)
                curveTo(11.2537f, 18.5958f, 11.2537f, 19.2288f, 11.6437f, 19.6198f)
                curveTo(11.8397f, 19.8148f, 12.0947f, 19.9128f, 12.3507f, 19.9128f)
                curveTo(12.6067f, 19.9128f, 12.8627f, 19.8148f, 13.0577f, 19.6198f)
                lineTo(14.1977f, 18.4798f)
                curveTo(14.5887f, 18.0888f, 14.5887f, 17.4568f, 14.1977f, 17.0658f)
                close()
                // Second bar, same form, with a straight side stepping 0.86 in each axis, from
                // (15.0776, 19.3598) to (14.2176, 20.2198).
                moveTo(16.4916f, 19.3598f)
                curveTo(16.1006f, 18.9688f, 15.4686f, 18.9688f, 15.0776f, 19.3598f)
                lineTo(14.2176f, 20.2198f)
                curveTo(13.8266f, 20.6108f, 13.8266f, 21.2438f, 14.2176f, 21.6338f)
                curveTo(14.4126f, 21.8298f, 14.6686f, 21.9268f, 14.9246f, 21.9268f)
                curveTo(15.1796f, 21.9268f, 15.4356f, 21.8298f, 15.6316f, 21.6338f)
                lineTo(16.4916f, 20.7738f)
                curveTo(16.8826f, 20.3828f, 16.8826f, 19.7508f, 16.4916f, 19.3598f)
                close()
                // Third bar opens with its straight side, stepping 0.573 in each axis from
                // (16.7985, 22.2277) to (17.3715, 21.6537). Moving right and down, the bars'
                // straight sides shrink from 1.14 to 0.86 to 0.573.
                moveTo(16.7985f, 22.2277f)
                lineTo(17.3715f, 21.6537f)
                curveTo(17.7625f, 21.2627f, 18.3945f, 21.2637f, 18.7855f, 21.6537f)
                curveTo(19.1765f, 22.0437f, 19.1765f, 22.6767f, 18.7855f, 23.0677f)
                lineTo(18.2125f, 23.6417f)
                curveTo(18.0175f, 23.8367f, 17.7615f, 23.9347f, 17.5055f, 23.9347f)
                curveTo(17.2495f, 23.9347f, 16.9935f, 23.8367f, 16.7985f, 23.6417f)
                curveTo(16.4075f, 23.2517f, 16.4075f, 22.6187f, 16.7985f, 22.2277f)
                close()
                // Closed outline built almost entirely from cubic curves, reaching about x 14.4 to
                // 27.6 and y 4.4 to 17.7. It starts and ends at (25.0688, 11.4129), and close()
                // joins the last curve's end back to that point.
                moveTo(25.0688f, 11.4129f)
                curveTo(25.1128f, 11.7309f, 25.3068f, 12.0089f, 25.5898f, 12.159f)
                curveTo(25.6798f, 12.207f, 25.7538f, 12.25f, 25.8138f, 12.288f)
                curveTo(25.1428f, 12.688f, 23.4428f, 13.205f, 21.8188f, 13.476f)
                curveTo(21.3118f, 13.56f, 20.9518f, 14.015f, 20.9848f, 14.527f)
                curveTo(21.0188f, 15.04f, 21.4348f, 15.443f, 21.9488f, 15.461f)
                curveTo(22.8868f, 15.494f, 23.2938f, 15.668f, 23.4418f, 15.758f)
                curveTo(23.2378f, 16.129f, 22.2098f, 17.008f, 19.8248f, 17.702f)
                // The next sixteen curves are each shorter than one unit and walk the edge from
                // (19.8248, 17.702) to (15.4258, 12.506) in small steps.
                curveTo(19.8018f, 17.673f, 19.7808f, 17.644f, 19.7588f, 17.615f)
                curveTo(19.6438f, 17.458f, 19.5288f, 17.305f, 19.4138f, 17.151f)
                curveTo(19.3388f, 17.05f, 19.2628f, 16.95f, 19.1878f, 16.85f)
                curveTo(19.0798f, 16.707f, 18.9718f, 16.567f, 18.8648f, 16.427f)
                curveTo(18.7828f, 16.319f, 18.7008f, 16.213f, 18.6188f, 16.107f)
                curveTo(18.5198f, 15.981f, 18.4228f, 15.856f, 18.3258f, 15.733f)
                curveTo(18.2378f, 15.622f, 18.1518f, 15.515f, 18.0658f, 15.407f)
                curveTo(17.9778f, 15.296f, 17.8888f, 15.185f, 17.8018f, 15.079f)
                curveTo(17.7118f, 14.966f, 17.6238f, 14.86f, 17.5358f, 14.753f)
                curveTo(17.4578f, 14.659f, 17.3798f, 14.563f, 17.3038f, 14.473f)
                curveTo(17.2108f, 14.362f, 17.1228f, 14.259f, 17.0338f, 14.156f)
                curveTo(16.9678f, 14.08f, 16.9018f, 14.002f, 16.8398f, 13.93f)
                curveTo(16.7408f, 13.817f, 16.6488f, 13.715f, 16.5568f, 13.614f)
                curveTo(16.5098f, 13.562f, 16.4618f, 13.506f, 16.4168f, 13.458f)
                curveTo(16.2838f, 13.314f, 16.1588f, 13.183f, 16.0448f, 13.068f)
                curveTo(15.8418f, 12.866f, 15.6348f, 12.678f, 15.4258f, 12.506f)
                curveTo(14.3808f, 9.3929f, 14.8758f, 8.8049f, 14.8788f, 8.8019f)
                curveTo(15.0738f, 8.6889f, 15.9528f, 8.9479f, 16.6558f, 9.4049f)
                curveTo(16.9748f, 9.6159f, 17.3878f, 9.6239f, 17.7148f, 9.4289f)
                curveTo(18.0448f, 9.2329f, 18.2328f, 8.8679f, 18.2008f, 8.4859f)
                curveTo(17.9618f, 5.6029f, 18.5808f, 5.2279f, 18.5878f, 5.2259f)
                curveTo(18.8888f, 5.0829f, 19.9228f, 5.6639f, 20.6408f, 6.3709f)
                curveTo(20.8828f, 6.6089f, 21.2298f, 6.7099f, 21.5618f, 6.6349f)
                curveTo(21.8928f, 6.5609f, 22.1658f, 6.3249f, 22.2828f, 6.0059f)
                curveTo(22.8288f, 4.5229f, 23.2588f, 4.3979f, 23.2628f, 4.3979f)
                // A 0.002-unit horizontal step, from x 23.2628 to 23.2648, before the next curve
                // starts.
                horizontalLineTo(23.2648f)
                curveTo(23.6298f, 4.3979f, 24.5598f, 5.6089f, 25.1308f, 7.0299f)
                curveTo(25.3048f, 7.4649f, 25.7558f, 7.7179f, 26.2208f, 7.6439f)
                curveTo(27.0238f, 7.5139f, 27.4368f, 7.5429f, 27.6288f, 7.5789f)
                curveTo(27.4688f, 8.1619f, 26.4538f, 9.5129f, 25.3678f, 10.5539f)
                curveTo(25.1358f, 10.7749f, 25.0248f, 11.0949f, 25.0688f, 11.4129f)
                close()
                // Outline drawn only with curves, starting at (23.4488, 28.072) and reaching left
                // to (9.7038, 15.112). Its last curve ends exactly on the start point, so close()
                // adds no visible edge.
                moveTo(23.4488f, 28.072f)
                curveTo(22.4088f, 28.037f, 18.8948f, 26.333f, 13.5588f, 22.31f)
                curveTo(12.7948f, 21.734f, 12.0868f, 21.178f, 11.4788f, 20.679f)
                curveTo(10.7708f, 20.097f, 10.2118f, 19.603f, 9.8608f, 19.252f)
                curveTo(8.1538f, 17.546f, 8.5098f, 16.442f, 9.7038f, 15.112f)
                curveTo(9.8258f, 14.976f, 9.9518f, 14.841f, 10.0868f, 14.706f)
                curveTo(10.3228f, 14.47f, 10.5618f, 14.252f, 10.8058f, 14.058f)
                curveTo(11.4238f, 13.563f, 11.9638f, 13.318f, 12.4978f, 13.318f)
                curveTo(12.9758f, 13.318f, 13.4508f, 13.516f, 13.9738f, 13.908f)
                curveTo(14.1928f, 14.072f, 14.4138f, 14.266f, 14.6308f, 14.482f)
                curveTo(15.4998f, 15.352f, 17.0998f, 17.341f, 18.6118f, 19.433f)
                curveTo(22.1428f, 24.319f, 23.4068f, 27.191f, 23.4488f, 28.072f)
                close()
                // Narrow outline with straight sides from (10.8538, 24.614) to (8.9508, 27.632)
                // and on to (8.0798, 27.164), then curves back up. It ends with a 0.001-unit
                // horizontal step from x 10.8528 to the start x 10.8538 before close().
                moveTo(10.8538f, 24.614f)
                lineTo(8.9508f, 27.632f)
                lineTo(8.0798f, 27.164f)
                lineTo(10.4468f, 23.667f)
                curveTo(10.6518f, 23.399f, 10.8468f, 23.14f, 11.0338f, 22.888f)
                curveTo(11.0818f, 22.926f, 11.1318f, 22.965f, 11.1798f, 23.003f)
                curveTo(11.2148f, 23.031f, 11.2518f, 23.059f, 11.2878f, 23.087f)
                curveTo(11.3938f, 23.169f, 11.4978f, 23.251f, 11.6068f, 23.336f)
                curveTo(11.1318f, 24.083f, 10.8528f, 24.614f, 10.8528f, 24.614f)
                horizontalLineTo(10.8538f)
                close()
                // Largest outline, reaching about x 2.36 to 30.1 and y 2.40 to 30.02. Although it
                // is drawn last, EvenOdd fill depends only on how many outlines enclose a point,
                // not on the order of subpaths in the path.
                moveTo(29.4648f, 6.6169f)
                curveTo(28.9388f, 5.5619f, 27.6158f, 5.4879f, 26.6718f, 5.5689f)
                curveTo(26.0818f, 4.3409f, 24.8898f, 2.3979f, 23.2628f, 2.3979f)
                curveTo(23.2548f, 2.3979f, 23.2448f, 2.3979f, 23.2358f, 2.399f)
                curveTo(22.1438f, 2.413f, 21.4218f, 3.2519f, 20.9648f, 4.0589f)
                curveTo(20.0898f, 3.4609f, 18.8538f, 2.897f, 17.7418f, 3.4129f)
                curveTo(16.5178f, 3.9839f, 16.1808f, 5.4779f, 16.1458f, 6.9679f)
                curveTo(15.3398f, 6.7189f, 14.3908f, 6.6439f, 13.6498f, 7.2239f)
                curveTo(12.7478f, 7.9269f, 12.5448f, 9.2669f, 13.0228f, 11.359f)
                curveTo(11.9998f, 11.213f, 10.9678f, 11.51f, 9.9378f, 12.227f)
                // Nine consecutive lineTo calls run from (9.9378, 12.227) to (7.6008, 14.559) with
                // no curves between them, so this stretch of edge has sharp corners, unlike the
                // curved runs around it.
                lineTo(8.5318f, 6.9779f)
                lineTo(6.5998f, 7.4959f)
                lineTo(7.4468f, 10.6539f)
                lineTo(5.1338f, 8.3419f)
                lineTo(3.7198f, 9.7559f)
                lineTo(6.0328f, 12.069f)
                lineTo(2.8738f, 11.222f)
                lineTo(2.3558f, 13.154f)
                lineTo(7.6008f, 14.559f)
                curveTo(6.1498f, 16.639f, 6.4238f, 18.644f, 8.4458f, 20.666f)
                curveTo(8.7048f, 20.925f, 9.0628f, 21.25f, 9.4868f, 21.615f)
                curveTo(9.2828f, 21.892f, 9.0688f, 22.177f, 8.8408f, 22.474f)
                curveTo(8.8298f, 22.489f, 8.8178f, 22.505f, 8.8068f, 22.521f)
                // Straight edge from (8.8068, 22.521) to (5.8028, 26.96). It is one of three
                // straight runs in the lower part of this outline; the other two end at (8.8258,
                // 29.836) and (12.5848, 25.613).
                lineTo(5.8028f, 26.96f)
                curveTo(5.6448f, 27.194f, 5.5918f, 27.485f, 5.6608f, 27.759f)
                curveTo(5.7278f, 28.034f, 5.9088f, 28.267f, 6.1578f, 28.401f)
                lineTo(8.8258f, 29.836f)
                curveTo(8.9758f, 29.916f, 9.1378f, 29.955f, 9.2978f, 29.955f)
                curveTo(9.6308f, 29.955f, 9.9568f, 29.788f, 10.1448f, 29.488f)
                lineTo(12.5848f, 25.613f)
                curveTo(12.5878f, 25.606f, 12.8238f, 25.163f, 13.2148f, 24.538f)
                curveTo(18.1388f, 28.17f, 21.6258f, 30.019f, 23.5878f, 30.019f)
                curveTo(24.1638f, 30.019f, 24.6088f, 29.862f, 24.9238f, 29.546f)
                curveTo(25.4498f, 29.021f, 26.7898f, 27.644f, 21.0468f, 19.414f)
                curveTo(23.9598f, 18.443f, 25.6248f, 16.997f, 25.4658f, 15.498f)
                curveTo(25.4428f, 15.273f, 25.3728f, 14.998f, 25.1998f, 14.724f)
                curveTo(26.6608f, 14.231f, 27.8378f, 13.53f, 27.9998f, 12.538f)
                curveTo(28.0808f, 12.04f, 27.9358f, 11.5809f, 27.5688f, 11.1669f)
                curveTo(28.8168f, 9.8159f, 30.1308f, 7.9529f, 29.4648f, 6.6169f)
                close()
            }
        }.build()
        // Reached only after the assignment above, so the non-null assertion holds.
        return _vegetarian!!
    }

/**
 * Preview-only composable. Reading the property builds and caches the icon, and the content
 * description repeats the icon name.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(imageVector = Icons.Outlined.Vegetarian, contentDescription = "Vegetarian")
    }
}
