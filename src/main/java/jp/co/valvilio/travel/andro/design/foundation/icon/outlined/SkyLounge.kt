/*
 * Supplies the outlined SkyLounge icon as an ImageVector, built once on first read of its
 * Icons.Outlined extension and then served from a private cache field. One even-odd path draws
 * three separate four-pointed sparkles near the top, which are filled solid because nothing
 * encloses them. It also draws a lower outline that spans x 4 to 28 with feet reaching y 30. Two
 * inner subpaths cut holes in that lower outline, leaving a frame about 2 units thick and a
 * horizontal bar between y 22 and 24. The preview renders the icon in TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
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
 * Null until the first read of the property builds the vector. The getter returns it from here
 * after that.
 */
private var _skylounge: ImageVector? = null

val Icons.Outlined.SkyLounge: ImageVector
    get() {
        // The cache check comes first, so the builder below runs only while the field is null.
        _skylounge?.let { return it }

        // The 32-unit viewport at 32dp means one path unit equals 1dp.
        _skylounge = ImageVector.Builder(
            name = "Sky lounge",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // The sparkles lie outside every other subpath, so each one is covered once and fills
            // solid under EvenOdd. Only the two subpaths inside the lower outline become holes.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Smallest sparkle, centred at (16, 4.81), with points at y 2.07 and 7.56 and at x
                // 13.19 and 18.81. Each point is a straight edge ending in a tiny curve that
                // rounds the tip, about 0.13 units across.
                moveTo(16.0939f, 2.0653f)
                curveTo(16.0616f, 1.9782f, 15.9385f, 1.9782f, 15.9063f, 2.0653f)
                lineTo(15.2058f, 3.9585f)
                curveTo(15.1956f, 3.9858f, 15.1741f, 4.0074f, 15.1467f, 4.0175f)
                lineTo(13.2535f, 4.7181f)
                curveTo(13.1665f, 4.7503f, 13.1665f, 4.8734f, 13.2535f, 4.9056f)
                lineTo(15.1467f, 5.6062f)
                curveTo(15.1741f, 5.6163f, 15.1956f, 5.6379f, 15.2058f, 5.6652f)
                lineTo(15.9063f, 7.5584f)
                curveTo(15.9385f, 7.6455f, 16.0616f, 7.6455f, 16.0939f, 7.5584f)
                lineTo(16.7944f, 5.6652f)
                curveTo(16.8045f, 5.6379f, 16.8261f, 5.6163f, 16.8535f, 5.6062f)
                lineTo(18.7466f, 4.9056f)
                curveTo(18.8337f, 4.8734f, 18.8337f, 4.7503f, 18.7466f, 4.7181f)
                lineTo(16.8535f, 4.0175f)
                curveTo(16.8261f, 4.0074f, 16.8045f, 3.9858f, 16.7944f, 3.9585f)
                lineTo(16.0939f, 2.0653f)
                close()
                // Largest sparkle, built the same way, centred at (7.81, 8). It spans about 9.7
                // units on each axis, from 3.07 to 12.75 in y.
                moveTo(7.7181f, 3.2528f)
                curveTo(7.7503f, 3.1657f, 7.8734f, 3.1657f, 7.9056f, 3.2528f)
                lineTo(9.1463f, 6.6058f)
                curveTo(9.1565f, 6.6331f, 9.1781f, 6.6547f, 9.2054f, 6.6649f)
                lineTo(12.5584f, 7.9056f)
                curveTo(12.6455f, 7.9378f, 12.6455f, 8.0609f, 12.5584f, 8.0931f)
                lineTo(9.2054f, 9.3338f)
                curveTo(9.1781f, 9.344f, 9.1565f, 9.3656f, 9.1463f, 9.3929f)
                lineTo(7.9056f, 12.7459f)
                curveTo(7.8734f, 12.833f, 7.7503f, 12.833f, 7.7181f, 12.7459f)
                lineTo(6.4774f, 9.3929f)
                curveTo(6.4672f, 9.3656f, 6.4456f, 9.344f, 6.4183f, 9.3338f)
                lineTo(3.0653f, 8.0931f)
                curveTo(2.9782f, 8.0609f, 2.9782f, 7.9378f, 3.0653f, 7.9056f)
                lineTo(6.4183f, 6.6649f)
                curveTo(6.4456f, 6.6547f, 6.4672f, 6.6331f, 6.4774f, 6.6058f)
                lineTo(7.7181f, 3.2528f)
                close()
                // Middle-sized sparkle centred at (25.18, 9), spanning y 5.25 to 12.75 and x 21.35
                // to 29.02.
                moveTo(25.2758f, 5.2528f)
                curveTo(25.2435f, 5.1657f, 25.1204f, 5.1657f, 25.0882f, 5.2528f)
                lineTo(24.1176f, 7.8759f)
                curveTo(24.1074f, 7.9032f, 24.0858f, 7.9248f, 24.0585f, 7.9349f)
                lineTo(21.4354f, 8.9056f)
                curveTo(21.3484f, 8.9378f, 21.3484f, 9.0609f, 21.4354f, 9.0931f)
                lineTo(24.0585f, 10.0638f)
                curveTo(24.0858f, 10.0739f, 24.1074f, 10.0955f, 24.1176f, 10.1228f)
                lineTo(25.0882f, 12.7459f)
                curveTo(25.1204f, 12.833f, 25.2435f, 12.833f, 25.2758f, 12.7459f)
                lineTo(26.2464f, 10.1228f)
                curveTo(26.2565f, 10.0955f, 26.2781f, 10.0739f, 26.3055f, 10.0638f)
                lineTo(28.9285f, 9.0931f)
                curveTo(29.0156f, 9.0609f, 29.0156f, 8.9378f, 28.9285f, 8.9056f)
                lineTo(26.3055f, 7.9349f)
                curveTo(26.2781f, 7.9248f, 26.2565f, 7.9032f, 26.2464f, 7.8759f)
                lineTo(25.2758f, 5.2528f)
                close()
                // Outer outline with 1-unit rounded corners. A top block from x 7 to 25 starts at
                // y 14 and widens at y 18 to x 4–28 down to y 28. Feet drop to y 30 at x 6–8 and x
                // 24–26.
                moveTo(8f, 14f)
                curveTo(7.4477f, 14f, 7f, 14.4477f, 7f, 15f)
                verticalLineTo(18f)
                horizontalLineTo(5f)
                curveTo(4.4477f, 18f, 4f, 18.4477f, 4f, 19f)
                verticalLineTo(27f)
                curveTo(4f, 27.5523f, 4.4477f, 28f, 5f, 28f)
                horizontalLineTo(6f)
                verticalLineTo(30f)
                horizontalLineTo(8f)
                verticalLineTo(28f)
                horizontalLineTo(24f)
                verticalLineTo(30f)
                horizontalLineTo(26f)
                verticalLineTo(28f)
                horizontalLineTo(27f)
                curveTo(27.5523f, 28f, 28f, 27.5523f, 28f, 27f)
                verticalLineTo(19f)
                curveTo(28f, 18.4477f, 27.5523f, 18f, 27f, 18f)
                horizontalLineTo(25f)
                verticalLineTo(15f)
                curveTo(25f, 14.4477f, 24.5523f, 14f, 24f, 14f)
                horizontalLineTo(8f)
                close()
                // First hole: a U shape made of pockets at x 6–8 and x 24–26, from y 20 down,
                // joined by a strip across y 24–26. The inner corner at (8,24) is rounded with a
                // 1-unit radius.
                moveTo(26f, 20f)
                verticalLineTo(26f)
                horizontalLineTo(24f)
                horizontalLineTo(8f)
                horizontalLineTo(6f)
                verticalLineTo(20f)
                horizontalLineTo(8f)
                verticalLineTo(23f)
                // These two curves form a quarter-circle from (8,23) to (9,24). The control
                // offsets of about 0.27 are the usual cubic approximation of a 1-unit arc.
                curveTo(8f, 23.2652f, 8.1054f, 23.5196f, 8.2929f, 23.7071f)
                curveTo(8.4804f, 23.8946f, 8.7348f, 24f, 9f, 24f)
                lineTo(23f, 24f)
                curveTo(23.5523f, 24f, 24f, 23.5523f, 24f, 23f)
                verticalLineTo(20f)
                horizontalLineTo(26f)
                close()
                // Second hole, spanning x 9 to 23 from y 16 to 22 and narrowing to x 10–22 below y
                // 18 through rounded steps. The filled band left between y 22 and the U hole's
                // strip at y 24 is the horizontal bar.
                moveTo(23f, 18f)
                verticalLineTo(16f)
                horizontalLineTo(9f)
                verticalLineTo(18f)
                curveTo(9.5523f, 18f, 10f, 18.4477f, 10f, 19f)
                verticalLineTo(22f)
                lineTo(22f, 22f)
                verticalLineTo(19f)
                curveTo(22f, 18.4477f, 22.4477f, 18f, 23f, 18f)
                close()
            }
        }.build()

        // The field was assigned just above, so the non-null assertion holds.
        return _skylounge!!
    }

/**
 * Preview only. With a null contentDescription, accessibility services skip this image.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(imageVector = Icons.Outlined.SkyLounge, contentDescription = null)
    }
}
