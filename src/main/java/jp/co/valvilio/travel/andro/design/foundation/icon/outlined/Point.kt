/*
 * Defines the Point outlined icon as a cached ImageVector extension on Icons.Outlined and adds an
 * IDE preview of it. The getter builds the vector on the first read, stores it in a private
 * file-level variable and returns that instance afterwards. The drawing is two filled paths on a
 * 32-unit viewport: a ring and, inside it, a glyph with a stem and a hollow bowl. Both use NonZero
 * filling, so each hole comes from tracing the inner subpath in the opposite direction to its
 * outer one.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Null until the first read of Icons.Outlined.Point. After that it holds the built vector, which
 * is returned on every later read.
 */
private var _point: ImageVector? = null

public val Icons.Outlined.Point: ImageVector get() {
  if (_point != null) return _point!!
  _point = Builder(name = "Point", defaultWidth = 32.0.dp, defaultHeight =
      32.0.dp, viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
    path(
      fill = SolidColor(Color(0xFF333333)),
      strokeLineMiter = 4.0f,
      pathFillType = NonZero
    ) {
      // Outer circle of radius 14 about (16, 16), running from the top toward the left. The inner
      // circle below runs the other way, so NonZero gives the centre a winding of zero and leaves
      // a band 2 units wide.
      moveTo(16.0f, 2.0f)
      curveTo(13.2311f, 2.0f, 10.5243f, 2.8211f, 8.222f, 4.3594f)
      curveTo(5.9197f, 5.8978f, 4.1253f, 8.0843f, 3.0657f, 10.6424f)
      curveTo(2.0061f, 13.2006f, 1.7288f, 16.0155f, 2.269f, 18.7313f)
      curveTo(2.8092f, 21.447f, 4.1426f, 23.9416f, 6.1005f, 25.8995f)
      curveTo(8.0584f, 27.8574f, 10.553f, 29.1908f, 13.2687f, 29.731f)
      curveTo(15.9845f, 30.2712f, 18.7994f, 29.9939f, 21.3576f, 28.9343f)
      curveTo(23.9157f, 27.8747f, 26.1022f, 26.0803f, 27.6406f, 23.778f)
      curveTo(29.1789f, 21.4757f, 30.0f, 18.7689f, 30.0f, 16.0f)
      curveTo(30.0f, 12.287f, 28.525f, 8.726f, 25.8995f, 6.1005f)
      curveTo(23.274f, 3.475f, 19.713f, 2.0f, 16.0f, 2.0f)
      close()
      // Inner circle of radius 12, started at the bottom and turning opposite to the outer one. If
      // it ran the same way, NonZero would fill the whole disc.
      moveTo(16.0f, 28.0f)
      curveTo(13.6266f, 28.0f, 11.3066f, 27.2962f, 9.3332f, 25.9776f)
      curveTo(7.3598f, 24.6591f, 5.8217f, 22.7849f, 4.9134f, 20.5922f)
      curveTo(4.0052f, 18.3995f, 3.7676f, 15.9867f, 4.2306f, 13.6589f)
      curveTo(4.6936f, 11.3311f, 5.8365f, 9.193f, 7.5147f, 7.5147f)
      curveTo(9.193f, 5.8365f, 11.3312f, 4.6936f, 13.6589f, 4.2306f)
      curveTo(15.9867f, 3.7675f, 18.3995f, 4.0052f, 20.5922f, 4.9134f)
      curveTo(22.7849f, 5.8217f, 24.6591f, 7.3598f, 25.9776f, 9.3332f)
      curveTo(27.2962f, 11.3065f, 28.0f, 13.6266f, 28.0f, 16.0f)
      curveTo(28.0f, 19.1826f, 26.7357f, 22.2348f, 24.4853f, 24.4853f)
      curveTo(22.2348f, 26.7357f, 19.1826f, 28.0f, 16.0f, 28.0f)
      close()
    }
    path(
      fill = SolidColor(Color(0xFF333333)),
      strokeLineMiter = 4.0f,
      pathFillType = NonZero
    ) {
      // Outer outline of the glyph: a stem from x 12.78 to 15.28 spanning y 10.28 to 22.09, with a
      // rounded bowl reaching x 21.49 between y 10.28 and 18.29, traced up, right, down and then
      // left.
      moveTo(12.7803f, 22.09f)
      verticalLineTo(10.28f)
      horizontalLineTo(16.7803f)
      curveTo(17.6307f, 10.262f, 18.4754f, 10.4221f, 19.2603f, 10.75f)
      curveTo(19.9347f, 11.0317f, 20.5094f, 11.5088f, 20.9103f, 12.12f)
      curveTo(21.3128f, 12.7706f, 21.5145f, 13.5254f, 21.4903f, 14.29f)
      curveTo(21.5148f, 15.0483f, 21.3128f, 15.7968f, 20.9103f, 16.44f)
      curveTo(20.5062f, 17.0483f, 19.9325f, 17.5247f, 19.2603f, 17.81f)
      curveTo(18.4777f, 18.1462f, 17.6318f, 18.31f, 16.7803f, 18.29f)
      horizontalLineTo(15.2803f)
      verticalLineTo(22.09f)
      horizontalLineTo(12.7803f)
      close()
      // Counter of the bowl, traced left, down, right and then up, opposite to the outer outline,
      // so NonZero leaves it unfilled.
      moveTo(16.6203f, 12.45f)
      horizontalLineTo(15.2803f)
      verticalLineTo(16.1f)
      horizontalLineTo(16.6203f)
      curveTo(17.2043f, 16.1273f, 17.7829f, 15.9774f, 18.2803f, 15.67f)
      curveTo(18.4955f, 15.5139f, 18.6666f, 15.3048f, 18.777f, 15.0629f)
      curveTo(18.8874f, 14.8211f, 18.9333f, 14.5548f, 18.9103f, 14.29f)
      curveTo(18.9329f, 14.0223f, 18.887f, 13.7533f, 18.7767f, 13.5083f)
      curveTo(18.6665f, 13.2634f, 18.4956f, 13.0505f, 18.2803f, 12.89f)
      curveTo(17.7841f, 12.5791f, 17.2053f, 12.4257f, 16.6203f, 12.45f)
      close()
    }
  }.build()
  return _point!!
}

/**
 * Material3 Icon tints with the current content color by default, so this preview shows the shape
 * in the theme's color rather than the 0xFF333333 fill.
 */
@Composable
@Preview
private fun IconPreview() {
  TravelTheme {
    Icon(imageVector = Icons.Outlined.Point, contentDescription = null)
  }
}
