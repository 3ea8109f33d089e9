/*
 * Builds a 32-by-32 vector icon once and caches it, drawn as a single fill-only path in opaque
 * dark gray. The getter checks a file-private field. On the first read that finds it null, the
 * getter runs the ImageVector builder, stores the result and returns it. The path has five closed
 * contours: four rounded bars, then a larger contour that encloses all of them. The even-odd fill
 * rule turns the bars into holes, so the result is an outline.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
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
 * The builder block runs only while _fitness is null. Every later read returns the stored
 * instance.
 */
val Icons.Outlined.Fitness: ImageVector
    get() {
        if (_fitness != null) {
            return _fitness!!
        }
        // Viewport units equal the default dp size, so one path unit is 1dp at 32dp. Drawn at
        // 48dp, each unit scales by 48 / 32 = 1.5.
        _fitness = ImageVector.Builder(
            name = "Fitness",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f
        ).apply {
            // Stroke is null with width 0, so the cap, join and miter values have no visible
            // effect. In the ARGB value 0xFF333333 the alpha is 0xFF, so the fill is fully opaque.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // First bar spans x 26.3845 to 28.6922 (width 2.3077) and y 11.6517 to 20.3482.
                // Its ends are cubic half-rounds of radius about 1.1538, centred on x 27.5384.
                moveTo(28.6922f, 19.1944f)
                curveTo(28.6922f, 19.8313f, 28.1753f, 20.3482f, 27.5384f, 20.3482f)
                curveTo(26.9015f, 20.3482f, 26.3845f, 19.8313f, 26.3845f, 19.1944f)
                verticalLineTo(12.8056f)
                curveTo(26.3845f, 12.1686f, 26.9015f, 11.6517f, 27.5384f, 11.6517f)
                curveTo(28.1753f, 11.6517f, 28.6922f, 12.1686f, 28.6922f, 12.8056f)
                verticalLineTo(19.1944f)
                close()
                // The second and third bars repeat this shape, taller, spanning y 9.344 to 22.6559
                // and centred on x 22.923 and 9.0769.
                moveTo(24.0769f, 21.5021f)
                curveTo(24.0769f, 22.139f, 23.5599f, 22.6559f, 22.923f, 22.6559f)
                curveTo(22.2861f, 22.6559f, 21.7692f, 22.139f, 21.7692f, 21.5021f)
                verticalLineTo(10.4979f)
                curveTo(21.7692f, 9.8609f, 22.2861f, 9.344f, 22.923f, 9.344f)
                curveTo(23.5599f, 9.344f, 24.0769f, 9.8609f, 24.0769f, 10.4979f)
                verticalLineTo(21.5021f)
                close()
                moveTo(10.2307f, 21.5021f)
                curveTo(10.2307f, 22.139f, 9.7138f, 22.6559f, 9.0769f, 22.6559f)
                curveTo(8.4399f, 22.6559f, 7.923f, 22.139f, 7.923f, 21.5021f)
                verticalLineTo(10.4979f)
                curveTo(7.923f, 9.8609f, 8.4399f, 9.344f, 9.0769f, 9.344f)
                curveTo(9.7138f, 9.344f, 10.2307f, 9.8609f, 10.2307f, 10.4979f)
                verticalLineTo(21.5021f)
                close()
                // Mirrors the first bar about x 16 (4.4615 + 27.5384 ≈ 32) but starts at its
                // bottom point. Under even-odd the start point does not change the result.
                moveTo(4.4615f, 20.3482f)
                curveTo(3.8246f, 20.3482f, 3.3076f, 19.8313f, 3.3076f, 19.1944f)
                verticalLineTo(12.8056f)
                curveTo(3.3076f, 12.1686f, 3.8246f, 11.6517f, 4.4615f, 11.6517f)
                curveTo(5.0984f, 11.6517f, 5.6153f, 12.1686f, 5.6153f, 12.8056f)
                verticalLineTo(19.1944f)
                curveTo(5.6153f, 19.8313f, 5.0984f, 20.3482f, 4.4615f, 20.3482f)
                close()
                // Outer contour keeps a 2.3077 margin around the bars, for example from 28.6922 to
                // 30.9999 on the right. Each point inside a bar lies within two contours, so
                // even-odd leaves it empty.
                moveTo(27.5384f, 9.344f)
                curveTo(27.0826f, 9.344f, 26.6488f, 9.4375f, 26.2507f, 9.599f)
                curveTo(25.8515f, 8.1267f, 24.5188f, 7.0363f, 22.923f, 7.0363f)
                curveTo(21.0145f, 7.0363f, 19.4615f, 8.5894f, 19.4615f, 10.4979f)
                verticalLineTo(14.8456f)
                // This edge at y 14.8456 and its partner at y 17.1532 form a link 2.3076 units
                // thick between x 12.5384 and 19.4615.
                horizontalLineTo(12.5384f)
                verticalLineTo(10.4979f)
                curveTo(12.5384f, 8.5894f, 10.9853f, 7.0363f, 9.0769f, 7.0363f)
                curveTo(7.4811f, 7.0363f, 6.1484f, 8.1267f, 5.7492f, 9.5979f)
                curveTo(5.3511f, 9.4375f, 4.9173f, 9.344f, 4.4615f, 9.344f)
                curveTo(2.553f, 9.344f, 0.9999f, 10.8971f, 0.9999f, 12.8056f)
                verticalLineTo(19.1944f)
                curveTo(0.9999f, 21.1029f, 2.553f, 22.6559f, 4.4615f, 22.6559f)
                curveTo(4.9173f, 22.6559f, 5.3511f, 22.5625f, 5.7492f, 22.4009f)
                curveTo(6.1484f, 23.8732f, 7.4811f, 24.9636f, 9.0769f, 24.9636f)
                curveTo(10.9853f, 24.9636f, 12.5384f, 23.4106f, 12.5384f, 21.5021f)
                verticalLineTo(17.1532f)
                horizontalLineTo(19.4615f)
                verticalLineTo(21.5021f)
                curveTo(19.4615f, 23.4106f, 21.0145f, 24.9636f, 22.923f, 24.9636f)
                curveTo(24.5188f, 24.9636f, 25.8515f, 23.8732f, 26.2507f, 22.4009f)
                curveTo(26.6488f, 22.5625f, 27.0826f, 22.6559f, 27.5384f, 22.6559f)
                curveTo(29.4469f, 22.6559f, 30.9999f, 21.1029f, 30.9999f, 19.1944f)
                verticalLineTo(12.8056f)
                curveTo(30.9999f, 10.8971f, 29.4469f, 9.344f, 27.5384f, 9.344f)
                close()
            }
        }
            .build()
        return _fitness!!
    }

private var _fitness: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {

    }
}
