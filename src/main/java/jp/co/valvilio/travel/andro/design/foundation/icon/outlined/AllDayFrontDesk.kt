/*
 * Builds a 32-by-32 vector on the first read of `Icons.Outlined.AllDayFrontDesk`, keeps it in a
 * private file-level field and returns that same instance on every later read. All four subpaths
 * share one even-odd path, so a subpath nested inside another cuts a hole instead of adding fill.
 * A private preview composable renders the result at 28dp inside `TravelTheme`.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The getter never uses its `Icons.Outlined` receiver, which only namespaces the property, so the
 * unused-receiver warning is suppressed.
 */
@Suppress("UnusedReceiverParameter")
val Icons.Outlined.AllDayFrontDesk: ImageVector
    get() {
        if (_allDayFrontDesk != null) {
            return _allDayFrontDesk!!
        }
        // Viewport and default size are both 32, so one path unit is 1dp at the default size; at
        // the preview's 28dp a unit is 28/32 = 0.875dp.
        _allDayFrontDesk = Builder(
            name = "AllDayFrontDesk", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
            viewportWidth = 32.0f, viewportHeight = 32.0f
        ).apply {
            path(fill = SolidColor(Color(0xFF333333)), pathFillType = PathFillType.EvenOdd) {
                // Ring of width 2 around (15.94, 16.67), with an outer radius of about 13 and an
                // inner radius of about 11. Near the top the path leaves the outer curve for a
                // hooked tip that reaches (19.39, 1.5), then runs back along the inner curve, so
                // the band stays open between the hook and (25.13, 7.48).
                moveTo(25.1287f, 7.476f)
                curveTo(26.3217f, 8.669f, 27.2597f, 10.059f, 27.9147f, 11.607f)
                curveTo(28.5927f, 13.21f, 28.9357f, 14.912f, 28.9357f, 16.668f)
                curveTo(28.9357f, 18.423f, 28.5927f, 20.126f, 27.9147f, 21.729f)
                curveTo(27.2597f, 23.277f, 26.3217f, 24.667f, 25.1287f, 25.86f)
                curveTo(23.9357f, 27.054f, 22.5457f, 27.991f, 20.9977f, 28.646f)
                curveTo(19.3937f, 29.324f, 17.6907f, 29.668f, 15.9357f, 29.668f)
                curveTo(14.1827f, 29.668f, 12.4787f, 29.324f, 10.8757f, 28.646f)
                curveTo(9.3277f, 27.991f, 7.9367f, 27.054f, 6.7447f, 25.86f)
                curveTo(5.5517f, 24.667f, 4.6137f, 23.277f, 3.9587f, 21.729f)
                curveTo(3.2797f, 20.125f, 2.9357f, 18.422f, 2.9357f, 16.668f)
                curveTo(2.9357f, 14.914f, 3.2797f, 13.211f, 3.9587f, 11.607f)
                curveTo(4.6137f, 10.059f, 5.5517f, 8.669f, 6.7447f, 7.476f)
                curveTo(7.9367f, 6.282f, 9.3277f, 5.345f, 10.8757f, 4.69f)
                curveTo(13.2707f, 3.677f, 15.9417f, 3.421f, 18.4767f, 3.921f)
                lineTo(17.6567f, 2.5f)
                lineTo(19.3897f, 1.5f)
                lineTo(21.9747f, 5.977f)
                lineTo(17.4967f, 8.562f)
                lineTo(16.4967f, 6.83f)
                lineTo(18.1267f, 5.889f)
                curveTo(15.9707f, 5.457f, 13.6927f, 5.67f, 11.6547f, 6.532f)
                curveTo(10.3457f, 7.086f, 9.1687f, 7.879f, 8.1587f, 8.89f)
                curveTo(7.1477f, 9.9f, 6.3547f, 11.076f, 5.8007f, 12.386f)
                curveTo(5.2277f, 13.742f, 4.9357f, 15.183f, 4.9357f, 16.668f)
                curveTo(4.9357f, 18.153f, 5.2277f, 19.593f, 5.8007f, 20.949f)
                curveTo(6.3547f, 22.259f, 7.1477f, 23.436f, 8.1587f, 24.446f)
                curveTo(9.1687f, 25.457f, 10.3457f, 26.25f, 11.6547f, 26.804f)
                curveTo(14.3667f, 27.95f, 17.5087f, 27.949f, 20.2187f, 26.804f)
                curveTo(21.5277f, 26.25f, 22.7047f, 25.457f, 23.7147f, 24.446f)
                curveTo(24.7257f, 23.436f, 25.5187f, 22.259f, 26.0727f, 20.949f)
                curveTo(26.6457f, 19.595f, 26.9357f, 18.154f, 26.9357f, 16.668f)
                curveTo(26.9357f, 15.181f, 26.6457f, 13.741f, 26.0727f, 12.386f)
                curveTo(25.5187f, 11.076f, 24.7257f, 9.9f, 23.7147f, 8.89f)
                lineTo(25.1287f, 7.476f)
                close()
                // Closed outline within x 8.53 to 15.27 and y 11.20 to 21.64; it sits inside the
                // ring's hole and overlaps no other subpath, so it is painted solid.
                moveTo(10.9572f, 16.7672f)
                curveTo(9.9052f, 17.6642f, 8.9692f, 18.9382f, 8.6442f, 19.9132f)
                verticalLineTo(21.6422f)
                horizontalLineTo(15.2742f)
                verticalLineTo(19.8222f)
                horizontalLineTo(10.8152f)
                curveTo(11.1142f, 19.1982f, 11.6602f, 18.5222f, 12.4012f, 17.8592f)
                lineTo(12.9992f, 17.3262f)
                curveTo(14.6762f, 15.8312f, 15.1962f, 15.0642f, 15.1962f, 14.0892f)
                curveTo(15.1962f, 12.3992f, 13.7792f, 11.2032f, 11.7512f, 11.2032f)
                curveTo(10.3472f, 11.2032f, 9.1772f, 11.9182f, 8.5272f, 13.1802f)
                lineTo(9.9832f, 14.2582f)
                curveTo(10.3212f, 13.4652f, 10.9572f, 13.0232f, 11.7642f, 13.0232f)
                curveTo(12.5572f, 13.0232f, 13.1162f, 13.4912f, 13.1162f, 14.1672f)
                curveTo(13.1162f, 14.7392f, 12.7912f, 15.1822f, 11.6342f, 16.1832f)
                lineTo(10.9572f, 16.7672f)
                close()
                // Triangle lying wholly inside the next subpath's outline; its points are enclosed
                // twice, so even-odd leaves them clear and the triangle shows as a hole in that
                // shape.
                moveTo(20.513f, 17.756f)
                horizontalLineTo(18.316f)
                lineTo(20.513f, 13.609f)
                verticalLineTo(17.756f)
                close()
                // Straight-edged polygon over x 16.18 to 23.69 and y 11.41 to 21.64; its points
                // outside the triangle are enclosed once and are painted.
                moveTo(22.463f, 21.643f)
                verticalLineTo(19.536f)
                horizontalLineTo(23.685f)
                verticalLineTo(17.756f)
                horizontalLineTo(22.463f)
                verticalLineTo(11.411f)
                horizontalLineTo(19.733f)
                lineTo(16.184f, 17.756f)
                verticalLineTo(19.536f)
                horizontalLineTo(20.513f)
                verticalLineTo(21.643f)
                horizontalLineTo(22.463f)
                close()
            }
        }.build()
        // The field was assigned just above and nothing in this file resets it to null, so this
        // `!!` does not throw.
        return _allDayFrontDesk!!
    }

/**
 * Null until the getter's first read; after that it holds the built vector.
 */
private var _allDayFrontDesk: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // Material3 `Icon` tints with the current content color by default, so the preview does not
    // show the 0xFF333333 path fill. The null description marks the icon as decorative.
    TravelTheme {
        Icon(
            Icons.Outlined.AllDayFrontDesk,
            contentDescription = null,
            modifier = Modifier.size(28.dp),
        )
    }
}
