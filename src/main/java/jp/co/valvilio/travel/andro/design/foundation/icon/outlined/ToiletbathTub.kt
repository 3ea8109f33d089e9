/*
 * Lazily builds a 32-by-32 ImageVector as an extension property on Icons.Outlined and caches it in
 * a file-private variable, so only the first read runs the builder. Every shape goes into one
 * EvenOdd path. Subpaths nested inside another subpath become holes. The bars, which overlap
 * nothing, still fill because exactly one subpath surrounds them. The private preview only reads
 * the property inside TravelTheme.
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

val Icons.Outlined.ToiletBathTub: ImageVector
  get() {
    if (_toiletBathTub != null) {
      return _toiletBathTub!!
    }
    _toiletBathTub = ImageVector.Builder(
          name = "Toilet bathtub",
          defaultWidth = 32.0.dp,
          defaultHeight = 32.0.dp,
          viewportWidth = 32.0f,
          viewportHeight = 32.0f
        ).apply {
          // Solid parts and cut-outs come from the same path. Moving a subpath so that it overlaps
          // another flips that region between filled and empty.
          path(
            fill = SolidColor(Color(0xFF333333)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = EvenOdd
          ) {
            // Outline of a capped column from x 27 to 28.99 that ends at y 19. Its cap's lower
            // edge lies at y 10 between x 17 and 25.
            moveTo(27.0f, 7.81f)
            curveTo(27.0f, 6.4f, 26.63f, 5.44f, 26.15f, 4.86f)
            curveTo(25.68f, 4.29f, 25.03f, 4.0f, 24.27f, 4.0f)
            curveTo(23.51f, 4.0f, 22.82f, 4.42f, 22.39f, 5.19f)
            curveTo(23.72f, 5.63f, 24.54f, 6.78f, 24.85f, 8.0f)
            curveTo(24.95f, 8.38f, 25.0f, 8.76f, 25.0f, 9.13f)
            verticalLineTo(10.0f)
            horizontalLineTo(17.0f)
            verticalLineTo(9.13f)
            curveTo(17.0f, 8.75f, 17.06f, 8.37f, 17.17f, 8.0f)
            curveTo(17.57f, 6.65f, 18.68f, 5.43f, 20.27f, 5.09f)
            curveTo(20.86f, 3.3f, 22.34f, 2.0f, 24.26f, 2.0f)
            curveTo(25.58f, 2.0f, 26.8f, 2.53f, 27.67f, 3.58f)
            curveTo(28.53f, 4.61f, 28.99f, 6.06f, 28.99f, 7.81f)
            verticalLineTo(19.0f)
            // The column's left edge sits at x 26.99 while the path began at 27.0, so a 0.01-unit
            // horizontal step leads back to the start before closing.
            horizontalLineTo(26.99f)
            verticalLineTo(7.81f)
            horizontalLineTo(27.0f)
            close()
            // Hole in the cap between y 7 and 8. It lies inside the outline above, so EvenOdd
            // leaves it empty.
            moveTo(19.34f, 8.0f)
            curveTo(19.71f, 7.43f, 20.35f, 7.0f, 21.15f, 7.0f)
            curveTo(21.78f, 7.0f, 22.18f, 7.25f, 22.48f, 7.61f)
            curveTo(22.57f, 7.73f, 22.66f, 7.86f, 22.73f, 8.0f)
            horizontalLineTo(19.34f)
            close()
            // The three 3-unit-tall bars at y 11–14 start 1 unit under the cap's edge at y 10 and
            // overlap no other subpath. That is why they fill even under EvenOdd.
            moveTo(20.14f, 14.0f)
            verticalLineTo(11.0f)
            horizontalLineTo(21.85f)
            verticalLineTo(14.0f)
            horizontalLineTo(20.14f)
            close()
            moveTo(23.29f, 14.0f)
            horizontalLineTo(25.0f)
            verticalLineTo(11.0f)
            horizontalLineTo(23.29f)
            verticalLineTo(14.0f)
            close()
            moveTo(18.71f, 14.0f)
            horizontalLineTo(17.0f)
            verticalLineTo(11.0f)
            horizontalLineTo(18.71f)
            verticalLineTo(14.0f)
            close()
            // One outline traces a rim at y 21–23 from x 16 to 30, a basin, a floor strip y
            // 29.01–31.01 across x 2 to 30, and a body from x 2. The basin's inner curve from
            // (27,23) to (21,29) is a quarter circle of radius 6 with control offset 0.5523 × 6 ≈
            // 3.31.
            moveTo(29.0f, 23.0f)
            horizontalLineTo(30.0f)
            verticalLineTo(21.0f)
            horizontalLineTo(16.0f)
            verticalLineTo(23.0f)
            horizontalLineTo(27.0f)
            curveTo(27.0f, 26.31f, 24.31f, 29.0f, 21.0f, 29.0f)
            horizontalLineTo(11.94f)
            verticalLineTo(27.82f)
            curveTo(13.76f, 27.17f, 15.13f, 25.55f, 15.13f, 23.46f)
            verticalLineTo(22.01f)
            horizontalLineTo(6.92f)
            verticalLineTo(15.01f)
            horizontalLineTo(2.0f)
            verticalLineTo(24.01f)
            horizontalLineTo(2.03f)
            curveTo(2.15f, 25.01f, 2.58f, 25.94f, 3.27f, 26.68f)
            verticalLineTo(29.01f)
            horizontalLineTo(2.0f)
            verticalLineTo(31.01f)
            horizontalLineTo(30.0f)
            verticalLineTo(29.01f)
            horizontalLineTo(26.29f)
            curveTo(27.95f, 27.54f, 29.0f, 25.4f, 29.0f, 23.01f)
            verticalLineTo(23.0f)
            close()
            // Rectangle x 4–4.92, y 17–22 inside the body x 2–6.92 from y 15.01. The walls are 4 −
            // 2 = 2 and 6.92 − 4.92 = 2 units thick.
            moveTo(4.92f, 22.0f)
            verticalLineTo(17.0f)
            horizontalLineTo(4.0f)
            verticalLineTo(22.0f)
            horizontalLineTo(4.92f)
            close()
            // Hole in the lower body from y 24, 2 units below the outline's edge at 22.01, so
            // EvenOdd leaves a 2-unit band between them.
            moveTo(4.06f, 24.0f)
            curveTo(4.18f, 24.57f, 4.48f, 25.09f, 4.94f, 25.5f)
            lineTo(5.27f, 25.8f)
            verticalLineTo(28.58f)
            horizontalLineTo(9.94f)
            verticalLineTo(26.21f)
            lineTo(10.76f, 26.06f)
            curveTo(11.97f, 25.84f, 12.84f, 25.03f, 13.07f, 23.99f)
            horizontalLineTo(4.06f)
            verticalLineTo(24.0f)
            close()
            // Bar x 8–15, y 19–21. It ends 1.01 above the body's edge at 22.01 and lies right of x
            // 6.92, so it overlaps nothing and fills.
            moveTo(15.0f, 21.0f)
            horizontalLineTo(8.0f)
            verticalLineTo(19.0f)
            horizontalLineTo(15.0f)
            verticalLineTo(21.0f)
            close()
          }
        }.build()
    return _toiletBathTub!!
  }

private var _toiletBathTub: ImageVector? = null

/**
 * Private and file-scoped, so it does not clash with the preview functions of the same name in the
 * other icon files.
 */
@Preview
@Composable
private fun IconPreview() {
  TravelTheme {
    Image(imageVector = Icons.Outlined.ToiletBathTub, contentDescription = null)
  }
}
