/*
 * When totalCount exceeds the number of bookmarkedIds, the current page is moved back by the gap
 * between listState and totalCount; listState then takes visibleCount in every case.
 */
package app.bookmark

import kotlinx.coroutines.CoroutineScope

class BookmarkCountSync(
    private val viewModel: BookmarkViewModel,
    private val totalCount: androidx.compose.runtime.State<Int>,
    private val bookmarkedIds: androidx.compose.runtime.State<Set<Int>>,
    private val listState: androidx.compose.runtime.MutableIntState,
    private val visibleCount: androidx.compose.runtime.State<Int>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With total 10 and 4 bookmarked ids, 6 are available; listState 12 gives missing 2, so
        // visibleCount 30 sets page 28.
        val availableBookmarksCount = totalCount.value - bookmarkedIds.value.size
        if (availableBookmarksCount > 0) {
            val missing = listState.intValue - totalCount.value
            viewModel.setCurrentPage(visibleCount.value - missing)
        }
        listState.intValue = visibleCount.value
    }
}
