/*
 * Builds a white check-mark vector once, on the first read of the extension property, and caches
 * it in a file-level variable so later reads return the same instance; a preview draws it inside
 * the app theme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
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

/**
 * Stays null until the getter first runs and holds the built vector afterwards.
 */
private var checkbox: ImageVector? = null

/**
 * Representation of the [Icons.Filled.Checkbox] filled icon.
 */
public val Icons.Filled.Checkbox: ImageVector
    get() {
        if (checkbox != null) {
            return checkbox!!
        }
        // The viewport matches the 13 by 11 dp default size, so one path unit is one dp.
        checkbox = Builder(name = "Checkbox-selected-check", defaultWidth = 13.0.dp, defaultHeight
                = 11.0.dp, viewportWidth = 13.0f, viewportHeight = 11.0f).apply {
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // Outlines the check from the bottom tip to the short arm, into the inner corner
                // at (4.1715, 6.1807), out to the long arm and back to the tip.
                moveTo(4.1715f, 10.4235f)
                lineTo(0.0f, 6.2512f)
                lineTo(2.121f, 4.1302f)
                lineTo(4.1715f, 6.1807f)
                lineTo(10.353f, 0.0f)
                lineTo(12.474f, 2.121f)
                lineTo(4.1715f, 10.4235f)
                close()
            }
        }.build()
        return checkbox!!
    }

@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    TravelTheme {
        Column {
            Icon(Icons.Filled.Checkbox, null)
        }
    }
}
