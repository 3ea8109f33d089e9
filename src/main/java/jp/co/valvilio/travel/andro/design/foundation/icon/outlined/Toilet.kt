/*
 * Lazily builds a 32-by-32 ImageVector, exposed as an extension property on Icons.Outlined, and
 * caches it in a file-private variable so later reads skip the builder. The image is a single
 * EvenOdd path. The outline comes from nesting: subpaths drawn inside a larger one become holes,
 * and a subpath outside every other one stays solid. The private preview only renders the property
 * inside TravelTheme.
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
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

val Icons.Outlined.Toilet: ImageVector
  get() {
    if (_toilet != null) {
      return _toilet!!
    }
    _toilet = ImageVector.Builder(
          name = "Toilet",
          defaultWidth = 32.0.dp,
          defaultHeight = 32.0.dp,
          viewportWidth = 32.0f,
          viewportHeight = 32.0f
        ).apply {
          // With EvenOdd, a point is filled only when an odd number of subpaths surround it, so
          // the nesting of the four subpaths below decides what is solid.
          path(
            fill = SolidColor(Color(0xFF333333)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = EvenOdd
          ) {
            // Inner cut-out of the lower body. Its top edge at y 16.53 sits 2 units below the
            // outer outline's edge at y 14.53, which sets the wall thickness.
            moveTo(19.1615f, 21.9061f)
            lineTo(20.0855f, 21.8411f)
            curveTo(23.0615f, 21.6321f, 25.4575f, 19.3811f, 25.9195f, 16.5331f)
            horizontalLineTo(6.0805f)
            curveTo(6.3275f, 18.0461f, 7.1315f, 19.4331f, 8.3685f, 20.4411f)
            lineTo(8.7375f, 20.7401f)
            verticalLineTo(27.0001f)
            horizontalLineTo(19.1275f)
            lineTo(19.1615f, 21.9061f)
            close()
            // Rectangle x 6–9, y 5–14.53 inside the outer column x 4–11 from y 3. It leaves walls
            // of 6 − 4 = 2, 11 − 9 = 2 and 5 − 3 = 2 units.
            moveTo(8.9995f, 14.5331f)
            horizontalLineTo(5.9995f)
            verticalLineTo(5.0001f)
            horizontalLineTo(8.9995f)
            verticalLineTo(14.5331f)
            close()
            // Outer outline that encloses the two subpaths above, so EvenOdd punches both of them
            // out; changing this outline without moving them would shift or break the walls.
            moveTo(3.9995f, 3.0001f)
            horizontalLineTo(10.9995f)
            verticalLineTo(14.5331f)
            horizontalLineTo(27.9995f)
            verticalLineTo(15.5331f)
            curveTo(27.9995f, 19.5701f, 25.0585f, 23.0031f, 21.1495f, 23.7191f)
            lineTo(21.1135f, 29.0001f)
            horizontalLineTo(6.7375f)
            verticalLineTo(21.6741f)
            curveTo(4.9915f, 20.0821f, 3.9995f, 17.8701f, 3.9995f, 15.5331f)
            verticalLineTo(3.0001f)
            close()
            // Bar x 13–28, y 10.53–12.53. It lies above y 14.53 and right of x 11, so it overlaps
            // no other subpath and stays filled.
            moveTo(28.0f, 12.533f)
            horizontalLineTo(13.0f)
            verticalLineTo(10.533f)
            horizontalLineTo(28.0f)
            verticalLineTo(12.533f)
            close()
          }
        }.build()
    return _toilet!!
  }

private var _toilet: ImageVector? = null

/**
 * Private top-level functions are file-scoped in Kotlin, so each icon file can declare its own
 * IconPreview without a clash.
 */
@Preview
@Composable
private fun IconPreview() {
  TravelTheme {
    Image(imageVector = Icons.Outlined.Toilet, contentDescription = null)
  }
}
