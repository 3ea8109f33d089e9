/*
 * Defines Icons.Colored.Visa, a 32 by 32 ImageVector: a white rounded card with a thin 0xFFD1D1D1
 * border and four 0xFF1A1F71 filled shapes on it. The vector is built on the first read, stored in
 * the file-private _visa and returned from there afterwards. The preview shows it inside the app
 * theme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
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
 * Used only by the preview. The Image gets no colorFilter, so it shows the fills set in the paths
 * and no theme color.
 */
@Composable
@Preview
private fun IconPreview() {
    TravelTheme {
        Row {
            Image(Icons.Colored.Visa, contentDescription = null)
        }
    }
}

public val Icons.Colored.Visa: ImageVector
    get() {
        if (_visa != null) {
            return _visa!!
        }
        // The viewport matches the 32 by 32 dp default, so one unit is one dp.
        _visa = ImageVector.Builder(
            name = "Visa",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // The 0.5-wide stroke is centered on the outline. Its outer edge therefore spans x 2.0
            // to 30.0 and y 6.0 to 26.0, inside the viewport.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = SolidColor(Color(0xFFD1D1D1)),
                strokeLineWidth = 0.5f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
            ) {
                // Each corner curve spans 1.75 units, for example from x 2.25 to 4.0. The control
                // points use the usual 0.5523 cubic-arc factor: 4.0 − 1.75 × 0.5523 = 3.0335, and
                // 28 + 0.9665 = 28.9665, which gives near-circular quarter arcs.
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
            // A single fill covers four separate outlines. The stroke is null and its width is 0,
            // so the cap, join and miter settings have no visible effect.
            path(
                fill = SolidColor(Color(0xFF1A1F71)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
            ) {
                moveTo(13.3657f, 12.6424f)
                lineTo(10.4822f, 19.5129f)
                horizontalLineTo(8.5955f)
                lineTo(7.1715f, 14.0307f)
                curveTo(7.1003f, 13.7104f, 6.9935f, 13.568f, 6.7443f, 13.4256f)
                curveTo(6.3172f, 13.212f, 5.6052f, 12.9628f, 5.0f, 12.856f)
                lineTo(5.0356f, 12.6424f)
                horizontalLineTo(8.0615f)
                curveTo(8.4531f, 12.6424f, 8.8091f, 12.8916f, 8.8803f, 13.3544f)
                lineTo(9.6278f, 17.3414f)
                lineTo(11.479f, 12.678f)
                horizontalLineTo(13.3657f)
                // Moves y from 12.678 back to 12.6424, the starting height, so the closing segment
                // runs level along the top.
                verticalLineTo(12.6424f)
                close()
                moveTo(20.699f, 17.2346f)
                curveTo(20.699f, 15.4191f, 18.2071f, 15.3123f, 18.2071f, 14.5291f)
                curveTo(18.2071f, 14.2799f, 18.4563f, 14.0307f, 18.9547f, 13.9595f)
                curveTo(19.2039f, 13.9239f, 19.9159f, 13.8883f, 20.699f, 14.2799f)
                lineTo(21.0194f, 12.8204f)
                curveTo(20.5922f, 12.678f, 20.0583f, 12.5f, 19.3463f, 12.5f)
                curveTo(17.6019f, 12.5f, 16.356f, 13.4256f, 16.356f, 14.7783f)
                curveTo(16.356f, 15.7751f, 17.246f, 16.3091f, 17.9223f, 16.6294f)
                curveTo(18.5987f, 16.9498f, 18.8479f, 17.1634f, 18.8479f, 17.4838f)
                curveTo(18.8479f, 17.9466f, 18.3139f, 18.1602f, 17.7799f, 18.1602f)
                curveTo(16.89f, 18.1602f, 16.356f, 17.911f, 15.9644f, 17.733f)
                lineTo(15.644f, 19.2282f)
                curveTo(16.0712f, 19.4061f, 16.8188f, 19.5841f, 17.6019f, 19.5841f)
                curveTo(19.4887f, 19.5841f, 20.699f, 18.6586f, 20.699f, 17.2346f)
                close()
                moveTo(25.3625f, 19.4773f)
                horizontalLineTo(27.0f)
                lineTo(25.5761f, 12.6068f)
                horizontalLineTo(24.0453f)
                curveTo(23.6893f, 12.6068f, 23.4045f, 12.8204f, 23.2977f, 13.1052f)
                lineTo(20.6278f, 19.4773f)
                horizontalLineTo(22.479f)
                lineTo(22.835f, 18.445f)
                horizontalLineTo(25.1133f)
                lineTo(25.3625f, 19.4773f)
                close()
                // This triangle is traced in the opposite direction to the enclosing outline
                // above. Under the default non-zero fill rule it stays unfilled, so the white card
                // shows through it.
                moveTo(23.3689f, 17.0566f)
                lineTo(24.2945f, 14.4935f)
                lineTo(24.8285f, 17.0566f)
                horizontalLineTo(23.3689f)
                close()
                // The last outline is a slanted four-sided bar between x 12.6537 and 15.8932.
                moveTo(15.8932f, 12.6424f)
                lineTo(14.4337f, 19.5129f)
                horizontalLineTo(12.6537f)
                lineTo(14.1133f, 12.6424f)
                horizontalLineTo(15.8932f)
                close()
            }
        }.build()
        // Non-null after the assignment above. The !! is needed because a mutable top-level var is
        // not smart-cast.
        return _visa!!
    }

/**
 * Cache for the getter: it is null until the first read and holds the built vector afterwards.
 */
private var _visa: ImageVector? = null
