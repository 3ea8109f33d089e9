/*
 * Stateless drawing callback: being a (DrawScope) -> Unit, it fits any API taking one, and each
 * call redraws from the two constructor values.
 */
package app.preview

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

// Draws a vertical dashed line over the full height, centred in the stroke width.
class DashedLineDrawer(
    private val color: Long,
    private val strokeWidth: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // Half the stroke in pixels, so the stroke's left edge sits at x = 0; e.g. 3 dp at
            // density 2 is 6px, giving x = 3.
            val width = Dp(strokeWidth).toPx() / 2
            drawLine(
                Color(color.toULong()),
                Offset(width, 0f),
                Offset(width, size.height),
                Dp(strokeWidth).toPx(),
                pathEffect = PathEffect.dashPathEffect(intervals = floatArrayOf(5f, 6f), phase = 0f)
            )
        }
    }
}
