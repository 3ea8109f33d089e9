/*
 * Builds an upward chevron icon on first use and caches it as an extension property on
 * Icons.Outlined. The getter fills one closed path into a 32 by 32 dp ImageVector, stores it in a
 * file-private variable and returns that instance on each later read. The vector is named "Up",
 * not the property name.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

private var _up: ImageVector? = null

val Icons.Outlined.ChevronUp: ImageVector
    get() {
        if (_up != null) {
            return _up!!
        }
        _up =
            ImageVector.Builder(
                name = "Up",
                defaultWidth = 32F.dp,
                defaultHeight = 32F.dp,
                viewportWidth = 32F,
                viewportHeight = 32F,
            ).apply {
                val fillColor = SolidColor(Color(0xFF333333))
                addPath(
                    pathData =
                        PathBuilder().apply {
                            // This is the same 2-unit band as the right chevron, turned upward.
                            // The apex lies on x = 16, at y = 8.793 on the outside and 11.621 on
                            // the inside, and the arms end at x 3 and 29 with corners offset by
                            // 1.414 on both axes.
                            moveTo(2.9999f, 21.793f)
                            lineTo(4.4139f, 23.207f)
                            lineTo(15.9999f, 11.621f)
                            lineTo(27.5859f, 23.207f)
                            lineTo(28.9999f, 21.793f)
                            lineTo(15.9999f, 8.793f)
                            lineTo(2.9999f, 21.793f)
                            close()
                        }.nodes,
                    pathFillType = PathFillType.EvenOdd,
                    fill = fillColor,
                    strokeLineMiter = 4f,
                )
            }.build()
        return _up!!
    }

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
    }
}
