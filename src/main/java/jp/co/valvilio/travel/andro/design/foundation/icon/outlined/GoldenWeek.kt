/*
 * Builds an outlined 32 by 32 icon on Icons.Outlined, created on first read and then cached in a
 * private variable. One even-odd path holds four subpaths: two glyph-like shapes, then two
 * concentric circles around (16, 16) of radius 12 and 14. The even-odd rule turns the circles into
 * a 2-unit ring and keeps the glyphs filled inside it.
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

/**
 * Null until GoldenWeek is first read; afterwards the getter returns it unchanged.
 */
private var _goldenWeek: ImageVector? = null

public val Icons.Outlined.GoldenWeek: ImageVector
    get() {
        if (_goldenWeek != null) {
            return _goldenWeek!!
        }
        _goldenWeek = ImageVector.Builder(
            name = "GoldenWeek",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // EvenOdd example: a point inside a glyph is enclosed by the glyph and both circles,
            // three subpaths, so it is filled. A point between a glyph and the inner circle is
            // enclosed by two, so it is left empty. A point between the circles is enclosed by
            // one, so it is filled. Subpath direction does not matter under this rule.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // First glyph-like shape, spanning about x 6.77 to 14.07 and y 11.76 to 20.77.
                moveTo(10.8525f, 20.7677f)
                curveTo(12.1285f, 20.7677f, 13.2075f, 20.3167f, 14.0655f, 19.4257f)
                verticalLineTo(15.9267f)
                horizontalLineTo(10.7875f)
                verticalLineTo(17.4677f)
                horizontalLineTo(12.4695f)
                verticalLineTo(18.5897f)
                curveTo(12.0955f, 18.9957f, 11.5245f, 19.2277f, 10.8645f, 19.2277f)
                curveTo(9.5105f, 19.2277f, 8.5315f, 17.9737f, 8.5315f, 16.2687f)
                curveTo(8.5315f, 14.5737f, 9.4565f, 13.2977f, 10.6665f, 13.2977f)
                curveTo(11.4805f, 13.2977f, 12.1515f, 13.8037f, 12.5585f, 14.6957f)
                lineTo(13.9665f, 13.8697f)
                curveTo(13.2625f, 12.5277f, 12.0745f, 11.7577f, 10.6765f, 11.7577f)
                curveTo(8.4875f, 11.7577f, 6.7715f, 13.7487f, 6.7715f, 16.2797f)
                curveTo(6.7715f, 18.8977f, 8.4655f, 20.7677f, 10.8525f, 20.7677f)
                close()
                // Second shape, a zigzag outline from x 14.69 to 25.49 between y 11.93 and 20.59.
                moveTo(17.7379f, 18.4686f)
                lineTo(16.5069f, 11.9336f)
                horizontalLineTo(14.6919f)
                lineTo(16.6609f, 20.5916f)
                horizontalLineTo(18.8169f)
                lineTo(20.1039f, 15.1346f)
                lineTo(21.3689f, 20.5916f)
                horizontalLineTo(23.5259f)
                lineTo(25.4949f, 11.9336f)
                horizontalLineTo(23.6799f)
                lineTo(22.4469f, 18.4686f)
                lineTo(20.9949f, 11.9336f)
                horizontalLineTo(19.1799f)
                lineTo(17.7379f, 18.4686f)
                close()
                // Inner circle of radius 12. Each curveTo approximates a quarter arc with control
                // points 6.617 units from its end points along the tangents.
                moveTo(16f, 4f)
                curveTo(9.383f, 4f, 4f, 9.383f, 4f, 16f)
                curveTo(4f, 22.617f, 9.383f, 28f, 16f, 28f)
                curveTo(22.617f, 28f, 28f, 22.617f, 28f, 16f)
                curveTo(28f, 9.383f, 22.617f, 4f, 16f, 4f)
                close()
                // Outer circle of radius 14 with a control offset of 7.72; it encloses the other
                // three subpaths.
                moveTo(16f, 30f)
                curveTo(8.28f, 30f, 2f, 23.72f, 2f, 16f)
                curveTo(2f, 8.28f, 8.28f, 2f, 16f, 2f)
                curveTo(23.72f, 2f, 30f, 8.28f, 30f, 16f)
                curveTo(30f, 23.72f, 23.72f, 30f, 16f, 30f)
                close()
            }
        }.build()
        // Non-null because the assignment above has just run; !! is required since Kotlin will not
        // smart-cast a mutable top-level property.
        return _goldenWeek!!
    }

@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    TravelTheme {
        // contentDescription is null, so accessibility services treat the previewed icon as
        // decorative.
        Icon(
            imageVector = Icons.Outlined.GoldenWeek,
            contentDescription = null,
        )
    }
}
