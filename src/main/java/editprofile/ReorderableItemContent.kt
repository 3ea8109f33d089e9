/*
 * Renders one SNS row of a reorderable lazy list by index, wrapping it in ReorderableItem keyed by
 * the platform name so the reorder state can follow the row while it is dragged.
 */
package editprofile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import review.responses.ReviewProfileSns
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

internal class ReorderableItemContent(
    private val items: List<ReviewProfileSns>,
    private val reorderState: ReorderableLazyListState,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val sns = items[index]
        val labelId = sns.platform.labelRes

        // A platform without a label resource emits nothing, so its index has no visible row.
        if (labelId != null) {
            scope.ReorderableItem(
                state = reorderState,
                key = sns.platform.name,
                content = { isDragging -> ReorderableListItem(labelId, sns)(this, isDragging) },
            )
        }
    }
}
