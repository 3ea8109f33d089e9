/*
 * Bookmark search settings: room and adult counts, latest-first order by default.
 */
package app.bookmark

data class BookmarkSearch(
    val roomNum: Int?,
    val adultNum: Int?,
    val bookmarkOrder: BookmarkOrder = BookmarkOrder.LATEST,
)
