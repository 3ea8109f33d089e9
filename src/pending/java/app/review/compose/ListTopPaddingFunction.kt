/*
 * Computes a top padding each time it is called: the given padding in dp when the list sits
 * exactly at its start or shows the final question last, otherwise zero.
 */
package app.review.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import review.responses.ReviewItemData

class ListTopPaddingFunction(
    private val listState: LazyListState,
    private val data: ReviewItemData,
    private val padding: Float
) : () -> Dp {
    override fun invoke(): Dp {
        val isAtTop = listState.firstVisibleItemIndex == 0 &&
            listState.firstVisibleItemScrollOffset == 0
        // With no visible items the null index never matches, and with empty questions the target
        // is -1, which no index equals.
        val lastIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            ?.index == data.questions.size - 1
        return if (isAtTop || lastIndex) padding.dp else 0.dp
    }
}
