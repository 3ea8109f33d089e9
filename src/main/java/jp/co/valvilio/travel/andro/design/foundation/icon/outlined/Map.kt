/*
 * Builds an outlined vector icon on a 32-unit square and exposes it as an extension property on
 * Icons.Outlined, so call sites read it like a constant. The getter checks a file-private cache
 * first. Only when the cache is still unset does it run ImageVector.Builder with one even-odd
 * filled path of five closed subpaths, store the result and return it. The private preview at the
 * end reads the same property inside TravelTheme so the icon can be viewed in the IDE tooling.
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
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Cache for the built vector. It is lateinit because no value exists until the getter first runs,
 * and reading it before assignment throws UninitializedPropertyAccessException, hence the
 * isInitialized check in the getter.
 */
private lateinit var mapCache: ImageVector

val Icons.Outlined.Map: ImageVector
    get() {
        // After the first build, each read returns this stored instance and skips assembling the
        // path commands again.
        if (::mapCache.isInitialized) return mapCache

        // Default size and viewport are both 32, so one path unit draws as 1dp at default size. An
        // Image sized to 24dp scales every coordinate by 24/32 = 0.75, turning the 2-unit outline
        // bands into 1.5dp.
        mapCache = ImageVector.Builder(
            name = "Map",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // Single path with an opaque dark grey fill (alpha byte FF). With EvenOdd, a point is
            // painted only when an odd number of subpaths enclose it, so nested subpaths become
            // holes whatever direction they are drawn in.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Inner contour of the upper shape, x 18 to 28 and y 4 to about 17.1. It lies
                // inside the contour that follows, so points here are enclosed twice and left
                // unpainted, leaving a painted band about 2 units wide between the two.
                moveTo(x = 23f, y = 4f)
                curveTo(x1 = 25.757f, y1 = 4f, x2 = 28f, y2 = 6.243f, x3 = 28f, y3 = 9f)
                curveTo(x1 = 28f, y1 = 10.814f, x2 = 25.405f, y2 = 14.396f, x3 = 23f, y3 = 17.085f)
                curveTo(x1 = 20.595f, y1 = 14.396f, x2 = 18f, y2 = 10.814f, x3 = 18f, y3 = 9f)
                curveTo(x1 = 18f, y1 = 6.243f, x2 = 20.243f, y2 = 4f, x3 = 23f, y3 = 4f)
                close()
                // Outer contour of the upper shape, x 16 to 30 and y 2 to 20, with its lowest
                // point at (23, 20).
                moveTo(x = 30f, y = 9f)
                curveTo(x1 = 30f, y1 = 5.134f, x2 = 26.866f, y2 = 2f, x3 = 23f, y3 = 2f)
                curveTo(x1 = 19.134f, y1 = 2f, x2 = 16f, y2 = 5.134f, x3 = 16f, y3 = 9f)
                curveTo(x1 = 16f, y1 = 13f, x2 = 23f, y2 = 20f, x3 = 23f, y3 = 20f)
                curveTo(x1 = 23f, y1 = 20f, x2 = 30f, y2 = 13f, x3 = 30f, y3 = 9f)
                close()
                // Separate panel, x 4 to 11 and y about 11.6 to 27.7, lying inside the large
                // contour that starts next. A point such as (7, 20) is enclosed twice, so the
                // panel stays unpainted.
                moveTo(x = 11f, y = 27.7148f)
                lineTo(x = 4f, y = 25.5718f)
                lineTo(x = 3.994f, y = 11.5718f)
                lineTo(x = 10.773f, y = 13.6288f)
                curveTo(x1 = 10.8191f, y1 = 13.6429f, x2 = 10.866f, y2 = 13.6521f, x3 = 10.9127f, y3 = 13.6613f)
                lineTo(x = 10.9127f, y = 13.6613f)
                lineTo(x = 10.9127f, y = 13.6613f)
                curveTo(x1 = 10.942f, y1 = 13.6671f, x2 = 10.9711f, y2 = 13.6728f, x3 = 11f, y3 = 13.6798f)
                verticalLineTo(y = 27.7148f)
                close()
                // One contour drawn as a band about 2 units wide: it runs around the outside of
                // the lower shape and back along inner edges at x 13, 19, 21 and 27. A ray
                // straight down from (16, 20) crosses this contour twice, so that area stays open.
                // From (20, 23) the ray crosses once, so the strip between x 19 and 21 is painted.
                moveTo(x = 27.006f, y = 27.3278f)
                lineTo(x = 21.311f, y = 25.4078f)
                curveTo(x1 = 21.2473f, y1 = 25.3865f, x2 = 21.1824f, y2 = 25.3723f, x3 = 21.1174f, y3 = 25.3581f)
                curveTo(x1 = 21.0782f, y1 = 25.3495f, x2 = 21.0391f, y2 = 25.3409f, x3 = 21f, y3 = 25.3308f)
                verticalLineTo(y = 20.8138f)
                curveTo(x1 = 20.487f, y1 = 20.2778f, x2 = 19.778f, y2 = 19.5068f, x3 = 19f, y3 = 18.5828f)
                verticalLineTo(y = 25.3548f)
                curveTo(x1 = 18.9609f, y1 = 25.3655f, x2 = 18.9215f, y2 = 25.3751f, x3 = 18.8821f, y3 = 25.3848f)
                curveTo(x1 = 18.7965f, y1 = 25.4057f, x2 = 18.7108f, y2 = 25.4266f, x3 = 18.628f, y3 = 25.4588f)
                lineTo(x = 13f, y = 27.5968f)
                verticalLineTo(y = 13.6358f)
                curveTo(x1 = 13.0368f, y1 = 13.6257f, x2 = 13.0739f, y2 = 13.6166f, x3 = 13.1111f, y3 = 13.6076f)
                curveTo(x1 = 13.188f, y1 = 13.5889f, x2 = 13.2652f, y2 = 13.5701f, x3 = 13.34f, y3 = 13.5418f)
                lineTo(x = 15.098f, y = 12.8748f)
                curveTo(x1 = 14.79f, y1 = 12.2508f, x2 = 14.536f, y2 = 11.6298f, x3 = 14.348f, y3 = 11.0208f)
                lineTo(x = 12.631f, y = 11.6718f)
                curveTo(x1 = 12.405f, y1 = 11.7568f, x2 = 12.167f, y2 = 11.7998f, x3 = 11.929f, y3 = 11.7998f)
                curveTo(x1 = 11.735f, y1 = 11.7998f, x2 = 11.542f, y2 = 11.7718f, x3 = 11.354f, y3 = 11.7148f)
                lineTo(x = 4.574f, y = 9.6578f)
                curveTo(x1 = 4.381f, y1 = 9.5998f, x2 = 4.187f, y2 = 9.5718f, x3 = 3.996f, y3 = 9.5718f)
                curveTo(x1 = 2.931f, y1 = 9.5718f, x2 = 2f, y2 = 10.4448f, x3 = 2f, y3 = 11.5948f)
                verticalLineTo(y = 25.5718f)
                curveTo(x1 = 2f, y1 = 26.4658f, x2 = 2.579f, y2 = 27.2528f, x3 = 3.426f, y3 = 27.5098f)
                lineTo(x = 11.354f, y = 29.9148f)
                curveTo(x1 = 11.542f, y1 = 29.9718f, x2 = 11.735f, y2 = 29.9998f, x3 = 11.929f, y3 = 29.9998f)
                curveTo(x1 = 12.167f, y1 = 29.9998f, x2 = 12.405f, y2 = 29.9568f, x3 = 12.631f, y3 = 29.8708f)
                lineTo(x = 19.337f, y = 27.3278f)
                curveTo(x1 = 19.563f, y1 = 27.2428f, x2 = 19.801f, y2 = 27.1998f, x3 = 20.039f, y3 = 27.1998f)
                curveTo(x1 = 20.253f, y1 = 27.1998f, x2 = 20.467f, y2 = 27.2348f, x3 = 20.672f, y3 = 27.3038f)
                lineTo(x = 26.367f, y = 29.2238f)
                curveTo(x1 = 26.58f, y1 = 29.2948f, x2 = 26.794f, y2 = 29.3288f, x3 = 27.003f, y3 = 29.3288f)
                curveTo(x1 = 28.065f, y1 = 29.3288f, x2 = 29f, y2 = 28.4578f, x3 = 29f, y3 = 27.3048f)
                verticalLineTo(y = 16.0068f)
                curveTo(x1 = 28.342f, y1 = 16.9358f, x2 = 27.653f, y2 = 17.8088f, x3 = 27.002f, y3 = 18.5808f)
                lineTo(x = 27.006f, y = 27.3278f)
                close()
                // Circle of radius 2.5 centred at (23, 9), inside both contours of the upper
                // shape. Three enclosing subpaths is an odd count, so it is painted as a solid dot
                // inside the hole.
                moveTo(x = 23f, y = 6.5f)
                curveTo(x1 = 24.381f, y1 = 6.5f, x2 = 25.5f, y2 = 7.619f, x3 = 25.5f, y3 = 9f)
                curveTo(x1 = 25.5f, y1 = 10.381f, x2 = 24.381f, y2 = 11.5f, x3 = 23f, y3 = 11.5f)
                curveTo(x1 = 21.619f, y1 = 11.5f, x2 = 20.5f, y2 = 10.381f, x3 = 20.5f, y3 = 9f)
                curveTo(x1 = 20.5f, y1 = 7.619f, x2 = 21.619f, y2 = 6.5f, x3 = 23f, y3 = 6.5f)
                close()
            }
        }.build()

        return mapCache
    }

/**
 * Private design-time preview on an opaque white background. Image sizes itself to the vector's
 * 32dp default, and reading the property here goes through the cached getter.
 */
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(imageVector = Icons.Outlined.Map, contentDescription = "")
    }
}
