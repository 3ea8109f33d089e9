/*
 * Builds the 32×32 dp Pamphlet icon on the first read of Icons.Outlined.Pamphlet and caches it in
 * a file-private variable. A single even-odd path draws an outline formed by two offset rectangles
 * with rounded corners. Three contours inside that outline become holes, leaving edges about 2
 * units wide.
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
 * Starts as null. The getter below fills it once and then returns it on every read.
 */
private var _Pamphlet: ImageVector? = null

public val Icons.Outlined.Pamphlet: ImageVector
  get() {
    if(_Pamphlet != null) {
      return _Pamphlet!!
    }
    // The vector's own name is "IconPamphlet", which differs from the property name Pamphlet.
    _Pamphlet = ImageVector.Builder(
        name = "IconPamphlet",
        defaultWidth = 32.0.dp,
        defaultHeight = 32.0.dp,
        viewportWidth = 32.0f,
        viewportHeight = 32.0f
    ).apply {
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
        // Rectangle from x 13.97 to 25.97 and y 11.81 to 28.0, inside the outer outline, so
        // even-odd leaves it unpainted. Against the outline's edges at x 11.97 and 27.97 and y
        // 9.81, each wall is 2 units wide.
        moveTo(25.9686f, 28.0003f)
        horizontalLineTo(13.9686f)
        verticalLineTo(21.1883f)
        verticalLineTo(11.8123f)
        horizontalLineTo(19.0316f)
        horizontalLineTo(25.9686f)
        verticalLineTo(28.0003f)
        close()
        // Hole covering x 6.03 to about 12 and y 4 to 20.19, with a diagonal edge from (16.99, 4)
        // down to (12.18, 10.2). The short curves that follow round the corner where the diagonal
        // meets x 11.97.
        moveTo(6.0316f, 20.1883f)
        verticalLineTo(4.0003f)
        horizontalLineTo(16.9896f)
        lineTo(12.1786f, 10.1983f)
        curveTo(12.1326f, 10.2583f, 12.0996f, 10.3243f, 12.0686f, 10.3913f)
        curveTo(12.0616f, 10.4053f, 12.0516f, 10.4173f, 12.0456f, 10.4313f)
        curveTo(12.0396f, 10.4433f, 12.0366f, 10.4573f, 12.0316f, 10.4703f)
        curveTo(12.0226f, 10.4973f, 12.0196f, 10.5263f, 12.0116f, 10.5553f)
        curveTo(11.9926f, 10.6253f, 11.9786f, 10.6963f, 11.9756f, 10.7703f)
        curveTo(11.9756f, 10.7843f, 11.9686f, 10.7973f, 11.9686f, 10.8123f)
        verticalLineTo(20.1883f)
        horizontalLineTo(6.0316f)
        close()
        moveTo(18.0316f, 5.9203f)
        verticalLineTo(9.8123f)
        horizontalLineTo(15.0106f)
        lineTo(18.0316f, 5.9203f)
        close()
        // Outer outline, drawn last but counted the same under even-odd. Its corners are rounded
        // with radius 1, for example from (5.03, 2.0) to (4.03, 3.0), and its left edge at x 4.03
        // against the hole's 6.03 leaves a 2-unit wall.
        moveTo(26.9686f, 9.8123f)
        horizontalLineTo(20.0316f)
        verticalLineTo(3.0003f)
        curveTo(20.0316f, 2.9763f, 20.0226f, 2.9543f, 20.0206f, 2.9313f)
        curveTo(20.0166f, 2.8703f, 20.0066f, 2.8113f, 19.9916f, 2.7513f)
        curveTo(19.9816f, 2.7113f, 19.9696f, 2.6733f, 19.9536f, 2.6353f)
        curveTo(19.9446f, 2.6103f, 19.9416f, 2.5843f, 19.9296f, 2.5603f)
        curveTo(19.9156f, 2.5323f, 19.8936f, 2.5103f, 19.8776f, 2.4833f)
        curveTo(19.8556f, 2.4473f, 19.8336f, 2.4143f, 19.8076f, 2.3813f)
        curveTo(19.7716f, 2.3353f, 19.7306f, 2.2953f, 19.6866f, 2.2573f)
        curveTo(19.6566f, 2.2313f, 19.6296f, 2.2053f, 19.5966f, 2.1823f)
        curveTo(19.5436f, 2.1453f, 19.4856f, 2.1173f, 19.4256f, 2.0913f)
        curveTo(19.4016f, 2.0813f, 19.3806f, 2.0633f, 19.3556f, 2.0543f)
        curveTo(19.3486f, 2.0523f, 19.3406f, 2.0533f, 19.3336f, 2.0503f)
        curveTo(19.2656f, 2.0293f, 19.1946f, 2.0203f, 19.1206f, 2.0133f)
        curveTo(19.0936f, 2.0103f, 19.0666f, 2.0013f, 19.0376f, 2.0013f)
        curveTo(19.0356f, 2.0013f, 19.0336f, 2.0003f, 19.0316f, 2.0003f)
        horizontalLineTo(5.0316f)
        curveTo(4.4786f, 2.0003f, 4.0316f, 2.4483f, 4.0316f, 3.0003f)
        verticalLineTo(21.1883f)
        curveTo(4.0316f, 21.7403f, 4.4786f, 22.1883f, 5.0316f, 22.1883f)
        horizontalLineTo(11.9686f)
        verticalLineTo(29.0003f)
        curveTo(11.9686f, 29.5523f, 12.4156f, 30.0003f, 12.9686f, 30.0003f)
        horizontalLineTo(26.9686f)
        curveTo(27.5216f, 30.0003f, 27.9686f, 29.5523f, 27.9686f, 29.0003f)
        verticalLineTo(10.8123f)
        curveTo(27.9686f, 10.2593f, 27.5216f, 9.8123f, 26.9686f, 9.8123f)
        close()
      }
    }.build()
    return _Pamphlet!!
  }

/**
 * Shows the icon at 180 dp, 5.625 times the 32 dp default size.
 */
@Composable
private fun IconPreview() {
  TravelTheme {
    Image(
      imageVector = Icons.Outlined.Pamphlet,
      contentDescription = null,
      modifier = Modifier.size(180.dp),
    )
  }
}
