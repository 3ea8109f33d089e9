/*
 * Builds a 32×32 dp vector icon on the first read of Icons.Outlined.OverseasHotel and keeps it in
 * a file-private variable, so every later read returns the same ImageVector. A single even-odd
 * path holds every shape: a round outline at the upper left, a building outline at the lower
 * right, and inner subpaths that either cut holes or are painted again inside them. IconPreview
 * reads the property and draws it.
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
 * Null until the getter first runs. Because it is private to this file, only that getter writes
 * it, and nothing sets it back to null.
 */
private var _overseasHotel: ImageVector? = null

public val Icons.Outlined.OverseasHotel: ImageVector
  get() {
    // Once the icon is built, each read returns here and never reaches the builder.
    if(_overseasHotel != null) {
      return _overseasHotel!!
    }
    // The viewport units map one-to-one onto the 32 dp default size, so a coordinate such as 10.5
    // lands 10.5 dp from the edge at that size.
    _overseasHotel = ImageVector.Builder(
        name = "OverseasHotel",
        defaultWidth = 32.0.dp,
        defaultHeight = 32.0.dp,
        viewportWidth = 32.0f,
        viewportHeight = 32.0f
    ).apply {
      // All shapes share this one path, so EvenOdd applies across every subpath at once. A point
      // is painted only if it lies inside an odd number of contours, and the order of the subpaths
      // does not change the result.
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
        // Round outline spanning x 2 to about 19 and y 2 to about 19. The small subpaths after it
        // lie inside it, so they render as holes.
        moveTo(9.304f, 14.0f)
        curveTo(9.5042f, 15.0f, 9.7543f, 15.775f, 10.0044f, 16.275f)
        verticalLineTo(18.975f)
        curveTo(5.552f, 18.725f, 2.0f, 15.025f, 2.0f, 10.5f)
        curveTo(2.0f, 5.825f, 5.8271f, 2.0f, 10.5047f, 2.0f)
        curveTo(15.1823f, 2.0f, 19.0094f, 5.825f, 19.0094f, 10.5f)
        curveTo(19.0094f, 11.0f, 18.9594f, 11.525f, 18.8843f, 12.0f)
        horizontalLineTo(16.8332f)
        curveTo(16.9583f, 11.525f, 17.0083f, 11.025f, 17.0083f, 10.5f)
        curveTo(17.0083f, 9.975f, 16.9583f, 9.475f, 16.8332f, 9.0f)
        horizontalLineTo(13.9566f)
        lineTo(13.9566f, 9.0001f)
        curveTo(13.9816f, 9.5f, 14.0066f, 10.0f, 14.0066f, 10.5f)
        curveTo(14.0066f, 11.0f, 13.9816f, 11.5f, 13.9566f, 11.9999f)
        lineTo(13.9566f, 12.0f)
        horizontalLineTo(13.0061f)
        verticalLineTo(14.0f)
        horizontalLineTo(9.304f)
        close()
        moveTo(13.7315f, 7.0f)
        horizontalLineTo(15.9827f)
        curveTo(15.2823f, 5.925f, 14.2818f, 5.05f, 13.0811f, 4.525f)
        curveTo(13.3813f, 5.275f, 13.5814f, 6.1f, 13.7315f, 7.0f)
        close()
        moveTo(11.7054f, 7.0f)
        curveTo(11.3552f, 5.2f, 10.8049f, 4.2f, 10.5047f, 4.025f)
        curveTo(10.2045f, 4.2f, 9.6542f, 5.2f, 9.304f, 7.0f)
        horizontalLineTo(11.7054f)
        close()
        moveTo(4.0011f, 10.5f)
        curveTo(4.0011f, 11.025f, 4.0511f, 11.525f, 4.1762f, 12.0f)
        horizontalLineTo(7.0528f)
        curveTo(7.0278f, 11.5f, 7.0028f, 11.0f, 7.0028f, 10.5f)
        curveTo(7.0028f, 10.0f, 7.0278f, 9.5f, 7.0528f, 9.0f)
        horizontalLineTo(4.1762f)
        curveTo(4.0511f, 9.475f, 4.0011f, 9.975f, 4.0011f, 10.5f)
        close()
        moveTo(7.2779f, 14.0f)
        horizontalLineTo(5.0267f)
        curveTo(5.7271f, 15.075f, 6.7276f, 15.95f, 7.9283f, 16.475f)
        curveTo(7.6281f, 15.725f, 7.428f, 14.9f, 7.2779f, 14.0f)
        close()
        moveTo(5.0267f, 7.0f)
        horizontalLineTo(7.2779f)
        curveTo(7.428f, 6.1f, 7.6531f, 5.275f, 7.9283f, 4.525f)
        curveTo(6.7276f, 5.05f, 5.7271f, 5.925f, 5.0267f, 7.0f)
        close()
        moveTo(9.0539f, 9.0f)
        curveTo(9.0289f, 9.475f, 9.0039f, 9.975f, 9.0039f, 10.5f)
        curveTo(9.0039f, 11.025f, 9.0289f, 11.525f, 9.0539f, 12.0f)
        horizontalLineTo(11.9555f)
        curveTo(11.9805f, 11.525f, 12.0055f, 11.025f, 12.0055f, 10.5f)
        curveTo(12.0055f, 9.975f, 11.9805f, 9.475f, 11.9555f, 9.0f)
        horizontalLineTo(9.0539f)
        close()
        // Lies inside the building outline below. Its points are therefore inside two contours and
        // stay unpainted, which leaves 2-unit walls (x 12 to 14 and x 26 to 28) and a 2-unit top
        // (y 16 to 18).
        moveTo(26.0133f, 28.0f)
        horizontalLineTo(14.0066f)
        verticalLineTo(18.0f)
        horizontalLineTo(26.0133f)
        verticalLineTo(28.0f)
        close()
        // Building outline: x 12 to 28 down from y 16, a raised top from x 15 to 25 at y 14, and a
        // base from x 10 to 30 between y 28 and 30. The steps through y 17 and 18 add no area.
        moveTo(28.0144f, 18.0f)
        verticalLineTo(28.0f)
        horizontalLineTo(30.0155f)
        verticalLineTo(30.0f)
        horizontalLineTo(10.0044f)
        verticalLineTo(28.0f)
        horizontalLineTo(12.0055f)
        verticalLineTo(18.0f)
        verticalLineTo(17.0f)
        verticalLineTo(16.0f)
        horizontalLineTo(15.0072f)
        verticalLineTo(14.0f)
        horizontalLineTo(25.0127f)
        verticalLineTo(16.0f)
        horizontalLineTo(28.0144f)
        verticalLineTo(17.0f)
        verticalLineTo(18.0f)
        close()
        // Each window lies inside the hole. The point (22.5, 21) is inside the building, the hole
        // and this rectangle, three contours in all, so it is painted again. A window moved
        // outside the hole would become a gap instead.
        moveTo(24.0122f, 22.0f)
        horizontalLineTo(21.0105f)
        verticalLineTo(20.0f)
        horizontalLineTo(24.0122f)
        verticalLineTo(22.0f)
        close()
        moveTo(16.0077f, 22.0f)
        horizontalLineTo(19.0094f)
        verticalLineTo(20.0f)
        horizontalLineTo(16.0077f)
        verticalLineTo(22.0f)
        close()
        moveTo(24.0122f, 26.0f)
        horizontalLineTo(21.0105f)
        verticalLineTo(24.0f)
        horizontalLineTo(24.0122f)
        verticalLineTo(26.0f)
        close()
        moveTo(16.0077f, 26.0f)
        horizontalLineTo(19.0094f)
        verticalLineTo(24.0f)
        horizontalLineTo(16.0077f)
        verticalLineTo(26.0f)
        close()
      }
    }.build()
    // Nothing ever assigns null to the cache, so the !! holds after the assignment above.
    return _overseasHotel!!
  }

/**
 * Draws the icon at 180 dp, which scales the 32-unit viewport by 180 / 32 = 5.625. A null
 * contentDescription marks the image as decorative for accessibility services.
 */
@Composable
private fun IconPreview() {
  TravelTheme {
    Image(
      imageVector = Icons.Outlined.OverseasHotel,
      contentDescription = null,
      modifier = Modifier.size(180.dp),
    )
  }
}
