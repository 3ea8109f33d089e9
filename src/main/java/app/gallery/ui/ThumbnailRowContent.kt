package app.gallery.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Adds `index` items. Each thumbnail is clipped to `indicatorShape` and sized by `indicatorSize`, with
 * currentItem marking the highlighted one.
 */
class ThumbnailRowContent(
    private val index: Int,
    private val indicatorShape: Shape,
    private val indicatorSize: Dp,
    private val selectedColor: Color,
    private val unselectedColor: Color,
    private val currentItem: State<Int>
) :
    ((LazyListScope) -> Unit) {
    override fun invoke(scope: LazyListScope) {
        scope.items(
            count = index,
            itemContent = thumbnailItem(
                indicatorShape,
                indicatorSize,
                selectedColor,
                unselectedColor,
                currentItem
            )
        )

    }
}
