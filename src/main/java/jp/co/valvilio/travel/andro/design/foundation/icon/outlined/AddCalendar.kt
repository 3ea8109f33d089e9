/*
 * Builds a 32 by 32 vector icon on the first read of AddCalendar and caches it in a file-private
 * variable, so every later read returns the same ImageVector. Eight filled paths share one fixed
 * dark fill. They draw a framed top band with two tabs, an open lower outline, four small blocks,
 * and a plus made of two crossing bars. A preview composable renders the icon inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Null until the first read of AddCalendar. The getter then stores the built vector here, and
 * every later read returns it, so the path data is built only once while this stays set.
 */
private var addCalendar: ImageVector? = null

/**
 * Declared as a plain top-level property rather than as an extension on Icons.Outlined like Adult,
 * AddImage and AirConditioner in this package, so callers name it as AddCalendar directly.
 */
public val AddCalendar: ImageVector
    get() {
        // The Elvis returns the cached vector when there is one. Otherwise the builder runs,
        // build() makes the vector, and also stores it before it is returned. Size and viewport
        // are both 32, so one path unit is one dp at the default size.
        return addCalendar ?: ImageVector.Builder(
            name = "AddCalendar",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // EvenOdd turns the second subpath into a hole in the first. For example, (16, 10)
            // lies inside both outlines, is crossed twice and stays empty, while (16, 13) lies
            // only in the outer one and is filled. That leaves a band 2 units thick between y 12
            // and 14, and sides 2 thick at x 3 to 5 and 27 to 29.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(27f, 5f)
                horizontalLineTo(24f)
                verticalLineTo(3f)
                horizontalLineTo(22f)
                verticalLineTo(5f)
                horizontalLineTo(10f)
                verticalLineTo(3f)
                horizontalLineTo(8f)
                verticalLineTo(5f)
                horizontalLineTo(5f)
                curveTo(4.4696f, 5f, 3.9609f, 5.2107f, 3.5858f, 5.5858f)
                curveTo(3.2107f, 5.9609f, 3f, 6.4696f, 3f, 7f)
                verticalLineTo(14f)
                horizontalLineTo(29f)
                verticalLineTo(7f)
                curveTo(29f, 6.4696f, 28.7893f, 5.9609f, 28.4142f, 5.5858f)
                curveTo(28.0391f, 5.2107f, 27.5304f, 5f, 27f, 5f)
                close()
                // The inner outline detours around x 8 to 10 and 22 to 24 down to y 10. Those
                // columns are therefore covered once and stay filled, so the tabs that rise to y 3
                // run unbroken into the band.
                moveTo(27f, 12f)
                horizontalLineTo(5f)
                verticalLineTo(7f)
                horizontalLineTo(8f)
                verticalLineTo(10f)
                horizontalLineTo(10f)
                verticalLineTo(7f)
                horizontalLineTo(22f)
                verticalLineTo(10f)
                horizontalLineTo(24f)
                verticalLineTo(7f)
                horizontalLineTo(27f)
                verticalLineTo(12f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
            ) {
                // Draws the left side from y 16 to 27 and a bottom edge that ends at x 16.4931,
                // with a rounded corner at (3, 29). It starts 2 units below the band's bottom edge
                // at y 14 and leaves the lower right corner open for the plus.
                moveTo(16.4931f, 27f)
                horizontalLineTo(5f)
                verticalLineTo(16f)
                horizontalLineTo(3f)
                verticalLineTo(27f)
                curveTo(3f, 27.5304f, 3.2107f, 28.0391f, 3.5858f, 28.4142f)
                curveTo(3.9609f, 28.7893f, 4.4696f, 29f, 5f, 29f)
                horizontalLineTo(16.4931f)
                verticalLineTo(27f)
                close()
            }
            // Four blocks, each 2 units tall, sit in rows y 18 to 20 and 22 to 24. This first
            // column spans x 8 to 12.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
            ) {
                moveTo(12f, 20f)
                verticalLineTo(18f)
                horizontalLineTo(8f)
                verticalLineTo(20f)
                horizontalLineTo(12f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
            ) {
                moveTo(12f, 22f)
                verticalLineTo(24f)
                horizontalLineTo(8f)
                verticalLineTo(22f)
                horizontalLineTo(12f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
            ) {
                moveTo(18.0312f, 20f)
                verticalLineTo(18f)
                horizontalLineTo(14.0312f)
                verticalLineTo(20f)
                horizontalLineTo(18.0312f)
                close()
            }
            // This block is only 2 wide (x 14.0312 to 16.0312) instead of 4, so it ends before the
            // plus's horizontal bar, which starts at x 17.9995.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
            ) {
                moveTo(16.0312f, 22f)
                verticalLineTo(24f)
                horizontalLineTo(14.0312f)
                verticalLineTo(22f)
                horizontalLineTo(16.0312f)
                close()
            }
            // The vertical bar (x 23 to 25, y 18 to 30) and the horizontal bar below (x 18 to 30,
            // y 23 to 25) cross around (24, 24) to form a plus. They are separate paths, so the
            // overlap is simply painted twice.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
            ) {
                moveTo(22.9995f, 30f)
                verticalLineTo(18f)
                horizontalLineTo(24.9995f)
                verticalLineTo(30f)
                horizontalLineTo(22.9995f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
            ) {
                moveTo(29.9995f, 25f)
                horizontalLineTo(17.9995f)
                verticalLineTo(23f)
                horizontalLineTo(29.9995f)
                verticalLineTo(25f)
                close()
            }
        }.build().also { addCalendar = it }
    }

/**
 * Preview only. A null contentDescription marks the image as decorative for accessibility
 * services.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(AddCalendar, contentDescription = null)
    }
}
