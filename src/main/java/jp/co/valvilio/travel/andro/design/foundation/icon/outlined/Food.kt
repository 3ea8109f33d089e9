/*
 * Builds a 32 by 32 vector icon made only of filled paths in a single colour, and exposes it as an
 * extension property on Icons.Outlined. The outer ring is three 2-unit-thick arcs, each with a
 * small triangle near one end. Inside the ring are three upright filled shapes. The getter creates
 * the ImageVector on the first read and stores it in the file-private _food, so every later read
 * returns that same object. IconPreview reads the property inside TravelTheme so the IDE can
 * render it.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Reads are lazy: the first access runs the Builder below and caches the result in _food, and
 * every later access skips straight to the early return.
 */
public val Icons.Outlined.Food: ImageVector
    get() {
        if (_food != null) {
            // The `!!` is needed because Kotlin does not smart-cast a mutable top-level var after
            // a null check, since it could change in between.
            return _food!!
        }
        // The viewport and the default size are both 32, so one path unit is 1 dp at the default
        // size. If the icon is shown at 24 dp, each unit is drawn at 0.75 dp.
        _food = Builder(name = "Food", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
                viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
            // With stroke null, only the fill is painted, so the cap, join and miter settings have
            // no visible effect. The colour's alpha byte is FF, so the fill is fully opaque.
            path(fill = SolidColor(Color(0xFF228622)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // This arc runs clockwise from the top of the ring at (16,4) to the right side
                // near (27.7,13.3), then returns along the outer edge. The two edges are 2 units
                // apart, for example (16,4) and (16,2).
                moveTo(16.0f, 4.0f)
                curveTo(14.9524f, 4.0f, 13.8481f, 4.0961f, 12.8631f, 4.3648f)
                lineTo(12.3369f, 2.4352f)
                curveTo(13.5519f, 2.1039f, 14.8477f, 2.0f, 16.0f, 2.0f)
                curveTo(22.5749f, 2.0f, 28.2731f, 6.7308f, 29.675f, 12.8776f)
                lineTo(27.725f, 13.3224f)
                curveTo(26.527f, 8.0692f, 21.6252f, 4.0f, 16.0f, 4.0f)
                close()
            }
            // This triangle sits just past the end of the first arc, around (28.7,13.1), and acts
            // as that arc's head.
            path(fill = SolidColor(Color(0xFF228622)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(26.6f, 12.8f)
                lineTo(29.0f, 16.0f)
                lineTo(30.5f, 12.3f)
                lineTo(26.6f, 12.8f)
                close()
            }
            path(fill = SolidColor(Color(0xFF228622)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // The left arc runs from near (7.8,7.2) down to (6.1,25.9). Its inner and outer
                // edges are joined by short straight segments at each end.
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
            path(fill = SolidColor(Color(0xFF228622)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // This triangle sits beside the upper end of the left arc, around (6.4,5.8),
                // rather than at its lower end.
                moveTo(8.0f, 8.4f)
                lineTo(9.5f, 4.7f)
                lineTo(5.6f, 5.3f)
                lineTo(8.0f, 8.4f)
                close()
            }
            path(fill = SolidColor(Color(0xFF228622)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                moveTo(26.468f, 21.9453f)
                curveTo(26.9807f, 21.1762f, 27.3464f, 20.1958f, 27.6352f, 19.1369f)
                lineTo(29.5648f, 19.6631f)
                curveTo(29.2561f, 20.795f, 28.8263f, 22.0041f, 28.1486f, 23.0298f)
                curveTo(24.8092f, 28.7125f, 17.9367f, 31.2943f, 11.894f, 29.352f)
                lineTo(12.506f, 27.448f)
                curveTo(17.6545f, 29.1029f, 23.5708f, 26.8951f, 26.4368f, 21.9951f)
                lineTo(26.4517f, 21.9698f)
                lineTo(26.468f, 21.9453f)
                close()
            }
            path(fill = SolidColor(Color(0xFF228622)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // This triangle sits at the end of the lower arc, near x=12, y=28.4.
                moveTo(13.5f, 26.7f)
                lineTo(9.5f, 27.2f)
                lineTo(11.9f, 30.4f)
                lineTo(13.5f, 26.7f)
                close()
            }
            path(fill = SolidColor(Color(0xFF228622)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // This is an upright shape with a stem from x 21 to 23 that drops from y 9 to 24.
                // A curved piece sweeps left from the top of the stem and ends in a short foot
                // from x 18 to 20 at y 17.5 to 19.5. The run of very short segments smooths the
                // rounded top corner at (22.24,8.03).
                moveTo(22.2425f, 8.0299f)
                lineTo(22.2402f, 8.0292f)
                lineTo(22.2377f, 8.0286f)
                lineTo(22.2323f, 8.0273f)
                lineTo(22.2205f, 8.0246f)
                curveTo(22.212f, 8.0226f, 22.2025f, 8.0205f, 22.1919f, 8.0183f)
                curveTo(22.1706f, 8.0139f, 22.1451f, 8.0091f, 22.1155f, 8.0042f)
                curveTo(22.0564f, 7.9946f, 21.9806f, 7.9851f, 21.8905f, 7.9795f)
                curveTo(21.7106f, 7.9682f, 21.4705f, 7.9724f, 21.1907f, 8.0249f)
                curveTo(20.6177f, 8.1323f, 19.924f, 8.4342f, 19.2718f, 9.1271f)
                curveTo(18.0024f, 10.4759f, 17.0f, 13.1796f, 17.0f, 18.5f)
                curveTo(17.0f, 19.0522f, 17.4477f, 19.5f, 18.0f, 19.5f)
                horizontalLineTo(20.0f)
                verticalLineTo(17.5f)
                horizontalLineTo(19.0131f)
                curveTo(19.1326f, 13.0517f, 20.0466f, 11.222f, 20.7282f, 10.4978f)
                curveTo(20.8224f, 10.3977f, 20.9136f, 10.317f, 21.0f, 10.252f)
                verticalLineTo(24.0f)
                horizontalLineTo(23.0f)
                verticalLineTo(9.0f)
                curveTo(23.0f, 8.5411f, 22.6877f, 8.1412f, 22.2425f, 8.0299f)
                close()
            }
            path(fill = SolidColor(Color(0xFF228622)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // This is a U with prongs from x 8 to 10 and x 14 to 16, starting at y 8. The
                // inner curve is a half circle of radius 2 centred at (12,12). A single stem from
                // x 11 to 13 hangs down from y 15.874 to 24.
                moveTo(10.0f, 12.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(12.0f)
                curveTo(8.0f, 13.8638f, 9.2748f, 15.4299f, 11.0f, 15.874f)
                verticalLineTo(24.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(15.874f)
                curveTo(14.7252f, 15.4299f, 16.0f, 13.8638f, 16.0f, 12.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(14.0f)
                verticalLineTo(12.0f)
                curveTo(14.0f, 13.1046f, 13.1046f, 14.0f, 12.0f, 14.0f)
                curveTo(10.8954f, 14.0f, 10.0f, 13.1046f, 10.0f, 12.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFF228622)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // This is a 2-unit-wide bar that fills the middle of the U between its prongs,
                // from y 8 down to a rounded end of radius 1 at y 13.
                moveTo(13.0f, 8.0f)
                verticalLineTo(12.0f)
                curveTo(13.0f, 12.5523f, 12.5523f, 13.0f, 12.0f, 13.0f)
                curveTo(11.4477f, 13.0f, 11.0f, 12.5523f, 11.0f, 12.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(13.0f)
                close()
            }
        }.build()
        // `build()` has already assigned the finished vector to _food, so this return hands back
        // the newly cached instance.
        return _food!!
    }

/**
 * Holds the cached icon and is null until the first read. It is file-private, so only the getter
 * above can set it.
 */
private var _food: ImageVector? = null

/**
 * IconPreview is private at the top level, so it is visible only within this file. That is why the
 * other icon files can reuse the same function name without a clash.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        // A null contentDescription marks the image as decorative for accessibility services.
        // Image applies no tint here, so the path colour shows as it is.
        Image(imageVector = Icons.Outlined.Food, contentDescription = null)
    }
}
