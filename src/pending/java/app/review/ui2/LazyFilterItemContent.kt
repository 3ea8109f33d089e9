/*
 * Acts as a lazy list item renderer: for each index, it looks up the filter group at that position
 * and composes it with the shared selection set and chip callback.
 */
package app.review.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlinx.collections.immutable.ImmutableSet
import provider.data.ReviewFilterGroup
import provider.data.BaseFilter2

internal class LazyFilterItemContent(
    private val items: List<ReviewFilterGroup>,
    private val selectedFilters: ImmutableSet<BaseFilter2>,
    private val onChipClick: (BaseFilter2) -> Unit,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // The index must lie within items, or the lookup throws IndexOutOfBoundsException; the
        // lazy list's item count has to equal items.size.
        val group = items[index]
        customFilterGroupDefault(group, selectedFilters, onChipClick, composer, 72)
    }
}
