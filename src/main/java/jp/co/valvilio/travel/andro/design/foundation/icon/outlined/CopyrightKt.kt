package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Shows the icon inside TravelTheme with a null content description, so it carries no
 * accessibility label.
 */
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(Icons.Outlined.Copyright, null)
    }
}

public val Icons.Outlined.Copyright: ImageVector
    get() {
        // Cache hit: once _copyright is set, the path data below is never run again in this
        // process.
        if (_copyright != null) {
            return _copyright!!
        }
        _copyright = Builder(
            name = "Copyright", defaultWidth = 32.0.dp, defaultHeight =
            32.0.dp, viewportWidth = 32.0f, viewportHeight = 32.0f
        ).apply {
            // The fill colour has alpha 0, so only the 1.5-unit stroke is visible. The stroke is
            // centred on the path, so the circle's ink spans from 3.25 − 0.75 = 2.5 to 28.271 +
            // 0.75 ≈ 29.02, inside the 32-unit viewport.
            path(
                fill = SolidColor(Color(0x00000000)),
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF333333)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.5f,
                strokeLineCap = Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Outer circle with a radius of about 12.51 (28.271 − 15.761), drawn as four
                // quarter-arcs clockwise from the top. Each control point sits about 6.909 from
                // its end, which is 12.51 × 0.5523.
                moveTo(x = 15.7610f, y = 3.2500f)
                curveTo(
                    x1 = 22.670000f,
                    y1 = 3.2500f,
                    x2 = 28.271000f,
                    y2 = 8.852000f,
                    x3 = 28.271000f,
                    y3 = 15.7610f
                )
                curveTo(
                    x1 = 28.270000f,
                    y1 = 22.670000f,
                    x2 = 22.670000f,
                    y2 = 28.270000f,
                    x3 = 15.7610f,
                    y3 = 28.271000f
                )
                curveTo(
                    x1 = 8.852000f,
                    y1 = 28.271000f,
                    x2 = 3.250000f,
                    y2 = 22.670000f,
                    x3 = 3.250000f,
                    y3 = 15.7610f
                )
                curveTo(
                    x1 = 3.250000f,
                    y1 = 8.852000f,
                    x2 = 8.852000f,
                    y2 = 3.250000f,
                    x3 = 15.7610f,
                    y3 = 3.2500f
                )
                close()
            }
            // Same style as the outer circle, but this path has no close(), so it stays open. Butt
            // caps end it flat at both ends, and the right side between y 11.441 and y 20.08 stays
            // blank.
            path(
                fill = SolidColor(Color(0x00000000)),
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF333333)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.5f,
                strokeLineCap = Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Starts at the lower-right end and runs through the bottom, left and top points
                // at radius 6.864 (15.76 − 8.896), then ends back at the upper right.
                moveTo(x = 21.0890f, y = 20.0800f)
                curveTo(
                    x1 = 19.781000f,
                    y1 = 21.6920f,
                    x2 = 17.837000f,
                    y2 = 22.6240f,
                    x3 = 15.7600f,
                    y3 = 22.6240f
                )
                curveTo(
                    x1 = 11.970000f,
                    y1 = 22.6240f,
                    x2 = 8.896000f,
                    y2 = 19.5510f,
                    x3 = 8.896000f,
                    y3 = 15.7600f
                )
                curveTo(
                    x1 = 8.896000f,
                    y1 = 11.970000f,
                    x2 = 11.970000f,
                    y2 = 8.897000f,
                    x3 = 15.7600f,
                    y3 = 8.897000f
                )
                curveTo(
                    x1 = 17.837000f,
                    y1 = 8.897000f,
                    x2 = 19.781000f,
                    y2 = 9.828000f,
                    x3 = 21.0890f,
                    y3 = 11.4410f
                )
            }

        }.build()

        return _copyright!!
    }

// Built on first access and reused afterwards.
private var _copyright: ImageVector? = null
