/*
 * Builds the outlined SummerVacation vector lazily and exposes it as an extension property on
 * Icons.Outlined, with two previews that render it. Each time the getter runs, it checks a private
 * file-level cache. While that cache is null, it runs ImageVector.Builder to trace one even-odd
 * filled path of seven closed subpaths on a 32 by 32 viewport, stores the result and returns it.
 * Later accesses return that same instance. One preview draws it through TravelIcon on a
 * TravelSurface, and the other draws it as a plain Image inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
@Preview(showBackground = true)
private fun SummerVacationIconPreview() {
    TravelSurface {
        // Unlike the untinted previews, an explicit tint is passed here, so changing Color.Unspecified
        // changes how this preview renders.
        TravelIcon(
            IconResource.ImageVector(Icons.Outlined.SummerVacation),
            tint = Color.Unspecified
        )
    }
}

/**
 * Holds the built vector once the getter has run, and null means it has not been built yet.
 * Because it sits at file level, every caller of the property shares it.
 */
@Suppress("ObjectPropertyName", "UnusedReceiverParameter")
private var _summerVacation: ImageVector? = null

val Icons.Outlined.SummerVacation: ImageVector
    get() {
        if (_summerVacation != null) return _summerVacation!!

        // The default size of 32 dp over a 32-unit viewport maps one unit to one dp, so a
        // coordinate such as 16.6186 lands 16.6186 dp from the left edge at default size.
        _summerVacation = ImageVector.Builder(
            name = "SummerVacation",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f
        ).apply {
            // A single path with one fill colour draws every shape. Under EvenOdd, any area
            // enclosed by two overlapping subpaths is left empty, and this is how the outlines
            // below become hollow.
            path(fill = SolidColor(Color(0xFF333333)), pathFillType = PathFillType.EvenOdd) {
                // This is a closed band between an outer arc from x 16.6186 to 24.3816 and an
                // inner arc from 18.6186 to 22.3816. Both arcs end on y 17.6365, so the band is 2
                // units thick.
                moveTo(16.6186f, 17.6365f)
                horizontalLineTo(18.6186f)
                curveTo(18.6186f, 16.7975f, 19.4627f, 16.1155f, 20.4996f, 16.1155f)
                curveTo(21.5376f, 16.1155f, 22.3816f, 16.7975f, 22.3816f, 17.6365f)
                horizontalLineTo(24.3816f)
                curveTo(24.3816f, 15.6955f, 22.6397f, 14.1155f, 20.4996f, 14.1155f)
                curveTo(18.3596f, 14.1155f, 16.6186f, 15.6955f, 16.6186f, 17.6365f)
                close()
                // This rectangle and the next two lie wholly inside the rounded rectangle traced
                // further down, so EvenOdd turns them into holes. This one spans x 25.4999 to
                // 27.4999 and y 20.637 to 28.0.
                moveTo(25.4999f, 28.0f)
                horizontalLineTo(27.4999f)
                verticalLineTo(20.637f)
                horizontalLineTo(25.4999f)
                verticalLineTo(28.0f)
                close()
                moveTo(13.4999f, 27.999f)
                horizontalLineTo(15.4999f)
                verticalLineTo(20.636f)
                horizontalLineTo(13.4999f)
                verticalLineTo(27.999f)
                close()
                moveTo(17.4999f, 28.0f)
                horizontalLineTo(23.4999f)
                verticalLineTo(20.637f)
                horizontalLineTo(17.4999f)
                verticalLineTo(28.0f)
                close()
                // This rounded rectangle runs from x 11.5 to 29.4999 and from y 18.636 to 30.0,
                // with corners one unit deep. Once the three holes are cut out, filled bars remain
                // between them, for example from x 15.4999 to 17.4999.
                moveTo(28.4999f, 18.636f)
                horizontalLineTo(12.5f)
                curveTo(11.947f, 18.636f, 11.5f, 19.084f, 11.5f, 19.636f)
                verticalLineTo(29.0f)
                curveTo(11.5f, 29.552f, 11.947f, 30.0f, 12.5f, 30.0f)
                horizontalLineTo(28.4999f)
                curveTo(29.0519f, 30.0f, 29.4999f, 29.552f, 29.4999f, 29.0f)
                verticalLineTo(19.636f)
                curveTo(29.4999f, 19.084f, 29.0519f, 18.636f, 28.4999f, 18.636f)
                close()
                // This subpath falls inside the outline traced next, so EvenOdd leaves its area
                // unfilled. Only the band between the two outlines is painted.
                moveTo(5.0029f, 14.1451f)
                curveTo(4.6539f, 12.5591f, 4.8338f, 10.9121f, 5.5308f, 9.4161f)
                curveTo(5.7199f, 9.0101f, 5.9458f, 8.6311f, 6.1979f, 8.2721f)
                curveTo(6.2018f, 9.4611f, 6.4619f, 10.8141f, 7.0188f, 12.3471f)
                lineTo(8.8979f, 11.6641f)
                curveTo(8.2268f, 9.8201f, 8.0178f, 8.2741f, 8.2928f, 7.1931f)
                curveTo(8.5008f, 6.3761f, 8.9708f, 5.8431f, 9.7318f, 5.5661f)
                curveTo(10.4918f, 5.2891f, 11.1969f, 5.3931f, 11.8799f, 5.8861f)
                curveTo(12.7868f, 6.5391f, 13.6198f, 7.8571f, 14.2908f, 9.7011f)
                lineTo(16.1698f, 9.0161f)
                curveTo(15.6179f, 7.5021f, 14.9618f, 6.2911f, 14.2118f, 5.3821f)
                curveTo(14.6238f, 5.4931f, 15.0299f, 5.6311f, 15.4238f, 5.8141f)
                curveTo(16.9208f, 6.5121f, 18.1178f, 7.6601f, 18.8699f, 9.0981f)
                lineTo(5.0029f, 14.1451f)
                close()
                // This is the outer outline. It includes a narrow extension that reaches down to y
                // 17.6361 and is 2.128 units wide at its bottom edge (15.1888 minus 13.0608).
                moveTo(21.1528f, 9.3321f)
                curveTo(20.2918f, 6.9621f, 18.5568f, 5.0691f, 16.2698f, 4.0021f)
                curveTo(14.2888f, 3.0781f, 12.0968f, 2.8741f, 10.0058f, 3.3961f)
                lineTo(9.7829f, 2.7831f)
                curveTo(9.5939f, 2.2641f, 9.0189f, 1.9961f, 8.5019f, 2.1851f)
                curveTo(7.9819f, 2.3741f, 7.7139f, 2.9481f, 7.9039f, 3.4661f)
                lineTo(8.1278f, 4.0811f)
                curveTo(6.1878f, 5.0241f, 4.6418f, 6.5891f, 3.7178f, 8.5701f)
                curveTo(2.6528f, 10.8561f, 2.5408f, 13.4211f, 3.4028f, 15.7921f)
                curveTo(3.4929f, 16.0411f, 3.6788f, 16.2441f, 3.9199f, 16.3561f)
                curveTo(4.0528f, 16.4191f, 4.1979f, 16.4501f, 4.3418f, 16.4501f)
                curveTo(4.4578f, 16.4501f, 4.5739f, 16.4291f, 4.6838f, 16.3891f)
                lineTo(11.6798f, 13.8431f)
                lineTo(13.0608f, 17.6361f)
                horizontalLineTo(15.1888f)
                lineTo(13.5588f, 13.1591f)
                lineTo(20.5548f, 10.6131f)
                curveTo(21.0749f, 10.4251f, 21.3418f, 9.8501f, 21.1528f, 9.3321f)
                close()
            }
        }.build()

        // The field was assigned just above and nothing in this file resets it to null, so the
        // assertion holds.
        return _summerVacation!!
    }

/**
 * Draws the vector with a plain Image and no colour filter, so the built-in 0xFF333333 fill shows
 * unchanged. The function is private at file level, so sibling files can use the same name
 * IconPreview.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(
            imageVector = Icons.Outlined.SummerVacation,
            contentDescription = ""
        )
    }
}
