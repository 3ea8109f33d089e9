package jp.co.valvilio.travel.andro.design.foundation.component.rakutenai

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * The tooltip bubble: a rounded rectangle with a triangular pointer under its bottom edge, pointing
 * down at the anchor. The pointer is pointerWidth wide and pointerHeight tall, and its centre sits
 * pointerEndOffset from the end edge.
 */
class BubbleWithPointerShape(
    private val cornerRadius: Dp,
    private val pointerWidth: Dp,
    private val pointerHeight: Dp,
    private val pointerEndOffset: Dp,
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val radius = with(density) { cornerRadius.toPx() }
        val halfPointer = with(density) { pointerWidth.toPx() } / 2f
        val pointer = with(density) { pointerHeight.toPx() }
        val offset = with(density) { pointerEndOffset.toPx() }
        val bodyBottom = size.height - pointer
        val centerX = if (layoutDirection == LayoutDirection.Ltr) size.width - offset else offset
        val path = Path().apply {
            addRoundRect(RoundRect(0f, 0f, size.width, bodyBottom, CornerRadius(radius, radius)))
            moveTo(centerX - halfPointer, bodyBottom)
            lineTo(centerX, size.height)
            lineTo(centerX + halfPointer, bodyBottom)
            close()
        }
        return Outline.Generic(path)
    }
}
