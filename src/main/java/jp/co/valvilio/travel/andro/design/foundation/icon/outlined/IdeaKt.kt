/*
 * Builds one 32 by 32 vector icon from seven filled paths and exposes it as an extension property
 * on Icons.Outlined, along with a design-time preview. Every path uses the same solid fill, no
 * stroke and the non-zero rule. The getter checks a file-private cache first. Only the first read
 * runs the builder and stores the result; later reads return the stored vector.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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

// Built on first access and cached afterwards
private var idea: ImageVector? = null

public val Icons.Outlined.Idea: ImageVector
  get() {
    // Returning the cached vector here skips rebuilding all seven paths.
    if (idea != null) {
      return idea!!
    }
    // Viewport and default size are both 32, so one path unit is one dp at default size.
    idea = Builder(name = "Outline", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
        viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
      path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        // This is a 4 by 2 bar at the left edge, x 2 to 6 and y 14 to 16. The fourth path repeats
        // it at x 26 to 30, so the two bars sit symmetrically about x = 16.
        moveTo(2.0f, 14.0f)
        horizontalLineTo(6.0f)
        verticalLineTo(16.0f)
        horizontalLineTo(2.0f)
        verticalLineTo(14.0f)
        close()
      }
      path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        // This is a bar tilted at 45 degrees in the upper left. Each edge moves the same distance
        // on both axes, 2.83 along its length and 1.41 across it. The fifth path is a similar
        // tilted bar in the upper right.
        moveTo(6.52f, 5.0f)
        lineTo(9.35f, 7.83f)
        lineTo(7.94f, 9.24f)
        lineTo(5.11f, 6.41f)
        lineTo(6.52f, 5.0f)
        close()
      }
      path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        // This is a vertical bar, x 15 to 17 and y 1 to 5, centred on x = 16 above the ring.
        moveTo(17.0f, 1.0f)
        verticalLineTo(5.0f)
        horizontalLineTo(15.0f)
        verticalLineTo(1.0f)
        horizontalLineTo(17.0f)
        close()
      }
      path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        moveTo(26.0f, 14.0f)
        horizontalLineTo(30.0f)
        verticalLineTo(16.0f)
        horizontalLineTo(26.0f)
        verticalLineTo(14.0f)
        close()
      }
      path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        moveTo(23.0f, 8.0f)
        lineTo(25.83f, 5.17f)
        lineTo(27.24f, 6.58f)
        lineTo(24.41f, 9.41f)
        lineTo(23.0f, 8.0f)
        close()
      }
      path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        // Two subpaths form a ring. The outer one starts at the bottom right, runs left along y
        // 26.01, goes up the left side, over the top at y 7.0 and down the right. The inner one
        // runs the opposite way, going right along y 24.01 first. Under the non-zero rule their
        // windings cancel inside the inner contour, so that area stays unfilled and only a band
        // about 2 units wide is painted. The band is 2 at the bottom (26.01 minus 24.01) and about
        // 2 at the top (9.01 minus 7.0).
        moveTo(20.49f, 26.01f)
        horizontalLineTo(11.52f)
        verticalLineTo(22.35f)
        curveTo(11.51f, 22.14f, 11.14f, 21.42f, 10.73f, 21.06f)
        curveTo(9.0f, 19.53f, 8.0f, 17.34f, 8.0f, 15.02f)
        curveTo(8.0f, 10.6f, 11.59f, 7.0f, 16.0f, 7.0f)
        curveTo(20.41f, 7.0f, 24.0f, 10.6f, 24.0f, 15.02f)
        curveTo(24.0f, 17.33f, 23.0f, 19.53f, 21.27f, 21.06f)
        curveTo(20.86f, 21.42f, 20.5f, 22.14f, 20.49f, 22.35f)
        verticalLineTo(26.01f)
        close()
        moveTo(13.51f, 24.01f)
        horizontalLineTo(18.48f)
        verticalLineTo(22.35f)
        curveTo(18.48f, 21.42f, 19.24f, 20.18f, 19.94f, 19.56f)
        curveTo(21.24f, 18.42f, 21.99f, 16.76f, 21.99f, 15.03f)
        curveTo(21.99f, 11.71f, 19.3f, 9.01f, 15.99f, 9.01f)
        curveTo(12.68f, 9.01f, 9.99f, 11.71f, 9.99f, 15.03f)
        curveTo(9.99f, 16.77f, 10.74f, 18.42f, 12.04f, 19.56f)
        curveTo(12.74f, 20.18f, 13.51f, 21.42f, 13.51f, 22.35f)
        verticalLineTo(24.01f)
        close()
      }
      path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        // This bar spans x 12 to 20 and y 28 to 30, leaving a gap of about 2 below the ring's
        // bottom edge at 26.01.
        moveTo(12.0f, 28.0f)
        horizontalLineTo(20.0f)
        verticalLineTo(30.0f)
        horizontalLineTo(12.0f)
        verticalLineTo(28.0f)
        close()
      }
    }
        .build()
    // The non-null assertion holds because the assignment above has just stored the built vector.
    return idea!!
  }

/**
 * This is a design-time preview that pads the icon by 12dp inside a Box. Unlike the Hotel preview,
 * it applies no theme wrapper.
 */
@Preview
@Composable
private fun Preview() {
  Box(modifier = Modifier.padding(12.dp)) {
    Image(Icons.Outlined.Idea, "")
  }
}
