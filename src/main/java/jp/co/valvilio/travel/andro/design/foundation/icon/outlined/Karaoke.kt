/*
 * Defines a 32 by 32 dp outlined vector icon as an extension property on Icons.Outlined, built on
 * first access and cached in a file-private field. The getter returns the cached value if it has
 * one. Otherwise it builds a single filled path made of several closed subpaths with the Compose
 * ImageVector builder, stores the result and returns it. The icon uses one dark gray solid fill
 * and no stroke, and the even-odd fill rule turns nested subpaths into holes.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

public val Icons.Outlined.Karaoke: ImageVector
  get() {
    // Every read after the first returns the cached instance, so the path data below is turned
    // into a vector only once.
    if (_karaoke != null) {
      return _karaoke!!
    }
    // The viewport matches the default size, so one path unit is one dp at default size; for
    // example, the point (30, 8.69) sits 30 dp from the left edge.
    _karaoke = Builder(name = "Karaoke", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
        viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
      // Stroke is null and its width is zero, so the cap, join and miter settings have no visible
      // effect and only the fill draws. With EvenOdd, a point covered by two overlapping subpaths
      // is left unfilled.
      path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = EvenOdd) {
        moveTo(9.0f, 5.1301f)
        lineTo(11.79f, 7.9201f)
        lineTo(13.2f, 6.5101f)
        lineTo(9.05f, 2.3501f)
        curveTo(8.29f, 1.5901f, 7.0f, 2.1301f, 7.0f, 3.2001f)
        verticalLineTo(8.8901f)
        curveTo(6.69f, 8.7801f, 6.35f, 8.7201f, 6.0f, 8.7201f)
        curveTo(4.34f, 8.7201f, 3.0f, 10.0601f, 3.0f, 11.7201f)
        curveTo(3.0f, 13.3801f, 4.34f, 14.7201f, 6.0f, 14.7201f)
        curveTo(7.66f, 14.7201f, 9.0f, 13.3801f, 9.0f, 11.7201f)
        verticalLineTo(5.1301f)
        close()
        // This is a circle of radius 1 centred at (6, 11.72), inside the radius-3 circle traced
        // above, which spans x 3 to 9. Under EvenOdd it is cut out, leaving a ring.
        moveTo(6.0f, 10.7201f)
        curveTo(6.55f, 10.7201f, 7.0f, 11.1701f, 7.0f, 11.7201f)
        curveTo(7.0f, 12.2701f, 6.55f, 12.7201f, 6.0f, 12.7201f)
        curveTo(5.45f, 12.7201f, 5.0f, 12.2701f, 5.0f, 11.7201f)
        curveTo(5.0f, 11.1701f, 5.45f, 10.7201f, 6.0f, 10.7201f)
        close()
        // The outer contour arcs around roughly (23.64, 8.69) with radius about 30 − 23.64 = 6.36.
        moveTo(30.0f, 8.6901f)
        curveTo(30.0f, 12.2001f, 27.15f, 15.0501f, 23.64f, 15.0501f)
        curveTo(23.34f, 15.0501f, 23.04f, 15.0301f, 22.75f, 14.9901f)
        lineTo(15.32f, 22.4201f)
        curveTo(14.54f, 23.2001f, 13.27f, 23.2001f, 12.49f, 22.4201f)
        lineTo(11.7f, 21.6301f)
        lineTo(9.51f, 24.1301f)
        curveTo(9.18f, 24.5101f, 9.0f, 24.9901f, 9.0f, 25.5001f)
        curveTo(9.0f, 26.2401f, 9.4f, 26.9201f, 10.03f, 27.2801f)
        curveTo(10.79f, 27.7101f, 11.74f, 27.6201f, 12.39f, 27.0401f)
        lineTo(17.96f, 22.1301f)
        curveTo(18.82f, 21.3701f, 19.87f, 20.8601f, 21.0f, 20.6401f)
        curveTo(24.92f, 19.9001f, 28.55f, 22.9101f, 28.55f, 26.9101f)
        verticalLineTo(27.2801f)
        horizontalLineTo(26.55f)
        verticalLineTo(26.9101f)
        curveTo(26.55f, 24.1701f, 24.06f, 22.1001f, 21.37f, 22.6101f)
        curveTo(20.59f, 22.7601f, 19.87f, 23.1101f, 19.28f, 23.6301f)
        lineTo(13.71f, 28.5401f)
        curveTo(12.41f, 29.6801f, 10.53f, 29.8801f, 9.03f, 29.0201f)
        curveTo(7.77f, 28.3001f, 6.99f, 26.9501f, 6.99f, 25.5001f)
        curveTo(6.99f, 24.5201f, 7.35f, 23.5601f, 8.0f, 22.8201f)
        lineTo(10.28f, 20.2201f)
        lineTo(9.94f, 19.8801f)
        curveTo(9.16f, 19.1001f, 9.16f, 17.8301f, 9.94f, 17.0501f)
        lineTo(17.36f, 9.6301f)
        curveTo(17.32f, 9.3301f, 17.29f, 9.0201f, 17.29f, 8.7001f)
        curveTo(17.29f, 5.1901f, 20.14f, 2.3401f, 23.65f, 2.3401f)
        curveTo(27.16f, 2.3401f, 30.01f, 5.1901f, 30.01f, 8.7001f)
        lineTo(30.0f, 8.6901f)
        close()
        // This region is centred at the same point with radius 28 − 23.64 = 4.36, so it lies
        // inside the contour above and EvenOdd leaves it empty.
        moveTo(28.0f, 8.6901f)
        curveTo(28.0f, 10.0301f, 27.39f, 11.2301f, 26.44f, 12.0301f)
        lineTo(20.3f, 5.8901f)
        curveTo(21.1f, 4.9401f, 22.3f, 4.3301f, 23.64f, 4.3301f)
        curveTo(26.05f, 4.3301f, 28.0f, 6.2801f, 28.0f, 8.6901f)
        close()
        moveTo(23.64f, 13.0501f)
        curveTo(23.95f, 13.0501f, 24.25f, 13.0201f, 24.53f, 12.9601f)
        lineTo(19.37f, 7.8001f)
        curveTo(19.31f, 8.0901f, 19.28f, 8.3901f, 19.28f, 8.6901f)
        curveTo(19.28f, 11.1001f, 21.23f, 13.0501f, 23.64f, 13.0501f)
        close()
        // This and the next subpath are separate closed outlines. Wherever they overlap earlier
        // filled area, the even-odd rule leaves that overlap unfilled.
        moveTo(18.06f, 11.7401f)
        curveTo(18.65f, 12.8101f, 19.54f, 13.7001f, 20.62f, 14.2801f)
        lineTo(16.35f, 18.5501f)
        lineTo(13.8f, 16.0001f)
        lineTo(18.07f, 11.7301f)
        lineTo(18.06f, 11.7401f)
        close()
        moveTo(12.38f, 17.4201f)
        lineTo(11.35f, 18.4501f)
        lineTo(13.9f, 21.0001f)
        lineTo(14.93f, 19.9701f)
        lineTo(12.38f, 17.4201f)
        close()
      }
    }
    .build()
    // The value cannot be null here, because the assignment above has just run.
    return _karaoke!!
  }

/**
 * This is the backing cache, null until the getter first runs.
 */
private var _karaoke: ImageVector? = null
