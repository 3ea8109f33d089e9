/*
 * Defines a two-path vector icon as an extension property on Icons.Colored and builds it lazily on
 * first read. The getter checks a file-private cache, builds the ImageVector on a miss, stores it
 * and returns the stored instance. Later reads return the same object. A preview composable
 * renders the icon inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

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

val Icons.Colored.Cash: ImageVector
    get() {
        // Return the instance built by an earlier read so the paths are built only once.
        if (_cash != null) return _cash!!
        // The 32 by 32 viewport matches the 32.dp default size, so one path unit equals one dp at
        // default size.
        _cash = ImageVector.Builder(
            name = "Cash",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // Background path, drawn first so that the next path paints over it.
            path(
                fill = SolidColor(Color(0xFF007C2E)),
            ) {
                // Rounded rectangle spanning x 2 to 30 and y 6 to 26. Each corner is a cubic with
                // radius 2 whose control points sit 2 - 0.8954 = 1.1046 from the corner ends,
                // about 0.5523 of the radius, which approximates a quarter circle.
                moveTo(2f, 8f)
                curveTo(2f, 6.8954f, 2.8954f, 6f, 4f, 6f)
                horizontalLineTo(28f)
                curveTo(29.1046f, 6f, 30f, 6.8954f, 30f, 8f)
                verticalLineTo(24f)
                curveTo(30f, 25.1046f, 29.1046f, 26f, 28f, 26f)
                horizontalLineTo(4f)
                curveTo(2.8954f, 26f, 2f, 25.1046f, 2f, 24f)
                verticalLineTo(8f)
                close()
            }
            // With one closed outline, even-odd filling differs from nonzero only where the
            // outline overlaps itself.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The glyph outline stays within x 12 to about 19.63 and y 9 to 23, inside the
                // rectangle, so it is fully drawn over the background.
                moveTo(17.9144f, 11.0169f)
                curveTo(17.5647f, 10.8836f, 17.2081f, 10.788f, 16.8263f, 10.7322f)
                verticalLineTo(9f)
                horizontalLineTo(15.1472f)
                verticalLineTo(10.7436f)
                curveTo(14.7643f, 10.809f, 14.41f, 10.9204f, 14.0863f, 11.0757f)
                curveTo(13.5352f, 11.34f, 13.1022f, 11.7023f, 12.7971f, 12.1722f)
                curveTo(12.492f, 12.6422f, 12.3346f, 13.1905f, 12.3346f, 13.8073f)
                curveTo(12.3346f, 14.5416f, 12.5511f, 15.129f, 12.9742f, 15.5892f)
                curveTo(13.3974f, 16.0493f, 14.0567f, 16.4116f, 14.9621f, 16.6759f)
                lineTo(15.8675f, 16.9403f)
                curveTo(16.4284f, 17.1165f, 16.8319f, 17.2928f, 17.0681f, 17.4984f)
                curveTo(17.3042f, 17.704f, 17.4223f, 17.9683f, 17.4223f, 18.2914f)
                lineTo(17.4125f, 18.3012f)
                curveTo(17.4125f, 18.6634f, 17.2747f, 18.9376f, 16.9992f, 19.1334f)
                curveTo(16.7236f, 19.3292f, 16.3202f, 19.4271f, 15.7986f, 19.4271f)
                curveTo(14.6275f, 19.4271f, 13.6434f, 18.9376f, 12.8463f, 17.9585f)
                // The leftmost point of the glyph, at x 12.
                lineTo(12.0f, 19.7013f)
                curveTo(12.4232f, 20.2006f, 12.9742f, 20.5922f, 13.6533f, 20.8761f)
                curveTo(14.1217f, 21.072f, 14.6229f, 21.198f, 15.1472f, 21.2573f)
                verticalLineTo(23f)
                horizontalLineTo(16.8263f)
                verticalLineTo(21.2251f)
                curveTo(17.2136f, 21.1626f, 17.5632f, 21.0593f, 17.875f, 20.9153f)
                curveTo(18.4261f, 20.6607f, 18.8591f, 20.2887f, 19.1642f, 19.8187f)
                curveTo(19.4692f, 19.339f, 19.6267f, 18.7809f, 19.6267f, 18.1445f)
                curveTo(19.6267f, 17.3711f, 19.4003f, 16.7347f, 18.9378f, 16.2451f)
                curveTo(18.4753f, 15.7556f, 17.7668f, 15.3738f, 16.7925f, 15.0996f)
                lineTo(15.897f, 14.8353f)
                curveTo(15.4049f, 14.6982f, 15.0507f, 14.522f, 14.8243f, 14.336f)
                curveTo(14.598f, 14.1499f, 14.4897f, 13.9052f, 14.4897f, 13.6212f)
                curveTo(14.4897f, 13.2982f, 14.6275f, 13.0436f, 14.8932f, 12.8478f)
                curveTo(15.1589f, 12.6618f, 15.5329f, 12.5639f, 16.0052f, 12.5639f)
                curveTo(16.9992f, 12.5639f, 17.8258f, 12.9457f, 18.4851f, 13.6996f)
                lineTo(19.3511f, 11.9666f)
                curveTo(18.9772f, 11.5554f, 18.5048f, 11.2421f, 17.9144f, 11.0169f)
                close()
            }
        }.build()
        // The assignment above has just set the cache, so the non-null assertion holds.
        return _cash!!
    }

/**
 * Null until the first read of Cash, then holds the built icon.
 */
private var _cash: ImageVector? = null

/**
 * A null contentDescription marks the image as decorative to accessibility services.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(
            imageVector = Icons.Colored.Cash,
            contentDescription = null,
        )
    }
}
