/*
 * Builds a 32 by 32 vector of a rounded-rectangle card with text bars beside a shield holding a
 * check mark, and exposes it as an extension property on Icons.Outlined. The getter creates the
 * ImageVector on first read and stores it in the private nullable field at the bottom. It hands
 * back that same instance on every later read, so callers can use it while composing without
 * rebuilding paths. A private preview shows it through a material3 Icon inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Preview only. The material3 Icon tints with the current content color by default, so this shows
 * that color rather than the baked-in 0xFF333333 fill.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(
            imageVector = Icons.Outlined.IdentificationDocument,
            contentDescription = "Generated Icon of identificationDocument"
        )
    }
}

public val Icons.Outlined.IdentificationDocument: ImageVector
    get() {
        // Once built, the cached vector is returned as is; nothing here sets the field back to
        // null.
        if (_identificationDocument != null) {
            return _identificationDocument!!
        }
        // Viewport and default size are both 32, so one path unit is one dp by default; drawn at
        // 24.dp, each unit becomes 0.75dp.
        _identificationDocument = ImageVector.Builder(
            name = "IdentificationDocument",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // One even-odd path holds every subpath, so a region covered twice becomes a hole. The
            // inner shield edge hollows out the shield, and the check mark inside that hole is
            // filled again.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = EvenOdd
            ) {
                // Card frame as one 2-unit band, cut off at y 10 to 11 on the right and at x 12 to
                // 12.5 at the bottom so it clears the shield. Letting it overlap the shield would
                // punch holes under even-odd.
                moveTo(20f, 4f)
                horizontalLineTo(4f)
                verticalLineTo(22f)
                horizontalLineTo(12f)
                lineTo(12.5f, 24f)
                horizontalLineTo(4f)
                curveTo(3.4696f, 24f, 2.9609f, 23.7893f, 2.5858f, 23.4142f)
                curveTo(2.2107f, 23.0391f, 2f, 22.5304f, 2f, 22f)
                verticalLineTo(4f)
                curveTo(2f, 3.4696f, 2.2107f, 2.9609f, 2.5858f, 2.5858f)
                curveTo(2.9609f, 2.2107f, 3.4696f, 2f, 4f, 2f)
                horizontalLineTo(20f)
                curveTo(20.5304f, 2f, 21.0391f, 2.2107f, 21.4142f, 2.5858f)
                curveTo(21.7893f, 2.9609f, 22f, 3.4696f, 22f, 4f)
                verticalLineTo(10f)
                lineTo(20f, 11f)
                verticalLineTo(4f)
                close()
                // Three bars 2 units tall, with widths 11, 8 and 5.
                moveTo(6f, 7f)
                horizontalLineTo(17f)
                verticalLineTo(9f)
                horizontalLineTo(6f)
                verticalLineTo(7f)
                close()
                moveTo(6f, 11f)
                horizontalLineTo(14f)
                verticalLineTo(13f)
                horizontalLineTo(6f)
                verticalLineTo(11f)
                close()
                moveTo(11f, 15f)
                horizontalLineTo(6f)
                verticalLineTo(17f)
                horizontalLineTo(11f)
                verticalLineTo(15f)
                close()
                moveTo(22f, 12.8755f)
                lineTo(30.0382f, 17.0094f)
                lineTo(29.9981f, 17.6613f)
                curveTo(29.8654f, 19.8236f, 29.2698f, 23.2076f, 27.8512f, 25.8702f)
                curveTo(27.1615f, 27.1648f, 25.6931f, 28.1836f, 24.5779f, 28.8329f)
                curveTo(23.9922f, 29.1739f, 23.4453f, 29.4457f, 23.0452f, 29.6322f)
                curveTo(22.8446f, 29.7257f, 22.6794f, 29.7984f, 22.563f, 29.8484f)
                curveTo(22.5047f, 29.8734f, 22.4585f, 29.8927f, 22.426f, 29.9062f)
                lineTo(22.3878f, 29.9219f)
                lineTo(22.3767f, 29.9263f)
                lineTo(22.3721f, 29.9282f)
                lineTo(22f, 29f)
                lineTo(21.6284f, 29.9284f)
                lineTo(21.6233f, 29.9263f)
                lineTo(21.6123f, 29.9219f)
                lineTo(21.574f, 29.9062f)
                curveTo(21.5415f, 29.8927f, 21.4953f, 29.8734f, 21.4371f, 29.8484f)
                curveTo(21.3206f, 29.7984f, 21.1554f, 29.7257f, 20.9548f, 29.6322f)
                curveTo(20.5547f, 29.4457f, 20.0078f, 29.1739f, 19.4221f, 28.8329f)
                curveTo(18.3069f, 28.1836f, 16.8386f, 27.1648f, 16.1488f, 25.8702f)
                curveTo(14.7302f, 23.2076f, 14.1347f, 19.8236f, 14.0019f, 17.6613f)
                lineTo(13.9619f, 17.0094f)
                lineTo(22f, 12.8755f)
                close()
                // Fills the notch that the outer edge leaves up to (22, 29), so the shield ends in
                // a solid point at y 30.077. It meets the body without overlapping, so even-odd
                // does not cancel it.
                moveTo(21.6284f, 29.9284f)
                curveTo(21.6286f, 29.9284f, 21.6287f, 29.9285f, 22f, 29f)
                curveTo(22.3713f, 29.9285f, 22.3719f, 29.9283f, 22.3721f, 29.9282f)
                lineTo(22f, 30.077f)
                lineTo(21.6284f, 29.9284f)
                close()
                // Inner edge, 2.249 units below the outer apex (15.1245 minus 12.8755), which
                // leaves the shield as an outline.
                moveTo(22f, 27.9112f)
                curveTo(22.0607f, 27.8838f, 22.1278f, 27.8532f, 22.2003f, 27.8194f)
                curveTo(22.5612f, 27.6512f, 23.0516f, 27.4073f, 23.5716f, 27.1046f)
                curveTo(24.6676f, 26.4664f, 25.6836f, 25.6852f, 26.0861f, 24.9298f)
                curveTo(27.1941f, 22.8502f, 27.7576f, 20.1634f, 27.9503f, 18.1846f)
                lineTo(22f, 15.1245f)
                lineTo(16.0497f, 18.1846f)
                curveTo(16.2424f, 20.1634f, 16.8059f, 22.8502f, 17.9139f, 24.9298f)
                curveTo(18.3164f, 25.6852f, 19.3324f, 26.4664f, 20.4284f, 27.1046f)
                curveTo(20.9484f, 27.4073f, 21.4388f, 27.6512f, 21.7997f, 27.8194f)
                curveTo(21.8722f, 27.8532f, 21.9393f, 27.8838f, 22f, 27.9112f)
                close()
                moveTo(22.8321f, 24.0547f)
                lineTo(25.8321f, 19.5547f)
                lineTo(24f, 18.5f)
                lineTo(21.8446f, 21.9304f)
                lineTo(20.2071f, 20.2929f)
                lineTo(18.7929f, 21.7071f)
                lineTo(21.2929f, 24.2071f)
                curveTo(21.5048f, 24.419f, 21.8004f, 24.5247f, 22.0986f, 24.4951f)
                curveTo(22.3967f, 24.4656f, 22.6659f, 24.304f, 22.8321f, 24.0547f)
                close()
            }
        }.build()
        return _identificationDocument!!
    }

/**
 * Cache written only by the getter above.
 */
private var _identificationDocument: ImageVector? = null
