/*
 * Builds a colored card-logo icon as a Compose ImageVector on a 32 by 32 viewport and exposes it
 * as an extension property on Icons.Colored. The getter builds the vector on its first read,
 * caches it in the private _masterCard field and returns that instance on later reads. The paths
 * are painted in declaration order, so each later path covers earlier ones where they overlap.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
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
            imageVector = Icons.Colored.MasterCard,
            contentDescription = ""
        )
    }
}

val Icons.Colored.MasterCard: ImageVector
    get() {
        // A cached vector is returned as is, and the field is assigned only in this getter.
        if (_masterCard != null) {
            return _masterCard!!
        }
        _masterCard = Builder(
            name = "Mastercard", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
            viewportWidth = 32.0f, viewportHeight = 32.0f
        ).apply {
            // Rounded rectangle from 2.25 to 29.75 across and 6.25 to 25.75 down, with a corner
            // radius of 1.75 (2.25 to 4.0). The 0.5 stroke is centered on that outline, so the
            // drawn edge spans 2.0 to 30.0 and 6.0 to 26.0, a 28 by 20 card inside the viewport.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)), stroke = SolidColor(Color(0xFFD1D1D1)),
                strokeLineWidth = 0.5f
            ) {
                moveTo(2.25f, 8.0f)
                curveTo(2.25f, 7.0335f, 3.0335f, 6.25f, 4.0f, 6.25f)
                horizontalLineTo(28.0f)
                curveTo(28.9665f, 6.25f, 29.75f, 7.0335f, 29.75f, 8.0f)
                verticalLineTo(24.0f)
                curveTo(29.75f, 24.9665f, 28.9665f, 25.75f, 28.0f, 25.75f)
                horizontalLineTo(4.0f)
                curveTo(3.0335f, 25.75f, 2.25f, 24.9665f, 2.25f, 24.0f)
                verticalLineTo(8.0f)
                close()
            }
            // Fills the gap between the two curved shapes that follow. At y 16 it reaches past
            // each shape's inner edge: 13.8022 against 14.0801 on the left, and 18.1772 against
            // 17.8994 on the right. Both shapes are painted after it, so they hide that overshoot;
            // if this path were moved last, the overshoot would show.
            path(
                fill = SolidColor(Color(0xFFFF5F00))
            ) {
                moveTo(18.1772f, 12.069f)
                horizontalLineTo(13.8022f)
                verticalLineTo(19.931f)
                horizontalLineTo(18.1772f)
                verticalLineTo(12.069f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFEB001B))
            ) {
                // Left shape: from (14.0801, 16) it curves up to (15.9898, 12.069), sweeps around
                // the left side through (7.8999, 16), comes down to (15.9898, 19.931) and curves
                // back in, which leaves a notch on its right side instead of a full arc.
                moveTo(14.0801f, 16.0f)
                curveTo(14.0794f, 15.2428f, 14.2509f, 14.4954f, 14.5818f, 13.8144f)
                curveTo(14.9127f, 13.1333f, 15.3941f, 12.5365f, 15.9898f, 12.069f)
                curveTo(15.2522f, 11.4892f, 14.3663f, 11.1287f, 13.4335f, 11.0286f)
                curveTo(12.5007f, 10.9284f, 11.5585f, 11.0928f, 10.7146f, 11.5028f)
                curveTo(9.8708f, 11.9129f, 9.1594f, 12.552f, 8.6616f, 13.3473f)
                curveTo(8.1639f, 14.1426f, 7.8999f, 15.0618f, 7.8999f, 16.0f)
                curveTo(7.8999f, 16.9382f, 8.1639f, 17.8574f, 8.6616f, 18.6527f)
                curveTo(9.1594f, 19.448f, 9.8708f, 20.0871f, 10.7146f, 20.4972f)
                curveTo(11.5585f, 20.9072f, 12.5007f, 21.0716f, 13.4335f, 20.9714f)
                curveTo(14.3663f, 20.8713f, 15.2522f, 20.5108f, 15.9898f, 19.931f)
                curveTo(15.3941f, 19.4635f, 14.9127f, 18.8667f, 14.5818f, 18.1856f)
                curveTo(14.2509f, 17.5046f, 14.0794f, 16.7572f, 14.0801f, 16.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFF59600))
            ) {
                // Mirrors the left shape. Its outer arc passes through (24.0794, 16), and its
                // inner edge bows only as far as x 17.8994. It meets the left shape at y 12.069
                // and 19.931.
                moveTo(24.0794f, 16.0f)
                curveTo(24.0794f, 16.9382f, 23.8155f, 17.8574f, 23.3177f, 18.6527f)
                curveTo(22.82f, 19.448f, 22.1086f, 20.0871f, 21.2648f, 20.4972f)
                curveTo(20.421f, 20.9072f, 19.4788f, 21.0716f, 18.546f, 20.9714f)
                curveTo(17.6132f, 20.8713f, 16.7273f, 20.5108f, 15.9897f, 19.931f)
                curveTo(16.5849f, 19.4631f, 17.0659f, 18.8661f, 17.3968f, 18.1852f)
                curveTo(17.7276f, 17.5042f, 17.8994f, 16.757f, 17.8994f, 16.0f)
                curveTo(17.8994f, 15.243f, 17.7276f, 14.4958f, 17.3968f, 13.8148f)
                curveTo(17.0659f, 13.1339f, 16.5849f, 12.5369f, 15.9897f, 12.069f)
                curveTo(16.7273f, 11.4892f, 17.6132f, 11.1287f, 18.546f, 11.0286f)
                curveTo(19.4788f, 10.9284f, 20.421f, 11.0928f, 21.2648f, 11.5028f)
                curveTo(22.1086f, 11.9129f, 22.82f, 12.552f, 23.3177f, 13.3473f)
                curveTo(23.8155f, 14.1426f, 24.0794f, 15.0618f, 24.0794f, 16.0f)
                close()
            }
        }.build()
        return _masterCard!!
    }

@Suppress("ObjectPropertyName")
private var _masterCard: ImageVector? = null
