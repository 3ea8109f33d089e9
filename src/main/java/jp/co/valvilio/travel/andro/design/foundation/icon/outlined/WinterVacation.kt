/*
 * Builds a 32-by-32 dark-gray vector once and exposes it as an extension property on
 * Icons.Outlined, plus a design-tool preview. The first read runs the Builder and stores the
 * result in the private variable, and later reads return that same instance. All shapes share one
 * even-odd path, so subpaths nested inside another become holes.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.graphics.Color.Companion.White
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
 * Null until the getter is first read. Nothing in this file resets it.
 */
private var _winterVacation: ImageVector? = null

val Icons.Outlined.WinterVacation: ImageVector
  get() {
    // The !! is needed because a mutable top-level property cannot be smart-cast after a null
    // check.
    if (_winterVacation != null) {
      return _winterVacation!!
    }
    // Viewport units match the 32dp default size one to one. Drawn at 24dp, each unit becomes
    // 0.75dp.
    _winterVacation = Builder(
      name = "WinterVacation", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
      viewportWidth = 32.0f, viewportHeight = 32.0f
    ).apply {
      path(
        fill = SolidColor(Color(0xFF333333)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = Butt,
        strokeLineJoin = Miter,
        strokeLineMiter = 4.0f,
        pathFillType = EvenOdd
      ) {
        // This is an arch band 2 units thick. Its outer curve spans x 17.1187–24.8817 and its
        // inner curve spans 19.1187–22.8817. It ends at y 17.6365, clear of the box below.
        moveTo(17.1187f, 17.6365f)
        lineTo(19.1187f, 17.6365f)
        curveTo(19.1187f, 16.7975f, 19.9627f, 16.1155f, 20.9997f, 16.1155f)
        curveTo(22.0377f, 16.1155f, 22.8817f, 16.7975f, 22.8817f, 17.6365f)
        horizontalLineTo(24.8817f)
        curveTo(24.8817f, 15.6955f, 23.1397f, 14.1155f, 20.9997f, 14.1155f)
        curveTo(18.8597f, 14.1155f, 17.1187f, 15.6955f, 17.1187f, 17.6365f)
        close()
        // These three rectangles lie inside the rounded box traced next, so even-odd cuts them
        // out. At y 24, only x 12–14, 16–18, 24–26 and 28–30 are filled.
        moveTo(26.0f, 28.0f)
        horizontalLineTo(28.0f)
        verticalLineTo(20.637f)
        horizontalLineTo(26.0f)
        verticalLineTo(28.0f)
        close()
        moveTo(14.0f, 27.999f)
        horizontalLineTo(16.0f)
        verticalLineTo(20.636f)
        horizontalLineTo(14.0f)
        verticalLineTo(27.999f)
        close()
        moveTo(18.0f, 28.0f)
        horizontalLineTo(24.0f)
        verticalLineTo(20.637f)
        horizontalLineTo(18.0f)
        verticalLineTo(28.0f)
        close()
        // Rounded box from (12, 18.636) to (30, 30), with cubic corners of radius about 1.
        moveTo(29.0f, 18.636f)
        horizontalLineTo(13.0f)
        curveTo(12.447f, 18.636f, 12.0f, 19.084f, 12.0f, 19.636f)
        verticalLineTo(29.0f)
        curveTo(12.0f, 29.552f, 12.447f, 30.0f, 13.0f, 30.0f)
        horizontalLineTo(29.0f)
        curveTo(29.552f, 30.0f, 30.0f, 29.552f, 30.0f, 29.0f)
        verticalLineTo(19.636f)
        curveTo(30.0f, 19.084f, 29.552f, 18.636f, 29.0f, 18.636f)
        close()
        // This polygon lies wholly inside the larger outline that follows. Even-odd leaves it
        // empty, so only a band about 2 units wide around it is filled.
        moveTo(15.4458f, 11.2449f)
        lineTo(13.6368f, 9.7559f)
        curveTo(13.2708f, 9.4559f, 12.7428f, 9.4529f, 12.3728f, 9.7509f)
        lineTo(10.0708f, 11.6149f)
        lineTo(7.8998f, 9.7159f)
        lineTo(12.7908f, 4.4729f)
        lineTo(17.6148f, 9.7359f)
        lineTo(15.4458f, 11.2449f)
        close()
        moveTo(23.1618f, 3.3169f)
        curveTo(22.9698f, 3.1129f, 22.7058f, 2.9779f, 22.4218f, 2.9999f)
        curveTo(22.1408f, 3.0029f, 21.8748f, 3.1219f, 21.6868f, 3.3309f)
        lineTo(18.1028f, 7.3089f)
        lineTo(13.5348f, 2.3239f)
        curveTo(13.3448f, 2.1179f, 13.0468f, 2.0019f, 12.7978f, 1.9999f)
        curveTo(12.5198f, 1.9999f, 12.2558f, 2.1149f, 12.0658f, 2.3169f)
        lineTo(2.4058f, 12.6719f)
        lineTo(3.8688f, 14.0369f)
        lineTo(6.5348f, 11.1789f)
        lineTo(9.3868f, 13.6749f)
        curveTo(9.5748f, 13.8389f, 9.8098f, 13.9219f, 10.0458f, 13.9219f)
        curveTo(10.2678f, 13.9219f, 10.4908f, 13.8479f, 10.6748f, 13.6989f)
        lineTo(12.9968f, 11.8189f)
        lineTo(14.7588f, 13.2709f)
        curveTo(15.1038f, 13.5569f, 15.5958f, 13.5739f, 15.9668f, 13.3199f)
        lineTo(18.9788f, 11.2249f)
        lineTo(19.6698f, 11.9779f)
        lineTo(21.1328f, 10.6129f)
        lineTo(19.4608f, 8.7899f)
        lineTo(22.4428f, 5.4789f)
        lineTo(28.2678f, 11.7199f)
        lineTo(29.7308f, 10.3539f)
        lineTo(23.1618f, 3.3169f)
        close()
      }
    }.build()
    return _winterVacation!!
  }

/**
 * The white tint replaces the 0xFF333333 fill against the black background. Because
 * contentDescription is null, no accessibility label is set.
 */
@Preview
@Composable
private fun IconPreview() {
  TravelTheme {
    Icon(
      modifier = Modifier
        .background(color = Black)
        .wrapContentSize(),
      imageVector = Icons.Outlined.WinterVacation,
      contentDescription = null,
      tint = White
    )
  }
}
