/*
 * Builds one 32 by 32 vector icon from eight filled paths and exposes it as an extension property
 * on Icons.Outlined, along with a design-time preview. The getter owns a file-private cache. The
 * first read runs the ImageVector builder and stores the result, and later reads return the stored
 * vector. Paths are painted in the order they are added, all with the same solid fill and no
 * stroke. Only the seventh path uses the even-odd rule, so its inner subpaths become openings.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

// Built on first access and cached afterwards
private var _hotel: ImageVector? = null

public val Icons.Outlined.Hotel: ImageVector
  get() {
    // A non-null cache means the builder has already run, so the stored vector is returned and
    // none of the path data below is evaluated again.
    if (_hotel != null) {
      return _hotel!!
    }
    // Default size and viewport are both 32, so one path unit equals one dp at default size. Every
    // coordinate below stays within 0 to 32; the widest span runs from x 5 to 27 along the bottom
    // edge.
    _hotel = Builder(name = "Hotel", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
        viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
      // This is a small closed outline near the top centre, made of alternating curves and
      // straight edges, spanning about x 13.8 to 18.3 and y 2.4 to 6.85. Its first and last points
      // coincide at (14.8573, 6.7328), so close() adds no visible segment.
      path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        moveTo(14.8573f, 6.7328f)
        curveTo(14.6653f, 6.8488f, 14.4953f, 6.7258f, 14.5463f, 6.5068f)
        lineTo(14.8493f, 5.2068f)
        lineTo(13.8393f, 4.3318f)
        curveTo(13.6703f, 4.1848f, 13.7343f, 3.9858f, 13.9583f, 3.9668f)
        lineTo(15.2883f, 3.8538f)
        lineTo(15.8073f, 2.6278f)
        curveTo(15.8953f, 2.4209f, 16.1043f, 2.4209f, 16.1923f, 2.6278f)
        lineTo(16.7113f, 3.8538f)
        lineTo(18.0423f, 3.9668f)
        curveTo(18.2653f, 3.9858f, 18.3303f, 4.1848f, 18.1603f, 4.3318f)
        lineTo(17.1503f, 5.2068f)
        lineTo(17.4543f, 6.5068f)
        curveTo(17.5043f, 6.7258f, 17.3353f, 6.8488f, 17.1433f, 6.7328f)
        lineTo(16.0003f, 6.0428f)
        lineTo(14.8573f, 6.7328f)
        close()
      }
      // This outline has the same construction as the first, placed to its left at about x 7.1 to
      // 11.7 and y 3.1 to 7.8.
      path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        moveTo(8.3492f, 7.4374f)
        curveTo(8.3372f, 7.6614f, 8.5262f, 7.7524f, 8.6942f, 7.6054f)
        lineTo(9.7002f, 6.7284f)
        lineTo(10.9462f, 7.2094f)
        curveTo(11.1562f, 7.2894f, 11.3002f, 7.1384f, 11.2132f, 6.9314f)
        lineTo(10.6882f, 5.7044f)
        lineTo(11.5302f, 4.6674f)
        curveTo(11.6732f, 4.4924f, 11.5742f, 4.3084f, 11.3502f, 4.3274f)
        lineTo(10.0212f, 4.4474f)
        lineTo(9.2962f, 3.3304f)
        curveTo(9.1732f, 3.1424f, 8.9682f, 3.1794f, 8.9182f, 3.3974f)
        lineTo(8.6192f, 4.6954f)
        lineTo(7.3292f, 5.0374f)
        curveTo(7.1122f, 5.0944f, 7.0832f, 5.3024f, 7.2752f, 5.4174f)
        lineTo(8.4222f, 6.1044f)
        lineTo(8.3492f, 7.4374f)
        close()
      }
      path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        // This and the next three paths are 4 by 2 rectangles, two per row, at x 11 to 15 and 17
        // to 21 and y 16.54 to 18.54 and 20.54 to 22.54. They lie in the area the even-odd path
        // leaves open, so painting order does not hide them.
        moveTo(15.0f, 18.5363f)
        horizontalLineTo(11.0f)
        verticalLineTo(16.5363f)
        horizontalLineTo(15.0f)
        verticalLineTo(18.5363f)
        close()
      }
      path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        moveTo(21.0f, 18.5363f)
        horizontalLineTo(17.0f)
        verticalLineTo(16.5363f)
        horizontalLineTo(21.0f)
        verticalLineTo(18.5363f)
        close()
      }
      path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        moveTo(21.0f, 22.5363f)
        horizontalLineTo(17.0f)
        verticalLineTo(20.5363f)
        horizontalLineTo(21.0f)
        verticalLineTo(22.5363f)
        close()
      }
      path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        moveTo(11.0f, 22.5363f)
        horizontalLineTo(15.0f)
        verticalLineTo(20.5363f)
        horizontalLineTo(11.0f)
        verticalLineTo(22.5363f)
        close()
      }
      // Four subpaths share this even-odd fill, so a point is painted only when it lies inside an
      // odd number of them. The first traces the outer silhouette, x 5 to 27 and y 8.54 to 29.53.
      // The second encloses x 9 to 23, y 14.54 to 27.53, minus a notch at x 12 to 20 below y
      // 23.54. That area is therefore counted twice and left open, while the notch stays filled.
      // The third, x 14 to 18 below y 25.54, opens part of the notch. The fourth, x 12 to 20 at y
      // 10.54 to 12.54, opens part of the band x 10 to 22.
      path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = EvenOdd) {
        moveTo(24.9998f, 27.5274f)
        verticalLineTo(14.5364f)
        horizontalLineTo(25.9998f)
        verticalLineTo(12.5364f)
        horizontalLineTo(21.9998f)
        verticalLineTo(10.5363f)
        horizontalLineTo(23.9998f)
        verticalLineTo(8.5363f)
        horizontalLineTo(7.9998f)
        verticalLineTo(10.5363f)
        horizontalLineTo(9.9998f)
        verticalLineTo(12.5364f)
        horizontalLineTo(5.9998f)
        verticalLineTo(14.5364f)
        horizontalLineTo(6.9998f)
        verticalLineTo(27.5274f)
        horizontalLineTo(4.9998f)
        verticalLineTo(29.5274f)
        horizontalLineTo(26.9998f)
        verticalLineTo(27.5274f)
        horizontalLineTo(24.9998f)
        close()
        moveTo(22.9998f, 27.5274f)
        horizontalLineTo(19.9998f)
        verticalLineTo(23.5364f)
        horizontalLineTo(11.9998f)
        verticalLineTo(27.5274f)
        horizontalLineTo(8.9998f)
        verticalLineTo(14.5364f)
        horizontalLineTo(22.9998f)
        verticalLineTo(27.5274f)
        close()
        moveTo(13.9998f, 27.5274f)
        horizontalLineTo(17.9998f)
        verticalLineTo(25.5364f)
        horizontalLineTo(13.9998f)
        verticalLineTo(27.5274f)
        close()
        moveTo(11.9998f, 12.5364f)
        horizontalLineTo(19.9998f)
        verticalLineTo(10.5363f)
        horizontalLineTo(11.9998f)
        verticalLineTo(12.5364f)
        close()
      }
      // This outline nearly mirrors the second about x = 16 (8.3492 pairs with 23.6505), at about
      // x 20.3 to 24.9.
      path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        moveTo(20.7875f, 6.9324f)
        curveTo(20.6995f, 7.1384f, 20.8445f, 7.2894f, 21.0545f, 7.2084f)
        lineTo(22.2995f, 6.7284f)
        lineTo(23.3055f, 7.6054f)
        curveTo(23.4745f, 7.7534f, 23.6625f, 7.6614f, 23.6505f, 7.4374f)
        lineTo(23.5775f, 6.1044f)
        lineTo(24.7235f, 5.4174f)
        curveTo(24.9175f, 5.3024f, 24.8875f, 5.0944f, 24.6705f, 5.0374f)
        lineTo(23.3805f, 4.6954f)
        lineTo(23.0815f, 3.3974f)
        curveTo(23.0315f, 3.1784f, 22.8255f, 3.1434f, 22.7025f, 3.3304f)
        lineTo(21.9785f, 4.4474f)
        lineTo(20.6495f, 4.3274f)
        curveTo(20.4255f, 4.3084f, 20.3265f, 4.4924f, 20.4695f, 4.6674f)
        lineTo(21.3115f, 5.7044f)
        lineTo(20.7875f, 6.9324f)
        close()
      }
    }
        .build()
    // The non-null assertion holds because the assignment above has just stored the built vector.
    return _hotel!!
  }

/**
 * This is a design-time preview that renders the icon inside TravelTheme. Being private, it is not
 * reachable from outside this file.
 */
@Preview
@Composable
private fun IconPreview() {
  TravelTheme {
    Image(Icons.Outlined.Hotel, "")
  }
}
