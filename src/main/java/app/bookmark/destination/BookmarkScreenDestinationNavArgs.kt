/*
 * Holds the single required tab argument for the bookmark screen route.
 */
package app.bookmark.destination

import app.bookmark.BookmarkTab

public data class BookmarkScreenDestinationNavArgs(
    public val tab: BookmarkTab
)
