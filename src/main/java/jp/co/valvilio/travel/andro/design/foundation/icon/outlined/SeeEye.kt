/*
 * Builds and caches an eye-shaped vector icon as an extension property on Icons.Outlined. It uses
 * a 32 by 32 viewport, a 32 dp default size and one fixed fill color. The getter builds a single
 * ImageVector from one NonZero path made of three subpaths. It keeps that ImageVector in a private
 * file-level variable and returns the same instance on later reads.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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

/**
 * Null until the property is first read; after that it holds the built icon.
 */
private var _seeEye: ImageVector? = null

@PreviewLightDark
@Composable
private fun Preview() {
  Box(modifier = Modifier.padding(12.dp)) {
    Image(imageVector = Icons.Outlined.SeeEye, contentDescription = "")
  }
}

val Icons.Outlined.SeeEye: ImageVector
  get() {
    // Early return skips rebuilding the path on every read.
    if (_seeEye != null) return _seeEye!!
    _seeEye =
      ImageVector.Builder(
          name = "See eye",
          defaultWidth = 32.0.dp,
          defaultHeight = 32.0.dp,
          viewportWidth = 32.0f,
          viewportHeight = 32.0f
        )
        .apply {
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
            // Pupil: a circle of radius 5 centred at (16.22, 18.93), traced clockwise on screen.
            // Its control points sit 5 × 0.552 ≈ 2.761 from each end point, as in 16.22 + 2.761 =
            // 18.981.
            moveTo(16.22f, 13.93f)
            curveTo(18.981f, 13.93f, 21.22f, 16.168f, 21.22f, 18.93f)
            curveTo(21.22f, 21.691f, 18.981f, 23.93f, 16.22f, 23.93f)
            curveTo(13.458f, 23.93f, 11.22f, 21.691f, 11.22f, 18.93f)
            curveTo(11.22f, 16.169f, 13.458f, 13.93f, 16.22f, 13.93f)
            close()
            // Upper lid: a curved band 2 units thick at its top, with y 9 outside and 11 inside.
            // Short straight segments near x 2 and x 30.4 join the outer curve to the inner one.
            moveTo(16.26f, 9.0f)
            curveTo(26.944f, 9.0f, 30.396f, 19.509f, 30.43f, 19.63f)
            lineTo(28.52f, 20.23f)
            curveTo(28.399f, 19.851f, 25.47f, 11.0f, 16.25f, 11.0f)
            curveTo(7.03f, 11.0f, 4.03f, 19.86f, 3.9f, 20.24f)
            lineTo(2.0f, 19.62f)
            curveTo(2.03f, 19.52f, 5.57f, 9.0f, 16.26f, 9.0f)
            close()
            // Highlight: a circle of radius 2 at (17, 18), traced counter-clockwise inside the
            // pupil. Under NonZero its winding of −1 cancels the pupil's +1 to 0, so it shows as a
            // hole.
            moveTo(17.0f, 16.0f)
            curveTo(15.895f, 16.0f, 15.0f, 16.895f, 15.0f, 18.0f)
            curveTo(15.0f, 19.105f, 15.895f, 20.0f, 17.0f, 20.0f)
            curveTo(18.105f, 20.0f, 19.0f, 19.105f, 19.0f, 18.0f)
            curveTo(19.0f, 16.895f, 18.105f, 16.0f, 17.0f, 16.0f)
            close()
          }
        }
        .build()

    return _seeEye!!
  }
