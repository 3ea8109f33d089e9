/*
 * Builds a 32-by-32 vector icon once and keeps it in a file-private field, as a single fill-only
 * path in opaque dark gray. The getter builds and stores the vector on the first read that finds
 * the field null, then returns it from the field. The path holds three closed contours: a large
 * outer one, then two smaller ones inside it. Under the non-zero fill rule the inner two show as
 * holes because they wind in the opposite direction to the outer one.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Whenever _flagCampaign is already set, the getter skips the builder and returns the cached
 * vector.
 */
public val Icons.Outlined.FlagCampaign: ImageVector
    get() {
        if (_flagCampaign != null) {
            return _flagCampaign!!
        }
        _flagCampaign = ImageVector.Builder(
            name = "FlagCampaign",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f
        ).apply {
            // NonZero counts direction, unlike even-odd. Inside a hole the outer and inner
            // windings cancel to 0, so that area stays unfilled. Reversing the point order of
            // either inner contour would fill it in.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Outer contour runs up the right side from y 17.3773 to 4.6655, left along the
                // top to x 4.7278, and down the left edge to y 29.2709. A shoelace sum over these
                // corners comes out negative, about -790.
                moveTo(27.9843f, 17.3773f)
                lineTo(25.6849f, 4.6655f)
                curveTo(25.5953f, 4.1636f, 25.1414f, 3.8412f, 24.6517f, 3.9355f)
                lineTo(19.5423f, 4.8785f)
                curveTo(19.0824f, 4.9697f, 18.6375f, 4.6534f, 18.5479f, 4.1758f)
                curveTo(18.4105f, 3.4732f, 18.0283f, 2.8648f, 17.4729f, 2.4663f)
                curveTo(16.9115f, 2.0617f, 16.1978f, 1.9127f, 15.5139f, 2.0496f)
                lineTo(4.7278f, 4.0572f)
                curveTo(4.5038f, 4.1028f, 4.2918f, 4.2366f, 4.1604f, 4.4161f)
                curveTo(4.0231f, 4.6017f, 3.9693f, 4.8693f, 4.0171f, 5.1127f)
                lineTo(8.7084f, 29.2709f)
                curveTo(8.801f, 29.6906f, 9.1623f, 29.9948f, 9.5684f, 29.9948f)
                horizontalLineTo(9.7148f)
                lineTo(9.7416f, 29.9887f)
                curveTo(9.9865f, 29.9431f, 10.2015f, 29.8001f, 10.3299f, 29.5933f)
                curveTo(10.4553f, 29.3895f, 10.4882f, 29.1492f, 10.4284f, 28.9332f)
                lineTo(8.3948f, 18.4359f)
                lineTo(18.103f, 16.5469f)
                curveTo(18.3239f, 16.5043f, 18.5509f, 16.553f, 18.739f, 16.6838f)
                curveTo(18.9271f, 16.8176f, 19.0526f, 17.0154f, 19.0974f, 17.2465f)
                curveTo(19.2287f, 17.9461f, 19.614f, 18.5515f, 20.1843f, 18.953f)
                curveTo(20.7577f, 19.3576f, 21.4505f, 19.5066f, 22.1313f, 19.3758f)
                lineTo(27.2556f, 18.4298f)
                curveTo(27.7633f, 18.302f, 28.0738f, 17.8488f, 27.9843f, 17.3773f)
                close()
                // First hole, through the corners (8.0694, 16.6534), (5.9462, 5.6633) and
                // (15.8663, 3.8321). Its shoelace sum is positive, about +240, so it winds
                // opposite to the outer contour and is cut out.
                moveTo(18.7091f, 14.7583f)
                curveTo(18.5778f, 14.737f, 18.4374f, 14.7279f, 18.2851f, 14.7279f)
                curveTo(18.1328f, 14.7279f, 17.9865f, 14.7279f, 17.8103f, 14.7644f)
                lineTo(8.0694f, 16.6534f)
                lineTo(5.9462f, 5.6633f)
                lineTo(15.8663f, 3.8321f)
                curveTo(16.0903f, 3.7864f, 16.3053f, 3.8321f, 16.4934f, 3.9598f)
                curveTo(16.6815f, 4.1028f, 16.8129f, 4.3127f, 16.8577f, 4.5317f)
                lineTo(18.7121f, 14.7583f)
                horizontalLineTo(18.7091f)
                close()
                // Second hole, spanning x 19.0227 to 26.1239 and y 5.8671 to 17.5933. Its shoelace
                // sum is also positive, about +115, so it is cut out too.
                moveTo(26.1179f, 16.7963f)
                lineTo(21.8446f, 17.5933f)
                curveTo(21.6207f, 17.6359f, 21.3967f, 17.5872f, 21.2086f, 17.4564f)
                curveTo(21.0205f, 17.3226f, 20.895f, 17.1249f, 20.8502f, 16.8967f)
                lineTo(19.0227f, 6.6792f)
                curveTo(19.3243f, 6.7279f, 19.6229f, 6.7218f, 19.8947f, 6.664f)
                lineTo(24.141f, 5.8671f)
                lineTo(26.1239f, 16.7963f)
                horizontalLineTo(26.1179f)
                close()
            }
        }
            .build()
        return _flagCampaign!!
    }

/**
 * File-private cache for the built vector. It stays null until the first read of FlagCampaign.
 */
private var _flagCampaign: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {

    }
}
