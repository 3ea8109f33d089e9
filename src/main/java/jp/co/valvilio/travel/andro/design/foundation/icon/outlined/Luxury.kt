/*
 * Defines a crown-like outlined icon with three rings above it as a Compose ImageVector, exposed
 * as an extension property on Icons.Outlined, plus a design-time preview. The getter checks a
 * file-private cache. On the first read it builds the vector from one even-odd path and stores it,
 * and later reads hand back the stored instance. The path holds eight closed contours: an inner
 * and an outer crown contour, then an inner and an outer circle for each of the three rings.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.foundation.Image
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
 * Holds the built vector once the getter has run; it is null until the first read, and only this
 * file can write it.
 */
private var _luxury: ImageVector? = null

val Icons.Outlined.Luxury: ImageVector
    get() {
        // Later reads return the cached instance here, so the path commands below run only when
        // the cache is empty.
        if (_luxury != null) return _luxury!!
        // Viewport and default size are both 32, so one path unit maps to one dp at the default
        // size, and scaling the icon scales every coordinate together.
        _luxury = ImageVector.Builder(
            name = "Luxury",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f,
        ).apply {
            // Even-odd filling punches each inner contour out of the contour around it, which
            // turns every inner and outer pair below into a hollow outline; the fill is opaque
            // grey with equal 0x33 channels, and a zero line width adds no stroke.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.EvenOdd,
                strokeLineWidth = 0.0f,
            ) {
                // Inner crown contour: its base runs at y 26 from x 8.86 to 23.14, its side points
                // sit at y 17.37 and its middle dip at y 16.01; inside the next contour it leaves
                // a band 2 units thick along the base.
                moveTo(8.8579f, 25.9998f)
                horizontalLineTo(23.1409f)
                lineTo(24.4689f, 17.3668f)
                lineTo(20.8139f, 21.7058f)
                curveTo(20.6039f, 21.9548f, 20.2869f, 22.0868f, 19.9599f, 22.0578f)
                curveTo(19.6339f, 22.0278f, 19.3439f, 21.8418f, 19.1819f, 21.5588f)
                lineTo(15.9999f, 16.0098f)
                lineTo(12.8179f, 21.5588f)
                curveTo(12.6559f, 21.8418f, 12.3659f, 22.0278f, 12.0409f, 22.0578f)
                curveTo(11.7039f, 22.0868f, 11.3949f, 21.9548f, 11.1859f, 21.7058f)
                lineTo(7.5289f, 17.3668f)
                lineTo(8.8579f, 25.9998f)
                close()
                // Outer crown contour: its base runs at y 28 from x 8 to 24, with rounded side
                // peaks near (5, 14) and (27, 14) and a middle peak near (16, 13), each corner
                // drawn with short curves.
                moveTo(23.9999f, 27.9998f)
                horizontalLineTo(7.9999f)
                curveTo(7.5059f, 27.9998f, 7.0869f, 27.6398f, 7.0109f, 27.1518f)
                lineTo(5.0109f, 14.1518f)
                curveTo(4.9429f, 13.7088f, 5.1779f, 13.2748f, 5.5859f, 13.0898f)
                curveTo(5.9959f, 12.9038f, 6.4759f, 13.0128f, 6.7639f, 13.3548f)
                lineTo(11.7949f, 19.3238f)
                lineTo(15.1319f, 13.5028f)
                curveTo(15.4879f, 12.8798f, 16.5109f, 12.8798f, 16.8669f, 13.5028f)
                lineTo(20.2059f, 19.3238f)
                lineTo(25.2349f, 13.3548f)
                curveTo(25.5229f, 13.0128f, 26.0039f, 12.9038f, 26.4139f, 13.0898f)
                curveTo(26.8209f, 13.2748f, 27.0559f, 13.7088f, 26.9879f, 14.1518f)
                lineTo(24.9879f, 27.1518f)
                curveTo(24.9129f, 27.6398f, 24.4929f, 27.9998f, 23.9999f, 27.9998f)
                close()
                // Three rings centred on y 8 at x 6, 16 and 26, each an inner circle of radius 2
                // followed by an outer circle of radius 4 built from four quarter curves; for
                // centre (6, 8), even-odd fills x 2 to 4 and 8 to 10, a 2-unit ring.
                moveTo(5.9995f, 5.9998f)
                curveTo(4.8965f, 5.9998f, 3.9995f, 6.8968f, 3.9995f, 7.9998f)
                curveTo(3.9995f, 9.1028f, 4.8965f, 9.9998f, 5.9995f, 9.9998f)
                curveTo(7.1025f, 9.9998f, 7.9995f, 9.1028f, 7.9995f, 7.9998f)
                curveTo(7.9995f, 6.8968f, 7.1025f, 5.9998f, 5.9995f, 5.9998f)
                close()
                moveTo(5.9995f, 11.9998f)
                curveTo(3.7935f, 11.9998f, 1.9995f, 10.2058f, 1.9995f, 7.9998f)
                curveTo(1.9995f, 5.7938f, 3.7935f, 3.9998f, 5.9995f, 3.9998f)
                curveTo(8.2055f, 3.9998f, 9.9995f, 5.7938f, 9.9995f, 7.9998f)
                curveTo(9.9995f, 10.2058f, 8.2055f, 11.9998f, 5.9995f, 11.9998f)
                close()
                moveTo(15.9995f, 5.9998f)
                curveTo(14.8965f, 5.9998f, 13.9995f, 6.8968f, 13.9995f, 7.9998f)
                curveTo(13.9995f, 9.1028f, 14.8965f, 9.9998f, 15.9995f, 9.9998f)
                curveTo(17.1025f, 9.9998f, 17.9995f, 9.1028f, 17.9995f, 7.9998f)
                curveTo(17.9995f, 6.8968f, 17.1025f, 5.9998f, 15.9995f, 5.9998f)
                close()
                moveTo(15.9995f, 11.9998f)
                curveTo(13.7935f, 11.9998f, 11.9995f, 10.2058f, 11.9995f, 7.9998f)
                curveTo(11.9995f, 5.7938f, 13.7935f, 3.9998f, 15.9995f, 3.9998f)
                curveTo(18.2055f, 3.9998f, 19.9995f, 5.7938f, 19.9995f, 7.9998f)
                curveTo(19.9995f, 10.2058f, 18.2055f, 11.9998f, 15.9995f, 11.9998f)
                close()
                moveTo(25.9995f, 5.9998f)
                curveTo(24.8965f, 5.9998f, 23.9995f, 6.8968f, 23.9995f, 7.9998f)
                curveTo(23.9995f, 9.1028f, 24.8965f, 9.9998f, 25.9995f, 9.9998f)
                curveTo(27.1025f, 9.9998f, 27.9995f, 9.1028f, 27.9995f, 7.9998f)
                curveTo(27.9995f, 6.8968f, 27.1025f, 5.9998f, 25.9995f, 5.9998f)
                close()
                moveTo(25.9995f, 11.9998f)
                curveTo(23.7935f, 11.9998f, 21.9995f, 10.2058f, 21.9995f, 7.9998f)
                curveTo(21.9995f, 5.7938f, 23.7935f, 3.9998f, 25.9995f, 3.9998f)
                curveTo(28.2055f, 3.9998f, 29.9995f, 5.7938f, 29.9995f, 7.9998f)
                curveTo(29.9995f, 10.2058f, 28.2055f, 11.9998f, 25.9995f, 11.9998f)
                close()
            }
        }.build()
        // The non-null assertion holds because the assignment above has just stored a built
        // vector.
        return _luxury!!
    }

@Preview
@Composable
private fun IconPreview() {
    // The preview draws the icon through Image with no content description, so the grey fill shows
    // as built, at 32 by 32 dp, inside the app theme.
    TravelTheme { Image(imageVector = Icons.Outlined.Luxury, contentDescription = null) }
}
