package app.bookmark

/**
 * Holds the bookmark repository whose bookmarks the plan detail checks.
 */
class CheckBookmarkUseCase(
    val repository: BookmarkRepository4,
)
