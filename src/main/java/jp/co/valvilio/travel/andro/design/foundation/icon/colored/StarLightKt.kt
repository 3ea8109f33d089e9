/*
 * Creates a 16 by 16 dp solid star as a Compose ImageVector and returns it from an Icons.Colored
 * extension property. The getter builds the vector on its first call, keeps it in a private
 * file-level var and hands back that instance on all later calls. The outline matches the
 * empty-star icon point for point and differs only in fill colour. A private composable renders it
 * inside TravelTheme at 16 dp.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.runtime.Composable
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

@Suppress("ObjectPropertyName")
private var _starLight: ImageVector? = null

public val Icons.Colored.StarLight: ImageVector
    @Composable
    get() {
        // No smart cast applies to a mutable top-level property, hence the explicit non-null
        // assertion.
        if (_starLight != null) return _starLight!!

        _starLight = ImageVector.Builder(
            name = "Star",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16.0F,
            viewportHeight = 16.0F,
        ).apply {
            // Single opaque fill with stroke = null, so the stroke-related arguments do not alter
            // the drawing.
            path(
                fill = SolidColor(Color(0xFFF59600)),
                stroke = null,
                strokeLineWidth = 0.0F,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0F,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Five rounded tips mirrored about x = 8. For example, the bottom-centre notch is
                // at (8.0, 12.48), and the curves round the top tip to a peak at (8.0, 1.5).
                moveTo(14.0259F, 6.025F)
                lineTo(10.1516F, 5.4926F)
                lineTo(8.4993F, 1.8235F)
                curveTo(8.4112F, 1.6267F, 8.2157F, 1.5F, 8.0F, 1.5F)
                curveTo(7.7843F, 1.5F, 7.5888F, 1.6267F, 7.5007F, 1.8235F)
                lineTo(5.8484F, 5.4924F)
                lineTo(1.9742F, 6.025F)
                curveTo(1.7675F, 6.0541F, 1.595F, 6.1976F, 1.5288F, 6.3956F)
                curveTo(1.4627F, 6.5937F, 1.5143F, 6.8121F, 1.6621F, 6.9595F)
                lineTo(4.5188F, 9.8115F)
                lineTo(3.8029F, 13.853F)
                curveTo(3.7652F, 14.0627F, 3.8523F, 14.2753F, 4.0264F, 14.3981F)
                curveTo(4.2005F, 14.521F, 4.43F, 14.5319F, 4.615F, 14.426F)
                lineTo(8.0F, 12.48F)
                lineTo(11.385F, 14.4261F)
                curveTo(11.5699F, 14.532F, 11.7995F, 14.5211F, 11.9736F, 14.3982F)
                curveTo(12.1477F, 14.2753F, 12.2348F, 14.0626F, 12.197F, 13.8529F)
                lineTo(11.481F, 9.8114F)
                lineTo(14.3378F, 6.9594F)
                curveTo(14.4855F, 6.812F, 14.5371F, 6.5937F, 14.471F, 6.3957F)
                curveTo(14.4049F, 6.1977F, 14.2325F, 6.0542F, 14.0259F, 6.025F)
                close()
            }
        }.build()

        return _starLight!!
    }

@Composable
private fun IconPreview() {
    TravelTheme {
        // Shows the icon at its 16 dp default size.
        IconPreviewRenderer(
            icon = Icons.Colored.StarLight,
            displayWidth = 16.dp,
            displayHeight = 16.dp,
        )
    }
}
