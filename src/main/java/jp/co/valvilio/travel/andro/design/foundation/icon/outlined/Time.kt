/*
 * Builds a 32-by-32 vector image the first time the property is read and keeps it in a
 * file-private variable, so every later read returns that same ImageVector instance. The getter
 * checks the cache first; otherwise it runs ImageVector.Builder with two filled paths, stores the
 * result and returns it. The property is top-level rather than an extension on Icons.Outlined, so
 * callers write Time directly.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

val Time: ImageVector
  get() {
    if (_time != null) {
      return _time!!
    }
    // The viewport and the default size are both 32, so one path unit is one dp at the default
    // size.
    _time = ImageVector.Builder(
          name = "Time",
          defaultWidth = 32.0.dp,
          defaultHeight = 32.0.dp,
          viewportWidth = 32.0f,
          viewportHeight = 32.0f
        ).apply {
          // Two circles share the centre (16,16): radius 12 (from 4 to 28) and radius 14 (from 2
          // to 30). EvenOdd turns the inner one into a hole, which leaves a ring 2 units wide.
          // Each curveTo is a quarter circle whose control points sit 0.5523 × radius from the end
          // point, e.g. 16 − 0.5523 × 12 ≈ 9.383.
          path(
            fill = SolidColor(Color(0xFF333333)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = EvenOdd
          ) {
            moveTo(16.0f, 28.0f)
            curveTo(9.383f, 28.0f, 4.0f, 22.617f, 4.0f, 16.0f)
            curveTo(4.0f, 9.383f, 9.383f, 4.0f, 16.0f, 4.0f)
            curveTo(22.617f, 4.0f, 28.0f, 9.383f, 28.0f, 16.0f)
            curveTo(28.0f, 22.617f, 22.617f, 28.0f, 16.0f, 28.0f)
            close()
            moveTo(16.0f, 2.0f)
            curveTo(8.268f, 2.0f, 2.0f, 8.268f, 2.0f, 16.0f)
            curveTo(2.0f, 23.732f, 8.268f, 30.0f, 16.0f, 30.0f)
            curveTo(23.732f, 30.0f, 30.0f, 23.732f, 30.0f, 16.0f)
            curveTo(30.0f, 8.268f, 23.732f, 2.0f, 16.0f, 2.0f)
            close()
          }
          path(
            fill = SolidColor(Color(0xFF333333)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = EvenOdd
          ) {
            // This is a single closed outline: a bar from x 15 to 17 running from y 7 down to y
            // 16.66, then an arm down-right to x 23.393; it does not cross itself, so it fills
            // completely.
            moveTo(22.606f, 19.9189f)
            lineTo(15.0f, 16.6589f)
            verticalLineTo(6.9999f)
            horizontalLineTo(17.0f)
            verticalLineTo(15.3409f)
            lineTo(23.393f, 18.0809f)
            lineTo(22.606f, 19.9189f)
            close()
          }
        }.build()
    // The double-bang cannot fail here, because the assignment just above leaves the cache
    // non-null.
    return _time!!
  }

private var _time: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
  TravelTheme {
    Image(imageVector = Time, contentDescription = null)
  }
}
