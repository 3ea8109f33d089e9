/*
 * Emits one fixed BookmarkSearch, with both counts set to one, into the collecting flow.
 */
package app.bookmark

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BookmarkSearch>.getBookmarkSearch(){
        emit(
           BookmarkSearch(
               totalCount = 1,
               committedCount = 1
           )
        )
}
