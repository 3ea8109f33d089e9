/*
 * Builds an outlined walking-figure glyph as a 32 by 32 Compose ImageVector, exposed as an
 * extension property on Icons.Outlined and cached in a file-private variable after the first read.
 * A single even-odd path holds three shapes: a ring for the head, one closed outline around the
 * arm, torso and leg, and a separate rounded bar for the second leg. The body outline and the leg
 * bar are both bands about 2 units wide. A preview draws the glyph through TravelIcon inside
 * TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Null until the getter first runs; later reads return this instance.
 */
private var _walking: ImageVector? = null

val Icons.Outlined.Walking: ImageVector
    get() {
        _walking?.let {
            return it
        }
        _walking = Builder("Walking", 32.dp, 32.dp, 32f, 32f).apply {
            // EvenOdd turns the head's two circles into a ring. The centre (15.13, 6.22) lies
            // inside both circles and stays empty, while (15.13, 3.6) lies inside only the outer
            // circle and is filled. The body and the second leg sit apart, so each is filled once.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Inner circle of the head, radius 1.61, built from four curves.
                moveTo(15.1313f, 4.6086f)
                curveTo(16.0193f, 4.6086f, 16.7403f, 5.3306f, 16.7403f, 6.2186f)
                curveTo(16.7403f, 7.1066f, 16.0193f, 7.8286f, 15.1313f, 7.8286f)
                curveTo(14.2433f, 7.8286f, 13.5213f, 7.1066f, 13.5213f, 6.2186f)
                curveTo(13.5213f, 5.3306f, 14.2433f, 4.6086f, 15.1313f, 4.6086f)
                close()
                // Outer circle with the same centre and radius 3.61. The 2-unit gap between the
                // two circles becomes the visible ring.
                moveTo(15.1313f, 9.8286f)
                curveTo(17.1213f, 9.8286f, 18.7403f, 8.2096f, 18.7403f, 6.2186f)
                curveTo(18.7403f, 4.2286f, 17.1213f, 2.6086f, 15.1313f, 2.6086f)
                curveTo(13.1403f, 2.6086f, 11.5213f, 4.2286f, 11.5213f, 6.2186f)
                curveTo(11.5213f, 8.2096f, 13.1403f, 9.8286f, 15.1313f, 9.8286f)
                close()
                // Body outline, starting at the front hand. It runs back along the forearm to the
                // elbow at (19.09, 15.10) and then to the shoulder.
                moveTo(23.147f, 16.3591f)
                lineTo(19.091f, 15.1031f)
                lineTo(15.52f, 11.1581f)
                // These short curves round off the shoulder corner around (14.8, 10.84) in small
                // steps, so it has no sharp point.
                curveTo(15.5172f, 11.1553f, 15.5139f, 11.1533f, 15.5107f, 11.1514f)
                curveTo(15.5071f, 11.1493f, 15.5036f, 11.1473f, 15.501f, 11.1441f)
                curveTo(15.4768f, 11.1187f, 15.4489f, 11.0992f, 15.4207f, 11.0795f)
                curveTo(15.4057f, 11.0691f, 15.3906f, 11.0586f, 15.376f, 11.0471f)
                lineTo(15.3524f, 11.0286f)
                curveTo(15.3166f, 11.0005f, 15.281f, 10.9724f, 15.24f, 10.9511f)
                curveTo(15.2315f, 10.9468f, 15.2237f, 10.9417f, 15.2159f, 10.9365f)
                curveTo(15.2055f, 10.9296f, 15.1951f, 10.9227f, 15.183f, 10.9181f)
                curveTo(15.157f, 10.9064f, 15.1287f, 10.9007f, 15.1003f, 10.8951f)
                curveTo(15.0827f, 10.8916f, 15.0651f, 10.8881f, 15.048f, 10.8831f)
                lineTo(15.0169f, 10.874f)
                curveTo(14.9714f, 10.8605f, 14.9259f, 10.847f, 14.877f, 10.8421f)
                curveTo(14.8696f, 10.8412f, 14.8623f, 10.8402f, 14.8551f, 10.8391f)
                curveTo(14.8381f, 10.8366f, 14.8213f, 10.8341f, 14.803f, 10.8341f)
                curveTo(14.7985f, 10.8341f, 14.7947f, 10.8329f, 14.791f, 10.8316f)
                curveTo(14.7873f, 10.8304f, 14.7835f, 10.8291f, 14.779f, 10.8291f)
                curveTo(14.7559f, 10.8291f, 14.7352f, 10.8351f, 14.7144f, 10.8411f)
                curveTo(14.699f, 10.8455f, 14.6835f, 10.85f, 14.667f, 10.8521f)
                lineTo(14.637f, 10.8551f)
                curveTo(14.5906f, 10.8596f, 14.5455f, 10.8639f, 14.501f, 10.8771f)
                lineTo(14.4802f, 10.8829f)
                curveTo(14.4602f, 10.8884f, 14.4411f, 10.8937f, 14.421f, 10.9011f)
                curveTo(14.3865f, 10.9145f, 14.3559f, 10.9338f, 14.3248f, 10.9535f)
                curveTo(14.3118f, 10.9618f, 14.2986f, 10.9701f, 14.285f, 10.9781f)
                curveTo(14.2705f, 10.9862f, 14.2557f, 10.9918f, 14.241f, 10.9972f)
                curveTo(14.2212f, 11.0046f, 14.2018f, 11.0119f, 14.184f, 11.0251f)
                // Runs down the rear arm to the hand, rounds its cap at about (9.15, 20.22), then
                // goes back up to (11.23, 15.70).
                lineTo(9.774f, 14.2901f)
                curveTo(9.599f, 14.4201f, 9.471f, 14.6021f, 9.41f, 14.8111f)
                lineTo(8.19f, 18.9411f)
                curveTo(8.034f, 19.4701f, 8.336f, 20.0261f, 8.866f, 20.1831f)
                curveTo(8.96f, 20.2111f, 9.055f, 20.2241f, 9.149f, 20.2241f)
                curveTo(9.582f, 20.2241f, 9.979f, 19.9421f, 10.108f, 19.5071f)
                lineTo(11.233f, 15.6981f)
                lineTo(13.779f, 13.8131f)
                // The torso runs down between x 13.779 and 15.779, which gives the 2-unit band
                // width used throughout.
                verticalLineTo(19.0971f)
                curveTo(13.779f, 19.3701f, 13.89f, 19.6301f, 14.086f, 19.8191f)
                // Continues out to the knee and foot and rounds the foot cap near (20.45, 29.50).
                // It then returns up the shin and torso and out along the front arm to the start.
                lineTo(17.662f, 23.2461f)
                lineTo(19.497f, 28.8131f)
                curveTo(19.635f, 29.2341f, 20.027f, 29.5011f, 20.447f, 29.5011f)
                curveTo(20.55f, 29.5011f, 20.656f, 29.4841f, 20.76f, 29.4501f)
                curveTo(21.285f, 29.2771f, 21.57f, 28.7121f, 21.397f, 28.1871f)
                lineTo(19.484f, 22.3831f)
                curveTo(19.432f, 22.2281f, 19.343f, 22.0871f, 19.226f, 21.9741f)
                lineTo(15.779f, 18.6711f)
                verticalLineTo(14.4231f)
                lineTo(17.793f, 16.6481f)
                curveTo(17.913f, 16.7811f, 18.067f, 16.8791f, 18.238f, 16.9321f)
                lineTo(22.555f, 18.2691f)
                curveTo(22.654f, 18.3001f, 22.753f, 18.3151f, 22.851f, 18.3151f)
                curveTo(23.278f, 18.3151f, 23.673f, 18.0391f, 23.806f, 17.6101f)
                curveTo(23.969f, 17.0831f, 23.674f, 16.5221f, 23.147f, 16.3591f)
                close()
                // Second leg: a bar about 2 units wide running from near (13.7, 22.1) down toward
                // (10.3, 28.5), with both ends rounded.
                moveTo(12.7988f, 21.8207f)
                curveTo(13.0628f, 21.3347f, 13.6698f, 21.1567f, 14.1538f, 21.4187f)
                curveTo(14.6388f, 21.6827f, 14.8198f, 22.2897f, 14.5558f, 22.7747f)
                lineTo(11.1898f, 28.9777f)
                curveTo(11.0078f, 29.3117f, 10.6648f, 29.5007f, 10.3098f, 29.5007f)
                curveTo(10.1488f, 29.5007f, 9.9858f, 29.4607f, 9.8348f, 29.3787f)
                curveTo(9.3488f, 29.1157f, 9.1688f, 28.5087f, 9.4318f, 28.0227f)
                lineTo(12.7988f, 21.8207f)
                close()
            }
        }.build()
        return _walking!!
    }

@Preview()
@Composable
private fun IconPreview() {
    // The preview wraps the vector in IconResource.ImageVector so TravelIcon can draw it inside
    // TravelTheme.
    TravelTheme {
        TravelIcon(IconResource.ImageVector(Icons.Outlined.Walking), contentDescription = "Add")
    }
}
