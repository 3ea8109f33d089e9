/*
 * Keeps the ID set in step with the selected plans, writing only when something must go; the scope
 * goes unused.
 */
package app.bookmark

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.CoroutineScope

/**
 * 選択中プランに存在しない ID を planIdSet から取り除き、残った ID を通知する。
 */
class StalePlanIdRemover(
    private val onRemoved: (ImmutableSet<Int>) -> Unit,
    private val selectedPlans: State<List<BookmarkItem>>,
    private val planIdSet: MutableState<Set<Int>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val validIds = this.selectedPlans.value.map { it.planId }.toSet()
        val stalePlanIds = this.planIdSet.value.minus(validIds)
        // For example, the set {1,4} with plans 1 and 2 gives stale {4}, so the set becomes {1}
        // and {1} is reported. When there are no stale IDs, nothing is written and the callback is
        // not called.
        if (!stalePlanIds.isEmpty()) {
            this.planIdSet.value = this.planIdSet.value.filter { it !in stalePlanIds }.toSet()
            this.onRemoved(this.planIdSet.value.toImmutableSet())
        }
    }
}
