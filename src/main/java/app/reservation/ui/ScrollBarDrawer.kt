/*
 * Draws a vertical scroll bar over content; the class is itself a ContentDrawScope function, so it
 * can serve as a draw-with-content lambda. Each call draws the content first, then a rounded bar
 * at the right edge whose top tracks the ScrollState position, faded by the shared alpha state.
 */
package app.reservation.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class ScrollBarDrawer(
    val startInset: Dp,
    val endInset: Dp,
    val scrollBarRadius: RoundedCornerShape,
    val density: Density,
    val scrollState: ScrollState,
    val padding: Dp,
    val color: Color,
    val scrollBarAlpha: State<Float>
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawWithContent: ContentDrawScope) {
        with(drawWithContent) {
            drawContent()
            // startInset serves as the bar's width and endInset as its height.
            val barSize = Size(startInset.toPx(), endInset.toPx())
            val radius: Float = scrollBarRadius.topStart.toPx(barSize, this@ScrollBarDrawer.density)
            val cornerRadius = CornerRadius(radius, radius)
            // Thumb offset proportional to the current scroll position
            val offsetFromTop: Float = if (scrollState.maxValue == 0) {
                // A maxValue of 0 means nothing scrolls, and this branch avoids dividing by it.
                // Otherwise travel is height minus bar height and both paddings: 500px tall, 50px
                // bar, 10px padding and value 300 of 600 give 430 * 0.5 = 215.
                0f
            } else {
                (size.height - endInset.toPx() - padding.toPx() * 2) * scrollState.value / scrollState.maxValue
            }
            val scrollBarX = size.width - startInset.toPx() - padding.toPx()
            // Adds the top padding, so the example bar starts at 225px.
            val scrollBarStart = padding.toPx() + offsetFromTop
            // No bar is drawn while fully faded or when the content cannot scroll.
            if (scrollBarAlpha.value > 0f && scrollState.maxValue > 0) {
                drawRoundRect(
                    color = color,
                    topLeft = Offset(scrollBarX, scrollBarStart),
                    size = barSize,
                    cornerRadius = cornerRadius,
                    alpha = scrollBarAlpha.value,
                )
            }
        }
    }
}
