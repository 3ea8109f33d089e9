/*
 * Builds and caches a 32 by 32 outlined icon exposed as an extension property on Icons.Outlined,
 * using a check-then-build getter. The whole glyph is one path whose five subpaths are filled with
 * the EvenOdd rule. Under that rule a point enclosed by an odd number of subpaths is painted and
 * one enclosed by an even number is left empty. The last subpath is the rounded outer square, and
 * the earlier ones are holes cut from it, which leaves a frame, a letter shape and a diagonal
 * band.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Null until first access, then holds the built vector.
 */
private var _noParking: ImageVector? = null

/**
 * NoParking
 */
val Icons.Outlined.NoParking: ImageVector
    get() {
        if (_noParking != null) return _noParking!!
        _noParking = ImageVector.Builder(
            name = "NoParking",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // Under EvenOdd, a point such as (8, 20) lies inside both the outer square and the
            // first subpath. It is wound twice and left empty, which is how the inner subpaths
            // become holes.
            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The first two subpaths have facing slanted edges on y−x≈1.414 and y−x≈−1.414,
                // for example (10.9265, 12.3405) and (10.9265, 9.5125). The strip left between
                // them is about 2.83 units apart vertically, or 2 units across, and forms the
                // diagonal band.
                moveTo(5.0295f, 25.9705f)
                verticalLineTo(6.4435f)
                lineTo(10.9265f, 12.3405f)
                verticalLineTo(24.0415f)
                horizontalLineTo(13.9265f)
                verticalLineTo(18.9605f)
                horizontalLineTo(16.6285f)
                curveTo(16.9175f, 18.9605f, 17.1925f, 18.9215f, 17.4675f, 18.8815f)
                lineTo(25.5565f, 26.9705f)
                horizontalLineTo(6.0295f)
                curveTo(5.4775f, 26.9705f, 5.0295f, 26.5215f, 5.0295f, 25.9705f)
                close()
                moveTo(26.9705f, 6.0295f)
                verticalLineTo(25.5565f)
                lineTo(19.5555f, 18.1415f)
                curveTo(21.0705f, 17.2095f, 22.0495f, 15.5655f, 22.0495f, 13.6195f)
                curveTo(22.0495f, 10.5995f, 19.7085f, 8.2985f, 16.6285f, 8.2985f)
                horizontalLineTo(10.9265f)
                verticalLineTo(9.5125f)
                lineTo(6.4445f, 5.0295f)
                horizontalLineTo(25.9705f)
                curveTo(26.5225f, 5.0295f, 26.9705f, 5.4785f, 26.9705f, 6.0295f)
                close()
                // The bowl interior and the small triangle at the next moveTo each have an edge on
                // those same slanted lines (y−x≈−1.415 here, 1.414 there), so the band passes
                // through the letter without a step.
                moveTo(17.3785f, 15.9635f)
                lineTo(13.9265f, 12.5125f)
                verticalLineTo(11.0995f)
                horizontalLineTo(16.4275f)
                curveTo(17.8075f, 11.0995f, 18.8475f, 12.1795f, 18.8475f, 13.5995f)
                curveTo(18.8475f, 14.6805f, 18.2515f, 15.5815f, 17.3785f, 15.9635f)
                close()
                moveTo(13.9265f, 15.3405f)
                lineTo(14.7465f, 16.1595f)
                horizontalLineTo(13.9265f)
                verticalLineTo(15.3405f)
                close()
                // The outer square runs from 3.0295 to 28.9705 with corners of radius 3
                // (6.0295−3.0295). Even though it is listed last, EvenOdd filling does not depend
                // on subpath order.
                moveTo(25.9705f, 3.0295f)
                horizontalLineTo(6.0295f)
                curveTo(4.3755f, 3.0295f, 3.0295f, 4.3755f, 3.0295f, 6.0295f)
                verticalLineTo(25.9705f)
                curveTo(3.0295f, 27.6245f, 4.3755f, 28.9705f, 6.0295f, 28.9705f)
                horizontalLineTo(25.9705f)
                curveTo(27.6255f, 28.9705f, 28.9705f, 27.6245f, 28.9705f, 25.9705f)
                verticalLineTo(6.0295f)
                curveTo(28.9705f, 4.3755f, 27.6255f, 3.0295f, 25.9705f, 3.0295f)
                close()
            }
        }.build()
        return _noParking!!
    }

/**
 * Renders the icon inside TravelTheme, passing it to TravelIcon wrapped in
 * IconResource.ImageVector.
 */
@Composable
private fun IconPreview() {
    TravelTheme {
        TravelIcon(IconResource.ImageVector(Icons.Outlined.NoParking))
    }
}
