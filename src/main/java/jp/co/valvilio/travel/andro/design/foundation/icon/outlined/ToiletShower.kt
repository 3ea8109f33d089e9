/*
 * Lazily builds a 32-by-32 ImageVector as an extension property on Icons.Outlined and caches it in
 * a file-private variable. The first read runs the builder and later reads return the stored
 * instance. The image is made of five paths. The first uses EvenOdd, so its three inner subpaths
 * punch holes into one large outline. Four small rectangles follow as separate NonZero paths. The
 * preview only reads the property inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

val Icons.Outlined.ToiletShower: ImageVector
  get() {
    if (_toiletShower != null) {
      return _toiletShower!!
    }
    // This name string is what the builder records as the image's name; it need not match the
    // property name.
    _toiletShower = ImageVector.Builder(
          name = "Toilet, shower",
          defaultWidth = 32.0.dp,
          defaultHeight = 32.0.dp,
          viewportWidth = 32.0f,
          viewportHeight = 32.0f
        ).apply {
          // The large outline and three holes share one EvenOdd path, so each hole only appears
          // while it stays inside the outline.
          path(
            fill = SolidColor(Color(0xFF333333)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = EvenOdd
          ) {
            // One closed outline that traces several parts: a column from x 26 to 28 that curves
            // over at the top into a cap, whose lower edge lies at y 10.77 between x 15 and 24.36;
            // a strip y 27.97–29.97 across x 2 to 30; and a body on the left from x 4.
            moveTo(26.0f, 7.2999f)
            curveTo(26.0f, 6.0817f, 25.6466f, 5.2701f, 25.1817f, 4.7721f)
            curveTo(24.7197f, 4.2771f, 24.0632f, 4.0f, 23.2667f, 4.0f)
            curveTo(22.4144f, 4.0f, 21.6641f, 4.4531f, 21.2774f, 5.2142f)
            curveTo(22.9617f, 5.7575f, 23.9565f, 7.2537f, 24.2619f, 8.7699f)
            curveTo(24.3295f, 9.1057f, 24.3633f, 9.4424f, 24.3633f, 9.7699f)
            verticalLineTo(10.7699f)
            horizontalLineTo(15.0003f)
            verticalLineTo(9.7699f)
            curveTo(15.0003f, 9.4387f, 15.04f, 9.1025f, 15.1171f, 8.7699f)
            curveTo(15.5283f, 6.9959f, 17.0043f, 5.3238f, 19.2026f, 5.0417f)
            curveTo(19.7454f, 3.2471f, 21.3241f, 2.0f, 23.2667f, 2.0f)
            curveTo(24.5486f, 2.0f, 25.7588f, 2.4593f, 26.6438f, 3.4074f)
            curveTo(27.526f, 4.3526f, 28.0f, 5.691f, 28.0f, 7.2999f)
            verticalLineTo(27.9717f)
            horizontalLineTo(30.0f)
            verticalLineTo(29.9717f)
            // Between x 26 and 28 the outline dips from 29.9717 to 30.0, a step of 0.0283 units
            // below the strip's bottom edge.
            horizontalLineTo(28.0f)
            verticalLineTo(30.0f)
            horizontalLineTo(26.0f)
            verticalLineTo(29.9717f)
            // Between x 5.27 and 13.94 there is a similar step down to 29.9999, then back up to
            // 29.9717.
            horizontalLineTo(13.9405f)
            verticalLineTo(29.9999f)
            horizontalLineTo(5.2704f)
            verticalLineTo(29.9717f)
            horizontalLineTo(2.0f)
            verticalLineTo(27.9717f)
            horizontalLineTo(5.2704f)
            verticalLineTo(26.0857f)
            curveTo(4.5847f, 25.3451f, 4.149f, 24.4167f, 4.0319f, 23.4199f)
            horizontalLineTo(4.0f)
            verticalLineTo(14.4199f)
            horizontalLineTo(8.9167f)
            verticalLineTo(21.4199f)
            horizontalLineTo(17.1354f)
            verticalLineTo(22.8748f)
            curveTo(17.1354f, 24.9617f, 15.7632f, 26.5902f, 13.9405f, 27.2355f)
            verticalLineTo(27.9717f)
            horizontalLineTo(26.0f)
            verticalLineTo(7.2999f)
            close()
            // Hole inside the cap, between y 7 and 8.77. Because it lies inside the outline,
            // EvenOdd leaves it unfilled.
            moveTo(19.8633f, 7.0f)
            curveTo(18.5551f, 7.0f, 17.6042f, 7.8115f, 17.2065f, 8.7699f)
            horizontalLineTo(22.1959f)
            curveTo(22.0816f, 8.4282f, 21.9105f, 8.1032f, 21.6883f, 7.8307f)
            curveTo(21.292f, 7.3446f, 20.7221f, 7.0f, 19.8633f, 7.0f)
            close()
            // Hole in the lower-left body from y 23.42 to 27.97. Its top edge sits 2 units below
            // the outline's edge at 21.42, so the wall there is 2 units thick.
            moveTo(7.2704f, 27.9717f)
            horizontalLineTo(11.9405f)
            verticalLineTo(25.6327f)
            lineTo(12.7637f, 25.4849f)
            curveTo(13.9688f, 25.2685f, 14.8457f, 24.4519f, 15.0757f, 23.4199f)
            horizontalLineTo(6.0564f)
            curveTo(6.1747f, 23.9858f, 6.4766f, 24.511f, 6.9368f, 24.9223f)
            lineTo(7.2704f, 25.2204f)
            verticalLineTo(27.9717f)
            close()
            // Rectangle x 6–6.92, y 16.42–21.42 inside the column x 4–8.92 that starts at y 14.42.
            // The walls are 6 − 4 = 2, 8.92 − 6.92 = 2 and 16.42 − 14.42 = 2 units.
            moveTo(6.9167f, 21.4199f)
            verticalLineTo(16.4199f)
            horizontalLineTo(6.0f)
            verticalLineTo(21.4199f)
            horizontalLineTo(6.9167f)
            close()
          }
          // A simple rectangle that does not cross itself fills the same under NonZero as under
          // EvenOdd, so the rule does not matter for these four paths.
          path(
            fill = SolidColor(Color(0xFF333333)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
          ) {
            // The three bars here and below are each 2 wide and span y 12–15, starting 1.23 units
            // under the cap's lower edge at 10.77. They are separate paths, so they never cancel
            // against the outline.
            moveTo(24.3633f, 15.0f)
            horizontalLineTo(22.3633f)
            verticalLineTo(12.0f)
            horizontalLineTo(24.3633f)
            verticalLineTo(15.0f)
            close()
          }
          path(
            fill = SolidColor(Color(0xFF333333)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
          ) {
            moveTo(17.0003f, 15.0f)
            horizontalLineTo(15.0003f)
            verticalLineTo(12.0f)
            horizontalLineTo(17.0003f)
            verticalLineTo(15.0f)
            close()
          }
          path(
            fill = SolidColor(Color(0xFF333333)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
          ) {
            // The winding runs opposite to the two bars above, but a lone rectangle under NonZero
            // fills either way.
            moveTo(20.6823f, 15.0f)
            verticalLineTo(12.0f)
            horizontalLineTo(18.6823f)
            verticalLineTo(15.0f)
            horizontalLineTo(20.6823f)
            close()
          }
          path(
            fill = SolidColor(Color(0xFF333333)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
          ) {
            // Bar x 10–17, y 18.42–20.42, which ends 1 unit above the outline's edge at y 21.42.
            moveTo(17.0f, 20.4199f)
            horizontalLineTo(10.0f)
            verticalLineTo(18.4199f)
            horizontalLineTo(17.0f)
            verticalLineTo(20.4199f)
            close()
          }
        }.build()
    return _toiletShower!!
  }

private var _toiletShower: ImageVector? = null

/**
 * A null contentDescription marks the image as decorative, so accessibility services skip it in
 * the preview.
 */
@Preview
@Composable
private fun IconPreview() {
  TravelTheme {
    Image(imageVector = Icons.Outlined.ToiletShower, contentDescription = null)
  }
}
