/*
 * Wraps one BookmarkRepository4 so it can be passed as a single value.
 */
package app.bookmark

class BookmarkRepositoryHolder(
    val bookmarkRepository: BookmarkRepository4,
)
