/*
 * Builds a 32 by 32 vector icon as an extension property on Icons.Outlined, and keeps it in a
 * private top-level field so every read after the first returns the same ImageVector. Seven paths
 * share one solid fill and have no stroke. The middle path is a disc of radius 8 centred at
 * (16,16), with cut-out shapes. Around it are three curved bands, each with a small triangle
 * beside one of its ends. A private preview shows the icon inside TravelTheme.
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
 * This preview is private, so only IDE tooling uses it. Material3 Icon tints with the current
 * content colour by default, so the preview shows TravelTheme's colour instead of the path fill.
 * The null description marks the icon as decorative.
 */
@Composable
@Preview
private fun IconPreview() {
    TravelTheme {
        Icon(Icons.Outlined.OtherInitiatives, null)
    }
}

val Icons.Outlined.OtherInitiatives: ImageVector
    get() {
        // The `!!` is needed because Kotlin cannot smart-cast a mutable top-level property after a
        // null check.
        if (_otherInitiatives != null) {
            return _otherInitiatives!!
        }
        // The default size equals the viewport, so one unit is 1dp when drawn unscaled. At 24dp,
        // each unit would be 0.75dp.
        _otherInitiatives = ImageVector.Builder(
            name = "Other initiatives",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // This is the upper-right band, about 2 units thick (y 2 to 4 at x=16). The stroke
            // arguments have no effect because stroke is null.
            path(
                fill = SolidColor(Color(0xFF228622)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(16f, 4f)
                curveTo(14.9523f, 4f, 13.8481f, 4.0961f, 12.8631f, 4.3648f)
                // This straight segment caps the band's left end, from the inner to the outer
                // edge. The line at 52 caps the right end the same way.
                lineTo(12.3369f, 2.4352f)
                curveTo(13.5519f, 2.1039f, 14.8476f, 2f, 16f, 2f)
                curveTo(22.5748f, 2f, 28.273f, 6.7308f, 29.6749f, 12.8776f)
                lineTo(27.725f, 13.3224f)
                curveTo(26.5269f, 8.0692f, 21.6251f, 4f, 16f, 4f)
                close()
            }
            // This triangle, (26.6,12.8), (29,16) and (30.5,12.3), sits just past the upper band's
            // right end. A plain triangle fills the same under NonZero or EvenOdd.
            path(
                fill = SolidColor(Color(0xFF228622)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(26.6f, 12.8f)
                lineTo(29f, 16f)
                lineTo(30.5f, 12.3f)
                lineTo(26.6f, 12.8f)
                close()
            }
            // This is the left band, from (7.78,7.23) near the top down to (6.09,25.91). The lines
            // at 82 and 86 cap its ends.
            path(
                fill = SolidColor(Color(0xFF228622)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(5.5604f, 21.9903f)
                curveTo(2.7098f, 17.1115f, 3.8112f, 10.9251f, 7.7811f, 7.2322f)
                lineTo(6.4189f, 5.7678f)
                curveTo(1.7901f, 10.0736f, 0.4909f, 17.2844f, 3.8368f, 23.0049f)
                lineTo(3.8425f, 23.0145f)
                curveTo(4.4833f, 24.0824f, 5.2333f, 25.0475f, 6.0929f, 25.9071f)
                lineTo(7.5071f, 24.4929f)
                curveTo(6.7679f, 23.7537f, 6.1189f, 22.9204f, 5.5604f, 21.9903f)
                close()
            }
            // This triangle sits beside the left band's upper end.
            path(
                fill = SolidColor(Color(0xFF228622)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(8f, 8.4f)
                lineTo(9.5f, 4.7f)
                lineTo(5.6f, 5.3f)
                lineTo(8f, 8.4f)
                close()
            }
            // This is the lower-right band, running from (26.47,21.95) around to (11.89,29.35).
            // The lines at 116 and 119 cap its ends.
            path(
                fill = SolidColor(Color(0xFF228622)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(26.4679f, 21.9453f)
                curveTo(26.9806f, 21.1762f, 27.3464f, 20.1958f, 27.6352f, 19.1369f)
                lineTo(29.5647f, 19.6631f)
                curveTo(29.2561f, 20.795f, 28.8263f, 22.0041f, 28.1486f, 23.0298f)
                curveTo(24.8091f, 28.7125f, 17.9366f, 31.2943f, 11.894f, 29.352f)
                lineTo(12.506f, 27.448f)
                curveTo(17.6545f, 29.1029f, 23.5708f, 26.8951f, 26.4368f, 21.9951f)
                lineTo(26.4516f, 21.9698f)
                lineTo(26.4679f, 21.9453f)
                close()
            }
            // This triangle sits beside the lower band's left end.
            path(
                fill = SolidColor(Color(0xFF228622)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(13.5f, 26.7f)
                lineTo(9.5f, 27.2f)
                lineTo(11.9f, 30.4f)
                lineTo(13.5f, 26.7f)
                close()
            }
            // The first subpath is a circle of radius 8. Each quarter is a cubic whose control
            // points lie 4.4183 from its end points, which is 8 × 0.5523, the usual quarter-circle
            // ratio. Under EvenOdd, each later closed subpath inside the circle is left unpainted,
            // so it shows as a hole.
            path(
                fill = SolidColor(Color(0xFF228622)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(24f, 16f)
                curveTo(24f, 20.4183f, 20.4183f, 24f, 16f, 24f)
                curveTo(11.5817f, 24f, 8f, 20.4183f, 8f, 16f)
                curveTo(8f, 11.5817f, 11.5817f, 8f, 16f, 8f)
                curveTo(20.4183f, 8f, 24f, 11.5817f, 24f, 16f)
                close()
                // This is a lens-shaped hole below the centre, from its flat top at y=17 (x 14.07
                // to 17.93) down to y=21.444.
                moveTo(16.0002f, 21.444f)
                curveTo(16.1987f, 21.1776f, 16.4206f, 20.8553f, 16.6425f, 20.4855f)
                curveTo(17.2039f, 19.5497f, 17.7419f, 18.3488f, 17.9297f, 17f)
                horizontalLineTo(14.0707f)
                curveTo(14.2585f, 18.3488f, 14.7965f, 19.5497f, 15.3579f, 20.4855f)
                curveTo(15.5798f, 20.8553f, 15.8017f, 21.1776f, 16.0002f, 21.444f)
                close()
                // The holes sit either below y=17 or above y=15, so a painted band from y=15 to
                // y=17 crosses the whole disc.
                moveTo(18.3537f, 21.5207f)
                curveTo(20.2027f, 20.7314f, 21.5747f, 19.0403f, 21.917f, 17f)
                horizontalLineTo(19.945f)
                curveTo(19.746f, 18.8182f, 19.0387f, 20.3791f, 18.3575f, 21.5145f)
                curveTo(18.3562f, 21.5165f, 18.3549f, 21.5186f, 18.3537f, 21.5207f)
                close()
                moveTo(19.945f, 15f)
                horizontalLineTo(21.917f)
                curveTo(21.5747f, 12.9597f, 20.2028f, 11.2686f, 18.3538f, 10.4793f)
                curveTo(18.355f, 10.4813f, 18.3562f, 10.4834f, 18.3575f, 10.4855f)
                curveTo(19.0387f, 11.6209f, 19.746f, 13.1818f, 19.945f, 15f)
                close()
                moveTo(17.9297f, 15f)
                horizontalLineTo(14.0707f)
                curveTo(14.2585f, 13.6512f, 14.7965f, 12.4502f, 15.3579f, 11.5145f)
                curveTo(15.5798f, 11.1446f, 15.8017f, 10.8223f, 16.0002f, 10.5559f)
                curveTo(16.1987f, 10.8223f, 16.4206f, 11.1446f, 16.6425f, 11.5145f)
                curveTo(17.2039f, 12.4502f, 17.7419f, 13.6512f, 17.9297f, 15f)
                close()
                // The left holes mirror the right ones about x=16. For example, 10.0829 and 21.917
                // are each 5.917 from the centre.
                moveTo(13.6429f, 21.5145f)
                lineTo(13.6468f, 21.521f)
                curveTo(11.7975f, 20.7318f, 10.4253f, 19.0405f, 10.0829f, 17f)
                horizontalLineTo(12.0554f)
                curveTo(12.2544f, 18.8182f, 12.9617f, 20.3791f, 13.6429f, 21.5145f)
                close()
                moveTo(13.6429f, 10.4855f)
                lineTo(13.6468f, 10.479f)
                curveTo(11.7975f, 11.2683f, 10.4253f, 12.9595f, 10.0829f, 15f)
                horizontalLineTo(12.0554f)
                curveTo(12.2544f, 13.1818f, 12.9617f, 11.6209f, 13.6429f, 10.4855f)
                close()
            }
        }.build()
        return _otherInitiatives!!
    }

/**
 * This holds the cached vector for the getter. It is null until the first read, and nothing shown
 * resets it.
 */
private var _otherInitiatives: ImageVector? = null
