/*
 * Two private modifiers draw a rounded bar over their content. The bar's vertical position follows
 * a ScrollState, and its opacity comes from a State. The bar is drawn only while that alpha is
 * above zero, and it is drawn after the content, so it sits on top. The two differ only in
 * horizontal placement: one is inset from the right edge, the other starts at the right edge.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Draws a scroll thumb over the content, offsetX wide and offsetY tall, inset from the right edge
 * by TravelTheme.spacing.small3.
 */
private fun Modifier.drawShadowForBottomEdgeWithColors(
    state: ScrollState,
    radius: RoundedCornerShape,
    color: Color,
    density: Density,
    offsetX: Dp,
    offsetY: Dp,
    alphaState: State<Float>,
): Modifier {
    // Because alpha is a delegated local, each read inside the draw lambda reads alphaState. An
    // alpha change therefore triggers a redraw without recomposition.
    val alpha by alphaState
    return drawWithContent {
        drawContent()
        if (alpha > 0f) {
            val thumbSize = Size(offsetX.toPx(), offsetY.toPx())
            // When the content does not scroll, maxValue is 0, so the ratio is 0 and the bar stays
            // at the top without dividing by zero. Example: height 400px, bar 40px tall, scroll
            // 150 of 300 gives ratio 0.5 and a top of 180px.
            val scrollRatio = if (state.maxValue > 0) state.value.toFloat() / state.maxValue else 0f
            // The thumb moves down in proportion to the scroll position.
            val thumbTop = (size.height - offsetY.toPx()) * scrollRatio
            // The corner radius is the shape's top-start corner resolved against the bar size, and
            // it is used for all four corners. For example, a 50 percent corner gives half of the
            // bar's smaller side.
            val cornerRadius = radius.topStart.toPx(thumbSize, density)

            drawRoundRect(
                color = color,
                topLeft = Offset(size.width - offsetX.toPx() - TravelTheme.spacing.small3.toPx(), thumbTop),
                size = thumbSize,
                cornerRadius = CornerRadius(cornerRadius, cornerRadius),
                alpha = alpha,
            )
        }
    }
}

/**
 * Same as the inset variant except for the bar's horizontal position.
 */
private fun Modifier.drawShadowForBottomEdge(
    state: ScrollState,
    radius: RoundedCornerShape,
    color: Color,
    density: Density,
    offsetX: Dp,
    offsetY: Dp,
    alphaState: State<Float>,
): Modifier {
    val alpha by alphaState
    return drawWithContent {
        drawContent()
        if (alpha > 0f) {
            val thumbSize = Size(offsetX.toPx(), offsetY.toPx())
            val scrollRatio = if (state.maxValue > 0) state.value.toFloat() / state.maxValue else 0f
            // The thumb moves down in proportion to the scroll position.
            val thumbTop = (size.height - offsetY.toPx()) * scrollRatio
            val cornerRadius = radius.topStart.toPx(thumbSize, density)

            drawRoundRect(
                color = color,
                topLeft = Offset(size.width, thumbTop),
                size = thumbSize,
                cornerRadius = CornerRadius(cornerRadius, cornerRadius),
                alpha = alpha,
            )
        }
    }
}
