/*
 * Builds and caches a padlock-shaped vector icon as an extension property on Icons.Outlined. It
 * uses a 32 by 32 viewport with a 32 dp default size, so one viewport unit equals 1 dp unless the
 * caller resizes it. The getter fills three paths in one fixed opaque color: body frame, shackle
 * and keyhole. It stores the built ImageVector in a private file-level variable and returns that
 * same instance on every later read. A private preview composable reads the property so the icon
 * can be checked in light and dark tooling previews.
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
 * Stays null until the getter first runs, and only that getter writes it.
 */
private var _security: ImageVector? = null

@PreviewLightDark
@Composable
private fun Preview() {
  Box(modifier = Modifier.padding(12.dp)) {
    // Image gets no colorFilter, so the hard-coded fill draws the same in the light and dark
    // previews.
    Image(imageVector = Icons.Outlined.Security, contentDescription = "")
  }
}

val Icons.Outlined.Security: ImageVector
  get() {
    // Returns the cached instance, so the path data is built only on the first read.
    if (_security != null) return _security!!
    _security =
      ImageVector.Builder(
          name = "Outlined",
          defaultWidth = 32.0.dp,
          defaultHeight = 32.0.dp,
          viewportWidth = 32.0f,
          viewportHeight = 32.0f
        )
        .apply {
          // Body: an outer rounded rectangle from x 6 to 26 and y 14 to 30, minus the inner
          // rectangle from 8 to 24 and 16 to 28. EvenOdd leaves the area covered by both subpaths
          // unfilled, which gives a frame 2 units thick.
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
            moveTo(8.0f, 28.0f)
            horizontalLineTo(24.0f)
            verticalLineTo(16.0f)
            horizontalLineTo(8.0f)
            verticalLineTo(28.0f)
            close()
            moveTo(24.0f, 14.0f)
            horizontalLineTo(8.0f)
            // Each quarter-circle corner of radius 2 puts its Bezier control points about 0.552 of
            // the radius from the corner point, for example 8 − 2 × 0.552 = 6.896.
            curveTo(6.896f, 14.0f, 6.0f, 14.896f, 6.0f, 16.0f)
            verticalLineTo(28.0f)
            curveTo(6.0f, 29.104f, 6.896f, 30.0f, 8.0f, 30.0f)
            horizontalLineTo(24.0f)
            curveTo(25.104f, 30.0f, 26.0f, 29.104f, 26.0f, 28.0f)
            verticalLineTo(16.0f)
            curveTo(26.0f, 14.896f, 25.104f, 14.0f, 24.0f, 14.0f)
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
            // Shackle: an arch whose outer edge spans x 9.066 to 22.933 and inner edge 11.066 to
            // 20.933. Both legs end at y 12, two units above the body's top edge at 14, so the
            // arch does not touch the body.
            moveTo(11.066f, 8.0f)
            curveTo(11.066f, 5.794f, 12.861f, 4.0f, 15.066f, 4.0f)
            horizontalLineTo(16.933f)
            curveTo(19.138f, 4.0f, 20.933f, 5.794f, 20.933f, 8.0f)
            verticalLineTo(12.0f)
            horizontalLineTo(22.933f)
            verticalLineTo(8.0f)
            curveTo(22.933f, 4.7f, 20.233f, 2.0f, 16.933f, 2.0f)
            horizontalLineTo(15.066f)
            curveTo(11.766f, 2.0f, 9.066f, 4.7f, 9.066f, 8.0f)
            verticalLineTo(12.0f)
            horizontalLineTo(11.066f)
            verticalLineTo(8.0f)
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
            // Keyhole: a circle of radius 2 centred at (16, 20), with a stem 2 units wide from x
            // 15 to 17. The stem starts near where its sides meet the circle and runs down to y
            // 25.
            moveTo(15.0f, 21.723f)
            verticalLineTo(25.0f)
            horizontalLineTo(17.0f)
            verticalLineTo(21.723f)
            curveTo(17.596f, 21.376f, 18.0f, 20.739f, 18.0f, 20.0f)
            curveTo(18.0f, 18.896f, 17.104f, 18.0f, 16.0f, 18.0f)
            curveTo(14.896f, 18.0f, 14.0f, 18.896f, 14.0f, 20.0f)
            curveTo(14.0f, 20.739f, 14.404f, 21.376f, 15.0f, 21.723f)
            close()
          }
        }
        .build()

    return _security!!
  }
