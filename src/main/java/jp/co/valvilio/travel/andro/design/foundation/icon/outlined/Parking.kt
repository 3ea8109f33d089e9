/*
 * Builds a 32-by-32 vector on first read of an extension property on Icons.Outlined and keeps it
 * in a file-private variable, so later reads return the same ImageVector instead of rebuilding it.
 * Its single path uses even-odd filling to draw a rounded square frame around a shape with a
 * vertical stem and a rounded bowl. The preview at the end only reads the property inside
 * TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Stays null until the getter first runs. After that it holds the built vector, and nothing shown
 * ever clears it.
 */
private var cachedParking: ImageVector? = null

public val Icons.Outlined.Parking: ImageVector
    get() {
        if (cachedParking != null) {
            return cachedParking!!
        }
        // The viewport and the default size are both 32, so one path unit maps to 1 dp when the
        // icon is drawn at its default size.
        cachedParking = ImageVector.Builder(
            name = "Parking",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // Four contours share this path: the bowl at x 13.83–18.75, the stemmed shape around
            // it, the inner square spanning 4.94–26.88, and the outer square spanning 2.94–28.88.
            // Even-odd fills a point only when it lies inside an odd number of contours. The
            // 2-unit frame is inside one, the space around the stem is inside two, the stem is
            // inside three and the bowl is inside four, so only the frame and the stem are
            // painted.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(16.3339f, 16.1311f)
                curveTo(17.6949f, 16.1311f, 18.7549f,   15.0111f, 18.7549f,   13.5701f)
                curveTo(18.7549f, 12.1511f, 17.7149f, 11.0701f, 16.3339f, 11.0701f)
                horizontalLineTo(13.8339f)
                verticalLineTo(16.1311f)
                horizontalLineTo(16.3339f)
                close()
                moveTo(16.5339f, 8.2701f)
                curveTo(19.6149f, 8.2701f, 21.9559f,   10.5701f, 21.9559f, 13.5911f)
                curveTo(21.9559f, 16.6111f, 19.6149f, 18.9321f, 16.5339f, 18.9321f)
                horizontalLineTo(13.8339f)
                verticalLineTo(24.0131f)
                horizontalLineTo(10.8329f)
                verticalLineTo(8.2701f)
                horizontalLineTo(16.5339f)
                close()
                moveTo(5.9364f, 4.9998f)
                curveTo(5.3844f, 4.9998f, 4.9364f, 5.4488f, 4.9364f, 5.9998f)
                verticalLineTo(25.9408f)
                curveTo(4.9364f, 26.4928f, 5.3844f, 26.9408f, 5.9364f, 26.9408f)
                horizontalLineTo(25.8774f)
                curveTo(26.4294f, 26.9408f, 26.8774f, 26.4928f, 26.8774f, 25.9408f)
                verticalLineTo(5.9998f)
                curveTo(26.8774f, 5.4488f, 26.4294f, 4.9998f, 25.8774f, 4.9998f)
                horizontalLineTo(5.9364f)
                close()
                moveTo(25.8774f, 28.9408f)
                horizontalLineTo(5.9364f)
                curveTo(4.2824f, 28.9408f, 2.9364f, 27.5958f, 2.9364f, 25.9408f)
                verticalLineTo(5.9998f)
                curveTo(2.9364f, 4.3458f, 4.2824f, 2.9998f, 5.9364f, 2.9998f)
                horizontalLineTo(25.8774f)
                curveTo(27.5324f, 2.9998f, 28.8774f, 4.3458f, 28.8774f, 5.9998f)
                verticalLineTo(25.9408f)
                curveTo(28.8774f, 27.5958f, 27.5324f, 28.9408f, 25.8774f, 28.9408f)
                close()
            }
        }.build()
        return cachedParking!!
    }


/**
 * Draws the icon under TravelTheme for the IDE preview. The null contentDescription makes
 * accessibility services skip it.
 */
@Preview
@Composable
private fun IconPreview() = TravelTheme {
    Icon(imageVector = Icons.Outlined.Parking, contentDescription = null)
}
