/*
 * Builds a check-in-a-circle icon on first use and caches it as an extension property on
 * Icons.Outlined. The getter draws a ring path and a separate check-mark path into one 32 by 32 dp
 * ImageVector. It stores the vector in a file-private variable and returns that same instance
 * afterwards.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

private var _circleCheck: ImageVector? = null

val Icons.Outlined.CircleCheck: ImageVector
    get() {
        if (_circleCheck != null) {
            return _circleCheck!!
        }
        _circleCheck =
            ImageVector.Builder(
                name = "CircleCheck",
                defaultWidth = 32F.dp,
                defaultHeight = 32F.dp,
                viewportWidth = 32F,
                viewportHeight = 32F,
            ).apply {
            val fillColor = SolidColor(Color(0xFF333333))
                addPath(
                    pathData =
                        PathBuilder().apply {
                            // The outer circle has radius 14 and the inner circle radius 12, and
                            // even-odd filling turns them into a ring 2 units wide. The outer
                            // circle starts at the top, and its first two arcs meet at the
                            // 45-degree point (25.899, 6.1003), since 16 + 14 × 0.7071 ≈ 25.899.
                            moveTo(16f, 1.9993f)
                            curveTo(19.712f, 1.9993f, 23.274f, 3.4753f, 25.899f, 6.1003f)
                            curveTo(28.525f, 8.7263f, 30f, 12.2873f, 30f, 15.9993f)
                            curveTo(30f, 23.7323f, 23.732f, 29.9993f, 16f, 29.9993f)
                            curveTo(8.268f, 29.9993f, 2f, 23.7323f, 2f, 15.9993f)
                            curveTo(2f, 8.2683f, 8.268f, 1.9993f, 16f, 1.9993f)
                            close()
                            moveTo(16f, 4f)
                            curveTo(19.1817f, 4f, 22.2349f, 5.2651f, 24.4849f, 7.5151f)
                            curveTo(26.7357f, 9.766f, 28f, 12.8183f, 28f, 16f)
                            curveTo(28f, 22.6283f, 22.6274f, 28f, 16f, 28f)
                            curveTo(9.3726f, 28f, 4f, 22.6283f, 4f, 16f)
                            curveTo(4f, 9.3734f, 9.3726f, 4f, 16f, 4f)
                            close()
                        }.nodes,
                    pathFillType = PathFillType.EvenOdd,
                    fill = fillColor,
                    strokeLineMiter = 4f,
                )
                // Check mark
                addPath(
                    pathData =
                        PathBuilder().apply {
                            // The check is one closed band about 2.2 units thick. At x = 12.9301
                            // the corner drops from 18.8842 on the inside to 22 on the outside, a
                            // gap of 3.116. On 45-degree arms that gives 3.116 / 1.414 ≈ 2.2.
                            moveTo(12.9301f, 22f)
                            lineTo(8f, 17.0694f)
                            lineTo(9.5576f, 15.5117f)
                            lineTo(12.9301f, 18.8842f)
                            lineTo(21.8143f, 10f)
                            lineTo(23.3719f, 11.5576f)
                            lineTo(12.9301f, 22f)
                            close()
                        }.nodes,
                    pathFillType = PathFillType.EvenOdd,
                    fill = fillColor,
                    strokeLineMiter = 4f,
                )
            }.build()
        return _circleCheck!!
    }
