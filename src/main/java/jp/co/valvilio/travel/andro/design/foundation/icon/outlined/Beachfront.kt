/*
 * Builds a 32 by 32 dp vector icon from six separately filled paths and exposes it as an
 * Icons.Outlined extension property. The built ImageVector is cached in a file-private variable,
 * so the builder runs only on a read that finds the cache empty. Every path uses the same opaque
 * dark grey fill and the even-odd rule. Holes come only from subpaths nested inside one path;
 * separate paths simply paint over each other where they meet. Most drawn strokes are two viewport
 * units thick. A private preview renders the icon inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Cache for the built vector. It stays null until the getter first runs and nothing in this file
 * clears it.
 */
private var _beachfront: ImageVector? = null

/**
 * Returns the cached vector when present. Otherwise it builds the vector, stores it and returns
 * that instance, so later reads share one object.
 */
public val Icons.Outlined.Beachfront: ImageVector
  get() {
    if (_beachfront != null) {
      return _beachfront!!
    }
    // The viewport equals the default size, so at the default size one path unit is one dp.
    // Another drawn size scales all coordinates in proportion.
    _beachfront = ImageVector.Builder(
        name = "Beachfront",
        defaultWidth = 32.0.dp,
        defaultHeight = 32.0.dp,
        viewportWidth = 32.0f,
        viewportHeight = 32.0f,
      ).apply {
        // The first path draws a large curved shape as an outline. Its second subpath sits inside
        // the first, so the overlap count there is two and EvenOdd leaves that interior unpainted.
        path(
          fill = SolidColor(Color(0xFF333333)),
          fillAlpha = 1.0f,
          stroke = null,
          strokeAlpha = 1.0f,
          strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = PathFillType.EvenOdd,
        ) {
          // This is the outer edge. The runs of very short lineTo and curveTo segments, some only
          // thousandths of a unit long, shape the joins where the edge changes direction.
          moveTo(8.1084f, 5.8017f)
          lineTo(8.1004f, 5.8064f)
          lineTo(8.075f, 5.8214f)
          curveTo(8.0541f, 5.8338f, 8.0252f, 5.8513f, 7.9889f, 5.8736f)
          curveTo(7.9165f, 5.9184f, 7.8147f, 5.983f, 7.689f, 6.0671f)
          curveTo(7.4377f, 6.2351f, 7.0895f, 6.482f, 6.6882f, 6.8054f)
          curveTo(5.8891f, 7.4493f, 4.8614f, 8.4111f, 3.974f, 9.6735f)
          curveTo(2.1705f, 12.2388f, 0.9701f, 16.0375f, 3.3511f, 20.7335f)
          lineTo(3.97f, 21.9542f)
          lineTo(4.9414f, 20.997f)
          lineTo(4.9474f, 20.9914f)
          curveTo(4.9553f, 20.9839f, 4.9703f, 20.9702f, 4.9919f, 20.9514f)
          curveTo(5.0351f, 20.9136f, 5.1044f, 20.8556f, 5.197f, 20.786f)
          curveTo(5.3834f, 20.6458f, 5.6567f, 20.4643f, 5.996f, 20.3047f)
          curveTo(6.674f, 19.9858f, 7.5678f, 19.7732f, 8.5771f, 20.0862f)
          lineTo(9.246f, 20.2936f)
          lineTo(9.668f, 19.738f)
          lineTo(9.669f, 19.7367f)
          lineTo(9.6763f, 19.7273f)
          curveTo(9.6845f, 19.717f, 9.6984f, 19.6995f, 9.7182f, 19.6753f)
          curveTo(9.7579f, 19.6269f, 9.8211f, 19.5517f, 9.9081f, 19.4538f)
          curveTo(10.0821f, 19.2581f, 10.3509f, 18.9722f, 10.7168f, 18.629f)
          curveTo(11.4489f, 17.9424f, 12.5666f, 17.0294f, 14.0877f, 16.1512f)
          curveTo(15.6088f, 15.273f, 16.9584f, 14.7615f, 17.919f, 14.4708f)
          curveTo(18.3991f, 14.3255f, 18.7812f, 14.2357f, 19.0377f, 14.1829f)
          curveTo(19.1659f, 14.1565f, 19.2626f, 14.1393f, 19.3244f, 14.1292f)
          curveTo(19.3553f, 14.1241f, 19.3774f, 14.1208f, 19.3904f, 14.1189f)
          lineTo(19.4012f, 14.1173f)
          lineTo(19.4028f, 14.1171f)
          lineTo(20.0946f, 14.0295f)
          lineTo(20.2504f, 13.3482f)
          curveTo(20.4869f, 12.3142f, 21.119f, 11.6459f, 21.733f, 11.219f)
          curveTo(22.0404f, 11.0052f, 22.3336f, 10.8596f, 22.5476f, 10.7686f)
          curveTo(22.6538f, 10.7234f, 22.7384f, 10.6925f, 22.7925f, 10.6741f)
          curveTo(22.8195f, 10.6648f, 22.8388f, 10.6588f, 22.8491f, 10.6556f)
          lineTo(22.8568f, 10.6533f)
          lineTo(22.8578f, 10.653f)
          lineTo(24.1726f, 10.2912f)
          lineTo(23.4244f, 9.1441f)
          curveTo(20.548f, 4.7342f, 16.6581f, 3.8744f, 13.5347f, 4.1536f)
          curveTo(11.9978f, 4.291f, 10.6509f, 4.7001f, 9.6937f, 5.0701f)
          curveTo(9.2131f, 5.2559f, 8.8251f, 5.4341f, 8.554f, 5.5676f)
          curveTo(8.4183f, 5.6345f, 8.3114f, 5.6904f, 8.2365f, 5.7307f)
          curveTo(8.199f, 5.7509f, 8.1694f, 5.7673f, 8.1481f, 5.7792f)
          lineTo(8.1225f, 5.7936f)
          lineTo(8.1145f, 5.7982f)
          lineTo(8.1084f, 5.8017f)
          close()
          // This is the inner edge, traced inside the outer one. Only the band between the two
          // edges gets painted.
          moveTo(18.4909f, 12.2544f)
          curveTo(18.958f, 10.9639f, 19.8253f, 10.1095f, 20.5913f, 9.5769f)
          curveTo(20.7511f, 9.4657f, 20.9079f, 9.3676f, 21.0575f, 9.2813f)
          curveTo(18.7807f, 6.4556f, 16.0209f, 5.9394f, 13.7128f, 6.1456f)
          curveTo(12.4144f, 6.2617f, 11.255f, 6.6108f, 10.4149f, 6.9356f)
          curveTo(9.9969f, 7.0972f, 9.6635f, 7.2506f, 9.4378f, 7.3618f)
          curveTo(9.3251f, 7.4173f, 9.2397f, 7.462f, 9.1846f, 7.4917f)
          curveTo(9.157f, 7.5066f, 9.137f, 7.5176f, 9.125f, 7.5244f)
          lineTo(9.113f, 7.5311f)
          lineTo(9.112f, 7.5317f)
          lineTo(9.1108f, 7.5324f)
          lineTo(9.1099f, 7.5329f)
          lineTo(9.098f, 7.5399f)
          curveTo(9.0862f, 7.547f, 9.0666f, 7.5588f, 9.04f, 7.5752f)
          curveTo(8.9867f, 7.6081f, 8.9052f, 7.6597f, 8.8008f, 7.7295f)
          curveTo(8.5917f, 7.8694f, 8.2921f, 8.0815f, 7.9431f, 8.3626f)
          curveTo(7.2418f, 8.9278f, 6.3598f, 9.7573f, 5.6101f, 10.8237f)
          curveTo(4.2774f, 12.7194f, 3.3446f, 15.3676f, 4.6533f, 18.7523f)
          curveTo(4.8035f, 18.6654f, 4.9676f, 18.5783f, 5.1447f, 18.495f)
          curveTo(5.9889f, 18.0978f, 7.1626f, 17.7735f, 8.5121f, 18.0153f)
          curveTo(8.7172f, 17.7903f, 8.9955f, 17.5014f, 9.3486f, 17.1702f)
          curveTo(10.1753f, 16.3949f, 11.4148f, 15.385f, 13.0877f, 14.4191f)
          curveTo(14.7606f, 13.4533f, 16.255f, 12.8848f, 17.3398f, 12.5565f)
          curveTo(17.8037f, 12.4162f, 18.1933f, 12.3195f, 18.4909f, 12.2544f)
          close()
        }
        // A separate path for a curved band. Because it is its own path, it paints over the first
        // shape where they meet instead of cutting a hole.
        path(
          fill = SolidColor(Color(0xFF333333)),
          fillAlpha = 1.0f,
          stroke = null,
          strokeAlpha = 1.0f,
          strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = PathFillType.EvenOdd,
        ) {
          // The opening curves have their first control point almost on the current point, so they
          // bend mainly near their ends. The tiny lineTo steps after them shape the corner near
          // (11.81, 8.09).
          moveTo(12.3925f, 10.0008f)
          curveTo(12.3925f, 10.0008f, 12.3938f, 10.0004f, 12.1002f, 9.0444f)
          curveTo(11.8066f, 8.0885f, 11.8079f, 8.0881f, 11.8079f, 8.0881f)
          lineTo(11.8093f, 8.0877f)
          lineTo(11.8122f, 8.0868f)
          lineTo(11.8188f, 8.0849f)
          lineTo(11.8348f, 8.0802f)
          curveTo(11.8468f, 8.0768f, 11.8614f, 8.0728f, 11.8784f, 8.0684f)
          curveTo(11.9123f, 8.0597f, 11.9562f, 8.0492f, 12.0093f, 8.0383f)
          curveTo(12.1151f, 8.0165f, 12.2585f, 7.9929f, 12.4325f, 7.9781f)
          curveTo(12.7799f, 7.9487f, 13.2573f, 7.954f, 13.8047f, 8.0857f)
          curveTo(14.9337f, 8.3573f, 16.2335f, 9.1362f, 17.2762f, 10.9422f)
          // Crosses the band's end from (17.2762, 10.9422) to (15.5442, 11.9422). That step is
          // sqrt(1.732² + 1²) = 2 units, matching the other strokes' thickness.
          lineTo(15.5442f, 11.9422f)
          curveTo(14.7619f, 10.5872f, 13.9068f, 10.1673f, 13.337f, 10.0302f)
          curveTo(13.035f, 9.9576f, 12.7771f, 9.9561f, 12.6015f, 9.971f)
          curveTo(12.514f, 9.9784f, 12.449f, 9.9897f, 12.4118f, 9.9973f)
          curveTo(12.3933f, 10.0012f, 12.3821f, 10.004f, 12.3787f, 10.0048f)
          lineTo(12.3777f, 10.0051f)
          lineTo(12.3799f, 10.0045f)
          lineTo(12.3852f, 10.003f)
          lineTo(12.3891f, 10.0018f)
          lineTo(12.3913f, 10.0011f)
          lineTo(12.3925f, 10.0008f)
          close()
        }
        // A second curved band built the same way as the previous one, but running down and to the
        // left.
        path(
          fill = SolidColor(Color(0xFF333333)),
          fillAlpha = 1.0f,
          stroke = null,
          strokeAlpha = 1.0f,
          strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = PathFillType.EvenOdd,
        ) {
          moveTo(8.2445f, 10.1454f)
          curveTo(8.2445f, 10.1454f, 8.2455f, 10.1444f, 8.9266f, 10.8767f)
          curveTo(9.6076f, 11.6089f, 9.6086f, 11.608f, 9.6086f, 11.608f)
          lineTo(9.6095f, 11.6071f)
          lineTo(9.6112f, 11.6055f)
          lineTo(9.6142f, 11.6028f)
          lineTo(9.6181f, 11.5989f)
          curveTo(9.62f, 11.5971f, 9.619f, 11.5981f, 9.619f, 11.5981f)
          curveTo(9.6166f, 11.6005f, 9.6086f, 11.6089f, 9.596f, 11.623f)
          curveTo(9.5708f, 11.6514f, 9.5285f, 11.702f, 9.4784f, 11.774f)
          curveTo(9.3777f, 11.9187f, 9.25f, 12.1427f, 9.1619f, 12.4406f)
          curveTo(8.9957f, 13.0026f, 8.9318f, 13.9532f, 9.7141f, 15.3081f)
          // The same kind of end cap: (9.7141, 15.3081) to (7.982, 16.3081) is again 2 units long.
          lineTo(7.982f, 16.3081f)
          curveTo(6.9393f, 14.5021f, 6.9147f, 12.9869f, 7.244f, 11.8734f)
          curveTo(7.4037f, 11.3336f, 7.6378f, 10.9174f, 7.837f, 10.6313f)
          curveTo(7.9368f, 10.488f, 8.0289f, 10.3756f, 8.1007f, 10.2948f)
          curveTo(8.1366f, 10.2544f, 8.1677f, 10.2216f, 8.1923f, 10.1965f)
          curveTo(8.2046f, 10.184f, 8.2153f, 10.1734f, 8.2242f, 10.1647f)
          lineTo(8.2362f, 10.1532f)
          lineTo(8.2412f, 10.1484f)
          lineTo(8.2435f, 10.1463f)
          lineTo(8.2445f, 10.1454f)
          close()
        }
        // A slanted bar made of one four-corner subpath with nothing nested inside it, so it is
        // filled solid.
        path(
          fill = SolidColor(Color(0xFF333333)),
          fillAlpha = 1.0f,
          stroke = null,
          strokeAlpha = 1.0f,
          strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = PathFillType.EvenOdd,
        ) {
          // The bar is about 2 units wide, from (12.6451, 15.9746) to (14.3855, 14.9891). It runs
          // about sqrt(8.28² + 11.55²) ≈ 14 units to (20.927, 26.541).
          moveTo(19.1867f, 27.5265f)
          lineTo(12.6451f, 15.9746f)
          lineTo(14.3855f, 14.9891f)
          lineTo(20.927f, 26.541f)
          lineTo(19.1867f, 27.5265f)
          close()
        }
        // A horizontal bar from x 6.3682 to 30.0772 between y 25.9996 and 27.9996, so it is 2
        // units tall.
        path(
          fill = SolidColor(Color(0xFF333333)),
          fillAlpha = 1.0f,
          stroke = null,
          strokeAlpha = 1.0f,
          strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = PathFillType.EvenOdd,
        ) {
          moveTo(30.0772f, 27.9996f)
          lineTo(6.3682f, 27.9996f)
          verticalLineTo(25.9996f)
          lineTo(30.0772f, 25.9996f)
          verticalLineTo(27.9996f)
          close()
        }
        // A ring made of two circles centred on (26.2724, 16.7274). Each circle is drawn with four
        // cubic curves.
        path(
          fill = SolidColor(Color(0xFF333333)),
          fillAlpha = 1.0f,
          stroke = null,
          strokeAlpha = 1.0f,
          strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = PathFillType.EvenOdd,
        ) {
          // The inner circle has radius 27.9998 − 26.2724 = 1.7274.
          moveTo(26.2724f, 15.0f)
          curveTo(27.2264f, 15.0f, 27.9998f, 15.7734f, 27.9998f, 16.7274f)
          curveTo(27.9998f, 17.6814f, 27.2264f, 18.4548f, 26.2724f, 18.4548f)
          curveTo(25.3184f, 18.4548f, 24.545f, 17.6814f, 24.545f, 16.7274f)
          curveTo(24.545f, 15.7734f, 25.3184f, 15.0f, 26.2724f, 15.0f)
          close()
          // The outer circle has radius 29.9998 − 26.2724 = 3.7274. With the inner circle nested
          // inside, even-odd paints only the 2 unit wide ring between them.
          moveTo(29.9998f, 16.7274f)
          curveTo(29.9998f, 14.6688f, 28.331f, 13.0f, 26.2724f, 13.0f)
          curveTo(24.2138f, 13.0f, 22.545f, 14.6688f, 22.545f, 16.7274f)
          curveTo(22.545f, 18.786f, 24.2138f, 20.4548f, 26.2724f, 20.4548f)
          curveTo(28.331f, 20.4548f, 29.9998f, 18.786f, 29.9998f, 16.7274f)
          close()
        }
      }
      .build()
    // The cache was filled just above, so the non-null assertion holds on this branch.
    return _beachfront!!
  }

/**
 * An IDE preview only; being private, nothing outside this file can call it.
 */
@Preview
@Composable
private fun IconPreview() {
  TravelTheme {
    // The fill colour is fixed in the path data and no colorFilter is passed, so the theme does
    // not tint the icon. The null contentDescription gives the image no accessibility label.
    Image(
      imageVector = Icons.Outlined.Beachfront,
      contentDescription = null,
    )
  }
}
