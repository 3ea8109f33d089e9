/*
 * Builds a 32 by 32 dp vector icon from filled path data and exposes it as an extension property
 * on Icons.Outlined. The built ImageVector is cached in a file-private variable, so the builder
 * runs only on a read that finds the cache empty. All subpaths share one path, so the even-odd
 * rule turns nested subpaths into holes and leaves strokes two viewport units thick. A private
 * preview shows the icon inside TravelTheme.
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
 * Null until the getter first builds the vector; nothing in this file resets it.
 */
private var _bathtub: ImageVector? = null

public val Icons.Outlined.Bathtub: ImageVector
  get() {
    if (_bathtub != null) {
      return _bathtub!!
    }
    // The viewport equals the default size, so at the default size one path unit is one dp.
    _bathtub = ImageVector.Builder(
        name = "Bathtub",
        defaultWidth = 32.0.dp,
        defaultHeight = 32.0.dp,
        viewportWidth = 32.0f,
        viewportHeight = 32.0f,
      ).apply {
        // The fill is opaque dark grey with no stroke. Under EvenOdd a point is painted only when
        // it lies inside an odd number of this path's subpaths.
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
          // This band (y 23.1742 to 27.0002) lies inside the outline begun below, so it is cut
          // out. That leaves a lower band 29.0002 − 27.0002 = 2 units thick.
          moveTo(12.0108f, 27.0002f)
          horizontalLineTo(19.9897f)
          curveTo(22.3077f, 27.0002f, 24.2497f, 25.3562f, 24.7107f, 23.1742f)
          horizontalLineTo(7.2888f)
          curveTo(7.7498f, 25.3562f, 9.6918f, 27.0002f, 12.0108f, 27.0002f)
          close()
          // This small region lies inside the outline's upper part and is cut out the same way.
          moveTo(11.0588f, 10.3632f)
          horizontalLineTo(16.0357f)
          curveTo(15.6377f, 9.3792f, 14.6727f, 8.6822f, 13.5478f, 8.6822f)
          curveTo(12.4228f, 8.6822f, 11.4568f, 9.3792f, 11.0588f, 10.3632f)
          close()
          // The main outline has a rim from x 4 to 28, 2 units tall, and a left wall from x 5.1838
          // to 7.1838. The two earlier subpaths become its holes.
          moveTo(27.9997f, 21.1742f)
          verticalLineTo(23.1742f)
          horizontalLineTo(26.7327f)
          curveTo(26.2467f, 26.4642f, 23.4127f, 29.0002f, 19.9897f, 29.0002f)
          horizontalLineTo(12.0108f)
          curveTo(8.5878f, 29.0002f, 5.7528f, 26.4642f, 5.2658f, 23.1742f)
          horizontalLineTo(3.9998f)
          verticalLineTo(21.1742f)
          horizontalLineTo(5.1838f)
          verticalLineTo(7.6822f)
          curveTo(5.1838f, 5.1012f, 7.2848f, 3.0002f, 9.8658f, 3.0002f)
          curveTo(12.1358f, 3.0002f, 14.0307f, 4.6262f, 14.4557f, 6.7732f)
          curveTo(16.6027f, 7.1982f, 18.2287f, 9.0932f, 18.2287f, 11.3632f)
          verticalLineTo(12.3632f)
          horizontalLineTo(8.8658f)
          verticalLineTo(11.3632f)
          curveTo(8.8658f, 9.1812f, 10.3748f, 7.3562f, 12.3988f, 6.8412f)
          curveTo(12.0448f, 5.7752f, 11.0498f, 5.0002f, 9.8658f, 5.0002f)
          curveTo(8.3868f, 5.0002f, 7.1838f, 6.2032f, 7.1838f, 7.6822f)
          verticalLineTo(21.1742f)
          horizontalLineTo(27.9997f)
          close()
          // Three solid 2 by 3 rectangles that overlap nothing. Their winding directions differ,
          // which even-odd ignores.
          moveTo(10.866f, 17.3639f)
          horizontalLineTo(8.866f)
          verticalLineTo(14.3639f)
          horizontalLineTo(10.866f)
          verticalLineTo(17.3639f)
          close()
          moveTo(12.547f, 17.3639f)
          horizontalLineTo(14.5469f)
          verticalLineTo(14.3639f)
          horizontalLineTo(12.547f)
          verticalLineTo(17.3639f)
          close()
          moveTo(18.2289f, 17.3639f)
          horizontalLineTo(16.2289f)
          verticalLineTo(14.3639f)
          horizontalLineTo(18.2289f)
          verticalLineTo(17.3639f)
          close()
        }
      }
      .build()
    return _bathtub!!
  }

@Preview
@Composable
private fun IconPreview() {
  TravelTheme {
    Image(
      imageVector = Icons.Outlined.Bathtub,
      contentDescription = null,
    )
  }
}
