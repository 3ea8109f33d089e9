package app.gallery.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Adds `index` items. Each thumbnail is clipped to `modifier` and sized by `spacing`, with
 * currentItem marking the highlighted one.
 */
class ThumbnailRowContent(
    private val index: Int,
    private val modifier: Shape,
    private val spacing: Dp,
    private val selectedColor: Color,
    private val unselectedColor: Color,
    private val currentItem: State<Int>
) :
    ((LazyListScope) -> Unit) {
    override fun invoke(LazyRow: LazyListScope) {
        LazyRow.items(
            count = index,
            itemContent = thumbnailItem(
                modifier,
                spacing,
                selectedColor,
                unselectedColor,
                currentItem
            )
        )

    }
}
