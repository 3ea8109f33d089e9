/*
 * Suspending block that calls j on its owner with index plus count, so index 3 and count 2 give 5.
 */
package app.review.ui2

import F.S_2
import kotlinx.coroutines.CoroutineScope

class ScrollToItemSuspend(
    private val owner: S_2,
    private val index: Int,
    private val count: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.j(index + count)
    }
}
