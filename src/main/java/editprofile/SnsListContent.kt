/*
 * Draws the SNS list as a LazyColumn that fills the space left by the given padding, using the
 * caller's scroll and reorder states and handing each row to ReorderableItemContent.
 */
package editprofile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import sh.calvin.reorderable.ReorderableLazyListState
import review.responses.ReviewProfileSns

/**
 * SNS 一覧の表示
 */
internal class SnsListContent(
    private val modifier: Modifier,
    private val listState: LazyListState,
    private val reorderState: ReorderableLazyListState,
    private val itemsState: MutableState<List<ReviewProfileSns>>,
) {
    @Composable
    fun Content(padding: PaddingValues) {
        // Rebuilt only when reorderState changes; the block reads itemsState.value each time it
        // runs rather than capturing the list, so a reordered list is picked up without a new
        // lambda.
        val content: LazyListScope.() -> Unit = remember(reorderState) {
            {
                // The count and each row read the same current list, so row index i shows the item
                // now at position i.
                items(
                    itemsState.value.size,
                    itemContent = { index -> ReorderableItemContent(itemsState.value, reorderState)(this, index) },
                )
            }
        }
        // The padding is applied before fillMaxSize, so the list fills the space inside the
        // padding.
        LazyColumn(
            modifier = modifier.padding(padding).fillMaxSize(),
            state = listState,
            content = content,
        )
    }
}
