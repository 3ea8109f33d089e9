package app.ui2

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Draws a rounded scroll indicator along the end edge while not all items are visible.
internal class IndicatorDrawer(
    private val state: LazyGridState,
    private val alphaOverride: Float?,
    private val offsetDp: Dp,
    private val radiusDp: Dp,
    private val cornerRadiusDp: RoundedCornerShape,
    private val density: Density,
    private val color: Color,
    private val alphaAnim: State<Float>,
    private val yOffsetAnim: State<Float>,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Content is drawn first so the indicator lies on top of it.
        scope.drawContent()
        val totalItems = state.layoutInfo.totalItemsCount
        val visibleItems = state.layoutInfo.visibleItemsInfo.size
        // No indicator when the grid is empty or every item is already visible.
        val hasScrollableContent = totalItems > 0 && visibleItems != totalItems
        // A non-null override replaces the animated alpha.
        val effectiveAlpha = alphaOverride ?: alphaAnim.value
        if (hasScrollableContent && effectiveAlpha > 0f) {
            val offsetPx = scope.run { offsetDp.toPx() }
            val radiusPx = scope.run { radiusDp.toPx() }
            // offsetDp sets the width and radiusDp the height.
            val indicatorSize = Size(offsetPx, radiusPx)
            val radius = cornerRadiusDp.bottomStart.toPx(indicatorSize, density)
            // The ratio is the first visible index over the total item count. For example, first visible index
            // 10 of 40 items gives 10 / 40 = 0.25, which puts the top at a quarter of the height.
            val ratio = yOffsetAnim.value / totalItems
            scope.drawRoundRect(
                color = color,
                topLeft = Offset(
                    x = scope.size.width - offsetPx - scope.run { 8.dp.toPx() },
                    y = scope.size.height * ratio,
                ),
                size = indicatorSize,
                cornerRadius = CornerRadius(radius, radius),
                alpha = alphaOverride ?: alphaAnim.value,
            )
        }
    }
}
