/*
 * Builds a right-pointing chevron icon on first use, caches it and exposes it as an extension
 * property on Icons.Outlined. The getter creates a 32 by 32 dp ImageVector with one filled path.
 * It stores that vector in a file-private variable and returns the same instance on every later
 * read. The preview composable only sets up the theme.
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

/**
 * Holds the built icon and stays null until the getter's first read.
 */
private var _chevronRight: ImageVector? = null

val Icons.Outlined.ChevronRight: ImageVector
    get() {
        if (_chevronRight != null) {
            return _chevronRight!!
        }
        _chevronRight =
            ImageVector.Builder(
                name = "ChevronRight",
                defaultWidth = 32F.dp,
                defaultHeight = 32F.dp,
                viewportWidth = 32F,
                viewportHeight = 32F,
            ).apply {
                val fillColor = SolidColor(Color(0xFF333333))
                addPath(
                    pathData =
                        PathBuilder().apply {
                            // The outline is a band 2 units thick. The tips lie on y = 16, at x =
                            // 24.207 on the outside and 21.379 on the inside. That 2.828 gap along
                            // x, taken at 45 degrees, gives 2.828 / 1.414 = 2.
                            moveTo(11.207f, 3f)
                            lineTo(9.793f, 4.414f)
                            lineTo(21.379f, 16f)
                            lineTo(9.793f, 27.586f)
                            lineTo(11.207f, 29f)
                            lineTo(24.207f, 16f)
                            lineTo(11.207f, 3f)
                            close()
                        }.nodes,
                    pathFillType = PathFillType.EvenOdd,
                    fill = fillColor,
                    strokeLineMiter = 4f,
                )
            }.build()
        return _chevronRight!!
    }

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
    }
}
