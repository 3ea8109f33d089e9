/*
 * Lazily builds the 32×32 dp Package icon on the first read of Icons.Outlined.Package and caches
 * it in a file-private variable for later reads. The builder emits six separate paths in the same
 * opaque colour: one curved outline, four small rectangles and a building-shaped frame. Each path
 * applies its own fill rule, so the even-odd hole in the last path does not erase the rectangles
 * drawn before it. IconPreview reads the property and shows it at 180 dp.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Stays null until the first read. Only the getter in this file assigns it.
 */
private var _package: ImageVector? = null

public val Icons.Outlined.Package: ImageVector
  get() {
    // Every read after the first returns the cached instance without rebuilding.
    if(_package != null) {
      return _package!!
    }
    _package = ImageVector.Builder(
        name = "Package",
        defaultWidth = 32.0.dp,
        defaultHeight = 32.0.dp,
        viewportWidth = 32.0f,
        viewportHeight = 32.0f
    ).apply {
      // A single closed contour of lines and curves. With only one contour, NonZero and EvenOdd
      // paint the same area unless the outline crosses itself.
      path(
          fill = SolidColor(Color(0xFF333333)),
          fillAlpha = 1.0f,
          stroke = null,
          strokeAlpha = 1.0f,
          strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = PathFillType.NonZero
      ) {
        moveTo(22.0613f, 5.2525f)
        curveTo(21.5223f, 4.9435f, 20.6223f, 4.6705f, 19.3483f, 5.1345f)
        lineTo(16.1003f, 6.5155f)
        lineTo(9.1322f, 2.2045f)
        curveTo(8.8422f, 2.0245f, 8.4742f, 2.0235f, 8.1842f, 2.2015f)
        lineTo(7.0472f, 2.8975f)
        curveTo(6.8273f, 3.0315f, 6.6743f, 3.2535f, 6.6283f, 3.5075f)
        curveTo(6.5823f, 3.7615f, 6.6462f, 4.0235f, 6.8053f, 4.2265f)
        lineTo(10.4993f, 8.9745f)
        lineTo(10.4943f, 8.9775f)
        lineTo(11.6393f, 10.4395f)
        lineTo(13.4213f, 9.7795f)
        lineTo(9.2332f, 4.3985f)
        lineTo(15.5453f, 8.3025f)
        curveTo(15.7943f, 8.4585f, 16.1042f, 8.4815f, 16.3763f, 8.3665f)
        lineTo(20.0123f, 6.8195f)
        curveTo(20.4803f, 6.6485f, 20.8573f, 6.6515f, 21.1632f, 6.8255f)
        curveTo(21.5513f, 7.0475f, 21.7613f, 7.5035f, 21.8113f, 7.7765f)
        curveTo(21.7863f, 7.8805f, 21.5693f, 8.1175f, 20.3193f, 8.5705f)
        lineTo(6.6632f, 13.5415f)
        curveTo(6.6252f, 13.5555f, 6.5763f, 13.5785f, 6.5402f, 13.5965f)
        curveTo(6.1322f, 13.8115f, 6.0083f, 13.6065f, 5.9612f, 13.5285f)
        curveTo(5.6803f, 13.0605f, 5.2682f, 12.2735f, 4.9082f, 11.5685f)
        lineTo(6.2813f, 12.4205f)
        curveTo(6.5373f, 12.5785f, 6.8552f, 12.5995f, 7.1302f, 12.4775f)
        lineTo(10.5103f, 10.9565f)
        lineTo(9.3593f, 9.4865f)
        lineTo(6.8263f, 10.6265f)
        lineTo(4.7603f, 9.3455f)
        curveTo(4.5243f, 9.1985f, 4.2333f, 9.1695f, 3.9732f, 9.2635f)
        lineTo(3.0303f, 9.6055f)
        curveTo(2.7892f, 9.6925f, 2.5963f, 9.8795f, 2.5003f, 10.1175f)
        curveTo(2.4042f, 10.3565f, 2.4132f, 10.6235f, 2.5262f, 10.8545f)
        curveTo(2.5763f, 10.9575f, 3.7673f, 13.3955f, 4.4092f, 14.4635f)
        curveTo(4.8742f, 15.2335f, 5.5563f, 15.4975f, 6.1993f, 15.4975f)
        curveTo(6.6233f, 15.4975f, 7.0293f, 15.3825f, 7.3422f, 15.2225f)
        lineTo(14.1903f, 12.7295f)
        curveTo(14.2017f, 12.7262f, 14.2118f, 12.7223f, 14.2223f, 12.7182f)
        lineTo(14.2293f, 12.7155f)
        lineTo(21.0183f, 10.2435f)
        curveTo(21.8863f, 9.9305f, 23.9183f, 9.1935f, 23.5893f, 7.4245f)
        curveTo(23.4653f, 6.7545f, 22.9903f, 5.7825f, 22.0613f, 5.2525f)
        close()
      }
      // First of four 3×2 rectangles; this one covers x 21.5 to 24.5 and y 20.008 to 22.008. Each
      // rectangle is its own NonZero path, so it fills solid whatever later paths do.
      path(
          fill = SolidColor(Color(0xFF333333)),
          fillAlpha = 1.0f,
          stroke = null,
          strokeAlpha = 1.0f,
          strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = PathFillType.NonZero
      ) {
        moveTo(21.5001f, 22.008f)
        horizontalLineTo(24.5001f)
        verticalLineTo(20.008f)
        horizontalLineTo(21.5001f)
        verticalLineTo(22.008f)
        close()
      }
      path(
          fill = SolidColor(Color(0xFF333333)),
          fillAlpha = 1.0f,
          stroke = null,
          strokeAlpha = 1.0f,
          strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = PathFillType.NonZero
      ) {
        moveTo(19.5f, 22.008f)
        horizontalLineTo(16.5001f)
        verticalLineTo(20.008f)
        horizontalLineTo(19.5f)
        verticalLineTo(22.008f)
        close()
      }
      path(
          fill = SolidColor(Color(0xFF333333)),
          fillAlpha = 1.0f,
          stroke = null,
          strokeAlpha = 1.0f,
          strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = PathFillType.NonZero
      ) {
        moveTo(21.5001f, 26.008f)
        horizontalLineTo(24.5001f)
        verticalLineTo(24.008f)
        horizontalLineTo(21.5001f)
        verticalLineTo(26.008f)
        close()
      }
      path(
          fill = SolidColor(Color(0xFF333333)),
          fillAlpha = 1.0f,
          stroke = null,
          strokeAlpha = 1.0f,
          strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = PathFillType.NonZero
      ) {
        moveTo(19.5f, 26.008f)
        horizontalLineTo(16.5001f)
        verticalLineTo(24.008f)
        horizontalLineTo(19.5f)
        verticalLineTo(26.008f)
        close()
      }
      // Has two contours, the stepped outline and an inner rectangle. EvenOdd leaves the inner one
      // unpainted whatever its winding direction, which gives 2-unit walls such as x 12.5 to 14.5.
      path(
          fill = SolidColor(Color(0xFF333333)),
          fillAlpha = 1.0f,
          stroke = null,
          strokeAlpha = 1.0f,
          strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = PathFillType.EvenOdd
      ) {
        // Outer outline: walls from x 12.5 to 28.5, a base strip from x 10.5 to 30.5 between y 28
        // and 30, and a raised top from x 15.5 to 25.5 at y 14.008.
        moveTo(28.5f, 28.0f)
        verticalLineTo(16.008f)
        horizontalLineTo(25.5f)
        verticalLineTo(14.008f)
        horizontalLineTo(15.5001f)
        verticalLineTo(16.008f)
        horizontalLineTo(12.5001f)
        verticalLineTo(28.0f)
        horizontalLineTo(10.5f)
        verticalLineTo(30.0f)
        horizontalLineTo(30.5f)
        verticalLineTo(28.0f)
        horizontalLineTo(28.5f)
        close()
        // The inner rectangle (x 14.5 to 26.5, y 18.008 to 27.999) contains all four small
        // rectangles. The hole paints nothing, so those earlier paths stay visible even though
        // this path is drawn after them.
        moveTo(14.5001f, 27.999f)
        horizontalLineTo(26.5f)
        verticalLineTo(18.008f)
        horizontalLineTo(14.5001f)
        verticalLineTo(27.999f)
        close()
      }
    }.build()
    return _package!!
  }

/**
 * Shows the icon at 180 dp inside TravelTheme. The name IconPreview repeats in each icon file,
 * which compiles because private top-level functions are visible only in their own file.
 */
@Composable
private fun IconPreview() {
  TravelTheme {
    Image(
      imageVector = Icons.Outlined.Package,
      contentDescription = null,
      modifier = Modifier.size(180.dp),
    )
  }
}
