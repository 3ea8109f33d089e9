/*
 * Builds a colored card icon as a 32 by 32 Compose ImageVector exposed on Icons.Colored, cached in
 * the private _otherCreditCardName field after the first read. One untransformed group paints five
 * paths in order: the card body, two thin bars, a small rounded rectangle, and finally a
 * full-width band. Each later path lies inside the body and is painted over it.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
@Preview(showBackground = true)
private fun IconPreview() {
    TravelTheme {
        Image(
            imageVector = Icons.Colored.OtherCreditCardName,
            contentDescription = ""
        )
    }
}

val Icons.Colored.OtherCreditCardName: ImageVector
    get() {
        if (_otherCreditCardName != null) {
            return _otherCreditCardName!!
        }
        _otherCreditCardName = Builder(
            name = "OtherCreditCardName", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
            viewportWidth = 32.0f, viewportHeight = 32.0f
        ).apply {
            group {
                path(
                    fill = SolidColor(Color(0xFF33A3FF))
                ) {
                    // Card body spans 2 to 30 across and 6 to 26 down, with corners of radius
                    // about 2.
                    moveTo(4.0f, 6.0f)
                    horizontalLineTo(28.0f)
                    curveTo(28.5f, 6.0f, 29.0f, 6.2f, 29.3f, 6.5f)
                    curveTo(29.7f, 6.9f, 29.9999f, 7.4f, 29.9999f, 8.0f)
                    lineTo(30.0002f, 24.0f)
                    curveTo(30.0002f, 25.1f, 29.1002f, 26.0f, 28.0002f, 26.0f)
                    horizontalLineTo(4.0002f)
                    curveTo(3.5002f, 26.0f, 3.0f, 25.8f, 2.7f, 25.5f)
                    curveTo(2.3f, 25.1f, 2.0f, 24.6f, 2.0f, 24.0f)
                    verticalLineTo(8.0f)
                    curveTo(2.0f, 6.9f, 2.9f, 6.0f, 4.0f, 6.0f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFFFFFFF))
                ) {
                    // Bar 1 unit tall (y 17.5 to 18.5) running from x 4 to 15. The next bar has
                    // the same height but ends at x 10.9998, so it is shorter.
                    moveTo(4.0f, 18.5f)
                    verticalLineTo(17.5f)
                    horizontalLineTo(15.0f)
                    verticalLineTo(18.5f)
                    horizontalLineTo(4.0f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFFFFFFF))
                ) {
                    moveTo(4.0f, 21.5f)
                    verticalLineTo(20.5f)
                    horizontalLineTo(10.9998f)
                    verticalLineTo(21.5f)
                    horizontalLineTo(4.0f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFFFCC00))
                ) {
                    // Rectangle from 19.5 to 26.5 across and 16.5 to 22.5 down, with a 0.5 corner
                    // radius. It sits to the right of the two bars.
                    moveTo(20.0f, 22.5f)
                    horizontalLineTo(26.0f)
                    curveTo(26.3f, 22.5f, 26.5f, 22.3f, 26.5f, 22.0f)
                    verticalLineTo(17.0f)
                    curveTo(26.5f, 16.7f, 26.3f, 16.5f, 26.0f, 16.5f)
                    horizontalLineTo(20.0f)
                    curveTo(19.7f, 16.5f, 19.5f, 16.7f, 19.5f, 17.0f)
                    verticalLineTo(22.0f)
                    curveTo(19.5f, 22.3f, 19.7f, 22.5f, 20.0f, 22.5f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF424143))
                ) {
                    // Relative steps from (2, 10): +28 across to x 30, +4 down to y 14, then -28
                    // back to x 2. This gives a band the full width of the body. Painted last, it
                    // covers the body between y 10 and 14.
                    moveTo(2.0f, 10.0f)
                    horizontalLineToRelative(28.0f)
                    verticalLineToRelative(4.0f)
                    horizontalLineToRelative(-28.0f)
                    close()
                }
            }
        }.build()
        return _otherCreditCardName!!
    }

@Suppress("ObjectPropertyName")
private var _otherCreditCardName: ImageVector? = null
