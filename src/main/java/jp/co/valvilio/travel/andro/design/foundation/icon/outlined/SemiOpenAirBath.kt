/*
 * Builds and caches a vector icon as an extension property on Icons.Outlined, drawn on a 32 by 32
 * viewport with a 32 dp default size. The getter adds six separately filled EvenOdd paths in one
 * fixed opaque color. Across the top are a peaked polygon and a rectangular frame, in the middle
 * are three wavy vertical strips, and along the bottom is a curved band. Each path fills on its
 * own, so EvenOdd only cuts holes between subpaths of the same path, as in the frame; where
 * different paths overlap, they paint the same color again. The built ImageVector is kept in a
 * private file-level variable and returned as-is on later reads. A private preview renders it
 * inside TravelTheme in light and dark modes.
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
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Null until the first read; afterwards it holds the single instance the getter returns.
 */
private var _semiOpenAirBath: ImageVector? = null

@PreviewLightDark
@Composable
private fun IconPreview() {
  TravelTheme {
    // Image gets no colorFilter, so the hard-coded fill is drawn as-is whatever the theme.
    Image(imageVector = Icons.Outlined.SemiOpenAirBath, contentDescription = "")
  }
}

val Icons.Outlined.SemiOpenAirBath: ImageVector
  get() {
    // Early return keeps the six paths from being rebuilt on every read.
    if (_semiOpenAirBath != null) return _semiOpenAirBath!!
    _semiOpenAirBath =
      ImageVector.Builder(
          name = "SemiOpenAirBath",
          defaultWidth = 32.0.dp,
          defaultHeight = 32.0.dp,
          viewportWidth = 32.0f,
          viewportHeight = 32.0f
        )
        .apply {
          // One closed polygon with no holes. It traces two peaks, at (11.2315, 6.6398) and
          // (17.8249, 4.3435), as strips roughly 1.8 units thick, because the outline comes back
          // along parallel edges. For example, (11.2315, 6.6398)–(5.7771, 11.0314) pairs with
          // (11.2315, 8.9958)–(6.928, 12.4604).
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
            moveTo(17.8249f, 4.3435f)
            lineTo(13.4112f, 8.3946f)
            lineTo(11.2315f, 6.6398f)
            lineTo(5.7771f, 11.0314f)
            lineTo(6.928f, 12.4604f)
            lineTo(11.2315f, 8.9958f)
            lineTo(15.6424f, 12.6803f)
            lineTo(16.7933f, 11.2504f)
            lineTo(14.8577f, 9.5584f)
            lineTo(17.9093f, 6.7573f)
            lineTo(25.08f, 12.4641f)
            lineTo(26.2236f, 11.0278f)
            lineTo(17.8249f, 4.3435f)
            close()
          }

          // Bottom band: the lower half of an elliptical ring. Its inner edge runs from (22.8365,
          // 23.9758) down through y 27.9998 to (9.1635, 23.9758). Its outer edge returns from
          // (9.1635, 21.7678) through y 29.9998. The band is 2 units thick at the bottom (29.9998
          // − 27.9998) and 2 units wide at the sides (26.1375 − 24.1375).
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
            moveTo(22.8365f, 21.7678f)
            verticalLineTo(23.9758f)
            curveTo(23.7745f, 24.4818f, 24.1375f, 24.9878f, 24.1375f, 25.3068f)
            curveTo(24.1375f, 25.7018f, 23.6005f, 26.3788f, 22.0865f, 26.9908f)
            curveTo(20.4785f, 27.6418f, 18.3155f, 27.9998f, 15.9995f, 27.9998f)
            curveTo(13.6835f, 27.9998f, 11.5225f, 27.6418f, 9.9135f, 26.9908f)
            curveTo(8.3995f, 26.3788f, 7.8625f, 25.7018f, 7.8625f, 25.3068f)
            curveTo(7.8625f, 24.9878f, 8.2265f, 24.4818f, 9.1635f, 23.9758f)
            verticalLineTo(21.7678f)
            curveTo(7.0345f, 22.6288f, 5.8625f, 23.8858f, 5.8625f, 25.3068f)
            curveTo(5.8625f, 26.7278f, 7.0345f, 27.9848f, 9.1635f, 28.8458f)
            curveTo(11.0055f, 29.5898f, 13.4335f, 29.9998f, 15.9995f, 29.9998f)
            curveTo(18.5665f, 29.9998f, 20.9945f, 29.5898f, 22.8365f, 28.8458f)
            curveTo(24.9655f, 27.9848f, 26.1375f, 26.7278f, 26.1375f, 25.3068f)
            curveTo(26.1375f, 23.8858f, 24.9655f, 22.6288f, 22.8365f, 21.7678f)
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
            pathFillType = PathFillType.EvenOdd
          ) {
            // Right strip: an S-shaped band that bulges left around y 18 and right around y 22.7.
            // A horizontal edge at y 15.0446 closes the top, from x 18.4439 to 20.7949, about 2.35
            // units across. A matching edge at y 25.7146 closes the bottom, from x 17.5059 to
            // 19.8579.
            moveTo(19.8579f, 19.6726f)
            curveTo(19.4279f, 19.2436f, 19.1919f, 18.6726f, 19.1919f, 18.0656f)
            curveTo(19.1919f, 17.4586f, 19.4279f, 16.8876f, 19.8579f, 16.4586f)
            curveTo(20.2749f, 16.0416f, 20.5869f, 15.5596f, 20.7949f, 15.0446f)
            horizontalLineTo(18.4439f)
            curveTo(17.6359f, 15.8516f, 17.1919f, 16.9246f, 17.1919f, 18.0656f)
            curveTo(17.1919f, 19.2066f, 17.6359f, 20.2796f, 18.4439f, 21.0866f)
            curveTo(19.3299f, 21.9726f, 19.3299f, 23.4146f, 18.4439f, 24.2996f)
            curveTo(18.0329f, 24.7106f, 17.7179f, 25.1916f, 17.5059f, 25.7146f)
            horizontalLineTo(19.8579f)
            curveTo(21.5229f, 24.0486f, 21.5229f, 21.3386f, 19.8579f, 19.6726f)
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
            pathFillType = PathFillType.EvenOdd
          ) {
            // Left strip: the same outline as the right strip, shifted left by 7.2705 units; for
            // the start point, 19.8579 − 12.5874 = 7.2705.
            moveTo(12.5874f, 19.6726f)
            curveTo(12.1574f, 19.2436f, 11.9214f, 18.6726f, 11.9214f, 18.0656f)
            curveTo(11.9214f, 17.4586f, 12.1574f, 16.8876f, 12.5874f, 16.4586f)
            curveTo(13.0044f, 16.0416f, 13.3164f, 15.5596f, 13.5244f, 15.0446f)
            horizontalLineTo(11.1734f)
            curveTo(10.3654f, 15.8516f, 9.9214f, 16.9246f, 9.9214f, 18.0656f)
            curveTo(9.9214f, 19.2066f, 10.3654f, 20.2796f, 11.1734f, 21.0866f)
            curveTo(12.0594f, 21.9726f, 12.0594f, 23.4146f, 11.1734f, 24.2996f)
            curveTo(10.7624f, 24.7106f, 10.4474f, 25.1916f, 10.2354f, 25.7146f)
            horizontalLineTo(12.5874f)
            curveTo(14.2524f, 24.0486f, 14.2524f, 21.3386f, 12.5874f, 19.6726f)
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
            pathFillType = PathFillType.EvenOdd
          ) {
            // Middle strip: the same wave again, traced in the same direction and shifted 3.6356
            // units left of the right strip (19.8579 − 16.2223). The control points are written
            // differently, but the outline is the same.
            moveTo(16.2223f, 19.6726f)
            curveTo(15.3363f, 18.7866f, 15.3363f, 17.3446f, 16.2223f, 16.4586f)
            curveTo(16.6333f, 16.0476f, 16.9483f, 15.5676f, 17.1593f, 15.0446f)
            horizontalLineTo(14.8083f)
            curveTo(13.1433f, 16.7106f, 13.1433f, 19.4206f, 14.8083f, 21.0866f)
            curveTo(15.2383f, 21.5156f, 15.4743f, 22.0866f, 15.4743f, 22.6936f)
            curveTo(15.4743f, 23.2996f, 15.2383f, 23.8706f, 14.8083f, 24.2996f)
            curveTo(14.3923f, 24.7166f, 14.0793f, 25.1996f, 13.8713f, 25.7146f)
            horizontalLineTo(16.2223f)
            curveTo(17.0303f, 24.9076f, 17.4743f, 23.8346f, 17.4743f, 22.6936f)
            curveTo(17.4743f, 21.5516f, 17.0303f, 20.4796f, 16.2223f, 19.6726f)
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
            pathFillType = PathFillType.EvenOdd
          ) {
            // Top frame: the outer rectangle from (2.1787, 2.0298) to (29.8208, 13.0005), minus
            // the inner one from (4.1787, 4.0298) to (27.8208, 11.0005). EvenOdd leaves the shared
            // area unfilled, giving a border 2 units thick. The peaked polygon's lower corners
            // reach y 12.6803, so they overlap the bottom border.
            moveTo(27.8208f, 4.0298f)
            horizontalLineTo(4.1787f)
            verticalLineTo(11.0005f)
            horizontalLineTo(27.8208f)
            verticalLineTo(4.0298f)
            close()
            moveTo(2.1787f, 2.0298f)
            verticalLineTo(13.0005f)
            horizontalLineTo(29.8208f)
            verticalLineTo(2.0298f)
            horizontalLineTo(2.1787f)
            close()
          }
        }
        .build()

    return _semiOpenAirBath!!
  }
