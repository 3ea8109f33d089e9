/*
 * Defines a DynamicPackage icon as an ImageVector property on Icons.Outlined, built from six
 * filled paths on a 32 by 32 viewport. The vector is cached in a file-private variable after the
 * first read. The getter returns the cached instance when it is set; otherwise it builds the
 * paths, stores the result and returns it. The paths are a frame holding four small rectangles on
 * the right, a bent band with two squares and a slanted block along the lower left, and one
 * outline across the top left. Each path is filled with opaque 0xFF333333, and the preview renders
 * the icon at 48 dp.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
 * Caches the built vector. It is null until the getter's first call and is then returned on every
 * later read.
 */
private var _dynamicPackage: ImageVector? = null

public val Icons.Outlined.DynamicPackage: ImageVector
    get() {
        // Once the vector is built, the same instance is returned and the paths below are not
        // built again.
        if (_dynamicPackage != null) {
            return _dynamicPackage!!
        }
        // The viewport is square and matches the dp size, so one unit is one dp at natural size.
        _dynamicPackage = ImageVector.Builder(
            name = "DynamicPackage",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // The first subpath is a frame 2 units thick. Its top spans x 16 to 30 between y
            // 13.1963 and 15.1963, with a raised strip from x 18 to 28 up to y 11.6963. The right
            // wall runs down to y 26.1963, and the left wall stands at x 16 to 18.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(28f, 11.6963f)
                horizontalLineTo(18f)
                verticalLineTo(13.1963f)
                horizontalLineTo(16f)
                verticalLineTo(20.3526f)
                // The left wall ends on a slant, because its outer edge stops at y 20.3526 and its
                // inner edge at y 21.484.
                lineTo(18f, 21.484f)
                verticalLineTo(15.1963f)
                horizontalLineTo(28f)
                verticalLineTo(26.1963f)
                horizontalLineTo(30f)
                verticalLineTo(13.1963f)
                horizontalLineTo(28f)
                verticalLineTo(11.6963f)
                close()
                // These are four 2 by 1.5 rectangles, at x 20 and 24 and at y 16.6963 and 19.6963.
                // They sit in the open area below y 15.1963, which the frame contour does not
                // enclose. Each is therefore enclosed only once, so even-odd fills it solid
                // instead of cutting it out as a hole.
                moveTo(20f, 16.6963f)
                horizontalLineTo(22f)
                verticalLineTo(18.1963f)
                horizontalLineTo(20f)
                verticalLineTo(16.6963f)
                close()
                moveTo(22f, 19.6963f)
                horizontalLineTo(20f)
                verticalLineTo(21.1963f)
                horizontalLineTo(22f)
                verticalLineTo(19.6963f)
                close()
                moveTo(24f, 16.6963f)
                horizontalLineTo(26f)
                verticalLineTo(18.1963f)
                horizontalLineTo(24f)
                verticalLineTo(16.6963f)
                close()
                moveTo(26f, 19.6963f)
                horizontalLineTo(24f)
                verticalLineTo(21.1963f)
                horizontalLineTo(26f)
                verticalLineTo(19.6963f)
                close()
            }
            // One closed 2-unit band traces the upper strip (y 19 to 21) rightward and runs down
            // the diagonal to a rounded end at x 21. It then comes back left along the lower strip
            // (y 28 to 30) and returns along the inner edges. With no second subpath, even-odd
            // gives the same fill as the default rule.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(7.9451f, 21f)
                horizontalLineTo(2f)
                verticalLineTo(19f)
                horizontalLineTo(7.9451f)
                curveTo(9.4617f, 19f, 10.9536f, 19.3832f, 12.2824f, 20.1141f)
                lineTo(19.3424f, 23.997f)
                curveTo(20.3648f, 24.5594f, 21f, 25.6337f, 21f, 26.8005f)
                curveTo(21f, 28.5675f, 19.5675f, 30f, 17.8005f, 30f)
                horizontalLineTo(2f)
                verticalLineTo(28f)
                horizontalLineTo(17.8005f)
                curveTo(18.463f, 28f, 19f, 27.463f, 19f, 26.8005f)
                curveTo(19f, 26.3631f, 18.7619f, 25.9603f, 18.3786f, 25.7495f)
                lineTo(11.3186f, 21.8665f)
                curveTo(10.2851f, 21.2981f, 9.1247f, 21f, 7.9451f, 21f)
                close()
            }
            // This 2 by 2 square starting at (2, 23) is drawn with relative moves. Adding 2 in x
            // reaches 4, adding 2 in y reaches 25, and subtracting 2 in x returns to x 2, after
            // which close joins back to the start.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0f,
            ) {
                moveTo(2f, 23f)
                horizontalLineToRelative(2f)
                verticalLineToRelative(2f)
                horizontalLineToRelative(-2f)
                close()
            }
            // This is the same square shifted to x 5.5 to 7.5.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0f,
            ) {
                moveTo(5.5f, 23f)
                horizontalLineToRelative(2f)
                verticalLineToRelative(2f)
                horizontalLineToRelative(-2f)
                close()
            }
            // A slanted quadrilateral between the two strips, with its top edge from x 9.5 to 14.5
            // at y 23 and its bottom edge from x 12 to 17.5 at y 25. The last lineTo already ends
            // on the start point, so close adds no length.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0f,
            ) {
                moveTo(9.5f, 23f)
                horizontalLineTo(14.5f)
                lineTo(17.5f, 25f)
                horizontalLineTo(12f)
                lineTo(9.5f, 23f)
                close()
            }
            // A single subpath traces the upper-left shape, spanning about x 1.9 to 23.3 and y 2.0
            // to 14.2. Its lowest point is (6.178, 14.2204), and its curves round the corners
            // between straight runs.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(8.1672f, 2.2849f)
                curveTo(8.4782f, 1.9904f, 8.9357f, 1.9116f, 9.3273f, 2.0849f)
                lineTo(15.0684f, 4.6255f)
                lineTo(18.5893f, 3.0931f)
                curveTo(20.4489f, 2.2836f, 22.606f, 3.2099f, 23.2996f, 5.1157f)
                curveTo(23.8096f, 6.5168f, 23.0872f, 8.066f, 21.6861f, 8.5759f)
                lineTo(6.178f, 14.2204f)
                curveTo(5.6966f, 14.3956f, 5.1587f, 14.2023f, 4.899f, 13.7607f)
                lineTo(2.1609f, 9.1049f)
                curveTo(1.9446f, 8.737f, 1.9694f, 8.2754f, 2.2239f, 7.9328f)
                curveTo(2.4785f, 7.5902f, 2.9133f, 7.4332f, 3.328f, 7.5343f)
                lineTo(6.7094f, 8.3579f)
                lineTo(8.4092f, 7.6442f)
                lineTo(9.6351f, 9.2897f)
                lineTo(7.2092f, 10.4523f)
                curveTo(6.9996f, 10.5403f, 6.7674f, 10.5588f, 6.5465f, 10.505f)
                lineTo(5.2656f, 10.1929f)
                lineTo(6.2821f, 11.9215f)
                lineTo(20.9595f, 6.5794f)
                curveTo(21.2579f, 6.4708f, 21.4118f, 6.1408f, 21.3031f, 5.8424f)
                curveTo(21.0284f, 5.0874f, 20.1739f, 4.7205f, 19.4372f, 5.0411f)
                lineTo(15.4889f, 6.7597f)
                curveTo(15.2164f, 6.8783f, 14.9067f, 6.8773f, 14.635f, 6.7571f)
                lineTo(10.171f, 4.7816f)
                lineTo(12.6096f, 8.0681f)
                lineTo(10.6165f, 8.8648f)
                lineTo(7.2662f, 4.4212f)
                curveTo(6.948f, 3.9895f, 7.0015f, 3.3883f, 7.391f, 3.0195f)
                lineTo(8.1672f, 2.2849f)
                close()
            }
        }.build()

        // The assignment above has just stored the built vector, so the value is non-null here.
        return _dynamicPackage!!
    }

/**
 * This is a tooling preview that centers the icon at 48 dp in a white area padded by 16 dp, inside
 * TravelTheme. Icon applies its default tint from the content color over the paths' gray fill.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            // The description is the label read by accessibility services.
            Icon(
                imageVector = Icons.Outlined.DynamicPackage,
                contentDescription = "Dynamic Package",
                modifier = Modifier.size(48.dp)
            )
        }
    }
}
