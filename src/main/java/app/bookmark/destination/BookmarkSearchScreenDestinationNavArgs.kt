/*
 * Holds the required providerIds string that the bookmark search route carries.
 */
package app.bookmark.destination

public data class BookmarkSearchScreenDestinationNavArgs(
    public val providerIds: String
)
