/*
 * Builds an outlined credit-card vector icon once and serves it from a file-level cache through an
 * extension property on Icons.Outlined. The getter checks the private nullable field. On the first
 * read it runs an ImageVector.Builder with four filled paths: the top band with its stripe, two
 * small dots, and the lower frame. Every path has the same fill and no stroke, so only the fill
 * geometry shows. A private preview composable renders the icon inside TravelTheme.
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
 * Null until the first read of CreditCard; afterwards it holds the single built vector that each
 * later read returns.
 */
private var _creditCard: ImageVector? = null

val Icons.Outlined.CreditCard: ImageVector
    get() {
        // The cache is a mutable top-level var, so Kotlin cannot smart-cast it after the null
        // check; that is why the returns use !!.
        if (_creditCard != null) {
            return _creditCard!!
        }
        // Default size and viewport are both 32, so one path unit maps to one dp at default size.
        // The run block ends with a path call, which returns the builder that build() receives, so
        // a path call must stay last.
        _creditCard = ImageVector.Builder(
            name = "CreditCard",
            defaultWidth = 32f.dp,
            defaultHeight = 32f.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).run {
            // EvenOdd turns the second subpath into a hole. The outer shape spans y 5 to 14 and
            // the inner rectangle y 7 to 10, leaving a 2-unit rim around the hole and a solid band
            // from y 10 to 14.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(27.9365f, 5.0f)
                horizontalLineTo(3.9365f)
                // Rounded corner of radius 2 (x 3.9365 to 1.9365, y 5 to 7). The control points
                // sit 1.1 from the ends, about 0.55 of the radius, which approximates a quarter
                // circle.
                curveTo(2.8365f, 5.0f, 1.9365f, 5.9f, 1.9365f, 7.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(29.9365f)
                verticalLineTo(7.0f)
                curveTo(29.9365f, 5.9f, 29.0365f, 5.0f, 27.9365f, 5.0f)
                close()
                moveTo(3.9365f, 10.0f)
                horizontalLineTo(27.9365f)
                verticalLineTo(7.0f)
                horizontalLineTo(3.9365f)
                verticalLineTo(10.0f)
                close()
            }
            // Four cubic curves approximate a circle of radius 1.5 centred at (7.4365, 21.5). The
            // 0.828 control offset is about 0.552 times the radius.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(7.4365f, 23.0f)
                curveTo(8.2645f, 23.0f, 8.9365f, 22.328f, 8.9365f, 21.5f)
                curveTo(8.9365f, 20.672f, 8.2645f, 20.0f, 7.4365f, 20.0f)
                curveTo(6.6085f, 20.0f, 5.9365f, 20.672f, 5.9365f, 21.5f)
                curveTo(5.9365f, 22.328f, 6.6085f, 23.0f, 7.4365f, 23.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The same 1.5-radius circle, shifted 5 units right to centre (12.4365, 21.5).
                moveTo(12.4365f, 20.0f)
                curveTo(13.2645f, 20.0f, 13.9365f, 20.672f, 13.9365f, 21.5f)
                curveTo(13.9365f, 22.328f, 13.2645f, 23.0f, 12.4365f, 23.0f)
                curveTo(11.6085f, 23.0f, 10.9365f, 22.328f, 10.9365f, 21.5f)
                curveTo(10.9365f, 20.672f, 11.6085f, 20.0f, 12.4365f, 20.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // U-shaped lower frame, 2 units thick. Its inner edge runs along y 25 between x
                // 3.9365 and 27.9365, its outer edge reaches x 29.9365 and y 27, and both arms end
                // at y 16.
                moveTo(3.9365f, 25.0f)
                horizontalLineTo(27.9365f)
                verticalLineTo(16.0f)
                horizontalLineTo(29.9365f)
                verticalLineTo(25.0f)
                curveTo(29.9365f, 26.1f, 29.0365f, 27.0f, 27.9365f, 27.0f)
                horizontalLineTo(3.9365f)
                curveTo(2.8365f, 27.0f, 1.9365f, 26.1f, 1.9365f, 25.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(3.9365f)
                verticalLineTo(25.0f)
                close()
            }
        }.build()

        return _creditCard!!
    }

/**
 * Icon tints the vector with the current content colour by default, so the preview shows the theme
 * colour rather than the path fill. The null contentDescription leaves it without an accessibility
 * label.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(
            imageVector = Icons.Outlined.CreditCard,
            contentDescription = null
        )
    }
}
