/*
 * Builds the per-index content for a lazy row of indicator dots. Each dot is scaled and coloured
 * by whether its index equals currentItem.
 */
package app.gallery.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp

fun thumbnailItem(
    indicatorShape: Shape,
    indicatorSize: Dp,
    selectedColor: Color,
    unselectedColor: Color,
    currentItem: State<Int>
): @Composable LazyItemScope.(Int) -> Unit =
    {
        val isSelected = it == currentItem.value
        val scale = if (isSelected) 1f else 0.8f
        Box(
            modifier = Modifier
                .graphicsLayer(ScaleLayerBlock(scale))
                .clip(shape = indicatorShape)
                .size(indicatorSize)
                .background(
                    if (isSelected) selectedColor else unselectedColor,
                    indicatorShape
                )
                .then(Modifier)

        )
    }
