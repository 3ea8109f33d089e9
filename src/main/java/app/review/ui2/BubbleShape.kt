/*
 * Builds a speech-bubble outline from two parts: a rounded rectangle pushed down by the arrow's
 * height, and a right-triangle arrow in the band above it. BubbleType chooses the side. Traveler
 * puts the arrow near the left edge and PropertyReply mirrors it near the right edge. The top
 * corner on the arrow's side stays square, so the arrow meets a straight edge.
 */
package app.review.ui2

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class BubbleShape(
    private val cornerSize: CornerSize,
    private val bubbleType: BubbleType,
    private val arrowSize: Size,
    private val arrowOffset: Float,
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val rect = Rect(Offset.Zero, size)
        // This is resolved against the full size, arrow band included, so a size-relative
        // CornerSize is measured from the whole shape and not only from the body.
        val radius = cornerSize.toPx(size, density)
        val cornerRadius = CornerRadius(radius, radius)
        // 矢印側の上の角だけ角丸にしない
        val topRight = if (bubbleType == BubbleType.Traveler) cornerRadius else CornerRadius.Zero
        val roundRect = RoundRect(
            rect = rect.copy(top = arrowSize.height + rect.top),
            topLeft = if (bubbleType == BubbleType.PropertyReply) cornerRadius else CornerRadius.Zero,
            topRight = topRight,
            bottomRight = cornerRadius,
            bottomLeft = cornerRadius,
        )
        val bubblePath = Path().apply {
            addRoundRect(roundRect)
        }
        // 吹き出し上部の矢印(三角形)
        val arrowPath = Path().apply {
            reset()
            when (bubbleType) {
                BubbleType.Traveler -> {
                    // For Traveler the base runs from x = arrowOffset to x = arrowOffset +
                    // arrowSize.width, and the tip is at (arrowOffset, 0). With offset 8 and width
                    // 20, the base covers 8..28.
                    moveTo(arrowSize.width + arrowOffset, arrowSize.height)
                    val arrowX = arrowOffset + 0f
                    lineTo(arrowX, arrowSize.height)
                    lineTo(arrowX, 0f)
                }
                BubbleType.PropertyReply -> {
                    // This mirrors Traveler from the right edge. With width 200, offset 8 and
                    // arrow width 20, the base runs from x 172 to 192 and the tip is at (192, 0).
                    moveTo(size.width - (arrowSize.width + arrowOffset), arrowSize.height)
                    lineTo(size.width - arrowOffset, arrowSize.height)
                    lineTo(size.width - arrowOffset, 0f)
                }
            }
            close()
        }
        // The triangle's base lies on the body's top edge, so the union gives one closed outline
        // for clipping and drawing.
        return Outline.Generic(Path.combine(PathOperation.Union, bubblePath, arrowPath))
    }
}
