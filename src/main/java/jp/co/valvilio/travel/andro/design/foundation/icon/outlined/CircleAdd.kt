/*
 * Builds a plus-in-a-circle icon on first use and caches it as an extension property on
 * Icons.Outlined. The getter adds two filled paths to one 32 by 32 dp ImageVector, first a ring
 * and then a plus sign. It stores the result in a file-private variable and returns that instance
 * on later reads. The preview renders the icon itself inside 12 dp of padding.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

private var _circleAdd: ImageVector? = null

val Icons.Outlined.CircleAdd: ImageVector
    get() {
        if (_circleAdd != null) {
            return _circleAdd!!
        }
        _circleAdd =
            ImageVector.Builder(
                name = "Circle add",
                defaultWidth = 32F.dp,
                defaultHeight = 32F.dp,
                viewportWidth = 32F,
                viewportHeight = 32F,
            ).apply {
                val fillColor = SolidColor(Color(0xFF333333))
                addPath(
                    pathData =
                        PathBuilder().apply {
                            // Two concentric circles around (16, 16) have radii 12 and 14. Each is
                            // built from four cubic arcs whose control points sit 6.627 or 7.732
                            // off the axis, about 0.552 of the radius. Even-odd filling cancels
                            // the inner disc and leaves a ring 2 units wide.
                            moveTo(16f, 28f)
                            curveTo(22.627f, 28f, 28f, 22.627f, 28f, 16f)
                            curveTo(28f, 9.373f, 22.627f, 4f, 16f, 4f)
                            curveTo(9.373f, 4f, 4f, 9.373f, 4f, 16f)
                            curveTo(4f, 22.627f, 9.373f, 28f, 16f, 28f)
                            close()
                            moveTo(16f, 30f)
                            curveTo(23.732f, 30f, 30f, 23.732f, 30f, 16f)
                            curveTo(30f, 8.268f, 23.732f, 2f, 16f, 2f)
                            curveTo(8.268f, 2f, 2f, 8.268f, 2f, 16f)
                            curveTo(2f, 23.732f, 8.268f, 30f, 16f, 30f)
                            close()
                        }.nodes,
                    pathFillType = PathFillType.EvenOdd,
                    fill = fillColor,
                    strokeLineMiter = 4f,
                )
                // Plus sign
                addPath(
                    pathData =
                        PathBuilder().apply {
                            // The plus is a separate path, so it is filled on its own and does not
                            // take part in the ring's even-odd rule. Both bars are 2 units thick
                            // (15 to 17) and run from 8.414 to 23.586. That leaves each arm 12 -
                            // 7.586 = 4.414 units short of the ring's inner edge.
                            moveTo(17f, 8.414f)
                            horizontalLineTo(15f)
                            verticalLineTo(15f)
                            horizontalLineTo(8.414f)
                            verticalLineTo(17f)
                            horizontalLineTo(15f)
                            lineTo(15f, 23.586f)
                            horizontalLineTo(17f)
                            lineTo(17f, 17f)
                            lineTo(23.586f, 17f)
                            verticalLineTo(15f)
                            lineTo(17f, 15f)
                            lineTo(17f, 8.414f)
                            close()
                        }.nodes,
                    pathFillType = PathFillType.EvenOdd,
                    fill = fillColor,
                    strokeLineMiter = 4f,
                )
            }.build()
        return _circleAdd!!
    }

@Preview
@Composable
private fun Preview() {
    Box(modifier = Modifier.padding(12.dp)) {
        Image(imageVector = Icons.Outlined.CircleAdd, contentDescription = "")
    }
}
