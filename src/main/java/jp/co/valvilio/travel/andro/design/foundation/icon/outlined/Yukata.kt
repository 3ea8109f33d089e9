/*
 * Builds a 32-by-32 dark-gray vector from four filled paths on first read, caches it in a private
 * variable, and returns that instance on later reads. A private preview shows it tinted white. The
 * two larger paths are each a band about 2 units wide. One is traced as a single contour; the
 * other has an outer contour plus an inner one that EvenOdd turns into a hole. The two small
 * rectangles are separate paths that overlap those bands.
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
 * Stays null until the getter first runs.
 */
private var _yukata: ImageVector? = null

val Icons.Outlined.Yukata: ImageVector
  get() {
    // Mutable top-level vars cannot be smart-cast, hence the !! after this check.
    if (_yukata != null) {
      return _yukata!!
    }
    _yukata = Builder(
      name = "Yukata", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
      viewportWidth = 32.0f, viewportHeight = 32.0f
    ).apply {
      // This band is drawn as one contour, so NonZero is enough. It runs from (11.997, 2.3689) out
      // to (2.5047, 10.7892), then down the outer edge at x 7.9945 to y 29.9646. From there it
      // goes across to x 11.9052 and back up the inner edge at x 9.9945, passing through (4.0552,
      // 12.0623).
      path(
        fill = SolidColor(Color(0xFF333333)),
        strokeLineWidth = 0.0f,
        strokeLineCap = Butt,
        strokeLineJoin = Miter,
        strokeLineMiter = 4.0f,
        pathFillType = NonZero
      ) {
        moveTo(11.997f, 2.3689f)
        lineTo(11.528f, 1.8748f)
        lineTo(2.5047f, 10.7892f)
        curveTo(2.2464f, 11.0454f, 2.0593f, 11.3485f, 1.979f, 11.6932f)
        curveTo(1.8974f, 12.0433f, 1.9438f, 12.3593f, 2.0307f, 12.6066f)
        curveTo(2.1147f, 12.8458f, 2.238f, 13.027f, 2.3305f, 13.1425f)
        curveTo(2.3785f, 13.2023f, 2.4232f, 13.2507f, 2.459f, 13.2868f)
        curveTo(2.4692f, 13.2972f, 2.4788f, 13.3066f, 2.4878f, 13.3152f)
        // The segments from here to (5.6142, 16.6325) together span under 0.05 units, which is
        // about 0.05dp at the default size.
        lineTo(5.5837f, 16.601f)
        lineTo(5.5845f, 16.6018f)
        lineTo(5.586f, 16.6035f)
        lineTo(5.5869f, 16.6045f)
        lineTo(5.5893f, 16.607f)
        lineTo(5.5967f, 16.6147f)
        lineTo(5.6142f, 16.6325f)
        curveTo(5.6272f, 16.6454f, 5.6428f, 16.6605f, 5.661f, 16.6772f)
        curveTo(5.6972f, 16.7104f, 5.7451f, 16.7513f, 5.8039f, 16.795f)
        curveTo(5.9181f, 16.8797f, 6.0932f, 16.9893f, 6.3213f, 17.0632f)
        curveTo(6.5557f, 17.1392f, 6.8516f, 17.1786f, 7.1794f, 17.1074f)
        curveTo(7.4802f, 17.0421f, 7.7542f, 16.8952f, 7.9945f, 16.6856f)
        verticalLineTo(28.0405f)
        curveTo(7.9945f, 28.4346f, 8.0893f, 28.7971f, 8.2833f, 29.1063f)
        curveTo(8.4751f, 29.412f, 8.7283f, 29.6091f, 8.9602f, 29.7322f)
        curveTo(9.1869f, 29.8527f, 9.4026f, 29.9081f, 9.5539f, 29.9349f)
        curveTo(9.6318f, 29.9487f, 9.6991f, 29.956f, 9.7511f, 29.96f)
        curveTo(9.7773f, 29.962f, 9.8001f, 29.9631f, 9.819f, 29.9638f)
        lineTo(9.8446f, 29.9645f)
        lineTo(9.8551f, 29.9646f)
        lineTo(9.8598f, 29.9646f)
        lineTo(9.8621f, 29.9646f)
        lineTo(9.8631f, 29.9646f)
        horizontalLineTo(11.9052f)
        verticalLineTo(27.9646f)
        horizontalLineTo(9.9945f)
        verticalLineTo(11.6597f)
        lineTo(6.8349f, 15.0125f)
        lineTo(4.0552f, 12.0623f)
        lineTo(11.5132f, 4.6993f)
        lineTo(13.65f, 6.836f)
        lineTo(15.0571f, 5.4289f)
        lineTo(11.997f, 2.3689f)
        close()
      }
      path(
        fill = SolidColor(Color(0xFF333333)),
        strokeLineWidth = 0.0f,
        strokeLineCap = Butt,
        strokeLineJoin = Miter,
        strokeLineMiter = 4.0f,
        pathFillType = EvenOdd
      ) {
        // Outer contour. It runs from (14, 9.4159) down x 14 to y 29.9647, then right to about x
        // 23.91. It then rises to y 16.685 and wraps around the right edge out to x 29.9451 before
        // closing at the start.
        moveTo(29.3808f, 10.7695f)
        lineTo(22.4721f, 3.7722f)
        lineTo(22.4769f, 3.7675f)
        lineTo(21.7334f, 3.024f)
        lineTo(21.0857f, 2.368f)
        lineTo(21.0815f, 2.3721f)
        lineTo(21.0626f, 2.3533f)
        lineTo(14.0f, 9.4159f)
        verticalLineTo(29.9647f)
        lineTo(22.4747f, 29.9646f)
        curveTo(22.7713f, 29.9646f, 23.059f, 29.8821f, 23.3041f, 29.7085f)
        curveTo(23.5399f, 29.5414f, 23.6793f, 29.3308f, 23.76f, 29.1594f)
        curveTo(23.8395f, 28.9905f, 23.8742f, 28.8345f, 23.8907f, 28.7297f)
        curveTo(23.8993f, 28.6749f, 23.9039f, 28.6272f, 23.9064f, 28.5895f)
        lineTo(23.9079f, 28.5635f)
        lineTo(23.9089f, 28.5391f)
        lineTo(23.9094f, 28.5191f)
        lineTo(23.9095f, 28.5104f)
        lineTo(23.9095f, 28.5064f)
        lineTo(23.9095f, 28.5045f)
        curveTo(23.9095f, 28.5045f, 23.9095f, 28.5026f, 22.9095f, 28.5026f)
        horizontalLineTo(23.9095f)
        verticalLineTo(16.685f)
        curveTo(23.9432f, 16.7137f, 23.9859f, 16.7479f, 24.0369f, 16.7846f)
        curveTo(24.1475f, 16.8639f, 24.3167f, 16.9684f, 24.5335f, 17.0432f)
        curveTo(24.7538f, 17.1192f, 25.0437f, 17.171f, 25.3712f, 17.1138f)
        curveTo(25.707f, 17.0551f, 26.0153f, 16.8931f, 26.2777f, 16.644f)
        lineTo(26.298f, 16.6248f)
        lineTo(29.4219f, 13.3097f)
        curveTo(29.6848f, 13.053f, 29.873f, 12.7424f, 29.9451f, 12.386f)
        curveTo(30.0184f, 12.0236f, 29.9537f, 11.7032f, 29.8584f, 11.463f)
        curveTo(29.7657f, 11.2293f, 29.6373f, 11.0525f, 29.5435f, 10.941f)
        curveTo(29.4947f, 10.8829f, 29.4497f, 10.836f, 29.414f, 10.8012f)
        curveTo(29.402f, 10.7894f, 29.3909f, 10.7788f, 29.3808f, 10.7695f)
        close()
        // Inner contour, 2 units inside the outer one. Because it is nested, EvenOdd leaves it
        // unfilled. For example, at y 20 the outer contour spans x 14–23.9095 and the inner one
        // spans 16–21.9095, so only x 14–16 and 21.9095–23.9095 fill.
        moveTo(27.848f, 12.0637f)
        lineTo(21.0579f, 5.1865f)
        lineTo(16.0f, 10.2444f)
        verticalLineTo(27.9646f)
        horizontalLineTo(21.9095f)
        verticalLineTo(11.6597f)
        lineTo(25.0691f, 15.0126f)
        lineTo(27.848f, 12.0637f)
        close()
      }
      path(
        fill = SolidColor(Color(0xFF333333)),
        strokeLineWidth = 0.0f,
        strokeLineCap = Butt,
        strokeLineJoin = Miter,
        strokeLineMiter = 4.0f,
        pathFillType = EvenOdd
      ) {
        // Short strip at x 9.5674–11.9053, y 19.0806–21.0806. It starts inside the left band's
        // inner edge at x 9.9945, so the two overlap by about 0.43 units, painted twice in the
        // same opaque color.
        moveTo(11.9053f, 21.0806f)
        horizontalLineTo(9.5674f)
        verticalLineTo(19.0806f)
        horizontalLineTo(11.9053f)
        verticalLineTo(21.0806f)
        close()
      }
      path(
        fill = SolidColor(Color(0xFF333333)),
        strokeLineWidth = 0.0f,
        strokeLineCap = Butt,
        strokeLineJoin = Miter,
        strokeLineMiter = 4.0f,
        pathFillType = EvenOdd
      ) {
        // Strip at x 15–22.7402 that crosses the hole of the second path and overlaps both of its
        // bands. Fill rules apply per path, so the even-odd rule of the earlier path does not cut
        // this strip.
        moveTo(22.7402f, 21.0806f)
        horizontalLineTo(15.0f)
        verticalLineTo(19.0806f)
        horizontalLineTo(22.7402f)
        verticalLineTo(21.0806f)
        close()
      }
    }.build()
    return _yukata!!
  }

/**
 * Design-tool preview. The white tint, not the 0xFF333333 fill, sets the drawn color.
 */
@Preview
@Composable
private fun IconPreview() {
  TravelTheme {
    Icon(
      modifier = Modifier
        .background(color = Black)
        .wrapContentSize(),
      imageVector = Icons.Outlined.Yukata,
      contentDescription = null,
      tint = White
    )
  }
}
