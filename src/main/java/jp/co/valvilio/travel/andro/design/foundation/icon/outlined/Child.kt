/*
 * Builds an outlined child figure, with a head above shoulders, as a cached icon on
 * Icons.Outlined. On first read the getter draws both shapes as subpaths of one even-odd filled
 * path in a 32 by 32 dp ImageVector. It keeps the vector in a file-private variable and returns
 * that same object afterwards. The even-odd rule is what turns the two concentric head circles
 * into a ring. The preview only sets up the theme.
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
 * Stays null until the first read of Child and holds the cached icon after that.
 */
private var _child: ImageVector? = null

val Icons.Outlined.Child: ImageVector
    get() {
        if (_child != null) {
            return _child!!
        }
        _child =
            ImageVector.Builder(
                name = "Child",
                defaultWidth = 32F.dp,
                defaultHeight = 32F.dp,
                viewportWidth = 32F,
                viewportHeight = 32F,
            ).apply {
                val fillColor = SolidColor(Color(0xFF333333))
                addPath(
                    pathData =
                        PathBuilder().apply {
                            // Shoulders
                            moveTo(22.3658f, 26.0079f)
                            // The shoulders form a closed band. The outer bottom edge runs along y
                            // = 26.0079 with corners rounded by 1 unit, and the inner edge runs
                            // back along y = 24.0079, so the band is 2 units thick. The short
                            // curves near y = 16.5 round off the two ends where the band meets the
                            // neck.
                            horizontalLineTo(9.6348f)
                            curveTo(9.0818f, 26.0079f, 8.6348f, 25.5599f, 8.6348f, 25.0079f)
                            curveTo(8.6348f, 21.4479f, 10.1268f, 18.2029f, 12.5308f, 16.5399f)
                            curveTo(12.9828f, 16.2259f, 13.6068f, 16.3399f, 13.9218f, 16.7939f)
                            curveTo(14.2358f, 17.2479f, 14.1228f, 17.8699f, 13.6678f, 18.1849f)
                            curveTo(12.0418f, 19.3109f, 10.9228f, 21.5289f, 10.6828f, 24.0079f)
                            horizontalLineTo(21.3178f)
                            curveTo(21.0768f, 21.5289f, 19.9588f, 19.3109f, 18.3318f, 18.1849f)
                            curveTo(17.8778f, 17.8709f, 17.7638f, 17.2479f, 18.0778f, 16.7939f)
                            curveTo(18.3908f, 16.3399f, 19.0148f, 16.2259f, 19.4698f, 16.5399f)
                            curveTo(21.8728f, 18.2029f, 23.3658f, 21.4479f, 23.3658f, 25.0079f)
                            curveTo(23.3658f, 25.5599f, 22.9178f, 26.0079f, 22.3658f, 26.0079f)
                            close()
                            // Head
                            moveTo(16.0001f, 7.9923f)
                            curveTo(14.3931f, 7.9923f, 13.0861f, 9.2993f, 13.0861f, 10.9063f)
                            curveTo(13.0861f, 12.5133f, 14.3931f, 13.8203f, 16.0001f, 13.8203f)
                            curveTo(17.6071f, 13.8203f, 18.9141f, 12.5133f, 18.9141f, 10.9063f)
                            curveTo(18.9141f, 9.2993f, 17.6071f, 7.9923f, 16.0001f, 7.9923f)
                            close()
                            moveTo(16.0001f, 15.8203f)
                            curveTo(13.2911f, 15.8203f, 11.0861f, 13.6163f, 11.0861f, 10.9063f)
                            curveTo(11.0861f, 8.1973f, 13.2911f, 5.9923f, 16.0001f, 5.9923f)
                            curveTo(18.7091f, 5.9923f, 20.9141f, 8.1973f, 20.9141f, 10.9063f)
                            curveTo(20.9141f, 13.6163f, 18.7091f, 15.8203f, 16.0001f, 15.8203f)
                            close()
                        }.nodes,
                    pathFillType = PathFillType.EvenOdd,
                    fill = fillColor,
                    strokeLineMiter = 4f,
                )
            }.build()
        return _child!!
    }

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
    }
}
