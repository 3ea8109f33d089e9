package app.preview

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

// Draws a vertical line over the full height, centred in the stroke width, with the given path effect.
class DashedLineWithEffectDrawer(
    private val strokeWidth: Float,
    private val color: Long,
    private val pathEffect: PathEffect
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // Offsetting x by half the stroke keeps the whole stroke inside the left edge.
            // strokeWidth is treated as dp.
            val width = Dp(strokeWidth).toPx() / 2
            // color goes through Color(ULong), so it must be the packed Compose Color value, not a
            // 32-bit ARGB int.
            drawLine(
                Color(color.toULong()),
                Offset(width, 0f),
                Offset(width, size.height),
                Dp(strokeWidth).toPx(),
                pathEffect = pathEffect
            )
        }
    }
}
