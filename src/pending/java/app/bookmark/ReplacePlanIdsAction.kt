/*
 * When invoked, empties the target snapshot list and refills it from the source plan's planList,
 * so the list then mirrors that plan.
 */
package app.bookmark

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

class ReplacePlanIdsAction(
    private val target: SnapshotStateList<Int>,
    private val source: BookmarkProviderPlan,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.target.clear()
        this.target.addAll(source.planList)
    }
}
