/*
 * Builds a 32-by-32 vector icon under the builder name "No smoking" from six opaque dark-grey
 * filled paths, and adds it to Icons.Outlined as an extension property. The ImageVector is created
 * once, on the getter's first call, and then held in a private file-level variable that later
 * calls return directly. A preview composable at the end draws it for the IDE.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
 * With both the viewport and the default size at 32, path coordinates equal dp at the default
 * size.
 */
val Icons.Outlined.NonSmoking: ImageVector
    get() {
        // Kotlin refuses to smart-cast a mutable top-level property after a null check, hence the
        // double-bang.
        if (_nonSmoking != null) {
            return _nonSmoking!!
        }
        _nonSmoking = ImageVector.Builder(
            name = "No smoking",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f
        ).apply {
            // Alpha FF in 0xFF333333 makes the fill fully opaque. Because stroke is null, the
            // stroke width, cap, join and miter values are never used.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // A slanted band runs from y 2 to y 30 and is 2.523 units wide horizontally. Two
                // bars branch right from it, at y 13..15 and y 19..21, ending at x 22.9482. All
                // slanted edges share a slope of 0.769 x per unit y; for example, (20.1072, 21) to
                // (27.0302, 30) is 6.923 across for 9 down.
                moveTo(22.9482f, 21.0001f)
                horizontalLineTo(20.1072f)
                lineTo(27.0302f, 30.0001f)
                horizontalLineTo(24.5072f)
                lineTo(2.9691f, 2.0001f)
                horizontalLineTo(5.4921f)
                lineTo(13.9532f, 13.0001f)
                horizontalLineTo(22.9482f)
                verticalLineTo(15.0001f)
                // Going back to 15.4922 on the band's edge keeps the space between y 15 and 19,
                // right of the band, empty.
                horizontalLineTo(15.4922f)
                lineTo(18.5682f, 19.0001f)
                horizontalLineTo(22.9482f)
                verticalLineTo(21.0001f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // This is an outline open on its right, over y 13..21 with 2-unit walls, and its
                // right ends are cut parallel to the band. At y 21 the band's left edge is at
                // 2.9691 + 19 × 0.769 ≈ 17.58, while this cut ends at 15.5837, leaving about a
                // 2-unit gap.
                moveTo(4.0516f, 15.0001f)
                verticalLineTo(19.0001f)
                horizontalLineTo(14.0447f)
                lineTo(15.5837f, 21.0001f)
                horizontalLineTo(3.0516f)
                // A quarter-circle corner of radius 1 is approximated by control points 0.553 from
                // each end.
                curveTo(2.4986f, 21.0001f, 2.0516f, 20.5521f, 2.0516f, 20.0001f)
                verticalLineTo(14.0001f)
                curveTo(2.0516f, 13.4481f, 2.4986f, 13.0001f, 3.0516f, 13.0001f)
                horizontalLineTo(9.4296f)
                lineTo(10.9686f, 15.0001f)
                horizontalLineTo(4.0516f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // A 2-by-8 block spans x 27.9485..29.9485 and y 13..21.
                moveTo(27.9485f, 21.0f)
                horizontalLineTo(29.9485f)
                verticalLineTo(13.0f)
                horizontalLineTo(27.9485f)
                verticalLineTo(21.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // A second 2-by-8 block spans x 24.9485..26.9485, one unit left of the first.
                moveTo(26.9485f, 21.0f)
                horizontalLineTo(24.9485f)
                verticalLineTo(13.0f)
                horizontalLineTo(26.9485f)
                verticalLineTo(21.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // A curved band 2 units wide ends at the bottom above the outer block, at y ≈
                // 10.98. That leaves about 2 units to the block's top at y 13, and the band's
                // other end reaches y ≈ 2.
                moveTo(22.5889f, 6.0035f)
                curveTo(25.5439f, 6.0035f, 27.9479f, 8.2365f, 27.9479f, 10.9815f)
                horizontalLineTo(29.9479f)
                curveTo(29.9479f, 7.1335f, 26.6469f, 4.0035f, 22.5889f, 4.0035f)
                curveTo(21.3799f, 4.0035f, 20.3959f, 3.1055f, 20.3959f, 2.0025f)
                horizontalLineTo(18.3959f)
                curveTo(18.3959f, 4.2085f, 20.2759f, 6.0035f, 22.5889f, 6.0035f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // A second 2-unit curved band ends above the inner block, over x 24.9479..26.9479.
                moveTo(24.9479f, 10.9806f)
                curveTo(24.9479f, 9.8776f, 23.9639f, 8.9796f, 22.7549f, 8.9796f)
                curveTo(18.6969f, 8.9796f, 15.3959f, 5.8496f, 15.3959f, 2.0016f)
                horizontalLineTo(17.3959f)
                curveTo(17.3959f, 4.7466f, 19.7999f, 6.9796f, 22.7549f, 6.9796f)
                curveTo(25.0669f, 6.9796f, 26.9479f, 8.7746f, 26.9479f, 10.9806f)
                horizontalLineTo(24.9479f)
                close()
            }
        }.build()
        // The double-bang is required again, because the property is still mutable.
        return _nonSmoking!!
    }

/**
 * The getter is the only writer; this stays null until that getter first runs.
 */
private var _nonSmoking: ImageVector? = null

@Preview
@Composable
private fun IconPreview(){
    // The preview scales the 32-unit viewport to 100 dp and gives the image no content
    // description.
    TravelTheme {
        Image(Icons.Outlined.NonSmoking, contentDescription = null, modifier = Modifier.size(100.dp))
    }
}
