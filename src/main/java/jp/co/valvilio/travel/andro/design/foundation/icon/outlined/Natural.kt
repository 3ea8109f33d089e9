/*
 * Lazily builds a 32 by 32 green vector and caches it in a private variable, like the other icon
 * getters. Five paths are drawn in order: two triangles, a path of three separate arc bands each 2
 * units wide, a third triangle, and a two-lobed shape on a stem whose inner cut-outs come from the
 * EvenOdd rule. Each triangle sits at one end of an arc band.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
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

private var _natural: ImageVector? = null

val Icons.Outlined.Natural: ImageVector
    get() {
        _natural?.let { return it }

        _natural = ImageVector.Builder(
            name = "Natural",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF228622)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
            ) {
                // Placed where the top arc band in the third path ends, near (28.7, 13.1).
                moveTo(26.6f, 12.8f)
                lineTo(29f, 16f)
                lineTo(30.5f, 12.3f)
                lineTo(26.6f, 12.8f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFF228622)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
            ) {
                moveTo(8f, 8.4f)
                lineTo(9.5f, 4.7f)
                lineTo(5.6f, 5.3f)
                lineTo(8f, 8.4f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFF228622)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Top arc: above x 16 the outer edge lies at y 2 and the inner edge at y 4, so the
                // band is 2 units wide; the straight lineTo steps form the band's flat ends.
                moveTo(16f, 4f)
                curveTo(14.9524f, 4f, 13.8481f, 4.0961f, 12.8631f, 4.3648f)
                lineTo(12.3369f, 2.4352f)
                curveTo(13.5519f, 2.1039f, 14.8477f, 2f, 16f, 2f)
                curveTo(22.5749f, 2f, 28.2731f, 6.7308f, 29.675f, 12.8776f)
                lineTo(27.725f, 13.3224f)
                curveTo(26.527f, 8.0692f, 21.6252f, 4f, 16f, 4f)
                close()
                moveTo(5.5604f, 21.9903f)
                curveTo(2.7099f, 17.1115f, 3.8112f, 10.9251f, 7.7811f, 7.2322f)
                lineTo(6.4189f, 5.7678f)
                curveTo(1.7901f, 10.0736f, 0.4909f, 17.2844f, 3.8368f, 23.0049f)
                // Very short straight step of about 0.011 units that joins the outer curve to the
                // next curve.
                lineTo(3.8425f, 23.0145f)
                curveTo(4.4833f, 24.0824f, 5.2333f, 25.0475f, 6.0929f, 25.9071f)
                lineTo(7.5071f, 24.4929f)
                curveTo(6.7680f, 23.7537f, 6.1190f, 22.9204f, 5.5604f, 21.9903f)
                close()
                // The lower right arc ends with two short straight steps back to its start point,
                // which closes the band.
                moveTo(26.468f, 21.9453f)
                curveTo(26.9807f, 21.1762f, 27.3464f, 20.1958f, 27.6352f, 19.1369f)
                lineTo(29.5648f, 19.6631f)
                curveTo(29.2561f, 20.795f, 28.8263f, 22.0041f, 28.1486f, 23.0298f)
                curveTo(24.8091f, 28.7125f, 17.9367f, 31.2943f, 11.894f, 29.352f)
                lineTo(12.506f, 27.448f)
                curveTo(17.6545f, 29.1029f, 23.5708f, 26.8951f, 26.4368f, 21.9951f)
                lineTo(26.4517f, 21.9698f)
                lineTo(26.468f, 21.9453f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFF228622)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
            ) {
                moveTo(13.5f, 26.7f)
                lineTo(9.5f, 27.2f)
                lineTo(11.9f, 30.4f)
                lineTo(13.5f, 26.7f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFF228622)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer outline of two mirrored lobes that meet at (16.0003, 13.4306), with a
                // 2-unit stem from x 15 to x 17 running down to y 25.
                moveTo(24.4869f, 10.9413f)
                curveTo(24.8911f, 11.083f, 25.124f, 11.4864f, 25.0446f, 11.9072f)
                curveTo(24.7919f, 13.2454f, 24.0151f, 16.1251f, 21.8804f, 17.3575f)
                curveTo(20.3499f, 18.2412f, 18.435f, 18.0969f, 17f, 17.7786f)
                verticalLineTo(25f)
                horizontalLineTo(15f)
                verticalLineTo(17.7788f)
                curveTo(13.5651f, 18.0971f, 11.6506f, 18.2411f, 10.1203f, 17.3576f)
                curveTo(7.9856f, 16.1252f, 7.2087f, 13.2455f, 6.9561f, 11.9073f)
                curveTo(6.8766f, 11.4865f, 7.1095f, 11.0831f, 7.5138f, 10.9414f)
                curveTo(8.7989f, 10.4912f, 11.6813f, 9.7241f, 13.8159f, 10.9566f)
                curveTo(14.8109f, 11.531f, 15.5109f, 12.4633f, 16.0003f, 13.4306f)
                curveTo(16.4897f, 12.4633f, 17.1897f, 11.5309f, 18.1847f, 10.9565f)
                curveTo(20.3194f, 9.724f, 23.2017f, 10.4911f, 24.4869f, 10.9413f)
                close()
                // This cut-out lies wholly inside the right lobe, so under EvenOdd a point such as
                // (20, 14) is covered twice and left empty, which turns the lobe into an outline.
                moveTo(22.8396f, 12.5364f)
                curveTo(22.721f, 12.9429f, 22.5644f, 13.3855f, 22.3604f, 13.8167f)
                curveTo(21.9596f, 14.6638f, 21.4596f, 15.291f, 20.8804f, 15.6255f)
                curveTo(20.3012f, 15.9599f, 19.508f, 16.0792f, 18.5739f, 16.0028f)
                curveTo(18.0985f, 15.9639f, 17.6369f, 15.8782f, 17.2255f, 15.7776f)
                curveTo(17.3442f, 15.3711f, 17.5007f, 14.9285f, 17.7048f, 14.4973f)
                curveTo(18.1056f, 13.6502f, 18.6055f, 13.0229f, 19.1847f, 12.6885f)
                curveTo(19.764f, 12.3541f, 20.5572f, 12.2347f, 21.4912f, 12.3112f)
                curveTo(21.9666f, 12.3501f, 22.4282f, 12.4358f, 22.8396f, 12.5364f)
                close()
                // Mirror of the right cut-out about x 16: its tip at 9.1611 matches 32 − 22.8396 =
                // 9.1604 to within a thousandth.
                moveTo(14.7751f, 15.7777f)
                curveTo(14.6565f, 15.3712f, 14.4999f, 14.9286f, 14.2959f, 14.4974f)
                curveTo(13.8951f, 13.6503f, 13.3952f, 13.023f, 12.8159f, 12.6886f)
                curveTo(12.2367f, 12.3542f, 11.4435f, 12.2348f, 10.5095f, 12.3113f)
                curveTo(10.0341f, 12.3502f, 9.5725f, 12.4359f, 9.1611f, 12.5365f)
                curveTo(9.2797f, 12.943f, 9.4363f, 13.3856f, 9.6403f, 13.8168f)
                curveTo(10.0411f, 14.6639f, 10.5411f, 15.2912f, 11.1203f, 15.6256f)
                curveTo(11.6995f, 15.96f, 12.4927f, 16.0794f, 13.4268f, 16.0029f)
                curveTo(13.9022f, 15.964f, 14.3637f, 15.8783f, 14.7751f, 15.7777f)
                close()
            }
        }.build()

        // The !! is needed because a mutable top-level property cannot be smart-cast to non-null
        // after the assignment.
        return _natural!!
    }

@Preview
@Composable
private fun IconPreview() {
    // Preview only; private keeps it file-scoped, so it does not clash with the same-named
    // previews in the other files of this package.
    TravelTheme {
        Icon(
            imageVector = Icons.Outlined.Natural,
            contentDescription = null,
        )
    }
}
