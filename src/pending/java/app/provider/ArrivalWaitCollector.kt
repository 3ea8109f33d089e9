/*
 * Scrolls the held item scroll state back to its first item, index 0.
 */
package app.provider

import kotlinx.coroutines.CoroutineScope
import scrolling.ItemScrollState

internal class ArrivalWaitCollector(
    private val state: ItemScrollState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        state.scrollToIndex(0)
    }
}
