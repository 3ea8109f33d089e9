/*
 * On a successful fetch, publishes the remote total to remoteCount and resets localCount to 0,
 * then returns only the provider plan list. Failure results pass through unchanged and leave both
 * counts untouched.
 */
package app.bookmark

import app.result.ApiResults

// Load and handle bookmark plans
private suspend fun BookmarkViewModel.loadBookmarkPlans(
    offset: Int,
    limit: Int,
    bookmark: BookmarkSearch
): BookmarkListResult {
    val remoteItems = getBookmarkPlansUseCase.fetchBookmarks(offset, limit, bookmark)
    return when (remoteItems) {
        is ApiResults.Success -> {
            val value = remoteItems.data
            remoteCount.emit(value.total)
            localCount.emit(0)
            ApiResults.Success(value.providerPlanList)
        }

        else -> {
            remoteItems
        }
    }
}
