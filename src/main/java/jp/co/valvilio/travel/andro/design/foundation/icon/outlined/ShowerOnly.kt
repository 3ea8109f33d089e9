/*
 * Lazily builds the outlined ShowerOnly vector icon on first read of its Icons.Outlined extension
 * property, caches it in a private field, and returns the cached instance afterwards. One even-odd
 * path draws it: a 2-unit pipe rises from a floor bar, bends over into a head, and three small
 * bars hang below that head. Nested subpaths become holes, and separate ones stay solid. The
 * preview shows the icon inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Null before the first read, then it keeps the built vector for reuse.
 */
private var _showerOnly: ImageVector? = null

val Icons.Outlined.ShowerOnly: ImageVector
    get() {
        _showerOnly?.let { return it }

        // The vector name here contains a space, unlike the property name. The 32-unit viewport
        // maps to 32dp, one unit per dp.
        _showerOnly = ImageVector.Builder(
            name = "Shower only",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // The fill rule matters: with EvenOdd, the subpath starting at (19,9) lies inside the
            // first one and is cut out, while the three rectangles lie outside it and fill solid.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Main outline. A pipe between x 10 and 12 runs from y 27 up to y 8.38, curves
                // over the top near y 3, and widens into a head whose flat bottom is at y 12.77
                // from x 14 to 23.36. It then returns down to a floor bar from x 4 to 28 between y
                // 27 and 29.
                moveTo(12f, 8.38f)
                curveTo(12f, 7.15f, 12.37f, 6.32f, 12.88f, 5.81f)
                curveTo(13.39f, 5.29f, 14.11f, 5f, 15f, 5f)
                curveTo(16.33f, 5f, 17.36f, 5.91f, 17.49f, 7.23f)
                curveTo(15.74f, 7.79f, 14.52f, 9.27f, 14.13f, 10.77f)
                curveTo(14.04f, 11.11f, 14f, 11.44f, 14f, 11.77f)
                verticalLineTo(12.77f)
                horizontalLineTo(23.36f)
                verticalLineTo(11.77f)
                curveTo(23.36f, 11.44f, 23.33f, 11.1f, 23.27f, 10.77f)
                curveTo(22.95f, 8.95f, 21.73f, 7.23f, 19.47f, 7.02f)
                curveTo(19.24f, 4.67f, 17.33f, 3f, 14.99f, 3f)
                curveTo(13.65f, 3f, 12.38f, 3.46f, 11.44f, 4.41f)
                curveTo(10.5f, 5.37f, 9.99f, 6.73f, 9.99f, 8.38f)
                verticalLineTo(27f)
                horizontalLineTo(4f)
                verticalLineTo(29f)
                horizontalLineTo(28f)
                verticalLineTo(27f)
                horizontalLineTo(12f)
                verticalLineTo(8.38f)
                close()
                // Dome-shaped gap inside the head, from x 16.25 to 21.23 with its base at y 10.77.
                // Under even-odd this leaves the head as a band about 2 units thick.
                moveTo(19f, 9f)
                curveTo(19.87f, 9f, 20.39f, 9.33f, 20.74f, 9.77f)
                curveTo(20.95f, 10.04f, 21.12f, 10.39f, 21.23f, 10.77f)
                horizontalLineTo(16.25f)
                curveTo(16.69f, 9.85f, 17.68f, 9f, 19f, 9f)
                close()
                // The first of three 2-by-3 rectangles spanning y 14 to 17, here at x 17.68–19.68.
                // The others sit at x 14–16 and x 21.36–23.36, which keeps them inside the head's
                // width of 14 to 23.36.
                moveTo(19.68f, 17f)
                verticalLineTo(14f)
                horizontalLineTo(17.68f)
                verticalLineTo(17f)
                horizontalLineTo(19.68f)
                close()
                moveTo(16f, 17f)
                verticalLineTo(14f)
                horizontalLineTo(14f)
                verticalLineTo(17f)
                horizontalLineTo(16f)
                close()
                moveTo(21.36f, 17f)
                horizontalLineTo(23.36f)
                verticalLineTo(14f)
                horizontalLineTo(21.36f)
                verticalLineTo(17f)
                close()
            }
        }.build()

        // The field is non-null here because it was assigned on the line above.
        return _showerOnly!!
    }

/**
 * Preview only. A null contentDescription makes accessibility services skip the image.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(imageVector = Icons.Outlined.ShowerOnly, contentDescription = null)
    }
}
