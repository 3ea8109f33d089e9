package app.bookmark

/**
 * The bookmark counts that BookmarkRepository4.searchState holds (written from its callers):
 * MINIMUM until the first request.
 */
data class BookmarkCount(val total: Int, val selectable: Int)

val MINIMUM = BookmarkCount(0, 0)
