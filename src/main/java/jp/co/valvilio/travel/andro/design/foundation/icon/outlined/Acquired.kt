/*
 * Lazily builds and caches a 32 by 32 outlined icon of a check mark inside a circular ring. The
 * getter returns the cached vector when set and otherwise builds two even-odd paths and stores the
 * result. The preview reads the same getter inside TravelTheme.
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
 * Null before the first read, then holds the built vector so the builder never runs again.
 */
private var _acquired: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(
            Icons.Outlined.Acquired,
            ""
        )
    }
}

val Icons.Outlined.Acquired: ImageVector
    get() {
        if (_acquired != null) {
            // The cached instance is returned here on every read after the first.
            return _acquired!!
        }
        _acquired = ImageVector.Builder(
            name = "Tick",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f
        ).apply {
            // Two circles centred at (16, 16) form the ring. The outer one spans x 2 to 30, giving
            // a radius of 14, and the inner one spans x 4 to 28, giving a radius of 12. Even-odd
            // fill leaves a 2-unit band.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(16.0f, 1.9993f)
                curveTo(19.712f, 1.9993f, 23.274f, 3.4753f, 25.899f, 6.1003f)
                curveTo(28.525f, 8.7263f, 30.0f, 12.2873f, 30.0f, 15.9993f)
                curveTo(30.0f, 23.7323f, 23.732f, 29.9993f, 16.0f, 29.9993f)
                curveTo(8.268f, 29.9993f, 2.0f, 23.7323f, 2.0f, 15.9993f)
                curveTo(2.0f, 8.2683f, 8.268f, 1.9993f, 16.0f, 1.9993f)
                close()
                // The inner circle is the hole of the ring; removing it would fill the whole disc.
                moveTo(16.0f, 4.0f)
                curveTo(19.1817f, 4.0f, 22.2349f, 5.2651f, 24.4849f, 7.5151f)
                curveTo(26.7357f, 9.766f, 28.0f, 12.8183f, 28.0f, 16.0f)
                curveTo(28.0f, 22.6283f, 22.6274f, 28.0f, 16.0f, 28.0f)
                curveTo(9.3726f, 28.0f, 4.0f, 22.6283f, 4.0f, 16.0f)
                curveTo(4.0f, 9.3734f, 9.3726f, 4.0f, 16.0f, 4.0f)
                close()
            }

            // The check mark is one closed polygon, so even-odd fill gives the same result as
            // nonzero here. Its farthest point, (23.37, 11.56), lies about 8.6 from the centre,
            // well inside the inner radius of 12.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The bottom vertex is at (12.93, 22). Each arm is offset by 1.5576 on both axes,
                // which makes it about 2.2 units thick measured across the 45° slope.
                moveTo(12.9301f, 22.0f)
                lineTo(8.0f, 17.0694f)
                lineTo(9.5576f, 15.5117f)
                lineTo(12.9301f, 18.8842f)
                lineTo(21.8143f, 10.0f)
                lineTo(23.3719f, 11.5576f)
                lineTo(12.9301f, 22.0f)
                close()
            }
        }.build()

        return _acquired!!
    }
