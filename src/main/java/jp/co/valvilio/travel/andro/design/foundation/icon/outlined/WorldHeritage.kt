/*
 * Builds a 32-by-32 dark-gray vector from eight separately filled paths the first time it is read,
 * caches it in a private variable, and returns the cached instance afterwards. A private preview
 * renders it. Every path is a single closed contour that overlaps no other, so neither the NonZero
 * fill rule nor the order of the paths changes the result.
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
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Null until the getter's first read. After that, it always holds the built vector.
 */
private var _worldHeritage: ImageVector? = null

val Icons.Outlined.WorldHeritage: ImageVector
  get() {
    // The !! is needed because a mutable top-level var cannot be smart-cast.
    if (_worldHeritage != null) {
      return _worldHeritage!!
    }
    _worldHeritage = Builder(
      name = "WorldHeritage", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
      viewportWidth = 32.0f, viewportHeight = 32.0f
    ).apply {
      // stroke is omitted and defaults to null, so the stroke settings have no visible effect. The
      // fill is opaque because the alpha byte of 0xFF333333 is FF.
      path(
        fill = SolidColor(Color(0xFF333333)),
        strokeLineWidth = 0.0f,
        strokeLineCap = Butt,
        strokeLineJoin = Miter,
        strokeLineMiter = 4.0f,
        pathFillType = NonZero
      ) {
        // This is a hollow chevron about 2.1 units thick at the apex. Its outer edges run from
        // (15.9995, 1.9383) down to y 6.9993 at x 1.8275 and 30.1715. Its inner edges run from
        // (15.9995, 4.0613) to x 7.7715 and 24.2275. Short base segments join the two.
        moveTo(15.9995f, 4.0613f)
        lineTo(24.2275f, 6.9993f)
        horizontalLineTo(30.1715f)
        lineTo(15.9995f, 1.9383f)
        lineTo(1.8275f, 6.9993f)
        horizontalLineTo(7.7715f)
        lineTo(15.9995f, 4.0613f)
        close()
      }
      path(
        fill = SolidColor(Color(0xFF333333)),
        strokeLineWidth = 0.0f,
        strokeLineCap = Butt,
        strokeLineJoin = Miter,
        strokeLineMiter = 4.0f,
        pathFillType = NonZero
      ) {
        // Full-width band at x 2–30, y 9–11. It leaves a 2-unit gap below the chevron's base at y
        // 7.
        moveTo(2.0f, 11.0f)
        horizontalLineTo(30.0f)
        verticalLineTo(9.0f)
        horizontalLineTo(2.0f)
        verticalLineTo(11.0f)
        close()
      }
      path(
        fill = SolidColor(Color(0xFF333333)),
        strokeLineWidth = 0.0f,
        strokeLineCap = Butt,
        strokeLineJoin = Miter,
        strokeLineMiter = 4.0f,
        pathFillType = NonZero
      ) {
        // Four columns, each 2 units wide and spanning y 13–22, sit at x 6–8, 12–14, 18–20 and
        // 24–26. The gaps between them are 4 units.
        moveTo(8.0f, 22.0f)
        horizontalLineTo(6.0f)
        verticalLineTo(13.0f)
        horizontalLineTo(8.0f)
        verticalLineTo(22.0f)
        close()
      }
      path(
        fill = SolidColor(Color(0xFF333333)),
        strokeLineWidth = 0.0f,
        strokeLineCap = Butt,
        strokeLineJoin = Miter,
        strokeLineMiter = 4.0f,
        pathFillType = NonZero
      ) {
        moveTo(14.0f, 22.0f)
        horizontalLineTo(12.0f)
        verticalLineTo(13.0f)
        horizontalLineTo(14.0f)
        verticalLineTo(22.0f)
        close()
      }
      path(
        fill = SolidColor(Color(0xFF333333)),
        strokeLineWidth = 0.0f,
        strokeLineCap = Butt,
        strokeLineJoin = Miter,
        strokeLineMiter = 4.0f,
        pathFillType = NonZero
      ) {
        moveTo(18.0f, 22.0f)
        horizontalLineTo(20.0f)
        verticalLineTo(13.0f)
        horizontalLineTo(18.0f)
        verticalLineTo(22.0f)
        close()
      }
      path(
        fill = SolidColor(Color(0xFF333333)),
        strokeLineWidth = 0.0f,
        strokeLineCap = Butt,
        strokeLineJoin = Miter,
        strokeLineMiter = 4.0f,
        pathFillType = NonZero
      ) {
        moveTo(26.0f, 22.0f)
        horizontalLineTo(24.0f)
        verticalLineTo(13.0f)
        horizontalLineTo(26.0f)
        verticalLineTo(22.0f)
        close()
      }
      path(
        fill = SolidColor(Color(0xFF333333)),
        strokeLineWidth = 0.0f,
        strokeLineCap = Butt,
        strokeLineJoin = Miter,
        strokeLineMiter = 4.0f,
        pathFillType = NonZero
      ) {
        // Bottom strip at y 28–30 across x 2–30. The next path is a narrower strip, x 4–28, at y
        // 24–26.
        moveTo(30.0f, 30.0f)
        horizontalLineTo(2.0f)
        verticalLineTo(28.0f)
        horizontalLineTo(30.0f)
        verticalLineTo(30.0f)
        close()
      }
      path(
        fill = SolidColor(Color(0xFF333333)),
        strokeLineWidth = 0.0f,
        strokeLineCap = Butt,
        strokeLineJoin = Miter,
        strokeLineMiter = 4.0f,
        pathFillType = NonZero
      ) {
        moveTo(28.0f, 26.0f)
        horizontalLineTo(4.0f)
        verticalLineTo(24.0f)
        horizontalLineTo(28.0f)
        verticalLineTo(26.0f)
        close()
      }
    }.build()
    return _worldHeritage!!
  }

/**
 * Preview only. The white tint overrides the path fill so the shape shows against the black
 * background.
 */
@Preview
@Composable
private fun IconPreview() {
  TravelTheme {
    Icon(
      modifier = Modifier
        .background(color = Black)
        .wrapContentSize(),
      imageVector = Icons.Outlined.WorldHeritage,
      contentDescription = null,
      tint = White
    )
  }
}
