/*
 * Defines a 16 by 16 star icon that is built once and cached, plus an IDE preview of it. Unlike a
 * plain getter, this one is marked @Composable, so the property can only be read from composable
 * code. The preview reads it inside TravelTheme. A single path in one fill draws the whole star
 * outline.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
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

public val Icons.Colored.starDark: ImageVector
    /**
     * With this annotation, code outside a composition cannot read the property, even though the
     * body calls no composable function.
     */
    @Composable
    public get() {
        // Cache check: after the first build, the stored vector is returned as is.
        if (_starDark != null) {
            return _starDark!!
        }
        // Viewport 16 by 16 at a default of 16 dp, so one unit is one dp at the default size.
        _starDark = Builder(
            name = "Star", defaultWidth = 16.0.dp, defaultHeight = 16.0.dp,
            viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // One closed outline with EvenOdd fill. Straight edges meet through short curves that
            // round each tip, such as the top tip at (8.0, 1.5). It is mirrored about x 8.0: the
            // left corner at 1.9742 and the right at 14.0259 are each about 6.026 from the centre
            // line.
            path(
                fill = SolidColor(Color(0xFFFFB238)), stroke = null,
                strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                moveTo(14.0259f, 6.025f)
                lineTo(10.1516f, 5.4926f)
                lineTo(8.4993f, 1.8235f)
                curveTo(8.4112f, 1.6267f, 8.2157f, 1.5f, 8.0f, 1.5f)
                curveTo(7.7843f, 1.5f, 7.5888f, 1.6267f, 7.5007f, 1.8235f)
                lineTo(5.8484f, 5.4924f)
                lineTo(1.9742f, 6.025f)
                curveTo(1.7675f, 6.0541f, 1.595f, 6.1976f, 1.5288f, 6.3956f)
                curveTo(1.4627f, 6.5937f, 1.5143f, 6.8121f, 1.6621f, 6.9595f)
                lineTo(4.5188f, 9.8115f)
                lineTo(3.8029f, 13.853f)
                curveTo(3.7652f, 14.0627f, 3.8523f, 14.2753f, 4.0264f, 14.3981f)
                curveTo(4.2005f, 14.521f, 4.43f, 14.5319f, 4.615f, 14.426f)
                lineTo(8.0f, 12.48f)
                lineTo(11.385f, 14.4261f)
                curveTo(11.5699f, 14.532f, 11.7995f, 14.5211f, 11.9736f, 14.3982f)
                curveTo(12.1477f, 14.2753f, 12.2348f, 14.0626f, 12.197f, 13.8529f)
                lineTo(11.481f, 9.8114f)
                lineTo(14.3378f, 6.9594f)
                curveTo(14.4855f, 6.812f, 14.5371f, 6.5937f, 14.471f, 6.3957f)
                curveTo(14.4049f, 6.1977f, 14.2325f, 6.0542f, 14.0259f, 6.025f)
                close()
            }
        }
        .build()
        // The assignment above makes this non-null, and later calls return this same instance.
        return _starDark!!
    }

/**
 * Cache for the getter. It stays null until the first read.
 */
private var _starDark: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Column(
            modifier = Modifier
                .padding(64.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(32.dp)) {
                // One star at 16 by 16 dp with 8 dp padding on each side, a 32 dp cell.
                Image(
                    imageVector = Icons.Colored.starDark,
                    contentDescription = "Star",
                    modifier = Modifier.padding(8.dp),
                )
            }
        }
    }
}
