/*
 * Builds a 32 by 32 vector icon from seven filled paths and caches it in a private field on first
 * read. Three curved bands circle the centre near (16, 16), and a small triangle sits at one end
 * of each band. The last path uses two contours and EvenOdd filling to draw a pointed outline in
 * the middle. The getter and the preview share the cached instance in the same way as the other
 * icons in this package.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * On first read the backing field is null, so the getter builds the vector and stores it. Every
 * later read returns that same instance.
 */
public val Icons.Outlined.Energy: ImageVector
    get() {
        if (_energy != null) {
            return _energy!!
        }
        // The viewport and default size are both 32, so at default size one path unit maps to one
        // dp.
        _energy = ImageVector.Builder(
            name = "Energy",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f,
        ).apply {
            // Top band. It runs between an inner arc starting at (16, 4), 12 units above the
            // centre, and an outer arc starting at (16, 2). That makes the band 2 units thick at
            // the top. It ends on the right at x ≈ 27.7–29.7, near y 13.
            path(
                fill = SolidColor(Color(0xFF228622)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(16.0f, 4.0f)
                curveTo(14.9523f, 4.0f, 13.8481f, 4.0961f, 12.8631f, 4.3648f)
                lineTo(12.3369f, 2.4352f)
                curveTo(13.5519f, 2.1039f, 14.8476f, 2.0f, 16.0f, 2.0f)
                curveTo(22.5748f, 2.0f, 28.273f, 6.7308f, 29.675f, 12.8776f)
                lineTo(27.725f, 13.3224f)
                curveTo(26.5269f, 8.0692f, 21.6252f, 4.0f, 16.0f, 4.0f)
                close()
            }
            // Triangle next to the right end of the top band, with corners (26.6, 12.8), (29, 16)
            // and (30.5, 12.3). It is a single simple contour, so NonZero and EvenOdd would fill
            // it the same way.
            path(
                fill = SolidColor(Color(0xFF228622)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(26.6f, 12.8f)
                lineTo(29.0f, 16.0f)
                lineTo(30.5f, 12.3f)
                lineTo(26.6f, 12.8f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF228622)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Left band. It curves from the upper left (about x 6.4–7.8, y 5.8–7.2) down to
                // the lower left (about x 6.1–7.5, y 24.5–25.9).
                moveTo(5.5604f, 21.9903f)
                curveTo(2.7098f, 17.1115f, 3.8112f, 10.9251f, 7.7811f, 7.2322f)
                lineTo(6.4189f, 5.7678f)
                curveTo(1.7901f, 10.0736f, 0.4909f, 17.2844f, 3.8368f, 23.0049f)
                lineTo(3.8425f, 23.0145f)
                curveTo(4.4833f, 24.0824f, 5.2333f, 25.0475f, 6.0929f, 25.9071f)
                lineTo(7.5071f, 24.4929f)
                curveTo(6.768f, 23.7537f, 6.119f, 22.9204f, 5.5604f, 21.9903f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF228622)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Triangle next to the upper end of the left band, with corners (8, 8.4), (9.5,
                // 4.7) and (5.6, 5.3).
                moveTo(8.0f, 8.4f)
                lineTo(9.5f, 4.7f)
                lineTo(5.6f, 5.3f)
                lineTo(8.0f, 8.4f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF228622)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Lower right band. It runs from x 27.6–29.6 near y 19 down to x 11.9–12.5 near y
                // 28–29. The short line steps at the end join the closing point back onto the
                // band's edge.
                moveTo(26.4679f, 21.9453f)
                curveTo(26.9806f, 21.1762f, 27.3464f, 20.1958f, 27.6352f, 19.1369f)
                lineTo(29.5648f, 19.6631f)
                curveTo(29.2561f, 20.795f, 28.8263f, 22.0041f, 28.1486f, 23.0298f)
                curveTo(24.8091f, 28.7125f, 17.9366f, 31.2943f, 11.894f, 29.352f)
                lineTo(12.506f, 27.448f)
                curveTo(17.6545f, 29.1029f, 23.5708f, 26.8951f, 26.4368f, 21.9951f)
                lineTo(26.4516f, 21.9698f)
                lineTo(26.4679f, 21.9453f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF228622)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Triangle next to the lower end of that band, with corners (13.5, 26.7), (9.5,
                // 27.2) and (11.9, 30.4).
                moveTo(13.5f, 26.7f)
                lineTo(9.5f, 27.2f)
                lineTo(11.9f, 30.4f)
                lineTo(13.5f, 26.7f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF228622)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The first contour is an inner polygon, and the second, starting at (23.2053,
                // 15.6943), is the outer shape with rounded tips. With EvenOdd, the area inside
                // both is left empty, so only the ring between them is filled.
                moveTo(15.1044f, 14.7214f)
                lineTo(15.9581f, 11.5201f)
                lineTo(11.8309f, 14.9295f)
                lineTo(16.3576f, 16.8157f)
                lineTo(15.4262f, 20.5414f)
                lineTo(20.1031f, 16.644f)
                lineTo(15.1044f, 14.7214f)
                close()
                moveTo(23.2053f, 15.6943f)
                curveTo(23.5615f, 15.8313f, 23.639f, 16.3008f, 23.3459f, 16.5451f)
                lineTo(13.1766f, 25.0195f)
                curveTo(12.8051f, 25.3291f, 12.2542f, 24.9833f, 12.3715f, 24.5141f)
                lineTo(14.0f, 18.0f)
                lineTo(8.7654f, 15.8189f)
                curveTo(8.4179f, 15.6741f, 8.349f, 15.2117f, 8.6393f, 14.9719f)
                lineTo(18.2961f, 6.9945f)
                curveTo(18.6712f, 6.6847f, 19.223f, 7.0387f, 19.0976f, 7.5089f)
                lineTo(17.5f, 13.5f)
                lineTo(23.2053f, 15.6943f)
                close()
            }
        }.build()

        // The builder above has just assigned the field, so the non-null assertion holds here.
        return _energy!!
    }

/**
 * File-private cache. It is written only by the getter and never reset to null.
 */
private var _energy: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        // With a tint set, Icon recolours the drawn pixels. The preview therefore shows the tint
        // colour, not the paths' own fill colour.
        Icon(
            imageVector = Icons.Outlined.Energy,
            tint = Color(0xFF1D3452),
            contentDescription = null,
        )
    }
}
